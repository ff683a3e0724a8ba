package com.alrevel.mdasist.ui.activites;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alrevel.mdasist.backbone.BaseActivity;
import com.alrevel.mdasist.backbone.MDApplication;
import com.alrevel.mdasist.backbone.events.Flag;
import com.alrevel.mdasist.backbone.events.InstanceHolder;
import com.alrevel.mdasist.util.ProgressDialogs;
import com.alrevel.mdasist.webservice.LabOperation;
import com.alrevel.mdasist.webservice.Laboratory;
import com.alrevel.mdasist.webservice.ResponseCallback;
import com.alrevel.mdasist.webservice.WebServiceClient;
import com.teknoritma.sarus.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Requests new analyses for the reception (extra "reception"): a LIS laboratory is picked, its
 * tests are checked, and each checked test is sent with NewOperation for today. When all are
 * saved, a Flag(true) on the bus makes AnalysisActivity reload its list.
 */
public class NewAnalysisActivity extends BaseActivity {

	ViewGroup laboratoryContainer;
	TextView laboratoryText;
	ListView testList;

	List<Laboratory> laboratories;
	Laboratory selectedLaboratory;
	TestListAdapter listAdapter;

	SimpleDateFormat dateFormatter = new SimpleDateFormat("dd.MM.yyyy");

	public class TestListAdapter extends BaseAdapter {
		Context context;
		List<LabOperation> items;

		public TestListAdapter(List<LabOperation> items, Context context) {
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
			if (convertView == null) {
				convertView = ((Activity) context).getLayoutInflater().inflate(
						R.layout.new_analysis_row, parent, false);
			}
			CheckBox testCheck = convertView.findViewById(R.id.testCheck);
			LabOperation op = items.get(position);
			testCheck.setText(op.labOperationName);
			testCheck.setChecked(op.active);
			return convertView;
		}
	}

	private void loadLaboratories() {
		WebServiceClient webServiceClient = new WebServiceClient(new ResponseCallback() {
			@Override
			public void onStart() {
				ProgressDialogs.create(NewAnalysisActivity.this,
						"Laboratuvarlar alınıyor...").show();
			}

			@Override
			public void onProgress(String operation, Object value) {
				laboratories = (List<Laboratory>) value;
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
						Toast.makeText(NewAnalysisActivity.this, "HATA",
								Toast.LENGTH_SHORT).show();
					}
				});
			}
		}, MDApplication.getServerUrl());

		try {
			webServiceClient.getLisLaboratoriesAsync("YOUR_SERVICE_KEY");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showLaboratories() {
		if (laboratories == null || laboratories.size() == 0) {
			Toast.makeText(this, "Laboratuvar bulunamadı", Toast.LENGTH_SHORT).show();
			return;
		}
		List<String> names = new ArrayList<String>();
		for (Laboratory laboratory : laboratories) {
			names.add(laboratory.laboratoryName);
		}
		new MaterialDialog.Builder(this)
				.title("Laboratuvar")
				.items(names)
				.itemsCallback(new MaterialDialog.ListCallback() {
					@Override
					public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
						selectedLaboratory = laboratories.get(which);
						laboratoryText.setText(selectedLaboratory.laboratoryName);
						loadTests(selectedLaboratory.laboratoryId);
					}
				}).show();
	}

	private void loadTests(int laboratoryId) {
		WebServiceClient webServiceClient = new WebServiceClient(new ResponseCallback() {
			@Override
			public void onStart() {
				ProgressDialogs.create(NewAnalysisActivity.this,
						"Tahliller alınıyor...").show();
			}

			@Override
			public void onProgress(String operation, Object value) {
				List<LabOperation> tests = (List<LabOperation>) value;
				listAdapter = new TestListAdapter(tests, NewAnalysisActivity.this);
				testList.setAdapter(listAdapter);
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
						Toast.makeText(NewAnalysisActivity.this, "HATA",
								Toast.LENGTH_SHORT).show();
					}
				});
			}
		}, MDApplication.getServerUrl());

		try {
			webServiceClient.runLaboratoryOperationsAsync("YOUR_SERVICE_KEY", laboratoryId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void saveAnalyses() {
		List<LabOperation> selected = new ArrayList<LabOperation>();
		if (listAdapter != null) {
			for (LabOperation op : listAdapter.items) {
				if (op.active) {
					selected.add(op);
				}
			}
		}
		if (selected.size() == 0) {
			Toast.makeText(this, "Lütfen en az bir tahlil seçiniz.", Toast.LENGTH_SHORT).show();
		} else {
			sendAnalysis(selected, 0);
		}
	}

	/**
	 * Sends the tests one after the other; the next one goes when the server answered "1".
	 */
	private void sendAnalysis(final List<LabOperation> tests, final int index) {
		WebServiceClient webServiceClient = new WebServiceClient(new ResponseCallback() {
			@Override
			public void onStart() {
				ProgressDialogs.create(NewAnalysisActivity.this,
						"Tahlil istemi gönderiliyor...").show();
			}

			@Override
			public void onProgress(String operation, Object value) {
				if (value instanceof String && !value.equals("1")) {
					showError((String) value);
				} else if (index + 1 < tests.size()) {
					sendAnalysis(tests, index + 1);
				} else {
					Toast.makeText(NewAnalysisActivity.this, "Tahlil istemi kaydedildi",
							Toast.LENGTH_SHORT).show();
					InstanceHolder.getInstance().post(new Flag(true));
					finish();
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
						Toast.makeText(NewAnalysisActivity.this, "HATA",
								Toast.LENGTH_SHORT).show();
					}
				});
			}
		}, MDApplication.getServerUrl());

		LabOperation test = tests.get(index);
		try {
			webServiceClient.newOperation("YOUR_SERVICE_KEY", reception.receptionId,
					getUserId(), selectedLaboratory.laboratoryId, test.labOperationId, "",
					dateFormatter.format(new Date()), 1, 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_analysis);

		laboratoryContainer = findViewById(R.id.labContainer);
		laboratoryText = findViewById(R.id.labText);
		testList = findViewById(R.id.listView);

		laboratoryContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showLaboratories();
			}
		});

		testList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapter, View view,
					int position, long id) {
				LabOperation op = (LabOperation) adapter.getItemAtPosition(position);
				op.active = !op.active;
				listAdapter.notifyDataSetChanged();
			}
		});

		loadLaboratories();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_new_analysis, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.save) {
			saveAnalyses();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
