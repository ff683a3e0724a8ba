/*
 * Lets the user search for a diagnosis and attach it to the reception record passed in the
 * launching intent. Typing two or more characters sends a server search, and its results replace
 * the list adapter. Tapping a result stores it in selectedDiagnosis and opens the type dialog.
 * Choosing a type calls saveDiagnosis, and a successful save returns RESULT_OK to the caller and
 * closes the screen. Each request builds its own WebServiceClient, whose callback drives the
 * progress, list and error views.
 */
package com.alrevel.mdasist.ui.activites;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alrevel.mdasist.backbone.BaseActivity;
import com.alrevel.mdasist.backbone.MDApplication;
import com.alrevel.mdasist.webservice.Diagnosis2;
import com.alrevel.mdasist.webservice.ReceptionRecord;
import com.alrevel.mdasist.webservice.ResponseCallback;
import com.alrevel.mdasist.webservice.WebServiceClient;
import com.alrevel.mdasist.ui.adapter.DiagnosisAdapter2;
import com.alrevel.mdasist.util.ProgressDialogs;
import com.teknoritma.sarus.R;

import java.util.List;

public class AddNewDiagnosisActivity extends BaseActivity {

	EditText searchInput;
	DiagnosisAdapter2 resultsAdapter;
	ListView resultsList;
	ProgressBar progressBar;

	TextView noDataView;
	private AlertDialog typeDialog;
	Diagnosis2 selectedDiagnosis;

	/**
	 * Labels for the type dialog; showTypeDialog maps index 0 to type code 1 and index 1 to type
	 * code 2.
	 */
	final CharSequence[] diagnosisTypes = { "Ön tanı", "Kesin Tanı" };
	/**
	 * Last chosen type code, which is 0 until the first choice; showTypeDialog also uses it to
	 * decide which option is preselected.
	 */
	private int diagnosisType;
	private ReceptionRecord receptionRecord;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_new_diagnosis);
		searchInput = findViewById(R.id.query);
		noDataView = findViewById(R.id.noData);
		resultsList = findViewById(R.id.listView);
		progressBar = findViewById(R.id.progress);

		Bundle extras = getIntent().getExtras();
		// The reception must be present under the "reception" key, because saveDiagnosis reads its
		// receptionId.
		receptionRecord = (ReceptionRecord) extras.getSerializable("reception");

		searchInput.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				String query = s.toString();
				// A search starts only at two characters, and then on every edit: typing "a" sends
				// nothing, while "ab" and then "abc" send two requests.
				if (query.length() > 1) {
					searchDiagnoses(query);
				}
			}
		});

		resultsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View view,
					int position, long id) {
				// Kept in a field because saveDiagnosis, called later from the dialog callback,
				// reads it.
				selectedDiagnosis = (Diagnosis2) parent
						.getItemAtPosition(position);
				showTypeDialog();
			}
		});
	}

	private void saveDiagnosis(int type) {
		WebServiceClient webServiceClient = new WebServiceClient(new ResponseCallback() {
			@Override
			public void onStart() {
				ProgressDialogs.create(AddNewDiagnosisActivity.this , "Tanı Ekleniyor...").show();
			}

			@Override
			public void onProgress(String operation, Object value) {

				// A String reply other than "1" is shown as an error message; "1" or any
				// non-String value counts as success.
				if (value instanceof String && !value.equals("1")) {
					showError((String) value);
					return;
				} else {
					Toast.makeText(AddNewDiagnosisActivity.this, "Kaydedildi",
							Toast.LENGTH_SHORT).show();
					// Returning RESULT_OK lets the calling screen know that a diagnosis was added.
					finishWithResult();
				}
			}

			@Override
			public void onComplete() {
				ProgressDialogs.dismiss();
			}

			@Override
			public void onError(Exception ex) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(AddNewDiagnosisActivity.this, "Hata",
								Toast.LENGTH_SHORT).show();
					}
				});

			}
		}, MDApplication.getServerUrl());

		try {
			webServiceClient.addDiagnosis("YOUR_SERVICE_KEY",
					receptionRecord.receptionId, selectedDiagnosis.diagnosisId,
					type, getUserId() );
		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	private void searchDiagnoses(String query) {
		WebServiceClient webServiceClient = new WebServiceClient(new ResponseCallback() {
			@Override
			public void onStart() {

				progressBar.setVisibility(View.VISIBLE);
				resultsList.setVisibility(View.GONE);
				noDataView.setVisibility(View.GONE);
			}

			@Override
			public void onProgress(String operation, Object value) {

				List<Diagnosis2> results = (List<Diagnosis2>) value;

				// An empty result shows only the no-data view; otherwise a new adapter over the
				// results replaces the previous one.
				if (results.size() == 0) {
					progressBar.setVisibility(View.GONE);
					resultsList.setVisibility(View.GONE);
					noDataView.setVisibility(View.VISIBLE);
				} else {
					resultsAdapter = new DiagnosisAdapter2(results,
							AddNewDiagnosisActivity.this);
					progressBar.setVisibility(View.GONE);
					resultsList.setVisibility(View.VISIBLE);
					noDataView.setVisibility(View.GONE);
					resultsList.setAdapter(resultsAdapter);

				}

			}

			@Override
			public void onComplete() {

			}

			@Override
			public void onError(Exception ex) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(AddNewDiagnosisActivity.this, "Hata",
								Toast.LENGTH_SHORT).show();
					}
				});

			}
		}, MDApplication.getServerUrl());

		try {
			webServiceClient.getDiagnosis("YOUR_SERVICE_KEY", query);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showTypeDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Tanı Türü");
		// Maps the stored type code back to a list index: code 0 (nothing chosen yet) or code 1
		// selects index 0, and code 2 selects index 1.
		builder.setSingleChoiceItems(diagnosisTypes, Math.max(diagnosisType - 1, 0),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int item) {
						switch (item) {
						case 0: {
							diagnosisType = 1;
							break;
						}

						case 1: {
							diagnosisType = 2;
							break;
						}

						}
						// Picking an item closes the dialog and saves at once, because the dialog
						// has no separate confirm button.
						typeDialog.dismiss();
						saveDiagnosis(diagnosisType);
					}
				});
		typeDialog = builder.create();
		typeDialog.show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_add_new_diagnosis, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// Up navigation closes the screen without setting a result.
			finish();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	private void finishWithResult() {
		setResult(RESULT_OK, new Intent());
		finish();
	}
}
