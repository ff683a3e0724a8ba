/*
 * Supplies a list view with one row per diagnosis, showing its code and name. A row layout is
 * inflated only when the list has no recycled view to offer; its two text views are cached in a
 * ViewHolder stored as the view's tag, and later binds read that holder back instead of searching
 * the layout again.
 */
package com.alrevel.mdasist.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alrevel.mdasist.webservice.Diagnosis2;
import com.teknoritma.sarus.R;

import java.util.List;

public class DiagnosisAdapter2 extends BaseAdapter {
	List<Diagnosis2> items;

	Context context;

	public DiagnosisAdapter2(List<Diagnosis2> items, Context context) {
		this.items = items;
		this.context = context;
	}

	static class ViewHolder {
		TextView codeView;
		TextView nameView;

	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {

			// The context is cast to Activity to reach its layout inflater, so building the
			// adapter with any other kind of Context fails here with ClassCastException.
			convertView = ((Activity) context).getLayoutInflater().inflate(
					R.layout.query_diagnosis_row, parent, false);
			holder = new ViewHolder();
			holder.codeView = convertView.findViewById(R.id.code);
			holder.nameView = convertView.findViewById(R.id.name);

			convertView.setTag(holder);
		}

		else {
			holder = (ViewHolder) convertView.getTag();
		}

		Diagnosis2 diagnosis = items.get(position);

		// A null entry skips the setText calls, so a recycled row keeps the code and name of
		// whatever item it showed before.
		if (diagnosis != null) {
			holder.codeView.setText(diagnosis.diagnosisCode);
			holder.nameView.setText(diagnosis.diagnosisName);
		}

		return convertView;

	}

}
