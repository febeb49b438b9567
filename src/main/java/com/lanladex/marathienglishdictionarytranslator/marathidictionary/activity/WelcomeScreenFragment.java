/*
 * Shows one tutorial page whose layout id travels in the fragment arguments, so a recreated
 * fragment inflates the same layout.
 */
package com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class WelcomeScreenFragment extends Fragment {
    public static WelcomeScreenFragment newInstance(int layoutResId) {
        WelcomeScreenFragment fragment = new WelcomeScreenFragment();

        Bundle b = new Bundle();
        b.putInt("layoutId", layoutResId);
        fragment.setArguments(b);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reads back the id stored by newInstance; -1 is only the fallback for a missing key.
        ViewGroup rootView = (ViewGroup) inflater.inflate(getArguments().getInt("layoutId", -1), container, false);
        return rootView;
    }
}
