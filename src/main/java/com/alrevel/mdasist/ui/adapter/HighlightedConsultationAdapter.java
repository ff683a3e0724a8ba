/*
 * Same row flow as a plain consultation list, but each of the five text fields shows a literal
 * label followed by the value, with only the label in bold. getView inflates and caches views in a
 * ViewHolder tag. It builds each label through buildBoldLabel and sets the two icon slots through
 * bindStatusIcons. A null list given to the constructor is replaced by an empty one, so getCount
 * returns 0 instead of failing. The context must be an Activity.
 */
package com.alrevel.mdasist.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.alrevel.mdasist.webservice.Consultation;
import com.teknoritma.sarus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bold Text Row  consultation adapter
 * 
 */
public class HighlightedConsultationAdapter extends BaseAdapter {

	List<Consultation> items;
	Context context;
	int layoutResId;

	public HighlightedConsultationAdapter(List<Consultation> items, Context context, int layoutResId) {
		// Only the adapter's own reference is replaced; a caller that later fills its own list
		// will not see it here.
		if (items == null) items = new ArrayList<Consultation>();
		this.items = items;
		this.context = context;
		this.layoutResId = layoutResId;
	}

	/**
	 * Bolds characters 0 to rowBoldTitle.length() of rowContent, so rowContent must start with
	 * rowBoldTitle. Example: title "Tarihi : " has 9 characters, so positions 0 to 8 are bold and
	 * the date after them is plain. A title longer than the content would make setSpan throw.
	 */
	private SpannableStringBuilder buildBoldLabel(final String rowBoldTitle, final String rowContent) {
		SpannableStringBuilder rowTitle = new SpannableStringBuilder(rowContent);
		// INCLUSIVE_INCLUSIVE widens the span to cover text inserted at either of its edges.
		rowTitle.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, rowBoldTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		return rowTitle;
	}
	
	//urgent and onsite icons
	private void bindStatusIcons(final HighlightedConsultationAdapter.ViewHolder viewHold, final Consultation consultation) {
		// Both slots are set in every branch so a recycled row never keeps a stale icon;
		// nulldrawable blanks a slot.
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

	public long getItemId(int id) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View rowView, ViewGroup parent) {
		ViewHolder viewHold;
		if (rowView == null) {
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			rowView = inflater.inflate(layoutResId, parent, false);
			viewHold = new ViewHolder();
			viewHold.clinic = rowView.findViewById(R.id.consultationClinic);
			viewHold.doctor = rowView.findViewById(R.id.consultationDoctor);
			viewHold.date = rowView.findViewById(R.id.consultationDate);
			viewHold.status = rowView.findViewById(R.id.consultationStatus);
			// The requester field is bound to the senderDoctor view id.
			viewHold.requester = rowView.findViewById(R.id.senderDoctor);
			viewHold.urgentIcon = rowView.findViewById(R.id.stat1);
			viewHold.onSiteIcon = rowView.findViewById(R.id.stat2);
			
			rowView.setTag(viewHold);
		} else {
			viewHold = (ViewHolder) rowView.getTag();
		}
		
		Consultation consultation = items.get(position);
		
		if (consultation != null) { 
			// Each call passes the same literal as prefix and inside the content, so the bold span
			// exactly covers the label. A null value is concatenated as the text "null".
			viewHold.clinic.setText(buildBoldLabel("Gndrln Brm : ", "Gndrln Brm : " + consultation.clinic)); // Clinic
			viewHold.doctor.setText(buildBoldLabel("Gndrln Doktor : ", "Gndrln Doktor : " + consultation.doctor)); // Doctor
			viewHold.date.setText(buildBoldLabel("Tarihi : ", "Tarihi : " + consultation.date)); // Consultation date
			viewHold.status.setText(buildBoldLabel("Durumu : ", "Durumu : " + consultation.status)); // Consultation status
			viewHold.requester.setText(buildBoldLabel("\u0130steyen : ", "\u0130steyen : " + consultation.senderDoctor)); // Sender Doctor
			
			bindStatusIcons(viewHold, consultation);
			
		}

		return rowView;
	}

	static class ViewHolder {
		TextView clinic;
		TextView doctor;
		TextView date;
		TextView status;
		TextView requester;
		ImageView urgentIcon;
		ImageView onSiteIcon;
	}

}
