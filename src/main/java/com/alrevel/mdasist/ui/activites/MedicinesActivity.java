package com.alrevel.mdasist.ui.activites;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alrevel.mdasist.backbone.BaseActivity;
import com.alrevel.mdasist.backbone.MDApplication;
import com.alrevel.mdasist.util.ProgressDialogs;
import com.alrevel.mdasist.webservice.Medicine;
import com.alrevel.mdasist.webservice.PatientMedicine;
import com.alrevel.mdasist.webservice.ResponseCallback;
import com.alrevel.mdasist.webservice.WebServiceClient;
import com.teknoritma.sarus.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Medicines given to the reception (extra "reception"), all dates. A medicine picked from the
 * ones offered for the reception is added with the amount typed; a long tap deletes one.
 */
public class MedicinesActivity extends BaseActivity {

	ListView medicinesList;
	ViewGroup medicineContainer;
	TextView medicineText;
	EditText amountInput;
	Button addButton;

	List<Medicine> medicines;
	Medicine selectedMedicine;

	DecimalFormat amountFormat = new DecimalFormat("0.##");

	private AlertDialog deleteDialog;

	static class ViewHolder {
		TextView titleView;
		TextView amountView;
		TextView dateView;
	}

	public class MedicineListAdapter extends BaseAdapter {
		Context context;
		List<PatientMedicine> items;

		public MedicineListAdapter(List<PatientMedicine> items, Context context) {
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
						R.layout.given_item_row, parent, false);
				viewHolder = new ViewHolder();
				viewHolder.titleView = (TextView) convertView.findViewById(R.id.itemTitle);
				viewHolder.amountView = (TextView) convertView.findViewById(R.id.itemAmount);
				viewHolder.dateView = (TextView) convertView.findViewById(R.id.itemDate);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			PatientMedicine medicine = items.get(position);
			viewHolder.titleView.setText(medicine.medicineName);
			viewHolder.amountView.setText("Miktar : " + amountFormat.format(medicine.amount));
			viewHolder.dateView.setText("Tarih : " + medicine.date);
			return convertView;
		}
	}

	private void loadPatientMedicines() {
		WebServiceClient webServiceClient = new WebServiceClient(new ResponseCallback() {
			@Override
			public void onStart() {
				ProgressDialogs.createLoadingDialog(MedicinesActivity.this,
						"İlaçlar alınıyor...").show();
			}

			@Override
			public void onProgress(String operation, Object value) {
				List<PatientMedicine> items = (List<PatientMedicine>) value;
				medicinesList.setAdapter(new MedicineListAdapter(items, MedicinesActivity.this));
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
						Toast.makeText(MedicinesActivity.this, "HATA",
								Toast.LENGTH_SHORT).show();
					}
				});
			}
		}, MDApplication.getServerUrl());

		try {
			webServiceClient.fetchByName("YOUR_SERVICE_KEY",
					reception.receptionId, "01.01.2000");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void loadMedicines() {
		WebServiceClient webServiceClient = new WebServiceClient(new ResponseCallback() {
			@Override
			public void onStart() {
				ProgressDialogs.createLoadingDialog(MedicinesActivity.this,
						"İlaç listesi alınıyor...").show();
			}

			@Override
			public void onProgress(String operation, Object value) {
				medicines = (List<Medicine>) value;
				showMedicines();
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
						Toast.makeText(MedicinesActivity.this, "HATA",
								Toast.LENGTH_SHORT).show();
					}
				});
			}
		}, MDApplication.getServerUrl());

		try {
			webServiceClient.loadMedicinesAsync("YOUR_SERVICE_KEY", reception.receptionId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The medicine list is fetched on the first tap and kept for the later ones.
	 */
	private void showMedicines() {
		if (medicines == null) {
			loadMedicines();
			return;
		}
		if (medicines.size() == 0) {
			Toast.makeText(this, "İlaç bulunamadı", Toast.LENGTH_SHORT).show();
			return;
		}
		List<String> names = new ArrayList<String>();
		for (Medicine medicine : medicines) {
			names.add(medicine.name);
		}
		new MaterialDialog.Builder(this)
				.title("İlaç")
				.items(names)
				.itemsCallback(new MaterialDialog.ListCallback() {
					@Override
					public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
						selectedMedicine = medicines.get(which);
						medicineText.setText(selectedMedicine.name);
					}
				}).show();
	}

	private void addMedicine() {
		if ( super.checkPatientStatus() ){
			if ( showNoticeIfAny() ){

			}else if (selectedMedicine == null) {
				Toast.makeText(this, "Lütfen ilaç seçiniz.", Toast.LENGTH_SHORT).show();
			} else if (amountInput.getText().toString().trim().equals("")) {
				Toast.makeText(this, "Lütfen miktar giriniz.", Toast.LENGTH_SHORT).show();
			} else {
				double amount = Double.parseDouble(amountInput.getText().toString().trim().replace(",", "."));
				sendMedicine(selectedMedicine.id, amount);
			}
		}
	}

	private void sendMedicine(int medicineId, double amount) {
		WebServiceClient webServiceClient = new WebServiceClient(new ResponseCallback() {
			@Override
			public void onStart() {
				ProgressDialogs.createLoadingDialog(MedicinesActivity.this, "İlaç ekleniyor...").show();
			}

			@Override
			public void onProgress(String operation, Object value) {
				if (value instanceof String && !((String) value).equals("1")) {
					showError((String) value);
				} else {
					Toast.makeText(MedicinesActivity.this, "İlaç eklendi", Toast.LENGTH_SHORT).show();
					amountInput.setText("");
					selectedMedicine = null;
					medicineText.setText("");
					loadPatientMedicines();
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
						Toast.makeText(MedicinesActivity.this, "HATA",
								Toast.LENGTH_SHORT).show();
					}
				});
			}
		}, MDApplication.getServerUrl());

		try {
			webServiceClient.createMedicine("YOUR_SERVICE_KEY",
					reception.receptionId, medicineId, amount, getUserId());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void confirmDelete(final PatientMedicine medicine) {
		if ( super.checkPatientStatus() ){
			if (deleteDialog == null || !deleteDialog.isShowing()) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);

				builder.setTitle("Sil");

				builder.setMessage("İlgili ilacı silmek istediğinize emin misiniz?")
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
										deleteMedicine(medicine);
									}
								});
				deleteDialog = builder.create();
				deleteDialog.show();
			}
		}
	}

	private void deleteMedicine(PatientMedicine medicine) {
		WebServiceClient webServiceClient = new WebServiceClient(new ResponseCallback() {
			@Override
			public void onStart() {
				ProgressDialogs.createLoadingDialog(MedicinesActivity.this, "İlaç siliniyor...").show();
			}

			@Override
			public void onProgress(String operation, Object value) {
				if (value instanceof String && !((String) value).equals("1")) {
					showError((String) value);
				} else {
					loadPatientMedicines();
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
						Toast.makeText(MedicinesActivity.this, "HATA",
								Toast.LENGTH_SHORT).show();
					}
				});
			}
		}, MDApplication.getServerUrl());

		try {
			webServiceClient.startPatientOperationsAsync("YOUR_SERVICE_KEY",
					medicine.objectId, getUserId());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_medicines);

		medicinesList = (ListView) findViewById(R.id.listView);
		medicineContainer = (ViewGroup) findViewById(R.id.medicineContainer);
		medicineText = (TextView) findViewById(R.id.medicineText);
		amountInput = (EditText) findViewById(R.id.amount);
		addButton = (Button) findViewById(R.id.add);

		medicineContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showMedicines();
			}
		});

		addButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				addMedicine();
			}
		});

		medicinesList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent,
					View view, int position, long id) {
				confirmDelete((PatientMedicine) parent.getItemAtPosition(position));
				return true;
			}
		});

		loadPatientMedicines();
	}
}
