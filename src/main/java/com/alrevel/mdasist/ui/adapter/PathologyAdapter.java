/*
 * Shows analysis operations as list rows of four text fields: title, request date, operation date
 * and status. The summaryMode flag, fixed at construction, decides for every row whether the raw
 * values are shown or each value is prefixed with a Turkish label that boldLabel renders in bold.
 * Row views are cached in a ViewHolder kept as the row's tag and reused when the list recycles a
 * row.
 */
package com.alrevel.mdasist.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alrevel.mdasist.webservice.AnalysisOperation;
import com.teknoritma.sarus.R;

import java.util.List;

public class PathologyAdapter extends BaseAdapter {
	List<AnalysisOperation> items;
	boolean summaryMode;
	Context context;

	public PathologyAdapter(List<AnalysisOperation> items, Context context,
			boolean summaryMode) {
		this.items = items;
		this.context = context;
		this.summaryMode = summaryMode;
	}

	/**
	 * Bolds the first label.length() characters of str, so the caller must pass a str that starts
	 * with label for only the label to be bold. For example, label "İşlem Durumu : " is 15
	 * characters, so over "İşlem Durumu : Tamam" the span covers indices 0 to 15 and "Tamam" stays
	 * normal.
	 */
	private SpannableStringBuilder boldLabel(String label, String str) {
		SpannableStringBuilder builder = new SpannableStringBuilder(str);

		builder.setSpan(new StyleSpan(Typeface.BOLD), 0, label.length(),
				Spannable.SPAN_INCLUSIVE_INCLUSIVE);

		return builder;

	}

	private void fillRow(ViewHolder holder, AnalysisOperation operation) {

		holder.titleView.setText(operation.operationTitle);
		holder.requestDateView.setText(operation.requestDate);
		holder.operationDateView.setText(operation.operationDate);
		holder.operationStatusView.setText(operation.status);

	}

	private void fillRowWithLabels(ViewHolder holder,
			AnalysisOperation operation) {

		// String concatenation turns a null field into the text "null", e.g. "İşlem Tanımı :
		// null", instead of failing.
		String operationTitle = "İşlem Tanımı : " + operation.operationTitle;
		String requestDate = "İşlem Tarihi : " + operation.requestDate;
		String operationDate = "Son İşlem Tarihi : " + operation.operationDate;
		String operationStatus = "İşlem Durumu : " + operation.status;

		holder.titleView.setText(boldLabel("İşlem Tanımı : ", operationTitle));
		holder.requestDateView.setText(boldLabel("İşlem Tarihi : ", requestDate));
		holder.operationDateView.setText(boldLabel("Son İşlem Tarihi : ",
				operationDate));
		holder.operationStatusView.setText(boldLabel("İşlem Durumu : ",
				operationStatus));

	}

	static class ViewHolder {
		TextView titleView;
		TextView requestDateView;
		TextView operationDateView;
		TextView operationStatusView;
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
			// The context must be an Activity; it is cast here to get the layout inflater.
			convertView = ((Activity) context).getLayoutInflater().inflate(
					R.layout.pathology_row, parent, false);
			holder = new ViewHolder();
			holder.titleView = (TextView) convertView
					.findViewById(R.id.operationTitle);
			holder.requestDateView = (TextView) convertView
					.findViewById(R.id.requestDate);
			holder.operationDateView = (TextView) convertView
					.findViewById(R.id.operationDate);
			holder.operationStatusView = (TextView) convertView
					.findViewById(R.id.operationStatus);
			convertView.setTag(holder);
		}

		else {
			holder = (ViewHolder) convertView.getTag();
		}

		AnalysisOperation operation = items.get(position);

		// A null entry leaves the recycled row showing the previous item's text.
		if (operation != null) {
			// True selects the compact form with bare values; false adds the bold labels.
			if (summaryMode) {
				fillRow(holder, operation);
			} else {
				fillRowWithLabels(holder, operation);
			}
		}

		return convertView;

	}

}
