/*
 * Lists the patient records passed as the "list" extra. In consult mode, "Reddedildi" and
 * "Tamamlandı" entries are hidden; otherwise options-menu items filter the list by status. Each
 * filter starts from the unfiltered patients list, so a new choice replaces the last one instead
 * of narrowing it. Tapping a row fetches that reception by recordId. On success the "ispinfoshown"
 * preference is cleared and the ReceptionRecord opens PatientActivity under "info".
 */
package com.alrevel.mdasist.ui.activites;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alrevel.mdasist.backbone.BaseActivity;
import com.alrevel.mdasist.backbone.MDApplication;
import com.alrevel.mdasist.ui.adapter.QueueAdapter;
import com.alrevel.mdasist.util.ProgressDialogs;
import com.alrevel.mdasist.webservice.PatientRecord;
import com.alrevel.mdasist.webservice.ReceptionRecord;
import com.alrevel.mdasist.webservice.ResponseCallback;
import com.alrevel.mdasist.webservice.WebServiceClient;
import com.teknoritma.sarus.R;

import java.util.ArrayList;
import java.util.List;

public class PatientListActivity extends BaseActivity {
	ListView patientsListView;
	QueueAdapter adapter;
	/**
	 * The list as received, never changed here, so every filter can start again from the full set.
	 */
	List<PatientRecord> patients;
	TextView columnHeader;
	/**
	 * Read from the "isConsults" extra. It sets the column header, whether finished consults are
	 * hidden, and which menu resource onCreateOptionsMenu inflates.
	 */
	boolean isConsults;
	private void openPatientDetail(Bundle b) {
		Intent i = new Intent(this, PatientActivity.class);
		i.putExtras(b);
		startActivity(i);
	}

	private void fetchPatient(int recordId) {
		WebServiceClient client = new WebServiceClient(new ResponseCallback() {
			@Override
			public void onStart() {
				ProgressDialogs.create(PatientListActivity.this, "Hasta Verileri alınıyor...").show();
			}

			@Override
			public void onError(Exception e) {
				PatientListActivity.this.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						Toast.makeText(PatientListActivity.this, "HATA", Toast.LENGTH_SHORT).show();
					}
				});
			}

			// A null record only shows a toast. Otherwise a detail screen opens for the fetched
			// reception.
			@Override public void onProgress(String method, Object response) {
				ReceptionRecord record = (ReceptionRecord)response;
				if(record == null) {
					Toast.makeText(PatientListActivity.this, "Hasta detayı alınamadı!", Toast.LENGTH_SHORT).show();
				} else {
					// Cleared before each open so PatientActivity's onStart shows the special-info
					// dialog again for this patient.
					getAppPreferences().setBoolean("ispinfoshown", false);
					Bundle b = new Bundle();
					b.putSerializable("info", record);
					openPatientDetail(b);
				}
			}

			@Override public void onComplete() {
				ProgressDialogs.dismiss();
			}
		}, MDApplication.getServerUrl());
		try {

			// An exception thrown while starting the call is only printed, and the progress dialog
			// depends on the callback being reached.
			client.getReceptionDetailsAsync("YOUR_SERVICE_KEY", recordId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_patient_list);
		patientsListView = findViewById(R.id.patientsListView);
		columnHeader = findViewById(R.id.column1);


		overridePendingTransition(R.anim.slide_in_right, R.anim.abc_fade_out);
		patients = (List)getIntent().getExtras().getSerializable("list");
		isConsults = getIntent().getExtras().getBoolean("isConsults");
		if(isConsults) {
			columnHeader.setText("Tedavi Tipi");
			List<PatientRecord> unfinished = new ArrayList<PatientRecord>();
			for (PatientRecord p : patients) {
				// Case is ignored, and each record's status must be non-null because
				// equalsIgnoreCase is called on it.
				if(!p.status.equalsIgnoreCase("Reddedildi") && !p.status.equalsIgnoreCase("Tamamlandı"))
				unfinished.add(p);
			}
			adapter = new QueueAdapter(unfinished, this, R.layout.patient_row, isConsults);
			patientsListView.setAdapter(adapter);
		} else {
			columnHeader.setText("Başvuru No");
			adapter = new QueueAdapter(patients, this, R.layout.patient_row, isConsults);
			patientsListView.setAdapter(adapter);
		}


		patientsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				PatientRecord rec = (PatientRecord)parent.getItemAtPosition(position);
				fetchPatient(rec.recordId);
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		if(isConsults) {
			getMenuInflater().inflate(R.menu.menu_patient_list_for_consult, menu);
		} else {
			getMenuInflater().inflate(R.menu.menu_patient_list, menu);
		}
		return true;
	}

	/**
	 * "all" restores the full list, and the "Takipte" constant from the menu goes to
	 * filterActivePatients. Any other status keeps the records whose status matches it in any
	 * letter case.
	 */
	private void filterByStatus(String status) {
		if(patients != null) {
			if(status.equals("all")) {
				adapter.setItems(patients);
				adapter.notifyDataSetChanged();
			} else if(status == "Takipte") {
				filterActivePatients();
			} else {
				List<PatientRecord> filteredList = new ArrayList<PatientRecord>();
				for(PatientRecord p : patients) {
					if(p.status.equalsIgnoreCase(status)) {
						filteredList.add(p);
					}
				}

				adapter.setItems(filteredList);
				adapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Keeps records in "Takipte" or "Yatıyor" in any letter case, so statuses Takipte, Yatıyor and
	 * Sırada give the first two. It does nothing while patients is null.
	 */
	private void filterActivePatients() {
			List<PatientRecord> filteredList = new ArrayList<PatientRecord>();
		if(patients != null) {
			for(PatientRecord p : patients) {
				if(p.status.equalsIgnoreCase("Takipte") || p.status.equalsIgnoreCase("Yatıyor")) {
					filteredList.add(p);
				}
			}

			adapter.setItems(filteredList);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// action_settings is consumed with no effect, unknown ids go to the superclass, and every
		// other handled id falls through to return true.
		if (id == R.id.action_settings) {
			return true;
		} else if (id == android.R.id.home) {
				finish();
			} else if (id == R.id.sirada) {
				filterByStatus("Sırada");
			} else if (id == R.id.takipte) {
				filterByStatus("Takipte");
			} else if (id == R.id.tamamlandi) {
				filterByStatus("Tamamlandı");
			} else if (id == R.id.faturalandi) {
				filterByStatus("Faturalandı");
			} else if (id == R.id.muayenegelmedi) {
				filterByStatus("Muayeneye Gelmedi");
			} else if (id == R.id.kurulagitti) {
				filterByStatus("Sağlık Kuruluna Gönderildi");
			} else if (id == R.id.reddedildi) {
				filterByStatus("Reddedildi");
			} else if (id == R.id.acilveyerinde) {
				filterByStatus("Acil & Yerinde");
			} else if (id == R.id.acil) {
				filterByStatus("Acil");
			} else if (id == R.id.yerinde) {
				filterByStatus("Yerinde");
			} else if (id == R.id.bekliyor) {
			filterByStatus("Bekliyor");
		} else if (id == R.id.all) {
				filterByStatus("all");
			} else {
			return super.onOptionsItemSelected(item);
		}


		return true;
	}
}
