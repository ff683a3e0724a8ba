package com.alrevel.mdasist.ui.activites;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alrevel.mdasist.backbone.BaseActivity;
import com.alrevel.mdasist.backbone.MDApplication;
import com.alrevel.mdasist.util.ProgressDialogs;
import com.alrevel.mdasist.webservice.PacsReport;
import com.alrevel.mdasist.webservice.PatientPacsOperation;
import com.alrevel.mdasist.webservice.ResponseCallback;
import com.alrevel.mdasist.webservice.WebServiceClient;
import com.teknoritma.sarus.R;

import java.util.List;

/**
 * Radiology (PACS) operations of the reception (extra "reception"), all dates. Tapping one shows
 * its report.
 */
public class PACSActivity extends BaseActivity {

	ListView pacsList;

	static class ViewHolder {
		TextView titleView;
		TextView requestDateView;
		TextView statusView;
	}

	public class PacsListAdapter extends BaseAdapter {
		Context context;
		List<PatientPacsOperation> items;

		public PacsListAdapter(List<PatientPacsOperation> items, Context context) {
			this.items = items;
			this.context = context;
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
			ViewHolder viewHolder;

			if (convertView == null) {
				convertView = ((Activity) context).getLayoutInflater().inflate(
						R.layout.pacs_row, parent, false);
				viewHolder = new ViewHolder();
				viewHolder.titleView = convertView
						.findViewById(R.id.operationTitle);
				viewHolder.requestDateView = convertView
						.findViewById(R.id.requestDate);
				viewHolder.statusView = convertView
						.findViewById(R.id.operationStatus);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			PatientPacsOperation op = items.get(position);

			if (op != null) {
				viewHolder.titleView.setText(op.operationTitle);
				viewHolder.requestDateView.setText("İstem Tarihi : " + op.requestDate);
				viewHolder.statusView.setText("Durumu : " + op.status);
			}
			return convertView;
		}
	}

	private void loadPacsOperations() {
		WebServiceClient webServiceClient = new WebServiceClient(new ResponseCallback() {
			@Override
			public void onStart() {
				ProgressDialogs.create(PACSActivity.this,
						"Görüntüleme işlemleri alınıyor...").show();
			}

			@Override
			public void onProgress(String operation, Object value) {
				List<PatientPacsOperation> operations = (List<PatientPacsOperation>) value;
				pacsList.setAdapter(new PacsListAdapter(operations, PACSActivity.this));
			}

			@Override
			public void onComplete() {
				ProgressDialogs.dismiss();
			}

			@Override
			public void onError(Exception ex) {
				ex.printStackTrace();
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(PACSActivity.this, "HATA",
								Toast.LENGTH_SHORT).show();
					}
				});
			}
		}, MDApplication.getServerUrl());

		try {
			webServiceClient.getPatientPacsOperations("YOUR_SERVICE_KEY",
					reception.receptionId, "01.01.2000", getUserId());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void loadReport(final PatientPacsOperation op) {
		WebServiceClient webServiceClient = new WebServiceClient(new ResponseCallback() {
			@Override
			public void onStart() {
				ProgressDialogs.create(PACSActivity.this,
						"Rapor alınıyor...").show();
			}

			@Override
			public void onProgress(String operation, Object value) {
				showReport(op, (PacsReport) value);
			}

			@Override
			public void onComplete() {
				ProgressDialogs.dismiss();
			}

			@Override
			public void onError(Exception ex) {
				ex.printStackTrace();
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(PACSActivity.this, "HATA",
								Toast.LENGTH_SHORT).show();
					}
				});
			}
		}, MDApplication.getServerUrl());

		try {
			webServiceClient.getPacsOperationResultAsync("YOUR_SERVICE_KEY",
					op.operationId, getUserId());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showReport(PatientPacsOperation op, PacsReport report) {
		if (report.reportDataText == null || report.reportDataText.equals("")) {
			Toast.makeText(this, "Henüz raporlanmadı", Toast.LENGTH_LONG).show();
		} else {
			String text = "Rapor Eden : " + report.reportDoctorFullName
					+ "\nErişim No : " + report.accessionNumber
					+ "\n\n" + report.reportDataText;
			new AlertDialog.Builder(this)
					.setTitle(op.operationTitle)
					.setMessage(text)
					.setPositiveButton("Tamam", null)
					.show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pacs);

		pacsList = findViewById(R.id.listView);
		pacsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapter, View view,
					int position, long id) {
				loadReport((PatientPacsOperation) adapter.getItemAtPosition(position));
			}
		});

		loadPacsOperations();
	}
}
