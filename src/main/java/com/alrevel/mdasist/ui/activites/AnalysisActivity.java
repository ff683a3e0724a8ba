/*
 * Shows the lab operations of the current reception, either for one day or for all dates, and lets
 * the user delete them or open their results. The date picker and the all-dates checkbox both end
 * in loadAnalyses, which replaces the list adapter with a new AnalysisListAdapter in compact or
 * detailed layout. A long press confirms and deletes an operation, then reloads with the same
 * filter. A tap opens the reports screen for operations with several tests, or downloads and opens
 * a PDF for single ones. PdfDownloadTask and openPdf share the pdfFileName field to locate the
 * downloaded file, and an event-bus subscription reloads the list after a new operation is saved.
 */
package com.alrevel.mdasist.ui.activites;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.datetimepicker.date.DatePickerDialog;
import com.squareup.otto.Subscribe;
import com.alrevel.mdasist.backbone.BaseActivity;
import com.alrevel.mdasist.backbone.MDApplication;
import com.alrevel.mdasist.backbone.events.Flag;
import com.alrevel.mdasist.backbone.events.InstanceHolder;
import com.alrevel.mdasist.webservice.AnalysisOperation;
import com.alrevel.mdasist.webservice.ResponseCallback;
import com.alrevel.mdasist.webservice.WebServiceClient;
import com.alrevel.mdasist.ui.FileDownloader;
import com.alrevel.mdasist.util.ProgressDialogs;
import com.alrevel.mdasist.util.views.AutoComplateTvCustom;
import com.teknoritma.sarus.R;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AnalysisActivity extends BaseActivity implements
		DatePickerDialog.OnDateSetListener {

	private AutoComplateTvCustom dateInput;
	private DateFormat dateFormat;
	private Calendar calendar;

	ListView analysisList;

	/**
	 * Formats dates as day.month.year text; this text fills the date input and is also sent to the
	 * server as the date parameter.
	 */
	SimpleDateFormat dateFormatter = new SimpleDateFormat("dd.MM.yyyy");

	AnalysisListAdapter listAdapter;

	CheckBox allDatesCheck;

	/**
	 * Holds a row's child views in the row's tag, so recycled rows skip the findViewById lookups.
	 */
	static class ViewHolder {

		TextView titleView;
		TextView requestDateView;
		TextView statusView;
		TextView operationDateView;
		TextView sampleNoView;
		TextView testResultView;
		TextView testResultRangeView;
	}

	/**
	 * Kept so confirmDelete does not open a second dialog while one is showing, and so the
	 * dialog's buttons can cancel it.
	 */
	private AlertDialog deleteDialog;

	/**
	 * Binds each AnalysisOperation to an analysis_row. The compact flag, fixed at construction,
	 * chooses between plain values and labelled lines with bold prefixes.
	 */
	public class AnalysisListAdapter extends BaseAdapter {
		Context context;
		List<AnalysisOperation> items;
		/**
		 * The test-result view's original text color, captured once so rows recycled from the blue
		 * multi-test state can be restored.
		 */
		ColorStateList defaultTextColor;

		boolean compact;

		public AnalysisListAdapter(List<AnalysisOperation> items,
				Context context, boolean compact) {
			this.items = items;
			this.context = context;
			this.compact = compact;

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
			// Every id is 0; the click listeners look items up with getItemAtPosition instead.
			return 0;
		}

		/**
		 * The bold span covers the first label.length() characters of value, so value must begin
		 * with label: for "Durumu : " the first 9 characters become bold.
		 */
		private SpannableStringBuilder boldLabel(String label, String value) {
			SpannableStringBuilder sb = new SpannableStringBuilder(value);
			StyleSpan style = new StyleSpan(Typeface.BOLD);
			sb.setSpan(style, 0, label.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			return sb;
		}

		/**
		 * Same as boldLabel but bold italic; callers pass the same text as label and value, so the
		 * whole text is styled.
		 */
		private SpannableStringBuilder italicLabel(String label, String value) {
			SpannableStringBuilder sb = new SpannableStringBuilder(value);
			StyleSpan style = new StyleSpan(Typeface.BOLD_ITALIC);
			sb.setSpan(style, 0, label.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			return sb;
		}

		private void bindCompact(ViewHolder row, AnalysisOperation op) {

			row.titleView.setText(op.operationTitle);
			row.requestDateView.setText(op.requestDate);
			row.statusView.setText(op.status);
			row.operationDateView.setText("" + op.operationDate);

			if (op.sampleNo != null) {
				row.sampleNoView.setText("" + op.sampleNo);
			} else {
				row.sampleNoView.setText("");
			}

			bindTestResultsCompact(row, op);

		}
		
		

		private void bindTestResultsCompact(ViewHolder row, AnalysisOperation op) {
		
			// Exactly one result shows its value and range. More than one shows only a tap prompt,
			// and the tap opens the reports screen. None or a null list hides both views.
			if (op.testResults != null && op.testResults.size() == 1) {
				String tr = op.testResults.get(0).testResult;
				String trr = op.testResults.get(0).testResultRange;

				row.testResultView.setText(tr);
				row.testResultRangeView.setText(trr);
				row.testResultView.setVisibility(View.VISIBLE);
				row.testResultRangeView.setVisibility(View.VISIBLE);

			} else if (op.testResults != null && op.testResults.size() > 1) {
				String label = "Birden çok test çalışılmış, tıklayınız..";
				row.testResultView.setText(italicLabel(label, label));
				row.testResultView.setVisibility(View.VISIBLE);
				row.testResultRangeView.setVisibility(View.GONE);
			} else {
				row.testResultView.setVisibility(View.GONE);
				row.testResultRangeView.setVisibility(View.GONE);
			}
		}

		private void bindDetailed(ViewHolder row, AnalysisOperation op) {

			String oplabel = "İşlem Tanımı : ";
			String operation = oplabel + op.operationTitle;
			String reqlabel = "İstem Tarihi : ";
			String request = reqlabel + op.requestDate;
			String slabel = "Durumu : ";
			String status = slabel + op.status;
			String olabel = "Son İşlem Tarihi : ";
			String operationDate = olabel + op.operationDate;
			String snolabel = "Örnek No : ";
			String sampleno = snolabel + op.sampleNo;

			row.titleView.setText(boldLabel(oplabel, operation));
			row.requestDateView.setText(boldLabel(reqlabel, request));
			row.statusView.setText(boldLabel(slabel, status));
			row.operationDateView.setText(boldLabel(olabel, operationDate));

			if (op.sampleNo != null) {
				row.sampleNoView.setText(boldLabel(snolabel, sampleno));
			} else {
				row.sampleNoView.setText("");
			}

			bindTestResults(row, op);

		}

		private void bindTestResults(ViewHolder row, AnalysisOperation op) {

			// Read before this method sets any color, so it records the layout's own color from
			// the first detailed row bound.
			if (defaultTextColor == null) {
				defaultTextColor = row.testResultView.getTextColors();
			}

			if (op.testResults != null && op.testResults.size() == 1) {
				String trlabel = "Test Sonucu : ";
				String tr = trlabel + op.testResults.get(0).testResult;
				String trrlabel = "Referans Aralık : ";
				String trr = trrlabel + op.testResults.get(0).testResultRange;

				row.testResultView.setText(boldLabel(trlabel, tr));
				row.testResultRangeView.setText(boldLabel(trrlabel, trr));

				row.testResultView.setVisibility(View.VISIBLE);
				row.testResultRangeView.setVisibility(View.VISIBLE);
				// The color is reset because this recycled view may still be blue from a
				// multi-test row.
				row.testResultView.setTextColor(defaultTextColor);

			} else if (op.testResults != null && op.testResults.size() > 1) {
				String label = "Birden çok test çalışılmış, tıklayınız..";
				row.testResultView.setTextColor(context.getResources().getColor(android.R.color.holo_blue_dark));
				row.testResultView.setText(italicLabel(label, label));
				row.testResultView.setVisibility(View.VISIBLE);
				row.testResultRangeView.setVisibility(View.GONE);
			} else {
				row.testResultView.setTextColor(defaultTextColor);
				row.testResultView.setVisibility(View.GONE);
				row.testResultRangeView.setVisibility(View.GONE);
			}
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;

			if (convertView == null) {
				convertView = ((Activity) context).getLayoutInflater().inflate(
						R.layout.analysis_row, parent, false);
				viewHolder = new ViewHolder();

				// Cache views for faster change of data
				viewHolder.titleView = convertView
						.findViewById(R.id.operationTitle);
				viewHolder.requestDateView = convertView
						.findViewById(R.id.requestDate);
				viewHolder.statusView = convertView
						.findViewById(R.id.operationStatus);
				viewHolder.operationDateView = convertView
						.findViewById(R.id.operationDate);
				viewHolder.sampleNoView = convertView
						.findViewById(R.id.sampleNo);
				viewHolder.testResultView = convertView
						.findViewById(R.id.testResult);
				viewHolder.testResultRangeView = convertView
						.findViewById(R.id.testResultRange);

				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			// A null item returns the row unchanged, still showing whatever it was last bound to.
			AnalysisOperation op = items.get(position);

			if (op != null) {

				if (compact) {
					bindCompact(viewHolder, op);
				} else {
					bindDetailed(viewHolder, op);
				}

			}
			return convertView;
		}

	}

	private void openAnalysisReports(AnalysisOperation op) {
		Bundle extras = new Bundle();
		extras.putSerializable("op", op);

		Intent intent = new Intent(this, AnalysisReportsActivity.class);
		intent.putExtras(extras);
		startActivity(intent);
	}

	private void downloadPdf(String sampleNo, String reportUrl) {

		// A null or empty URL shows a toast and dismisses any open progress dialog instead of
		// downloading.
		if( reportUrl != null && !reportUrl.equals("")  ){

			if (!reportUrl.contains("http")) {
				reportUrl = "http://" + reportUrl;
			}
			// The sample number names the file, so sample "123" is saved as "123.pdf".
			String fileName = sampleNo + ".pdf";
			new PdfDownloadTask().execute(reportUrl, fileName);

		}else{
			Toast.makeText(this, "URL adresi boş \n", Toast.LENGTH_LONG ).show();
			ProgressDialogs.dismiss();
		}
		
		
	}

	private void confirmDelete(final AnalysisOperation op) {
		// Deletion requires checkPatientStatus from BaseActivity to pass. Only operations whose
		// status matches the literal below, ignoring case, can be deleted; any other status gets a
		// toast naming it.
		if ( super.checkPatientStatus() ){
			
			if ( !op.status.equalsIgnoreCase("Başlanmadı") ){
				Toast.makeText(this, op.status + " durumundaki işlemleri silemezsiniz.", Toast.LENGTH_SHORT).show();
			}else{
				if (deleteDialog == null || !deleteDialog.isShowing()) {
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					
					builder.setTitle("Sil");
					
					builder.setMessage("İlgili Tahlili silmek istediğinize emin misiniz?")
							.setCancelable(false)
							.setNegativeButton("İptal",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog,
												int id) {
											deleteDialog.cancel();
										}
									})
							.setPositiveButton("Evet",
									new android.content.DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog,
												int which) {
											deleteDialog.cancel();
											// The dialog is cancelled first; deleteOperation then
											// shows its own progress dialog.
											deleteOperation(op);
										}
									});
					deleteDialog = builder.create();
					deleteDialog.show();
				}
			}
		}
	}

	private void deleteOperation(AnalysisOperation op) {
		WebServiceClient webServiceClient = new WebServiceClient(new ResponseCallback() {
			@Override
			public void onStart() {
				ProgressDialogs.create(AnalysisActivity.this, "İşlem siliniyor...").show();
			}

			@Override
			public void onProgress(String operation, Object value) {
				if (value instanceof String && !value.equals("1")) {
					showError((String) value);
				} else {
					// Reloads with the filter the list is currently showing: all dates when the
					// box is checked, otherwise the date in the input.
					if (allDatesCheck.isChecked()) {
						loadAnalyses("01.01.2000");
					} else {
						loadAnalyses(dateInput.getText().toString());
					}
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
						Toast.makeText(AnalysisActivity.this, "HATA",
								Toast.LENGTH_SHORT).show();
					}
				});
			}
		}, MDApplication.getServerUrl());

		try {
			webServiceClient.deletePatientOperationAsync("YOUR_SERVICE_KEY",
					op.operationId, getUserId() );
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void loadAnalyses(String date) {

		WebServiceClient webServiceClient = new WebServiceClient(new ResponseCallback() {
			@Override
			public void onStart() {
				ProgressDialogs.create(AnalysisActivity.this,
						"Tahlil işlemleri alınıyor...").show();
			}

			@Override
			public void onProgress(String operation, Object value) {
				// The progress dialog is closed when the data arrives, because onComplete does
				// nothing in this request.
				ProgressDialogs.dismiss();

				List<AnalysisOperation> analyses = (List<AnalysisOperation>) value;

				// Compact mode is read on every load, so a change to it takes effect at the next
				// reload.
				listAdapter = new AnalysisListAdapter(analyses,
						AnalysisActivity.this, ProgressDialogs
								.isCompactMode(getApplicationContext()));
				analysisList.setAdapter(listAdapter);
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
						ProgressDialogs.dismiss();
						Toast.makeText(AnalysisActivity.this, "HATA",
								Toast.LENGTH_SHORT).show();
					}
				});
			}
		}, MDApplication.getServerUrl());

		try {
			// The date is a day.month.year string; the all-dates mode passes a fixed early date
			// here instead of a range.
			webServiceClient.loadPatientLisOperationsAsync("YOUR_SERVICE_KEY",
					reception.receptionId, date, getUserId() );
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDateSet(DatePickerDialog view, int year, int monthOfYear,
			int dayOfMonth) {
		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.MONTH, monthOfYear);
		calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
		dateInput.setText(dateFormatter.format(new Date(calendar
				.getTimeInMillis())));
		// If all dates was on, unchecking the box fires its listener, which loads the date just
		// set; loading here as well would send a second request.
		if (allDatesCheck.isChecked()) {
			allDatesCheck.setChecked(false);
		} else {
			loadAnalyses(dateFormatter.format(new Date(calendar
					.getTimeInMillis())));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_analysis);

		dateInput = findViewById(R.id.dateInput);
		allDatesCheck = findViewById(R.id.alldates);

		calendar = Calendar.getInstance();

		dateInput.setListener(new AutoComplateTvCustom.AutoCompleteListener() {
			@Override
			public void onClicked() {
				DatePickerDialog dpd = DatePickerDialog.newInstance(
						AnalysisActivity.this, calendar.get(Calendar.YEAR),
						calendar.get(Calendar.MONTH),
						calendar.get(Calendar.DAY_OF_MONTH));
				dpd.show(getFragmentManager(), "datePicker");
			}
		});

		dateFormat = DateFormat.getDateInstance(DateFormat.LONG, Locale
				.getDefault());

		dateInput.setText(dateFormatter.format(new Date(calendar
				.getTimeInMillis())));

		analysisList = findViewById(R.id.listView);

		allDatesCheck
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// Checking the box loads from the fixed early date and clears the input;
						// unchecking restores the calendar's date and loads that day.
						if (isChecked) {
							loadAnalyses("01.01.2000");
							dateInput.setText("");
						} else {
							dateInput.setText(dateFormatter.format(new Date(
									calendar.getTimeInMillis())));
							loadAnalyses(dateFormatter.format(new Date(calendar
									.getTimeInMillis())));
						}
					}
				});

		analysisList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent,
					final View view, int position, long id) {
				AnalysisOperation op = (AnalysisOperation) parent
						.getItemAtPosition(position);
				confirmDelete(op);
				return true;
			}
		});

		analysisList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapter, View view,
					int position, long id) {
				AnalysisOperation op = (AnalysisOperation) adapter
						.getItemAtPosition(position);

				// More than one test result opens the reports screen. Otherwise a null sampleNo or
				// "0" means no result yet, and any other sample number downloads its PDF.
				if (op.testResults != null && op.testResults.size() > 1) {
					openAnalysisReports(op);
				} else {
					if (op.sampleNo == null || op.sampleNo.equals("0")) {

						Toast.makeText(AnalysisActivity.this,
								"Henüz sonuçlanmadı", Toast.LENGTH_LONG).show();

					} else {
						downloadPdf(op.sampleNo, op.reportUrl);
					}
				}

			}
		});

		// The first load shows the calendar's current date, which matches the text already placed
		// in dateInput.
		loadAnalyses(dateFormatter.format(new Date(calendar.getTimeInMillis())));

		// Registering with the event bus is what delivers onSavedNewOp; onDestroy unregisters.
		InstanceHolder.getInstance().register(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_pathology, menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		InstanceHolder.getInstance().unregister(this);
		
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		switch( item.getItemId() ){
		
			case R.id.add_new:
			
				openNewAnalysis();
				break;
			
			case android.R.id.home:
				
				finish();
				break;
				
			default :
				return super.onOptionsItemSelected(item);
		}
		
		return true;

	}

	private void openNewAnalysis() {
		if ( super.checkPatientStatus() ){
			// When showNoticeIfAny returns true nothing is opened; otherwise NewAnalysisActivity
			// starts with the reception.
			if ( showNoticeIfAny() ){
				
			}else{
				Bundle extras = new Bundle();
				extras.putSerializable("reception", reception);
				Intent intent = new Intent(this, NewAnalysisActivity.class);
				intent.putExtras(extras);
				startActivity(intent);
			}
		}
	}
	
	
	@Subscribe
	public void onSavedNewOp(Flag flag){
		// Bus event for a newly saved operation; a disabled flag is ignored.
		if ( flag.enabled ){
			if ( allDatesCheck.isChecked() ){
				loadAnalyses("01.01.2000");
			}else{
				// Checking the box fires its listener, which loads all dates and clears the input,
				// so no direct load is needed here.
				allDatesCheck.setChecked(true);
			}
		}
	}
	
	

	
	/**
	 * Downloads a report into external storage off the UI thread, with params[0] as the URL and
	 * params[1] as the file name, then opens it.
	 */
	private class PdfDownloadTask extends AsyncTask<String, Void, Void> {

		@Override
		protected void onPreExecute() {
			ProgressDialogs.create(AnalysisActivity.this, "Sonuç Alınıyor..."   ).show();
		}

		@Override
		protected Void doInBackground(String... params) {
			
			String url = params[0];
			// getName keeps only the last path segment, so "x/123.pdf" becomes "123.pdf".
			String fileName = new File(params[1]).getName();
			// Set on the worker thread and read later by openPdf, after the task finishes.
			pdfFileName = fileName;
			String root = Environment.getExternalStorageDirectory().toString();
			File pdfDir = new File(root, "mdsasistpdf");
			// The mkdir result is ignored, so an existing directory is simply reused. A
			// createNewFile failure is only logged, and the download is still attempted.
			pdfDir.mkdir();
			File pdfFile = new File(pdfDir, fileName);
			try {
				pdfFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
			FileDownloader.download(url, pdfFile);
			return null;
		}
		

		/**
		 * Called from onPostExecute on the UI thread: it closes the progress dialog and opens the
		 * file.
		 */
		protected void onDownloadFinished(Void result) {
			super.onPostExecute(result);
			ProgressDialogs.dismiss();
			openPdf();
		};

		@Override
		protected void onPostExecute(Void result) {
			onDownloadFinished(result);
		}

	}

	String pdfFileName = "";
	
	public void openPdf() {
		String root = Environment.getExternalStorageDirectory().toString();
		
		// This path must match the directory and file name used in doInBackground.
		File pdfFile = new File(root + "/mdsasistpdf/" + pdfFileName);
		Uri path = Uri.fromFile(pdfFile);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(path, "application/pdf");
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, "PDF görüntülemek için uygun bir uygulama yok",
					Toast.LENGTH_SHORT).show();
		}

	}

}
