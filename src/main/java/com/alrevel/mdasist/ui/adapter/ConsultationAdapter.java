/*
 * Feeds a list of Consultation objects to a list view, one row per item, using the layout id
 * passed in. getView inflates a row only when no recycled view is offered, and caches the seven
 * child views in a ViewHolder stored as the row's tag. Later calls reuse that holder, fill five
 * text fields and let bindStatusIcons set two icon slots with Picasso. The context must be an
 * Activity because getView casts it to get the inflater.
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
import com.alrevel.mdasist.webservice.Consultation;
import com.teknoritma.sarus.R;

import java.util.List;

/**
 * Consultation list row.
 * 
 */
public class ConsultationAdapter extends BaseAdapter {

	/**
	 * Held by reference, not copied; getCount and getView read it on each call, so changes by the
	 * owner appear after the list view refreshes.
	 */
	List<Consultation> items;
	Context context;
	/**
	 * The layout must contain every id looked up in getView, or the holder fields stay null and
	 * setText fails.
	 */
	int layoutResId;

	public ConsultationAdapter(List<Consultation> items, Context context, int layoutResId) {
		this.items = items;
		this.context = context;
		this.layoutResId = layoutResId;
	}

	//urgent and onsite icons
	private void bindStatusIcons(final ViewHolder viewHold, final Consultation consultation) {
		// Each branch sets both slots because a recycled row still shows the previous item's
		// icons; loading nulldrawable blanks a slot. Example: urgent true and onSite false puts
		// acil in urgentIcon and nulldrawable in onSiteIcon.
		if (consultation.urgent && consultation.onSite) { // two icons
			Picasso.with(context)
			.load(R.drawable.acil).placeholder(R.drawable.nulldrawable)
			.into(viewHold.urgentIcon);
			Picasso.with(context)
			.load(R.drawable.yerinde).placeholder(R.drawable.nulldrawable)
			.into(viewHold.onSiteIcon);
		} else if (consultation.urgent) { //urgent
			Picasso.with(context)
			.load(R.drawable.acil).placeholder(R.drawable.nulldrawable)
			.into(viewHold.urgentIcon);

			Picasso.with(context)
			.load(R.drawable.nulldrawable).placeholder(R.drawable.nulldrawable)
			.into(viewHold.onSiteIcon);
		} else if (consultation.onSite) { //onsite
			Picasso.with(context)
			.load(R.drawable.nulldrawable).placeholder(R.drawable.nulldrawable)
			.into(viewHold.urgentIcon);

			Picasso.with(context)
			.load(R.drawable.yerinde).placeholder(R.drawable.nulldrawable)
			.into(viewHold.onSiteIcon);
		} else {
			Picasso.with(context)
			.load(R.drawable.nulldrawable).placeholder(R.drawable.nulldrawable)
			.into(viewHold.urgentIcon);
			
			Picasso.with(context)
			.load(R.drawable.nulldrawable).placeholder(R.drawable.nulldrawable)
			.into(viewHold.onSiteIcon);
		}
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	/**
	 * Every row reports id 0, so row ids cannot tell items apart.
	 */
	public long getItemId(int id) {
		return 0;
	}

	@Override
	public View getView(int position, View rowView, ViewGroup parent) {
		ViewHolder viewHold;
		if (rowView == null) {
			// A Context that is not an Activity fails here with ClassCastException.
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			rowView = inflater.inflate(layoutResId, parent, false);
			viewHold = new ViewHolder();
			viewHold.clinic = rowView.findViewById(R.id.consultationClinic);
			viewHold.doctor = rowView.findViewById(R.id.consultationDoctor);
			viewHold.date = rowView.findViewById(R.id.consultationDate);
			viewHold.status = rowView.findViewById(R.id.consultationStatus);
			viewHold.senderDoctor = rowView.findViewById(R.id.senderDoctor);
			viewHold.urgentIcon = rowView.findViewById(R.id.stat1);
			viewHold.onSiteIcon = rowView.findViewById(R.id.stat2);
			
			// The tag keeps the looked-up views with the row, so recycled rows skip findViewById.
			rowView.setTag(viewHold);
		} else {
			viewHold = (ViewHolder) rowView.getTag();
		}
		
		Consultation consultation = items.get(position);
		// A null entry leaves a recycled row showing the previous item's text and icons.
		if (consultation != null) {
			viewHold.clinic.setText(consultation.clinic); // Clinic
			viewHold.doctor.setText(consultation.doctor); // Doctor
			viewHold.date.setText(consultation.date); // Consultation date
			viewHold.status.setText(consultation.status); // Consultation status
			viewHold.senderDoctor.setText(consultation.senderDoctor); // Sender Doctor
			
			bindStatusIcons(viewHold, consultation);
		}

		return rowView;
	}

	static class ViewHolder {
		TextView clinic;
		TextView doctor;
		TextView date;
		TextView status;
		TextView senderDoctor;
		ImageView urgentIcon;
		ImageView onSiteIcon;
	}

}
