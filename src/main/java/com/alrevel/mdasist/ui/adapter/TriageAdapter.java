/*
 * Lists reception summaries for triage. Each row shows a sequence number, patient details and a
 * triage button, and the row background is colored from the item's color code. Tapping the button
 * hands the item and its position to the RowListener given at construction. Each inflated row
 * keeps a RowHolder in its tag, and bindRow rewrites every text, listener, background and typeface
 * on each bind, so a recycled row carries nothing over from its previous item. clear empties the
 * list in place and refreshes the view.
 */
package com.alrevel.mdasist.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.alrevel.mdasist.webservice.ReceptionSummary;
import com.teknoritma.sarus.R;

import java.util.List;

public class TriageAdapter extends BaseAdapter {
	private Context context;
	private List<ReceptionSummary> patients;
	private LayoutInflater inflater;
	private final RowListener listener;

	public TriageAdapter(Context context, List<ReceptionSummary> patients,
			RowListener listener) {
		super();
		this.context = context;
		this.listener = listener;
		this.patients = patients;
		// The inflater is created once from the context and reused for every new row.
		inflater = LayoutInflater.from(context);

	}

	/**
	 * The triage button reports the item together with its position in the current list.
	 */
	public interface RowListener {
		void onItemAction(ReceptionSummary item, int position);
	}

	/**
	 * Finds every row view once, when the row is inflated, so later binds only set values.
	 */
	protected class RowHolder {

		private View rootView;
		private TextView sequenceNoView;
		private TextView nameView;

		private TextView receptionNoView;
		private TextView dateView;
		private TextView reasonView;
		private TextView priorityView;
		private TextView ageView;
		private TextView genderView;
		private TextView fatherNameView;

		private Button triageButton;

		public RowHolder(View rootView) {
			super();
			this.rootView = rootView;
			sequenceNoView = rootView.findViewById(R.id.sira_no);
			nameView = rootView.findViewById(R.id.name);
			receptionNoView = (TextView) rootView
					.findViewById(R.id.receptionNo);
			dateView = rootView.findViewById(R.id.date);
			reasonView = rootView.findViewById(R.id.reason);
			priorityView = rootView.findViewById(R.id.priority);
			ageView = rootView.findViewById(R.id.age);
			genderView = rootView.findViewById(R.id.gender);
			fatherNameView = rootView.findViewById(R.id.fathername);
			triageButton = rootView.findViewById(R.id.triajStat);

		}

	}

	private void bindRow(final ReceptionSummary summary,
			RowHolder holder,
			final int position) {

		// The listener captures this bind's summary and position, replacing the one left from the
		// row's previous item.
		holder.triageButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				listener.onItemAction(summary, position);

			}
		});

		// The sequence number is 1-based: position 0 shows "1".
		holder.sequenceNoView.setText("" + (position + 1));
		holder.triageButton.setText(summary.triageName);
		// Appending "" turns age into text, so setText never receives a bare int, which TextView
		// would look up as a string resource id.
		holder.ageView.setText(summary.age + "");
		holder.dateView.setText(summary.receptionDateTime);
		holder.fatherNameView.setText(summary.fatherName);
		holder.genderView.setText(summary.gender);
		holder.priorityView.setText(summary.priority);
		holder.reasonView.setText(summary.reason);
		holder.nameView.setText(summary.patientNameSurname);
		holder.receptionNoView.setText(summary.receptionNo);

		// parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException on text
		// it cannot parse. An empty or null code clears the background, since rows are recycled.
		if (summary.triageColorCode != null
				&& !summary.triageColorCode.equals(""))
			holder.rootView
					.setBackgroundColor(Color
							.parseColor(summary.triageColorCode));
		else
			holder.rootView.setBackgroundColor(Color.TRANSPARENT);

		// rows whose reason is not "Acil" are shown in bold
		if (!summary.reason.equals("Acil")) {
			setRowBold(holder, Typeface.BOLD);
		} else {
			setRowBold(holder, Typeface.NORMAL);

		}

	}

	/**
	 * A null typeface with a style makes each TextView use the default family in that style;
	 * despite the name, any style constant can be passed.
	 */
	private void setRowBold(RowHolder holder, int typeface) {
		holder.sequenceNoView.setTypeface(null, typeface);
		holder.triageButton.setTypeface(null, typeface);
		holder.ageView.setTypeface(null, typeface);
		holder.dateView.setTypeface(null, typeface);
		holder.fatherNameView.setTypeface(null, typeface);
		holder.genderView.setTypeface(null, typeface);
		holder.priorityView.setTypeface(null, typeface);
		holder.reasonView.setTypeface(null, typeface);
		holder.nameView.setTypeface(null, typeface);
		holder.receptionNoView.setTypeface(null, typeface);
	}

	public ReceptionSummary getPatient(int position) {
		return patients.get(position);
	}

	@Override
	public int getCount() {

		return patients.size();
	}

	@Override
	public Object getItem(int position) {
		return getPatient(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * The list passed to the constructor is emptied in place, so the caller's list is cleared as
	 * well; a null list is skipped and the view is still refreshed.
	 */
	public void clear() {

		if (patients != null) {
			patients.clear();
		}

		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, final ViewGroup parent) {
		View rowView = convertView;
		if (rowView == null) {
			// With a null parent, the layout_ attributes on the row layout's root are not applied.
			rowView = inflater.inflate(R.layout.triaj_patient_item, null);
			rowView.setTag(new RowHolder(rowView));
		}

		final ReceptionSummary item = getPatient(position);
		// The holder created at inflation is read back from the tag, so every row bound here has
		// one.
		bindRow(item, (RowHolder) rowView.getTag(), position);
		return rowView;
	}

}
