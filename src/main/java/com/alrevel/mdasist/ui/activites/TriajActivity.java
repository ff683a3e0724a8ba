/*
 * Shows a triage screen that fetches patients from a web service, filtered by a date, a clinic
 * unit, a triage level, a scanned barcode and typed text, and lets the user set a patient's triage
 * level. onCreate builds the views, sets the date to today, starts the built-in scanner on Zebra
 * or Motorola devices, subscribes to the event bus and then calls loadUnits. loadUnits calls
 * loadPatients once the units arrive. Every later filter change, scan, save or refresh calls
 * loadPatients again, which reads the filter fields at call time. barcodeSearchTerm is cleared
 * each time a patient list arrives, so a scan filters only one load.
 */
package com.alrevel.mdasist.ui.activites;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.datetimepicker.date.DatePickerDialog;
import com.squareup.otto.Subscribe;
import com.alrevel.mdasist.BarcodeScanner;
import com.alrevel.mdasist.backbone.BaseActivity;
import com.alrevel.mdasist.backbone.MDApplication;
import com.alrevel.mdasist.backbone.events.FlaggedString;
import com.alrevel.mdasist.backbone.events.InstanceHolder;
import com.alrevel.mdasist.webservice.ClinicInfo;
import com.alrevel.mdasist.webservice.ReceptionSummary;
import com.alrevel.mdasist.webservice.ResponseCallback;
import com.alrevel.mdasist.webservice.WebServiceClient;
import com.alrevel.mdasist.ui.adapter.TriageAdapter;
import com.alrevel.mdasist.util.ProgressDialogs;
import com.teknoritma.sarus.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TriajActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener {

    /**
     * Pairs a label shown to the user with the numeric code sent to the server. toString returns
     * the label, which is the text the dialogs display. The codes do not follow list order: "Sarı
     * Alan" is 3 and "Kırmızı Alan" is 2.
     */
    class TriageLevel {
        public String label;
        public int code;

        public TriageLevel(String label, int code) {
            this.label = label;
            this.code = code;
        }

        @Override
        public String toString() {
            return label;
        }
    }

    /**
     * Static, so its value is shared by all instances of this activity. It holds the date in
     * yyyy-MM-dd form and is sent with each patient query.
     */
    public static String selectedDate;
    private List<ClinicInfo> units;
    private MaterialDialog unitDialog;
    private MaterialDialog triageDialog;
    private ArrayList<TriageLevel> triageLevels;
    private List<ReceptionSummary> patients;
    private ClinicInfo unit;
    /**
     * Stays -1 until the user picks a unit. It is passed as the unit dialog's preselected index,
     * so a reopened dialog marks the last choice.
     */
    private int unitIndex = -1;
    /**
     * Works the same way for the triage filter dialog. It indexes triageLevels, including the
     * "(Tümü)" entry at 0.
     */
    private int triageIndex = -1;
    private TriageLevel selectedTriage;
    private ListView patientList;
    private TriageAdapter patientAdapter;
    private Menu menu;
    private SimpleDateFormat dateFormat;
    private Calendar calendar;
    private MaterialDialog updateDialog;
    private ImageView searchButton;
    private AppCompatEditText searchBox;
    private ImageView clearButton;
    private TextView clinicsSpinner;
    private TextView triajSpinner;
    private ImageView barcodeButton;
    private LinearLayout clinicsSpinnerContainer;
    private ViewGroup triajSpinnerContainer;
    /**
     * Holds the last scanned barcode text. It is sent next to the typed search term, and
     * loadPatients' result handler resets it to "".
     */
    private String barcodeSearchTerm = "";
    BarcodeScanner scanner = null;
    boolean isZebraDevice = false;

    /**
     * Builds the query from the current filter fields, using -1 where no unit or triage level has
     * been chosen. The "(Tümü)" triage entry also carries -1, so choosing it sends the same code
     * as never choosing a level.
     */
    private void loadPatients(){
        int triageCode = selectedTriage != null ? selectedTriage.code : -1;
        int clinicId = unit != null ? unit.clinicId : -1;
        String searchTerm = searchBox.getText().toString();
        // The clear button is only shown here, never hidden. Only the clear button's own listener
        // sets it back to GONE.
        if(!TextUtils.isEmpty(searchTerm)){
            clearButton.setVisibility(View.VISIBLE);
        }
        WebServiceClient client = new WebServiceClient(new ResponseCallback() {
            @Override
            public void onStart() {
                ProgressDialogs.create(TriajActivity.this, "Hastalar Alınıyor...").show();
            }

            @Override
            public void onError(Exception ex) {
                ex.printStackTrace();
                // The error toast is posted through runOnUiThread rather than shown directly.
                TriajActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(TriajActivity.this, "Hata", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onProgress(String tag, Object value) {
                // The barcode term is reset before the result is handled. The next load then uses
                // only the typed text unless another scan arrives.
                clearBarcodeSearchTerm();
                patients = (List<ReceptionSummary>) value;
                // On an empty result, the existing adapter's rows are cleared so old patients
                // don't stay listed. If no adapter exists yet, only the toast appears.
                if(patients.size() > 0){
                    showPatients();
                }else{
                    if(patientAdapter != null){
                        patientAdapter.clear();
                    }
                    Toast.makeText(TriajActivity.this, "Hiç hasta bulunamadı.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onComplete() {
                ProgressDialogs.dismiss();
            }
        }, MDApplication.getServerUrl());

        try {
            // The argument order is: device id, user id, date, clinic id, triage code, barcode
            // term, typed term.
            client.getTriagePatients("YOUR_DEVICE_ID", getUserId(), selectedDate, clinicId, triageCode, barcodeSearchTerm, searchTerm);
        } catch (Exception e) {
            Toast.makeText(this, "Hata", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    private void showPatients(){
        // A new adapter is built for every non-empty result. Its row action hands the row's
        // patient and id to the triage update dialog.
        patientAdapter = new TriageAdapter(this, patients, new TriageAdapter.RowListener() {
            @Override
            public void onItemAction(ReceptionSummary patient, int id) {
               showTriageUpdateDialog(patient, id);
            }
        });
        patientList.setAdapter(patientAdapter);
    }

    private void clearBarcodeSearchTerm(){
        barcodeSearchTerm = "";
    }

    /**
     * Offers every triage level except index 0, "(Tümü)", since a filter-only choice can't be
     * saved. Dialog index i therefore maps to triageLevels index i+1. For example, picking the
     * first item, "Belirlenmemiş", saves code 0.
     */
    private void showTriageUpdateDialog(final ReceptionSummary patient, final int id){
        final List<TriageLevel> items = new ArrayList<>();
        for(int i = 0; i < triageLevels.size(); i++){
            if(i != 0){
                items.add(triageLevels.get(i));
            }
        }
        updateDialog = new MaterialDialog.Builder(this)
                .items(items)
                .title("Triaj Güncelle")
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // Returning true accepts the tapped choice, so getSelectedIndex reports it
                        // when "Kaydet" is pressed.
                        return true;
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // If the user presses "Kaydet" without picking a level, nothing is saved.
                        if (dialog.getSelectedIndex() < 0) return;
                        TriageLevel item = items.get(dialog.getSelectedIndex());
                        saveTriage(patient, item);
                    }
                })
                .positiveText("Kaydet")
                .negativeText("Vazgeç")
                .build();
        updateDialog.show();
    }

    /**
     * Sends the patient's receptionId and the chosen level's code. A reply of exactly "1" counts
     * as success and reloads the list so the new level shows. Any other reply string is shown to
     * the user as the message.
     */
    private void saveTriage(ReceptionSummary patient, TriageLevel triage){
        WebServiceClient client = new WebServiceClient(new ResponseCallback() {
            @Override
            public void onStart() {
                ProgressDialogs.create(TriajActivity.this, "Triaj Bilgisi Kaydediliyor...").show();
            }

            @Override
            public void onError(Exception ex) {
                ex.printStackTrace();
                TriajActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(TriajActivity.this, "Hata", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onProgress(String tag, Object value) {
                String reply = (String) value;
                // equals is called on the reply, so the reply is expected to be a non-null String.
                if(reply.equals("1")){
                    Toast.makeText(TriajActivity.this, "Güncellendi.", Toast.LENGTH_SHORT).show();
                    loadPatients();
                }else{
                    Toast.makeText(TriajActivity.this, reply, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onComplete() {
                ProgressDialogs.dismiss();
            }
        }, MDApplication.getServerUrl());

        try {
            client.savePatientTriage("YOUR_DEVICE_ID", getUserId(), patient.receptionId, triage.code);
        } catch (Exception e) {
            Toast.makeText(this, "Hata", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Fetches the clinic units for the user. The first patient load only starts after this reply
     * arrives, so units is null until then.
     */
    private void loadUnits(){
        WebServiceClient client = new WebServiceClient(new ResponseCallback() {
            @Override
            public void onStart() {
                ProgressDialogs.create(TriajActivity.this, "Birimler Alınıyor...").show();
            }

            @Override
            public void onError(final Exception ex) {
                ex.printStackTrace();
                TriajActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(TriajActivity.this, "Hata", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onProgress(String tag, Object value) {
                units = (List<ClinicInfo>) value;
                // Puts an "(Tümü)" entry at index 0 of the returned list. The unit dialog's index
                // 0 therefore means all units, and unitIndex counts from that entry.
                units.add(0, new ClinicInfo(-1, "(Tümü)"));
                loadPatients();
            }

            @Override
            public void onComplete() {
                ProgressDialogs.dismiss();
            }
        }, MDApplication.getServerUrl());

        try {
            client.getTriageClinicsAsync("YOUR_DEVICE_ID", getUserId());
        } catch (Exception e1) {
            // If the request throws here, the error is only printed. No toast is shown and no
            // patient load follows.
            e1.printStackTrace();
        }
    }

    private void confirmLogout(){
        new MaterialDialog.Builder(this)
                .title("Çıkış")
                .content("Çıkış yapmak istediğinize emin misiniz?")
                .positiveText("Çık")
                .negativeText("İptal")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The stored login is cleared and the scanner released before the splash
                        // screen opens and this activity ends.
                        getAppPreferences().clearLogin();
                        releaseScanner();
                        startActivity(new Intent(TriajActivity.this, SplashActivty.class));
                        finish();
                    }
                })
                .build().show();
    }

    /**
     * Opens on the calendar's current day. That is today at first and the last chosen date
     * afterwards, because onDateSet updates calendar.
     */
    private void showDatePicker(){
        DatePickerDialog.newInstance(TriajActivity.this,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show(getFragmentManager(), "datePicker");
    }

    /**
     * Fills the triage list, finds the views and wires every filter control to loadPatients. It
     * runs before dateFormat and calendar are created in onCreate.
     */
    private void initViews(){
        // Index 0, "(Tümü)", is used only for filtering and is skipped by showTriageUpdateDialog.
        triageLevels = new ArrayList<TriageLevel>(){
            {
                add(new TriageLevel("(Tümü)", -1));
                add(new TriageLevel("Belirlenmemiş", 0));
                add(new TriageLevel("Yeşil Alan", 1));
                add(new TriageLevel("Sarı Alan", 3));
                add(new TriageLevel("Kırmızı Alan", 2));
                add(new TriageLevel("Siyah Alan", 4));
            }
        };

        searchButton = findViewById(R.id.searchActionBtn);
        clearButton = findViewById(R.id.clearFilters);
        clinicsSpinner = findViewById(R.id.clinicsSpinner);
        clinicsSpinnerContainer = findViewById(R.id.clinicsSpinnerContainer);
        triajSpinnerContainer = findViewById(R.id.triajSpinnerContainer);
        triajSpinner = findViewById(R.id.triajSpinner);
        searchBox = findViewById(R.id.applyNoSearchBox);
        barcodeButton = findViewById(R.id.barcodeActionBtn);
        patientList = findViewById(R.id.patientListview);

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPatients();
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets only the barcode and typed text. The unit and triage filters stay as they
                // are for the reload.
                barcodeSearchTerm = "";
                searchBox.setText("");
                clearButton.setVisibility(View.GONE);
                loadPatients();
            }
        });

        clinicsSpinnerContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is rebuilt on each tap from the current units list, with the last
                // picked unit preselected.
                unitDialog = new MaterialDialog.Builder(TriajActivity.this)
                        .items(units)
                        .title("Birim Seçiniz")
                        .itemsCallbackSingleChoice(unitIndex, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                // which indexes units, where 0 is the inserted "(Tümü)" entry.
                                unitIndex = which;
                                unit = units.get(unitIndex);
                                clinicsSpinner.setText(unit.toString());
                                loadPatients();
                                return true;
                            }
                        })
                        .build();
                unitDialog.show();
            }
        });

        triajSpinnerContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                triageDialog = new MaterialDialog.Builder(TriajActivity.this)
                        .items(triageLevels)
                        .title("Triaj Seçiniz")
                        .alwaysCallSingleChoiceCallback()
                        .itemsCallbackSingleChoice(triageIndex, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                triageIndex = which;
                                selectedTriage = triageLevels.get(triageIndex);
                                triajSpinner.setText(selectedTriage.toString());
                                loadPatients();
                                return true;
                            }
                        })
                        .build();
                triageDialog.show();
            }
        });

        barcodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scanBarcode();
            }
        });

        setupSearchWatcher();
    }

    /**
     * On Zebra or Motorola devices the built-in scanner starts with the given flags. Any other
     * device opens SimpleScannerActivity, passing a boolean extra.
     */
    private void scanBarcode(){
        if(isZebraDevice){
            scanner.startScanning(false, false, true);
        }else{
            Intent intent = new Intent(this, SimpleScannerActivity.class);
            intent.putExtra("arg.is.for.med.screen", true);
            startActivity(intent);
        }
    }

    private void setupSearchWatcher() {
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable str) {
                // The search button is hidden while the box is empty and shown as soon as it holds
                // any text.
                if(str.toString().equals("")){
                    searchButton.setVisibility(View.GONE);
                }else{
                    searchButton.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear counts from 0, as Calendar.set expects, so it is passed through unchanged.
        calendar.set(year, monthOfYear, dayOfMonth);
        // The menu title shows the chosen date padded with spaces on both sides. selectedDate gets
        // the same formatted value without padding.
        menu.findItem(R.id.date).setTitle("        " + dateFormat.format(new Date(calendar.getTimeInMillis())) + "      ");
        selectedDate = dateFormat.format(new Date(calendar.getTimeInMillis()));
        loadPatients();
    }

    @Subscribe
    public void onBarcodeRead(final FlaggedString barcode){
        barcodeSearchTerm = barcode.text;
        clearButton.setVisibility(View.VISIBLE);
        loadPatients();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_triaj);
        initViews();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Both the menu title and the date sent to the server use this yyyy-MM-dd pattern.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        calendar = Calendar.getInstance();
        // The units (and then the patients) may arrive before the menu is built, so the date starts at today here too.
        selectedDate = dateFormat.format(new Date(calendar.getTimeInMillis()));

        getSupportActionBar().setTitle("Hoşgeldiniz, " + getAppPreferences().getString("username"));

        // Zebra/Motorola devices read barcodes with their built-in scanner instead of the camera
        if(android.os.Build.MANUFACTURER.contains("Zebra Technologies") || android.os.Build.MANUFACTURER.contains("Motorola Solutions")) {
            isZebraDevice = true;
            // The scanner is only created on these devices. On other devices it stays null, which
            // is why releaseScanner and scanBarcode check isZebraDevice first.
            scanner = new BarcodeScanner(getApplicationContext(), this);
            scanner.initialize();
        }

        // Registration lets the @Subscribe method onBarcodeRead receive events; onDestroy undoes
        // it.
        InstanceHolder.getInstance().register(this);

        // Runs last, once the views, date format and selectedDate are ready, because its reply
        // goes on to call loadPatients.
        loadUnits();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.patient_menu, menu);
        // selectedDate is set to today again here, with the date shown in the menu.
        this.menu = menu;
        // Sets the date item's title to the calendar's current date.
        this.menu.findItem(R.id.date).setTitle("        " + dateFormat.format(new Date(calendar.getTimeInMillis())) + "       ");
        selectedDate = dateFormat.format(new Date(calendar.getTimeInMillis()));
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops bus events from reaching this activity after it is destroyed.
        InstanceHolder.getInstance().unregister(this);
        releaseScanner();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if(id == android.R.id.home) {
            // The scanner is released before finishing. onDestroy calls releaseScanner again
            // afterwards.
            releaseScanner();
            finish();
        }else if(id == R.id.date){
            showDatePicker();
        }else if(id == R.id.logout){
            confirmLogout();
        } else if (id == R.id.refresh) {
            loadPatients();
        }
        // Every item, handled or not, is also passed to the superclass, and its result is
        // returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    /**
     * Does nothing on devices other than Zebra or Motorola, where scanner was never created.
     * Otherwise it releases the scanner and then stops scanning, in that order.
     */
    public void releaseScanner(){
        if(isZebraDevice){
            scanner.releaseEmdk();
            scanner.stopScanning();
        }
    }
}
