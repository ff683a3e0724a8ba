/*
 * Shows one reception's patient header, photo and a grid of twelve menu tiles. Most tiles open a
 * detail screen with the same ReceptionRecord as the "reception" extra. The record comes in as the
 * "info" extra and is kept in receptionRecord, which every handler reads. Tapping the photo starts
 * the camera. The returned file is re-encoded off the UI thread, uploaded through WebServiceClient
 * and shown at once from disk. On start, the patient's special info is listed in a dialog once,
 * guarded by the "ispinfoshown" preference, which PatientListActivity clears before opening this
 * screen.
 */
package com.alrevel.mdasist.ui.activites;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.effects.animation.enter.EnterAnimation;
import com.effects.animation.exit.ExitAnimation;
import com.effects.dialog.widget.ListDialog;
import com.alrevel.mdasist.backbone.BaseActivity;
import com.alrevel.mdasist.backbone.MDApplication;
import com.alrevel.mdasist.model.Item;
import com.alrevel.mdasist.ui.adapter.ImageListAdapter;
import com.alrevel.mdasist.util.ProgressDialogs;
import com.alrevel.mdasist.webservice.ByteVector;
import com.alrevel.mdasist.webservice.Diagnosis;
import com.alrevel.mdasist.webservice.PatientInfoList;
import com.alrevel.mdasist.webservice.ReceptionRecord;
import com.alrevel.mdasist.webservice.ResponseCallback;
import com.alrevel.mdasist.webservice.WebServiceClient;
import com.alrevel.mdasist.ui.activites.order.OrderActivity;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.teknoritma.sarus.R;
import com.yalantis.cameramodule.activity.CameraActivity;
import com.yalantis.cameramodule.util.PhotoUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class PatientActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	ImageView photoView;
	ImageView debitIcon;
	TextView patientText;
	TextView clinicText;
	private TextView receptionText;
	TextView docNameView;
	ReceptionRecord receptionRecord;
	GridView gridView;
	ListDialog infoDialog;
	/**
	 * Request code that links startActivityForResult in launchCamera to the check in
	 * onActivityResult, so both places must keep using this field.
	 */
	final int requestCamera = 324;

	/**
	 * Like the other open helpers, puts receptionRecord under "reception" so the next screen works
	 * on the same reception as this one.
	 */
	private void openAnalysis() {
		Bundle ext = new Bundle();
		ext.putSerializable("reception", receptionRecord);
		Intent i = new Intent(this, AnalysisActivity.class);
		i.putExtras(ext);
		startActivity(i);
	}

	private void openOperations() {
		Bundle ext = new Bundle();
		ext.putSerializable("reception", receptionRecord);
		Intent i = new Intent(this, OperationsActivity.class);
		i.putExtras(ext);
		startActivity(i);
	}

	private void openMedicines() {
		Bundle ext = new Bundle();
		ext.putSerializable("reception", receptionRecord);
		Intent i = new Intent(this, MedicinesActivity.class);
		i.putExtras(ext);
		startActivity(i);
	}

	private void openConsumables() {
		Bundle ext = new Bundle();
		ext.putSerializable("reception", receptionRecord);
		Intent i = new Intent(this, ConsumablesActivity.class);
		i.putExtras(ext);
		startActivity(i);
	}

	private void openPathology() {
		Bundle ext = new Bundle();
		ext.putSerializable("reception", receptionRecord);
		Intent i = new Intent(this, PathologyActivity.class);
		i.putExtras(ext);
		startActivity(i);
	}

	/**
	 * Fetches diagnoses for receptionRecord.receptionId. A null or empty response only shows a toast;
	 * otherwise the list and the reception are passed on to DiagnosisActivty.
	 */
	private void openDiagnoses() {
		// The progress dialog shown in onStart is closed only in onComplete, so every request that
		// reaches onStart should also end there.
		WebServiceClient client = new WebServiceClient(new ResponseCallback() {
			@Override
			public void onStart() {
				ProgressDialogs.create(PatientActivity.this, "Hasta Teşhisleri alınıyor...").show();
			}

			@Override
			public void onError(Exception e) {
				// The error toast is posted through runOnUiThread, so it shows on the UI thread
				// whichever thread delivers the error.
				PatientActivity.this.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						Toast.makeText(PatientActivity.this, "HATA", Toast.LENGTH_SHORT).show();
					}
				});
			}

			@Override public void onProgress(String method, Object response) {
				Vector diagnoses = (Vector)response;
				if(diagnoses == null || diagnoses.size() == 0) {
					Toast.makeText(PatientActivity.this, "Hiş teşhis bulunamadı.", Toast.LENGTH_SHORT).show();
				} else {
					Bundle b = new Bundle();
					b.putSerializable("patientDiagnosises", diagnoses);
					b.putSerializable("reception", receptionRecord);
					startDiagnosis(b);
				}
			}

			@Override public void onComplete() {
				ProgressDialogs.dismiss();
			}
		}, MDApplication.getServerUrl());

		try {
			// An exception thrown while starting the call is only printed, so the user sees no
			// message in that case.
			client.getPatientDiagnosisAsync("YOUR_SERVICE_KEY", receptionRecord.receptionId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Carries the same "reception" extra as the other helpers but launches through
	 * startConsultations.
	 */
	private void openConsultations() {
		Bundle ext = new Bundle();
		ext.putSerializable("reception", receptionRecord);
		startConsultations(ext);
	}

	private void openAnamnesis() {
		Bundle ext = new Bundle();
		ext.putSerializable("reception", receptionRecord);
		Intent i = new Intent(this, AnemnesisActivity.class);
		i.putExtras(ext);
		startActivity(i);
	}

	private void startDiagnosis(Bundle b) {
		Intent i = new Intent(this, DiagnosisActivty.class);
		i.putExtras(b);
		startActivity(i);
	}

	/**
	 * Builds numbered labels in doInBackground and shows them through showLabels, which closes the
	 * progress dialog from onPreExecute and calls showPatientInfo. Each list element is cast to
	 * Diagnosis, so the list must hold Diagnosis objects or buildLabels throws.
	 */
	private void showSpecialInfo(PatientInfoList specialInfo) {
		new AsyncTask<List, Void, String[]>() {

			protected void showLabels(String[] labels) {
				super.onPostExecute(labels);
				ProgressDialogs.dismiss();
				showPatientInfo(labels);
			}

			@Override protected String[] doInBackground(List... params) {


				return buildLabels(params);
			}

			protected String[] buildLabels(List... params) {
				List list = params[0];
				String[] labels = new String[list.size()];
				for (int i = 0; i < list.size(); i++) {
					Diagnosis d = (Diagnosis) list.get(i);

					// The additions run left to right, so i + 1 is summed as numbers before
					// joining: for two items named A and B the labels are "1)  A" and "2)  B".
					labels[i] = i + 1 + ")  " + d.name;
				}
				return labels;
			}

			@Override protected void onPostExecute(String[] strings) {
				showLabels(strings);
			}

			@Override protected void onPreExecute() {
				super.onPreExecute();
				ProgressDialogs.create(PatientActivity.this, "Hasta Bilgileri...").show();
			}
		}.execute(specialInfo);
	}

	/**
	 * The upload name is the patient id plus ".jpg", for example 1234 gives "1234.jpg", the same
	 * name onCreate appends to getStorageUrl() when loading the photo.
	 */
	private void uploadPhoto(final byte[] bytes) {
		WebServiceClient client = new WebServiceClient(new ResponseCallback() {
			@Override
			public void onStart() {
				ProgressDialogs.create(PatientActivity.this, "Fotoğraf Ekleniyor...").show();
			}

			@Override
			public void onError(Exception e) {
				PatientActivity.this.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						Toast.makeText(PatientActivity.this, "HATA", Toast.LENGTH_SHORT).show();
					}
				});
			}

			// The upload response is not read here, so only onError gives the user feedback.
			@Override public void onProgress(String method, Object response) {

			}

			@Override public void onComplete() {
				ProgressDialogs.dismiss();
			}
		}, MDApplication.getServerUrl());
		try {
			String photoName = receptionRecord.patientId + ".jpg";

			client.uploadFile(new ByteVector(bytes), photoName);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showPatientInfo(final String[] labels) {

		// The 400 ms delay opens the list after the progress dialog closes. The flag is set as the
		// dialog is built, so later onStart calls skip it. infoDialog is kept so onPause can close
		// it.
		new Handler().postDelayed(new Runnable() {
			@Override public void run() {
				getAppPreferences().setBoolean("ispinfoshown", true);
				infoDialog = new ListDialog(PatientActivity.this, labels);
				infoDialog.title("Hasta Bilgileri") .showAnim(new EnterAnimation()) .dismissAnim(new ExitAnimation()) .show();
			}
		}, 400);

	}

	private void startConsultations(Bundle b) {
		Intent i = new Intent(this, ConsultationsActivity.class);
		i.putExtras(b);
		startActivity(i);
	}

	/**
	 * Reads and decodes the file on a new thread and re-encodes it as JPEG at quality 100. It then
	 * hands the bytes to uploadPhoto on the UI thread, where the web client and its progress
	 * dialog are created.
	 */
	private void processPhotoFile(final String path) {

		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				final byte[] bytes;
				File mediaFile = new File(path);
				FileInputStream stream = null;

				try {
					stream = new FileInputStream(mediaFile);

				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}

				Bitmap bitmap = BitmapFactory.decodeStream(stream);

				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
				bytes = baos.toByteArray();
				PatientActivity.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						uploadPhoto(bytes);
					}
				});
			}
		});
		thread.start();
	}

	/**
	 * Passes a save path under PatientPictures built from the patient id, the patient id as file
	 * name, a preview flag and the back camera. The result comes back in onActivityResult under
	 * requestCamera.
	 */
	private void launchCamera() {

		Intent intent = new Intent(PatientActivity.this, CameraActivity.class);
		intent.putExtra("path", Environment.getExternalStorageDirectory().getPath() + "/" + "PatientPictures" + "/"+receptionRecord.patientId);
		intent.putExtra("open_photo_preview", true);
		intent.putExtra("use_front_camera", false);
		intent.putExtra("filename", receptionRecord.patientId);
		startActivityForResult(intent, requestCamera);

	}

	/**
	 * Each tile's label is also its action key, because onItemClick matches on Item.name. A label
	 * changed here without the same change there leaves the tile doing nothing.
	 */
	private void setupMenuGrid() {
		List<Item> dataSet = new ArrayList<Item>();
		dataSet.add(new Item("ANEMNEZ", R.drawable.anamnez));
		dataSet.add(new Item("TEŞHİSLER", R.drawable.teshisler));
		dataSet.add(new Item("KONSULTASYON", R.drawable.konsultasyon));
		dataSet.add(new Item("ORDER", R.drawable.order));
		dataSet.add(new Item("TAHLİL", R.drawable.tahlil));
		dataSet.add(new Item("GÖRÜNTÜLEME", R.drawable.goruntuleme));
		dataSet.add(new Item("PATOLOJİ", R.drawable.patoloji));
		dataSet.add(new Item("İŞLEM", R.drawable.islem));
		dataSet.add(new Item("SARF", R.drawable.sarfmalzeme));
		dataSet.add(new Item("İLAÇ", R.drawable.ilac));
		dataSet.add(new Item("KAN İSTEMLERİ", R.drawable.kan));
		dataSet.add(new Item("HASTA DOĞRULAMA", R.drawable.patient_verification_icon));
		final ImageListAdapter adapter = new ImageListAdapter(dataSet, this, R.layout.mainpageitem);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(this);
	}

	/**
	 * Reached only from the apply_med options item.
	 */
	@Deprecated
	private void openApplyMed() {
		Bundle ext = new Bundle();
		ext.putSerializable("reception", receptionRecord);
		Intent i = new Intent(this, ApplyMedActivity.class);
		i.putExtras(ext);
		startActivity(i);
	}

	private void openPatientVerification() {
		Bundle ext = new Bundle();
		ext.putSerializable("reception", receptionRecord);
		Intent i = new Intent(this, PatientVerificationActivity.class);
		i.putExtras(ext);
		startActivity(i);
	}

	private void openBloodRequest() {
		Bundle ext = new Bundle();
		ext.putSerializable("reception", receptionRecord);
		Intent i = new Intent(this, BloodRequestActivity.class);
		i.putExtras(ext);
		startActivity(i);
	}

	private void openOrder() {
		// Orders open only when receptionType equals "Yatan" in any letter case, and other types
		// get a toast. receptionType must be non-null because equalsIgnoreCase is called on it.
		if (receptionRecord.receptionType.equalsIgnoreCase("Yatan")) {
			Bundle ext = new Bundle();
			ext.putSerializable("reception", receptionRecord);
			Intent i = new Intent(this, OrderActivity.class);
			i.putExtras(ext);
			startActivity(i);
		} else {
			Toast.makeText(this, "Sadece Yatan hastalar için Order verilebilir", Toast.LENGTH_SHORT).show();
		}
	}

	private void openPacs() {
		Bundle ext = new Bundle();
		ext.putSerializable("reception", receptionRecord);
		Intent i = new Intent(this, PACSActivity.class);
		i.putExtras(ext);
		startActivity(i);
	}

	/**
	 * Only a camera result with RESULT_OK is processed. The "path" extra is uploaded in the
	 * background, and Picasso shows the local file right away.
	 */
	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(requestCode == requestCamera && resultCode == RESULT_OK) {
			String path = data.getStringExtra("path");
			processPhotoFile(path);

			Picasso.with(this).load(new File(path)).placeholder(R.drawable.nulldrawable).into(photoView);

		}  else if(resultCode == android.app.Activity.RESULT_CANCELED) {
			Toast.makeText(getApplicationContext(),"İptal edildi.",Toast.LENGTH_SHORT).show();
			PhotoUtil.deletePhoto(Environment.getExternalStorageDirectory().getPath() + "/" + "PatientPictures" + "/"+ receptionRecord.patientId+".jpg");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_patient);
		overridePendingTransition(R.anim.slide_in_right, R.anim.abc_fade_out);

		photoView = findViewById(R.id.gender);
		debitIcon = findViewById(R.id.debit_icon);
		patientText = findViewById(R.id.infotxt1);
		clinicText = findViewById(R.id.infotxt2);
		receptionText = findViewById(R.id.infotxt3);
		gridView = findViewById(R.id.gridView);
		docNameView = findViewById(R.id.docName);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// Only the next line checks for null. The rest of onCreate and onStart read receptionRecord
		// directly, so callers must put a ReceptionRecord under "info".
		receptionRecord = (ReceptionRecord) getIntent().getExtras().getSerializable("info");

		if(receptionRecord != null) {
			patientText.setText(receptionRecord.patientFullName + "\n" + receptionRecord.patientGender + " - " + receptionRecord.patientAge + "\n" + receptionRecord.insuranceType);
		}
		photoView.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				launchCamera();
			}
		});


		// Example: a storage URL ending in "/" and patient id 1234 give that URL followed by
		// "1234.jpg".
		String photoUrl = MDApplication.getStorageUrl() + receptionRecord.patientId + ".jpg";
		docNameView.setText(receptionRecord.receptionDoctor);
		clinicText.setText("Klinik : " + receptionRecord.receptionClinic);

		// drop any cached copy so the current photo is loaded
		Picasso.with(this).invalidate(photoUrl);

		// Tablets get labelled lines and a 150 dp photo, other devices a slash-separated line and
		// a 100 dp photo. NO_CACHE and NO_STORE keep Picasso from reading or filling its memory
		// cache for this image.
		if(ProgressDialogs.isTablet(this)) {
			receptionText.setText("Kabul no: "+ receptionRecord.receptionNo + "\nTarihi : " + receptionRecord.receptionDate + "\nTedavi Türü : " + receptionRecord.receptionType + "\nGeliş Sebebi : " + receptionRecord.receptionReason + "\nDurumu : " + receptionRecord.receptionStatus);

			Picasso.with(this).load(photoUrl)
					.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
					.resize(ProgressDialogs.dpToPixels(150, this), ProgressDialogs.dpToPixels(150, this))
					.centerCrop().placeholder(R.drawable.no_image_holder)
					.into(photoView);

		} else {
			Picasso.with(this).load(photoUrl)
					.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
					.resize(ProgressDialogs.dpToPixels(100, this), ProgressDialogs.dpToPixels(100, this))
					.centerCrop().placeholder(R.drawable.no_image_holder)
					.into(photoView);

			receptionText.setText(receptionRecord.receptionNo + " / " + receptionRecord.receptionDate + " / " +  receptionRecord.receptionType + " / " +  receptionRecord.receptionReason + " / " + receptionRecord.receptionStatus);
		}

		// The debit icon loads only when patientDebitStatus is non-null and non-empty; otherwise
		// debitIcon keeps its layout content.
		if(receptionRecord.patientDebitStatus != null && !receptionRecord.patientDebitStatus.equals("")) {
			Picasso.with(this).load(R.drawable.debit_icon).placeholder(R.drawable.nulldrawable).into(debitIcon);
		}

		setupMenuGrid();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_patient, menu);
		return true;
	}

	/**
	 * Every label added in setupMenuGrid has a branch here. A label with no matching branch would
	 * make its tile do nothing.
	 */
	@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Item selected = (Item) parent.getItemAtPosition(position);
		if(selected.name.equals("ANEMNEZ")) {
			openAnamnesis();
		} else if(selected.name.equals("KONSULTASYON")) {
			openConsultations();
		} else if(selected.name.equals("TEŞHİSLER")) {
			openDiagnoses();
		} else if(selected.name.equals("PATOLOJİ")) {
			openPathology();
		} else if(selected.name.equals("SARF")) {
			openConsumables();
		} else if(selected.name.equals("İLAÇ")) {
			openMedicines();
		}else if(selected.name.equals("İŞLEM")) {
			openOperations();
		} else if(selected.name.equals("TAHLİL")) {
			openAnalysis();
		} else if(selected.name.equals("GÖRÜNTÜLEME")) {
			openPacs();
		} else if(selected.name.equals("ORDER")) {
			openOrder();
		} else if(selected.name.equals("KAN İSTEMLERİ")) {
			openBloodRequest();
		} else if(selected.name.equals("HASTA DOĞRULAMA")) {
			openPatientVerification();
		}
	}

	/**
	 * apply_med and home are consumed here and return true, and every other item goes to the
	 * superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
			case R.id.apply_med:
				openApplyMed();
				break;
			case android.R.id.home:
				finish();
				break;
			default:
				return super.onOptionsItemSelected(item);
		}
		return true;
	}

	/**
	 * Closes the special-info dialog so it does not stay attached once the activity leaves the
	 * foreground.
	 */
	@Override protected void onPause() {
		super.onPause();
		if(infoDialog != null && infoDialog.isShowing()) {
			infoDialog.dismiss();
		}
	}

	/**
	 * onStart runs on every return to the foreground, so the "ispinfoshown" flag is what keeps the
	 * dialog from reappearing. receptionRecord must already be set by onCreate.
	 */
	@Override protected void onStart() {
		super.onStart();
		if(receptionRecord.patientSpecialInfo != null && receptionRecord.patientSpecialInfo.size() > 0 && !getAppPreferences().getBoolean("ispinfoshown"))
			showSpecialInfo(receptionRecord.patientSpecialInfo);
	}
}
