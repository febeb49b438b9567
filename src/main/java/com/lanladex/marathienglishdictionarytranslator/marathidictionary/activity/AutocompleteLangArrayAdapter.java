/*
 * Lists language names for the translate screen and reports a tap as the name's index in the full
 * array. Rows show getItem(position), which reads the base adapter's current list, and that list
 * may be filtered. The click therefore maps the shown name back to its index through indexOf on
 * items. For example, with items {"English","Hindi","Marathi"} and a filter leaving only
 * "Marathi", position 0 gives index 2. If a name appears twice, indexOf returns its first
 * position.
 */
package com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lanladex.marathienglishdictionarytranslator.R;

import java.util.Arrays;

public class AutocompleteLangArrayAdapter extends ArrayAdapter<String> {

    public Context context;
    public int layoutId;
    public String[] items;

    public AutocompleteLangArrayAdapter(
            Context context,
            int resource, String[] objects) {
        super(context, resource, objects);
        layoutId = resource;
        this.context = context;
        // Same array given to the base adapter; a filtered row's name is found in it by value.
        this.items = objects;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        try {
            if (convertView == null) {
                // The context must be an OnlineTranslateWordActivity, both here and in the click
                // handler.
                LayoutInflater mInflater = (((OnlineTranslateWordActivity) context).getLayoutInflater());
                convertView = mInflater.inflate(layoutId, parent, false);
            }
            TextView textView = (TextView) convertView.findViewById(R.id.dEng);
            textView.setText(getItem(position));
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((OnlineTranslateWordActivity) context).TranslateLangPosition(Arrays.asList(items).indexOf(getItem(position)));
            }
        });
        return convertView;
    }



}
