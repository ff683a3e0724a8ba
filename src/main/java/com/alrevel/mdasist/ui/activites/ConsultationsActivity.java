package com.alrevel.mdasist.ui.activites;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alrevel.mdasist.backbone.BaseActivity;
import com.alrevel.mdasist.backbone.MDApplication;
import com.alrevel.mdasist.ui.adapter.ConsultationAdapter;
import com.alrevel.mdasist.ui.adapter.HighlightedConsultationAdapter;
import com.alrevel.mdasist.ui.dialogs.ConsultationEditFragment;
import com.alrevel.mdasist.util.ProgressDialogs;
import com.alrevel.mdasist.webservice.ClinicInfo;
import com.alrevel.mdasist.webservice.Consultation;
import com.alrevel.mdasist.webservice.Doctor;
import com.alrevel.mdasist.webservice.ResponseCallback;
import com.alrevel.mdasist.webservice.WebServiceClient;
import com.teknoritma.sarus.R;

import java.util.List;

/**
 * Consultations of the reception passed in the "reception" extra. A tap opens
 * ConsultationEditFragment to answer one (saved here, through SaveListener); a long tap deletes
 * one after a confirmation; the menu opens the request form (clinic, doctor, reason, urgent,
 * on site). Every successful change reloads the list from the server.
 */
public class ConsultationsActivity extends BaseActivity implements ConsultationEditFragment.SaveListener {

	ListView consultationList;

	View newConsultationForm;
	TextView clinicText;
	TextView doctorText;
	EditText reasonInput;
	CheckBox urgentCheck;
	CheckBox immobileCheck;
	Button sendButton;

	List<ClinicInfo> clinics;
	List<Doctor> doctors;
	ClinicInfo selectedClinic;
	Doctor selectedDoctor;

	private AlertDialog deleteDialog;

	private void loadConsultations() {
		WebServiceClient webServiceClient = new WebServiceClient(new ResponseCallback() {
			@Override
			public void onStart() {
				ProgressDialogs.create(ConsultationsActivity.this,
						"Konsültasyonlar alınıyor...").show();
			}

			@Override
			public void onProgress(String operation, Object value) {
				List<Consultation> consultations = (List<Consultation>) value;

				// Wide screens show the plain columns, the others the labelled rows.
				if (ProgressDialogs.isCompactMode(getApplicationContext())) {
					consultationList.setAdapter(new ConsultationAdapter(consultations,
							ConsultationsActivity.this, R.layout.consultation_row));
				} else {
					consultationList.setAdapter(new HighlightedConsultationAdapter(consultations,
							ConsultationsActivity.this, R.layout.consultation_row));
				}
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
						Toast.makeText(ConsultationsActivity.this, "HATA",
								Toast.LENGTH_SHORT).show();
					}
				});
			}
		}, MDApplication.getServerUrl());

		try {
			webServiceClient.getPatientConsultationsAsync("YOUR_SERVICE_KEY", reception.receptionId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Called by ConsultationEditFragment with the consultation's new status and result and the
	 * chosen doctor (or the user's personnel id).
	 */
	@Override
	public void save(Consultation consultation, int selectedDoctorId) {
		WebServiceClient webServiceClient = new WebServiceClient(new ResponseCallback() {
			@Override
			public void onStart() {
				ProgressDialogs.create(ConsultationsActivity.this, "Konsültasyon kaydediliyor...").show();
			}

			@Override
			public void onProgress(String operation, Object value) {
				if (value instanceof String && !value.equals("1")) {
					showError((String) value);
				} else {
					Toast.makeText(ConsultationsActivity.this, "Kaydedildi",
							Toast.LENGTH_SHORT).show();
					loadConsultations();
				}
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
						Toast.makeText(ConsultationsActivity.this, "HATA",
								Toast.LENGTH_SHORT).show();
					}
				});
			}
		}, MDApplication.getServerUrl());

		try {
			// Sent in order as consultationID, result, status, doctorID and userID.
			webServiceClient.saveConsultation("YOUR_SERVICE_KEY", consultation.consultationId,
					consultation.result, consultation.status, selectedDoctorId, getUserId());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * ConsultationEditFragment writes the chosen status and result into the consultation it is
	 * given before its checks run, so it gets a copy: a refused save leaves the list as it was.
	 */
	private Consultation copyOf(Consultation consultation) {
		Consultation copy = new Consultation();
		copy.consultationId = consultation.consultationId;
		copy.clinicId = consultation.clinicId;
		copy.clinic = consultation.clinic;
		copy.doctor = consultation.doctor;
		copy.senderDoctor = consultation.senderDoctor;
		copy.date = consultation.date;
		copy.status = consultation.status;
		copy.result = consultation.result;
		copy.urgent = consultation.urgent;
		copy.onSite = consultation.onSite;
		return copy;
	}

	private void confirmDelete(final Consultation consultation) {
		if (deleteDialog == null || !deleteDialog.isShowing()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			builder.setTitle("Sil");

			builder.setMessage("İlgili Konsültasyonu silmek istediğinize emin misiniz?")
					.setCancelable(false)
					.setNegativeButton("İptal",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									deleteDialog.cancel();
								}
							})
					.setPositiveButton("Evet",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									deleteDialog.cancel();
									deleteConsultation(consultation);
								}
							});
			deleteDialog = builder.create();
			deleteDialog.show();
		}
	}

	private void deleteConsultation(Consultation consultation) {
		WebServiceClient webServiceClient = new WebServiceClient(new ResponseCallback() {
			@Override
			public void onStart() {
				ProgressDialogs.create(ConsultationsActivity.this, "Konsültasyon siliniyor...").show();
			}

			@Override
			public void onProgress(String operation, Object value) {
				if (value instanceof String && !value.equals("1")) {
					showError((String) value);
				} else {
					loadConsultations();
				}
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
						Toast.makeText(ConsultationsActivity.this, "HATA",
								Toast.LENGTH_SHORT).show();
					}
				});
			}
		}, MDApplication.getServerUrl());

		try {
			// Sent in order as objectID and userID.
			webServiceClient.deleteConsultation("YOUR_SERVICE_KEY", consultation.consultationId, getUserId());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void loadClinics() {
		WebServiceClient webServiceClient = new WebServiceClient(new ResponseCallback() {
			@Override
			public void onStart() {
			}

			@Override
			public void onProgress(String operation, Object value) {
				clinics = (List<ClinicInfo>) value;
			}

			@Override
			public void onComplete() {
			}

			@Override
			public void onError(Exception ex) {
				ex.printStackTrace();
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(ConsultationsActivity.this, "HATA",
								Toast.LENGTH_SHORT).show();
					}
				});
			}
		}, MDApplication.getServerUrl());

		try {
			webServiceClient.getConsultationClinics("YOUR_SERVICE_KEY");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void loadDoctors(int clinicId) {
		WebServiceClient webServiceClient = new WebServiceClient(new ResponseCallback() {
			@Override
			public void onStart() {
			}

			@Override
			public void onProgress(String operation, Object value) {
				doctors = (List<Doctor>) value;
			}

			@Override
			public void onComplete() {
			}

			@Override
			public void onError(Exception ex) {
				ex.printStackTrace();
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(ConsultationsActivity.this, "HATA",
								Toast.LENGTH_SHORT).show();
					}
				});
			}
		}, MDApplication.getServerUrl());

		try {
			webServiceClient.getConsultationDoctorsAsync("YOUR_SERVICE_KEY", clinicId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void selectClinic() {
		if (clinics == null) {
			return;
		}
		String[] names = new String[clinics.size()];
		for (int i = 0; i < clinics.size(); i++)
			names[i] = clinics.get(i).clinicName;

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Klinik");
		builder.setItems(names, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				selectedClinic = clinics.get(which);
				clinicText.setText(selectedClinic.clinicName);
				// The doctors belong to the clinic, so a new clinic drops the doctor.
				selectedDoctor = null;
				doctors = null;
				doctorText.setText(R.string.record_select_doctor);
				loadDoctors(selectedClinic.clinicId);
			}
		});
		builder.create().show();
	}

	private void selectDoctor() {
		if (doctors == null) {
			return;
		}
		String[] names = new String[doctors.size()];
		for (int i = 0; i < doctors.size(); i++)
			names[i] = doctors.get(i).doctorFullName;

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Doktor");
		builder.setItems(names, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				selectedDoctor = doctors.get(which);
				doctorText.setText(selectedDoctor.doctorFullName);
			}
		});
		builder.create().show();
	}

	private void openNewConsultation() {
		if (clinics == null) {
			loadClinics();
		}
		newConsultationForm.setVisibility(View.VISIBLE);
	}

	/**
	 * The request goes to a clinic; the doctor may be left out (0), and then the clinic answers.
	 */
	private void sendNewConsultation() {
		if (selectedClinic == null) {
			Toast.makeText(this, "Lütfen klinik seçin!", Toast.LENGTH_SHORT).show();
			return;
		}

		WebServiceClient webServiceClient = new WebServiceClient(new ResponseCallback() {
			@Override
			public void onStart() {
				ProgressDialogs.create(ConsultationsActivity.this, "Konsültasyon isteniyor...").show();
			}

			@Override
			public void onProgress(String operation, Object value) {
				if (value instanceof String && !value.equals("1")) {
					showError((String) value);
				} else {
					Toast.makeText(ConsultationsActivity.this, "Konsültasyon istendi",
							Toast.LENGTH_SHORT).show();
					clearNewConsultation();
					loadConsultations();
				}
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
						Toast.makeText(ConsultationsActivity.this, "HATA",
								Toast.LENGTH_SHORT).show();
					}
				});
			}
		}, MDApplication.getServerUrl());

		try {
			// Sent in order as receptionID, clinicID, doctorID, reason, isUrgent, isImmobile
			// and userID (a string in this operation).
			webServiceClient.newConsultation("YOUR_SERVICE_KEY", reception.receptionId,
					selectedClinic.clinicId, selectedDoctor != null ? selectedDoctor.doctorId : 0,
					reasonInput.getText().toString(), urgentCheck.isChecked(),
					immobileCheck.isChecked(), String.valueOf(getUserId()));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void clearNewConsultation() {
		selectedClinic = null;
		selectedDoctor = null;
		doctors = null;
		clinicText.setText(R.string.record_select_clinic);
		doctorText.setText(R.string.record_select_doctor);
		reasonInput.setText("");
		urgentCheck.setChecked(false);
		immobileCheck.setChecked(false);
		newConsultationForm.setVisibility(View.GONE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_consultations);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		consultationList = findViewById(R.id.listView);
		newConsultationForm = findViewById(R.id.newConsultationCont);
		clinicText = findViewById(R.id.consClinic);
		doctorText = findViewById(R.id.consDoctor);
		reasonInput = findViewById(R.id.consReason);
		urgentCheck = findViewById(R.id.consUrgent);
		immobileCheck = findViewById(R.id.consImmobile);
		sendButton = findViewById(R.id.consSend);

		consultationList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Consultation consultation = (Consultation) parent.getItemAtPosition(position);
				ConsultationEditFragment.newInstance(copyOf(consultation), reception)
						.show(getSupportFragmentManager(), "consultationEdit");
			}
		});
		consultationList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent,
					final View view, int position, long id) {
				confirmDelete((Consultation) parent.getItemAtPosition(position));
				return true;
			}
		});
		clinicText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectClinic();
			}
		});
		doctorText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectDoctor();
			}
		});
		sendButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendNewConsultation();
			}
		});

		loadConsultations();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_consultations, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.add_new:
				openNewConsultation();
				break;
			case android.R.id.home:
				finish();
				break;
			default:
				return super.onOptionsItemSelected(item);
		}
		return true;
	}
}
