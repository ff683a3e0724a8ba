/*
 * Shows the verification operations for the filter value given at construction, each row with
 * unit, requester, info, status and a switch. loadVerifications fetches the list through
 * WebServiceClient and replaces items. Tapping a row's switch calls submitVerification with that
 * row's opPerformerId and "verified" or "reject", and a server reply of "1" runs loadVerifications
 * again. Both requests show a progress dialog in onStart and dismiss it when a result or an error
 * arrives. The stored activity supplies dialogs, toasts, runOnUiThread and the layout inflater.
 */
package com.alrevel.mdasist.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.alrevel.mdasist.backbone.MDApplication;
import com.alrevel.mdasist.prefs.AppPreferences;
import com.alrevel.mdasist.util.ProgressDialogs;
import com.alrevel.mdasist.webservice.ResponseCallback;
import com.alrevel.mdasist.webservice.VerificationOperation;
import com.alrevel.mdasist.webservice.WebServiceClient;
import com.teknoritma.sarus.R;

import java.util.ArrayList;
import java.util.List;

public class TestRequestAdapter extends BaseAdapter {

	List<VerificationOperation> items;
	Context context;
	String filterValue;
	int layoutResId;
	Activity activity;

	public TestRequestAdapter(Activity activity,
			List<VerificationOperation> items, Context context, int layoutResId,
			String filterValue) {

		// A null list becomes an empty one, so the list shows no rows until loadVerifications
		// fills it.
		if (items == null) {
			this.items = new ArrayList<VerificationOperation>();
		} else {
			this.items = items;
		}

		this.filterValue = filterValue;
		this.context = context;
		this.layoutResId = layoutResId;

		this.activity = activity;

	}

	/**
	 * Replaces items with the server result and notifies the list at once. When the result has
	 * entries, notifyDataSetChanged runs again 1000 ms later; an empty result also shows a toast.
	 */
	public void loadVerifications() {

		// A new client is built on each call, with a callback bound to this adapter and the server
		// URL taken from MDApplication.
		WebServiceClient webService = new WebServiceClient(
				new ResponseCallback() {

					@Override
					public void onStart() {
						ProgressDialogs.create(activity,
								"Doğrulama yapılacak işlemler yükleniyor...")
								.show();
					}

					@Override
					public void onError(final Exception exception) {

						ProgressDialogs.dismiss();
						exception.printStackTrace();

						activity.runOnUiThread(new Runnable() {

							@Override
							public void run() {

								ProgressDialogs.dismiss();
								Toast.makeText(activity,
										"HATA : " + exception.toString(),
										Toast.LENGTH_SHORT).show();
							}
						});

					}

					@Override
					public void onProgress(String method, Object result) {
						ProgressDialogs.dismiss();

						// A null result changes nothing: items keep their old contents and no
						// toast appears.
						if (result != null) {

							// Unchecked cast: the result must be a List of VerificationOperation,
							// or a ClassCastException comes later when elements are read. The list
							// view is told at once, so it never lays out rows the adapter no longer
							// has.
							items = (List<VerificationOperation>) result;
							notifyDataSetChanged();

							if (items.size() > 0) {
								// The no-argument Handler binds to the calling thread's Looper, so
								// this code needs a thread that has one, such as the main thread.
								Handler handler = new Handler();
								handler.postDelayed(new Runnable() {
									public void run() {
										notifyDataSetChanged();
									}
								}, 1000);
							}

							else {
								Toast.makeText(activity,
										"Hasta üzerinde işlem bulunamadı",
										Toast.LENGTH_SHORT).show();
							}
						}

					}

					@Override
					public void onComplete() {

					}

				}, MDApplication.getServerUrl());

		try {
			// The second argument is the filterValue fixed at construction. An exception thrown
			// while starting the request is only printed, and the user sees no message.
			webService.getPatientVerificationOperations("SERVICE_KEY_PLACEHOLDER", filterValue);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Sends one decision for one operation, together with the "userid" integer from
	 * AppPreferences. A success reply reloads the whole list from the server.
	 */
	public void submitVerification(int verificationId,
			String verificationResult) {

		WebServiceClient webService = new WebServiceClient(
				new ResponseCallback() {

					@Override
					public void onStart() {

						ProgressDialogs.create(activity,
								"Doğrulama yapılacak işlemler yükleniyor...")
								.show();

					}

					@Override
					public void onError(final Exception exception) {

						ProgressDialogs.dismiss();

						exception.printStackTrace();

						activity.runOnUiThread(new Runnable() {

							@Override
							public void run() {

								ProgressDialogs.dismiss();
								Toast.makeText(activity,
										"HATA : " + exception.toString(),
										Toast.LENGTH_SHORT).show();
							}
						});

					}

					@Override
					public void onProgress(String method, Object result) {
						ProgressDialogs.dismiss();
						// The result is cast to String and only the exact text "1" counts as
						// success; any other reply is shown after "Hata : ". A null result throws
						// NullPointerException at equals.
						String responseStr = (String) result;

						if (responseStr.equals("1")) {
							Toast.makeText(
									activity,
									"İşleminiz başarılı bir şekilde gerçekleşmiştir.",
									Toast.LENGTH_SHORT).show();

							// Reloading replaces items with the server's data, so the switches are
							// rebound from the stored isVerified values.
							loadVerifications();
						}

						else {
							Toast.makeText(activity,
									"Hata : " + responseStr.toString(),
									Toast.LENGTH_SHORT).show();
						}

					}

					@Override
					public void onComplete() {

					}

				}, MDApplication.getServerUrl());

		try {
			webService.verifyPatientAsync("SERVICE_KEY_PLACEHOLDER",
					verificationId, verificationResult, AppPreferences
							.getInstance(activity).getInt("userid").intValue());
		} catch (Exception e) {
			// Unlike loadVerifications, a failure to start this request is shown to the user as a
			// toast.
			Toast.makeText(activity, "hata : " + e.toString(),
					Toast.LENGTH_SHORT).show();
		}
	}

	static class ViewHolder {

		TextView unitView;
		TextView requesterView;
		TextView infoView;
		TextView statusView;

		Switch verifySwitch;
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
		// Ids here are simply positions, so they change whenever items are replaced.
		return position;
	}

	@Override
	public View getView(int position, View convertView, final ViewGroup parent) {
		ViewHolder holder = null;

		if (convertView == null) {
			convertView = this.activity.getLayoutInflater().inflate(
					this.layoutResId, parent, false);
			holder = new ViewHolder();
			holder.unitView = (TextView) convertView
					.findViewById(R.id.tvTetkikBirimi);
			holder.requesterView = (TextView) convertView
					.findViewById(R.id.tvTetkikIsteyen);
			holder.infoView = (TextView) convertView
					.findViewById(R.id.tvTetkikBilgisi);
			holder.statusView = (TextView) convertView
					.findViewById(R.id.tvTetkikDurumu);
			holder.verifySwitch = (Switch) convertView
					.findViewById(R.id.swVerification);

			convertView.setTag(holder);
		}

		else {
			holder = (ViewHolder) convertView.getTag();
		}

		final VerificationOperation operation = items.get(position);

		if (operation != null) {

			holder.unitView.setText(operation.operationUnit);
			holder.infoView.setText(operation.operationInfo);
			holder.requesterView.setText(operation.requestedBy);

			holder.statusView.setText(operation.operationStatus);

			// Both branches set the switch to isVerified; only the label differs, "Yapıldı" when
			// verified and "Yapılmadı" otherwise.
			if (operation.isVerified) {
				holder.verifySwitch.setChecked(operation.isVerified);
				holder.verifySwitch.setText("Yapıldı");

			} else {
				holder.verifySwitch.setChecked(operation.isVerified);
				holder.verifySwitch.setText("Yapılmadı");
			}
		}

		// A final copy lets the anonymous listener read the holder.
		final ViewHolder holderRef = holder;
		// A new listener replaces the old one on every bind, so a recycled switch always sends the
		// id of the operation it now shows. Because this is a click listener, the setChecked calls
		// above do not fire it; only a user tap does.
		holder.verifySwitch.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				// By the time onClick runs, the tap has already toggled the switch, so switching
				// it on sends "verified" and switching it off sends "reject".
				if (holderRef.verifySwitch.isChecked()) {

					submitVerification(operation.opPerformerId, "verified");
				}

				else {
					submitVerification(operation.opPerformerId, "reject");
				}

			}
		});

		return convertView;

	}

}
