/*
 * Feeds a list of DiagnosisItem objects to a list view, showing two text fields per row in the
 * layout given to the constructor. A new row is inflated only when the list view offers no
 * recycled one, and its two TextViews are cached in a ViewHolder kept as the row's tag. The
 * context must be an Activity because of the inflater cast.
 */
package com.alrevel.mdasist.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alrevel.mdasist.webservice.DiagnosisItem;
import com.teknoritma.sarus.R;

import java.util.List;

/**
 * Diagnolist Row.
 * 
 */
public class DiagnosisAdapter extends BaseAdapter {

	List<DiagnosisItem> items;
	Context context;
	int layoutResId;

	public DiagnosisAdapter(List<DiagnosisItem> items, Context context, int layoutResId) {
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
			// Throws ClassCastException if the context is not an Activity.
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			rowView = inflater.inflate(layoutResId, parent, false);
			viewHold = new ViewHolder();
			viewHold.diagnosisType = rowView.findViewById(R.id.tanituru);
			viewHold.diagnosis = rowView.findViewById(R.id.tani);

			rowView.setTag(viewHold);
		} else {
			viewHold = (ViewHolder) rowView.getTag();
		}
		
		DiagnosisItem item = items.get(position);
		// A null entry keeps whatever text a recycled row already had.
		if (item != null) {
			viewHold.diagnosisType.setText(item.diagnosisType); // diagnosis type
			viewHold.diagnosis.setText(item.diagnosis); // diagnosis
		}

		return rowView;
	}

	static class ViewHolder {
		TextView diagnosisType;
		TextView diagnosis;
	}

}
