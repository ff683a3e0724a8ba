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
import com.alrevel.mdasist.webservice.Consumable;
import com.alrevel.mdasist.webservice.PatientConsumable;
import com.alrevel.mdasist.webservice.ResponseCallback;
import com.alrevel.mdasist.webservice.WebServiceClient;
import com.teknoritma.sarus.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Consumables used for the reception (extra "reception"), all dates. A consumable picked from
 * the stock list is added with the amount typed; a long tap deletes one.
 */
public class ConsumablesActivity extends BaseActivity {

	ListView consumablesList;
	ViewGroup consumableContainer;
	TextView consumableText;
	EditText amountInput;
	Button addButton;

	List<Consumable> consumables;
	Consumable selectedConsumable;

	DecimalFormat amountFormat = new DecimalFormat("0.##");

	private AlertDialog deleteDialog;

	static class ViewHolder {
		TextView titleView;
		TextView amountView;
		TextView dateView;
	}

	public class ConsumableListAdapter extends BaseAdapter {
		Context context;
		List<PatientConsumable> items;

		public ConsumableListAdapter(List<PatientConsumable> items, Context context) {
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

			PatientConsumable consumable = items.get(position);
			viewHolder.titleView.setText(consumable.consumableTitle);
			viewHolder.amountView.setText("Miktar : " + amountFormat.format(consumable.amount));
			viewHolder.dateView.setText("Tarih : " + consumable.date);
			return convertView;
		}
	}

	private void loadPatientConsumables() {
		WebServiceClient webServiceClient = new WebServiceClient(new ResponseCallback() {
			@Override
			public void onStart() {
				ProgressDialogs.createLoadingDialog(ConsumablesActivity.this,
						"Sarf malzemeler alınıyor...").show();
			}

			@Override
			public void onProgress(String operation, Object value) {
				List<PatientConsumable> items = (List<PatientConsumable>) value;
				consumablesList.setAdapter(new ConsumableListAdapter(items, ConsumablesActivity.this));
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
						Toast.makeText(ConsumablesActivity.this, "HATA",
								Toast.LENGTH_SHORT).show();
					}
				});
			}
		}, MDApplication.getServerUrl());

		try {
			webServiceClient.loadPatientConsumablesAsync("YOUR_SERVICE_KEY",
					reception.receptionId, "01.01.2000");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void loadConsumables() {
		WebServiceClient webServiceClient = new WebServiceClient(new ResponseCallback() {
			@Override
			public void onStart() {
				ProgressDialogs.createLoadingDialog(ConsumablesActivity.this,
						"Malzeme listesi alınıyor...").show();
			}

			@Override
			public void onProgress(String operation, Object value) {
				consumables = (List<Consumable>) value;
				showConsumables();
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
						Toast.makeText(ConsumablesActivity.this, "HATA",
								Toast.LENGTH_SHORT).show();
					}
				});
			}
		}, MDApplication.getServerUrl());

		try {
			webServiceClient.startMedicinesAsync("YOUR_SERVICE_KEY", reception.receptionId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The stock list is fetched on the first tap and kept for the later ones.
	 */
	private void showConsumables() {
		if (consumables == null) {
			loadConsumables();
			return;
		}
		if (consumables.size() == 0) {
			Toast.makeText(this, "Malzeme bulunamadı", Toast.LENGTH_SHORT).show();
			return;
		}
		List<String> names = new ArrayList<String>();
		for (Consumable consumable : consumables) {
			names.add(consumable.consumableTitle);
		}
		new MaterialDialog.Builder(this)
				.title("Sarf Malzeme")
				.items(names)
				.itemsCallback(new MaterialDialog.ListCallback() {
					@Override
					public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
						selectedConsumable = consumables.get(which);
						consumableText.setText(selectedConsumable.consumableTitle + " (Stok : "
								+ amountFormat.format(selectedConsumable.stockAmount) + ")");
					}
				}).show();
	}

	private void addConsumable() {
		if ( super.checkPatientStatus() ){
			if ( showNoticeIfAny() ){

			}else if (selectedConsumable == null) {
				Toast.makeText(this, "Lütfen malzeme seçiniz.", Toast.LENGTH_SHORT).show();
			} else if (amountInput.getText().toString().trim().equals("")) {
				Toast.makeText(this, "Lütfen miktar giriniz.", Toast.LENGTH_SHORT).show();
			} else {
				double amount = Double.parseDouble(amountInput.getText().toString().trim().replace(",", "."));
				sendConsumable(selectedConsumable.consumableId, amount);
			}
		}
	}

	private void sendConsumable(int consumableId, double amount) {
		WebServiceClient webServiceClient = new WebServiceClient(new ResponseCallback() {
			@Override
			public void onStart() {
				ProgressDialogs.createLoadingDialog(ConsumablesActivity.this, "Malzeme ekleniyor...").show();
			}

			@Override
			public void onProgress(String operation, Object value) {
				if (value instanceof String && !((String) value).equals("1")) {
					showError((String) value);
				} else {
					Toast.makeText(ConsumablesActivity.this, "Malzeme eklendi", Toast.LENGTH_SHORT).show();
					amountInput.setText("");
					// the stock changed, so the list is fetched again on the next tap
					consumables = null;
					selectedConsumable = null;
					consumableText.setText("");
					loadPatientConsumables();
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
						Toast.makeText(ConsumablesActivity.this, "HATA",
								Toast.LENGTH_SHORT).show();
					}
				});
			}
		}, MDApplication.getServerUrl());

		try {
			webServiceClient.requestNewConsumableAsync("YOUR_SERVICE_KEY",
					reception.receptionId, consumableId, amount, getUserId());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void confirmDelete(final PatientConsumable consumable) {
		if ( super.checkPatientStatus() ){
			if (deleteDialog == null || !deleteDialog.isShowing()) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);

				builder.setTitle("Sil");

				builder.setMessage("İlgili malzemeyi silmek istediğinize emin misiniz?")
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
										deleteConsumable(consumable);
									}
								});
				deleteDialog = builder.create();
				deleteDialog.show();
			}
		}
	}

	private void deleteConsumable(PatientConsumable consumable) {
		WebServiceClient webServiceClient = new WebServiceClient(new ResponseCallback() {
			@Override
			public void onStart() {
				ProgressDialogs.createLoadingDialog(ConsumablesActivity.this, "Malzeme siliniyor...").show();
			}

			@Override
			public void onProgress(String operation, Object value) {
				if (value instanceof String && !((String) value).equals("1")) {
					showError((String) value);
				} else {
					consumables = null;
					loadPatientConsumables();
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
						Toast.makeText(ConsumablesActivity.this, "HATA",
								Toast.LENGTH_SHORT).show();
					}
				});
			}
		}, MDApplication.getServerUrl());

		try {
			webServiceClient.deletePatientMaterial("YOUR_SERVICE_KEY",
					consumable.objectId, getUserId());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_consumables);

		consumablesList = (ListView) findViewById(R.id.listView);
		consumableContainer = (ViewGroup) findViewById(R.id.consumableContainer);
		consumableText = (TextView) findViewById(R.id.consumableText);
		amountInput = (EditText) findViewById(R.id.amount);
		addButton = (Button) findViewById(R.id.add);

		consumableContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showConsumables();
			}
		});

		addButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				addConsumable();
			}
		});

		consumablesList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent,
					View view, int position, long id) {
				confirmDelete((PatientConsumable) parent.getItemAtPosition(position));
				return true;
			}
		});

		loadPatientConsumables();
	}
}
