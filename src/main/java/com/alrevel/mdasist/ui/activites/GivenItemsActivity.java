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
import com.alrevel.mdasist.webservice.ResponseCallback;
import com.alrevel.mdasist.webservice.WebServiceClient;
import com.teknoritma.sarus.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Items given to the reception (extra "reception"), all dates, shared by ConsumablesActivity and
 * MedicinesActivity. An item picked from the ones offered is added with the amount typed; a long
 * tap deletes one. G is the given item (a list row), O the offered one (a pick).
 */
public abstract class GivenItemsActivity<G, O> extends BaseActivity {

	ListView givenList;
	ViewGroup pickContainer;
	TextView pickText;
	EditText amountInput;
	Button addButton;

	List<O> offered;
	O selected;

	DecimalFormat amountFormat = new DecimalFormat("0.##");

	private AlertDialog deleteDialog;

	/** The layout, and the ids of the box that opens the offered list and of the text showing the pick. */
	protected abstract int layoutId();

	protected abstract int pickContainerId();

	protected abstract int pickTextId();

	/** What a given item's row shows. */
	protected abstract String givenTitle(G item);

	protected abstract double givenAmount(G item);

	protected abstract String givenDate(G item);

	/** An offered item's name in the list, the text shown once it is picked, and its id for the add. */
	protected abstract String offeredName(O item);

	protected abstract String pickedText(O item);

	protected abstract int offeredId(O item);

	/** Whether adding or deleting changes the offered list (stock), so it is fetched again on the next tap. */
	protected abstract boolean offeredChangesWithUse();

	/** Texts: the loading ones, the offered list's title and its empty notice, the prompts and the add notice. */
	protected abstract String loadingGivenText();

	protected abstract String loadingOfferedText();

	protected abstract String noneOfferedText();

	protected abstract String offeredTitle();

	protected abstract String pickPromptText();

	protected abstract String addingText();

	protected abstract String addedText();

	protected abstract String deleteQuestionText();

	protected abstract String deletingText();

	/** The service calls: the given items, the offered ones, an add and a delete. */
	protected abstract void requestGiven(WebServiceClient webServiceClient) throws Exception;

	protected abstract void requestOffered(WebServiceClient webServiceClient) throws Exception;

	protected abstract void requestAdd(WebServiceClient webServiceClient, int offeredId, double amount) throws Exception;

	protected abstract void requestDelete(WebServiceClient webServiceClient, G item) throws Exception;

	static class ViewHolder {
		TextView titleView;
		TextView amountView;
		TextView dateView;
	}

	public class GivenItemListAdapter extends BaseAdapter {
		Context context;
		List<G> items;

		public GivenItemListAdapter(List<G> items, Context context) {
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
				viewHolder.titleView = convertView.findViewById(R.id.itemTitle);
				viewHolder.amountView = convertView.findViewById(R.id.itemAmount);
				viewHolder.dateView = convertView.findViewById(R.id.itemDate);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			G item = items.get(position);
			viewHolder.titleView.setText(givenTitle(item));
			viewHolder.amountView.setText("Miktar : " + amountFormat.format(givenAmount(item)));
			viewHolder.dateView.setText("Tarih : " + givenDate(item));
			return convertView;
		}
	}

	private void loadGiven() {
		WebServiceClient webServiceClient = new WebServiceClient(new ResponseCallback() {
			@Override
			public void onStart() {
				ProgressDialogs.create(GivenItemsActivity.this,
						loadingGivenText()).show();
			}

			@Override
			public void onProgress(String operation, Object value) {
				List<G> items = (List<G>) value;
				givenList.setAdapter(new GivenItemListAdapter(items, GivenItemsActivity.this));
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
						Toast.makeText(GivenItemsActivity.this, "HATA",
								Toast.LENGTH_SHORT).show();
					}
				});
			}
		}, MDApplication.getServerUrl());

		try {
			requestGiven(webServiceClient);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void loadOffered() {
		WebServiceClient webServiceClient = new WebServiceClient(new ResponseCallback() {
			@Override
			public void onStart() {
				ProgressDialogs.create(GivenItemsActivity.this,
						loadingOfferedText()).show();
			}

			@Override
			public void onProgress(String operation, Object value) {
				offered = (List<O>) value;
				showOffered();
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
						Toast.makeText(GivenItemsActivity.this, "HATA",
								Toast.LENGTH_SHORT).show();
					}
				});
			}
		}, MDApplication.getServerUrl());

		try {
			requestOffered(webServiceClient);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The offered list is fetched on the first tap and kept for the later ones.
	 */
	private void showOffered() {
		if (offered == null) {
			loadOffered();
			return;
		}
		if (offered.size() == 0) {
			Toast.makeText(this, noneOfferedText(), Toast.LENGTH_SHORT).show();
			return;
		}
		List<String> names = new ArrayList<String>();
		for (O item : offered) {
			names.add(offeredName(item));
		}
		new MaterialDialog.Builder(this)
				.title(offeredTitle())
				.items(names)
				.itemsCallback(new MaterialDialog.ListCallback() {
					@Override
					public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
						selected = offered.get(which);
						pickText.setText(pickedText(selected));
					}
				}).show();
	}

	private void addItem() {
		if ( super.checkPatientStatus() ){
			if ( showNoticeIfAny() ){

			}else if (selected == null) {
				Toast.makeText(this, pickPromptText(), Toast.LENGTH_SHORT).show();
			} else if (amountInput.getText().toString().trim().equals("")) {
				Toast.makeText(this, "Lütfen miktar giriniz.", Toast.LENGTH_SHORT).show();
			} else {
				double amount = Double.parseDouble(amountInput.getText().toString().trim().replace(",", "."));
				sendItem(offeredId(selected), amount);
			}
		}
	}

	private void sendItem(int offeredId, double amount) {
		WebServiceClient webServiceClient = new WebServiceClient(new ResponseCallback() {
			@Override
			public void onStart() {
				ProgressDialogs.create(GivenItemsActivity.this, addingText()).show();
			}

			@Override
			public void onProgress(String operation, Object value) {
				if (value instanceof String && !value.equals("1")) {
					showError((String) value);
				} else {
					Toast.makeText(GivenItemsActivity.this, addedText(), Toast.LENGTH_SHORT).show();
					amountInput.setText("");
					if (offeredChangesWithUse()) {
						offered = null;
					}
					selected = null;
					pickText.setText("");
					loadGiven();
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
						Toast.makeText(GivenItemsActivity.this, "HATA",
								Toast.LENGTH_SHORT).show();
					}
				});
			}
		}, MDApplication.getServerUrl());

		try {
			requestAdd(webServiceClient, offeredId, amount);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void confirmDelete(final G item) {
		if ( super.checkPatientStatus() ){
			if (deleteDialog == null || !deleteDialog.isShowing()) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);

				builder.setTitle("Sil");

				builder.setMessage(deleteQuestionText())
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
										deleteItem(item);
									}
								});
				deleteDialog = builder.create();
				deleteDialog.show();
			}
		}
	}

	private void deleteItem(G item) {
		WebServiceClient webServiceClient = new WebServiceClient(new ResponseCallback() {
			@Override
			public void onStart() {
				ProgressDialogs.create(GivenItemsActivity.this, deletingText()).show();
			}

			@Override
			public void onProgress(String operation, Object value) {
				if (value instanceof String && !value.equals("1")) {
					showError((String) value);
				} else {
					if (offeredChangesWithUse()) {
						offered = null;
					}
					loadGiven();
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
						Toast.makeText(GivenItemsActivity.this, "HATA",
								Toast.LENGTH_SHORT).show();
					}
				});
			}
		}, MDApplication.getServerUrl());

		try {
			requestDelete(webServiceClient, item);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layoutId());

		givenList = findViewById(R.id.listView);
		pickContainer = findViewById(pickContainerId());
		pickText = findViewById(pickTextId());
		amountInput = findViewById(R.id.amount);
		addButton = findViewById(R.id.add);

		pickContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showOffered();
			}
		});

		addButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				addItem();
			}
		});

		givenList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent,
					View view, int position, long id) {
				confirmDelete((G) parent.getItemAtPosition(position));
				return true;
			}
		});

		loadGiven();
	}
}
