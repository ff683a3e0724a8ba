package com.alrevel.mdasist.ui.activites;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.alrevel.mdasist.backbone.BaseActivity;
import com.alrevel.mdasist.backbone.MDApplication;
import com.alrevel.mdasist.util.ProgressDialogs;
import com.alrevel.mdasist.webservice.Anamnesis;
import com.alrevel.mdasist.webservice.ResponseCallback;
import com.alrevel.mdasist.webservice.WebServiceClient;
import com.teknoritma.sarus.R;

/**
 * Anamnesis of the reception passed in the "reception" extra. The fields are filled from the
 * server and saved back as a whole: every field is sent, so a cleared field is stored empty.
 */
public class AnemnesisActivity extends BaseActivity {

	EditText complaintInput;
	EditText historyInput;
	EditText familyInput;
	EditText pastHistoryInput;
	EditText medicationInput;
	CheckBox tobaccoCheck;
	CheckBox alcoholCheck;
	EditText examinationInput;
	EditText resultInput;
	Button saveButton;

	private void showAnamnesis(Anamnesis anamnesis) {
		complaintInput.setText(anamnesis.chiefComplaint);
		historyInput.setText(anamnesis.historyOfPresentIllness);
		familyInput.setText(anamnesis.familyDiseases);
		pastHistoryInput.setText(anamnesis.pastMedicalHistory);
		medicationInput.setText(anamnesis.presentMedication);
		tobaccoCheck.setChecked(anamnesis.usingTobacco);
		alcoholCheck.setChecked(anamnesis.usingAlcohol);
		examinationInput.setText(anamnesis.examinationDetail);
		resultInput.setText(anamnesis.examinationResult);
	}

	private void loadAnamnesis() {
		WebServiceClient webServiceClient = new WebServiceClient(new ResponseCallback() {
			@Override
			public void onStart() {
				ProgressDialogs.create(AnemnesisActivity.this,
						"Anamnez bilgileri alınıyor...").show();
			}

			@Override
			public void onProgress(String operation, Object value) {
				showAnamnesis((Anamnesis) value);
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
						Toast.makeText(AnemnesisActivity.this, "HATA",
								Toast.LENGTH_SHORT).show();
					}
				});
			}
		}, MDApplication.getServerUrl());

		try {
			webServiceClient.getAnemnesisDetailsAsync("YOUR_SERVICE_KEY", reception.receptionId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void saveAnamnesis() {
		Anamnesis anamnesis = new Anamnesis();
		anamnesis.chiefComplaint = complaintInput.getText().toString();
		anamnesis.historyOfPresentIllness = historyInput.getText().toString();
		anamnesis.familyDiseases = familyInput.getText().toString();
		anamnesis.pastMedicalHistory = pastHistoryInput.getText().toString();
		anamnesis.presentMedication = medicationInput.getText().toString();
		anamnesis.usingTobacco = tobaccoCheck.isChecked();
		anamnesis.usingAlcohol = alcoholCheck.isChecked();
		anamnesis.examinationDetail = examinationInput.getText().toString();
		anamnesis.examinationResult = resultInput.getText().toString();

		WebServiceClient webServiceClient = new WebServiceClient(new ResponseCallback() {
			@Override
			public void onStart() {
				ProgressDialogs.create(AnemnesisActivity.this, "Anamnez kaydediliyor...").show();
			}

			@Override
			public void onProgress(String operation, Object value) {
				if (value instanceof String && !value.equals("1")) {
					showError((String) value);
				} else {
					Toast.makeText(AnemnesisActivity.this, "Kaydedildi",
							Toast.LENGTH_SHORT).show();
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
						Toast.makeText(AnemnesisActivity.this, "HATA",
								Toast.LENGTH_SHORT).show();
					}
				});
			}
		}, MDApplication.getServerUrl());

		try {
			// Sent in order as receptionID, the anamnesis and userID.
			webServiceClient.saveAnemnesisDetails("YOUR_SERVICE_KEY",
					reception.receptionId, anamnesis, getUserId());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_anemnesis);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		complaintInput = findViewById(R.id.chiefComplaint);
		historyInput = findViewById(R.id.historyOfPresentIllness);
		familyInput = findViewById(R.id.familyDiseases);
		pastHistoryInput = findViewById(R.id.pastMedicalHistory);
		medicationInput = findViewById(R.id.presentMedication);
		tobaccoCheck = findViewById(R.id.usingTobacco);
		alcoholCheck = findViewById(R.id.usingAlcohol);
		examinationInput = findViewById(R.id.examinationDetail);
		resultInput = findViewById(R.id.examinationResult);
		saveButton = findViewById(R.id.save);

		saveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				saveAnamnesis();
			}
		});

		loadAnamnesis();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
