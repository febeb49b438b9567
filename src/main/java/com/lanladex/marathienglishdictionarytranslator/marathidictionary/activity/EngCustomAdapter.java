/*
 * Supplies a list view with one row per dictionary entry, each row showing only the entry's
 * English word. The constructor stores the given list in a static field that every instance
 * shares. getView then inflates a fresh row for each position, sizes its inner layout from the
 * screen width and fills in the word.
 */
package com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanladex.marathienglishdictionarytranslator.R;
import com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity.utils.Utils;

import java.util.ArrayList;

public class EngCustomAdapter extends BaseAdapter {

	public LayoutInflater inflater = null;
	/**
	 * Static, so each new adapter replaces the list seen by every instance; getCount and getView
	 * both read it.
	 */
	public static ArrayList<GetSetClass> wordsList = new ArrayList<GetSetClass>();
	public RelativeLayout rLayout;
	public TextView tv;

	public EngCustomAdapter(Context context, ArrayList<GetSetClass> dicArrayList) {
		super();

		wordsList = dicArrayList;
		inflater = (LayoutInflater) (context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	}

	@Override
	public int getCount() {
		return wordsList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the entry stored at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		String word = wordsList.get(position).getEngWord();

		// A new row is inflated on every call, and convertView is never reused.
		View gridView = inflater.inflate(R.layout.vieweng, null);
		rLayout = (RelativeLayout) gridView.findViewById(R.id.relative);
		// each row is a tenth of the screen width high
		RelativeLayout.LayoutParams layout_rparams = new RelativeLayout.LayoutParams(
				Utils.getScreenWidth(), Utils.getScreenWidth()
						/ 10);
		// For a 1080-pixel-wide screen the inner layout becomes 1080 by 108 pixels, centred in the
		// row.
		layout_rparams.addRule(RelativeLayout.CENTER_IN_PARENT);
		rLayout.setLayoutParams(layout_rparams);
		tv = (TextView) gridView.findViewById(R.id.engWords);
		tv.setText(word);
		return gridView;
	}

}
