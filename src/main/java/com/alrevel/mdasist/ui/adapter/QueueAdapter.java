/*
 * Lists patient records as rows of a name, a number and status icons, inflated from a layout whose
 * resource id the caller supplies. The showApplicant flag chooses both the number shown (applicant
 * number or record number) and the status mapping: the detailed mapping drives two icon slots, the
 * simple one only the first. Icons are drawable resources loaded with Picasso, with nulldrawable
 * serving as both placeholder and the "no icon" image. Rows cache their views in a ViewHolder tag,
 * and setItems swaps the backing list without refreshing the view.
 */
package com.alrevel.mdasist.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.alrevel.mdasist.webservice.PatientRecord;
import com.teknoritma.sarus.R;

import java.util.ArrayList;
import java.util.List;

public class QueueAdapter extends BaseAdapter {

	List<PatientRecord> items;
	Context context;
	boolean showApplicant;
	int layoutResId;

	/**
	 * statusIcon1 receives the acil drawable and statusIcon2 the yerinde or takipte drawable.
	 * Every branch writes both slots, which matters because rows are recycled and an untouched
	 * slot would keep the icon of the row's previous item. Matching ignores case but must cover
	 * the whole string, so "acil & yerinde" fills both slots while "Acil " with a trailing space
	 * falls to the last branch and clears both.
	 */
	private void applyStatusIconsDetailed(ViewHolder holder,
			PatientRecord record) {
		// The null test comes first so the equals and equalsIgnoreCase calls below never run on a
		// null status.
		if (record.status == null || record.status.equals("")) {
			Picasso.with(context).load(R.drawable.nulldrawable)
					.placeholder(R.drawable.nulldrawable).into(holder.statusIcon1);
			Picasso.with(context).load(R.drawable.nulldrawable)
					.placeholder(R.drawable.nulldrawable).into(holder.statusIcon2);
		} else if (record.status.equalsIgnoreCase("Acil")) {
			Picasso.with(context).load(R.drawable.acil).placeholder(R.drawable.nulldrawable)
					.into(holder.statusIcon1);
			Picasso.with(context).load(R.drawable.nulldrawable)
					.placeholder(R.drawable.nulldrawable).into(holder.statusIcon2);
		} else if (record.status.equalsIgnoreCase("Yerinde")) {
			Picasso.with(context).load(R.drawable.yerinde).placeholder(R.drawable.nulldrawable)
					.into(holder.statusIcon2);
			Picasso.with(context).load(R.drawable.nulldrawable)
					.placeholder(R.drawable.nulldrawable).into(holder.statusIcon1);

		} else if (record.status.equalsIgnoreCase("Acil & Yerinde")) {
			Picasso.with(context).load(R.drawable.yerinde).placeholder(R.drawable.nulldrawable)
					.into(holder.statusIcon2);
			Picasso.with(context).load(R.drawable.acil).placeholder(R.drawable.nulldrawable)
					.into(holder.statusIcon1);
		}

		else if (record.status.equalsIgnoreCase("Bekliyor")) {
			Picasso.with(context).load(R.drawable.takipte).placeholder(R.drawable.nulldrawable)
					.into(holder.statusIcon2);
			Picasso.with(context).load(R.drawable.nulldrawable)
					.placeholder(R.drawable.nulldrawable).into(holder.statusIcon1);
		}

		else {
			Picasso.with(context).load(R.drawable.nulldrawable)
					.placeholder(R.drawable.nulldrawable).into(holder.statusIcon1);
			Picasso.with(context).load(R.drawable.nulldrawable)
					.placeholder(R.drawable.nulldrawable).into(holder.statusIcon2);
		}
	}

	/**
	 * Only statusIcon1 is written here; statusIcon2 keeps whatever it last showed. Any non-empty
	 * status other than Sırada, Takipte or Yatıyor reaches the final else and shows the sonlandi
	 * drawable.
	 */
	private void applyStatusIconsSimple(ViewHolder holder, PatientRecord record) {
		if (record.status == null || record.status.equals("")) {

			Picasso.with(context).load(R.drawable.nulldrawable)
					.placeholder(R.drawable.nulldrawable).into(holder.statusIcon1);

		} else if (record.status.equalsIgnoreCase("Sırada")) {
			Picasso.with(context).load(R.drawable.sirada).placeholder(R.drawable.nulldrawable)
					.into(holder.statusIcon1);
		}

		else if (record.status.equalsIgnoreCase("Takipte")
				|| record.status.equalsIgnoreCase("Yatıyor")) {

			Picasso.with(context).load(R.drawable.takipte).placeholder(R.drawable.nulldrawable)
					.into(holder.statusIcon1);
		}

		else if (record.status.equalsIgnoreCase("Takipte")
				|| record.status.equalsIgnoreCase("Yatıyor")
				|| record.status.equalsIgnoreCase("Sırada")) {
			Picasso.with(context).load(R.drawable.nulldrawable)
					.placeholder(R.drawable.nulldrawable).into(holder.statusIcon1);
		} else {
			Picasso.with(context).load(R.drawable.sonlandi).placeholder(R.drawable.nulldrawable)
					.into(holder.statusIcon1);
		}

	}

	/**
	 * A null list is replaced with an empty one, so getCount returns 0 instead of throwing.
	 */
	public QueueAdapter(List<PatientRecord> items, Context context,
			int layoutResId, boolean showApplicant) {

		if (items == null) {
			this.items = new ArrayList<PatientRecord>();
		} else {
			this.items = items;
		}

		this.context = context;
		this.layoutResId = layoutResId;
		this.showApplicant = showApplicant;

	}

	/**
	 * Nothing is refreshed here; the caller has to call notifyDataSetChanged. Unlike the
	 * constructor, a null list is stored as given.
	 */
	public void setItems(List<PatientRecord> items) {
		this.items = items;
	}

	static class ViewHolder {
		TextView nameView;
		TextView applicantNoView;

		ImageView statusIcon1;
		ImageView statusIcon2;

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

			// Inflates the caller-chosen layout, which must contain the name, applicantNo, stat1
			// and stat2 ids; the context is cast to Activity for its inflater.
			convertView = ((Activity) context).getLayoutInflater().inflate(
					layoutResId, parent, false);
			holder = new ViewHolder();
			holder.nameView = convertView.findViewById(R.id.name);
			holder.applicantNoView = (TextView) convertView
					.findViewById(R.id.applicantNo);
			holder.statusIcon1 = convertView.findViewById(R.id.stat1);
			holder.statusIcon2 = convertView.findViewById(R.id.stat2);

			convertView.setTag(holder);
		} else

		{
			holder = (ViewHolder) convertView.getTag();
		}

		PatientRecord record = items.get(position);

		if (record != null) {

			// Prefixing "" converts the field to a String whatever its type, and a null value
			// shows as the text "null".
			holder.nameView.setText("" + record.name);

			// This one flag switches the number field and the icon mapping together; the two
			// cannot be chosen separately.
			if (showApplicant) {
				holder.applicantNoView.setText("" + record.applicantNo);
				applyStatusIconsDetailed(holder, record);
			}

			else {
				holder.applicantNoView.setText("" + record.recordNo);
				applyStatusIconsSimple(holder, record);
			}
		}
		return convertView;
	}

}
