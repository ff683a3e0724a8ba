/*
 * Shows a list of Item objects, one row per item, with the item's name as text and its icon
 * resource drawn by Picasso. Rows are inflated from the given layout only when not recycled, and
 * their two views are cached in a ViewHolder tag. The context must be an Activity for the inflater
 * cast.
 */
package com.alrevel.mdasist.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.alrevel.mdasist.model.Item;
import com.teknoritma.sarus.R;

import java.util.List;

/**
 * Image item row.
 * 
 */
public class ImageListAdapter extends BaseAdapter {

	List<Item> items;
	Context context;
	int layoutResId;

	public ImageListAdapter(List<Item> items, Context context, int layoutResId) {
		this.items = items;
		this.context = context;
		this.layoutResId = layoutResId;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int id) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View rowView, ViewGroup parent) {
		ViewHolder viewHold;
		if (rowView == null) {
			// ClassCastException if the context is not an Activity.
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			rowView = inflater.inflate(layoutResId, parent, false);
			viewHold = new ViewHolder();
			viewHold.nameText = rowView.findViewById(R.id.item_name);
			viewHold.iconImage = rowView.findViewById(R.id.item_icn);

			rowView.setTag(viewHold);
		} else {
			viewHold = (ViewHolder) rowView.getTag();
		}
		
		Item item = items.get(position);
		if (item != null) {
			// A null entry leaves a recycled row's old name and icon in place.
			viewHold.nameText.setText(item.name); // item name
			
			// item icon with empty placeholder
			Picasso.with(context)
			.load(item.iconResId)
			.placeholder(R.drawable.nulldrawable)
			.into(viewHold.iconImage);			
		}

		return rowView;
	}

	static class ViewHolder {
		TextView nameText;
		ImageView iconImage;
	}

}
