/*
 * Fills each row of a navigation drawer list: for a position, it inflates the given row layout and
 * copies the icon resource and name of the matching DataModel into the row's image and text views.
 */
package com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanladex.marathienglishdictionarytranslator.R;

public class DrawerItemCustomAdapter extends ArrayAdapter<DataModel> {

	public Context mContext;
	public int layoutResourceId;
	public DataModel data[] = null;

	public DrawerItemCustomAdapter(Context mContext, int layoutResourceId,
			DataModel[] data) {

		super(mContext, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
		this.mContext = mContext;
		this.data = data;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Casts mContext to Activity, so the adapter must be built with an Activity context or
		// this throws ClassCastException.
		LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
		// Each call inflates a fresh row; passing parent with false gives it layout params without
		// attaching it, since the list attaches it.
		View listItem = inflater.inflate(layoutResourceId, parent, false);

		ImageView imageViewIcon = (ImageView) listItem
				.findViewById(R.id.imageViewIcon);
		TextView textViewName = (TextView) listItem
				.findViewById(R.id.textViewName);

		DataModel item = data[position];

		imageViewIcon.setImageResource(item.icon);
		textViewName.setText(item.name);

		return listItem;
	}

}
