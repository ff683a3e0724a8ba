/*
 * Lets the user look up patients in one of two ways: by a clinic and a date, as either a clinic
 * list or a consultation list, or by a single apply number that is typed in or scanned. Each
 * search builds a WebServiceClient whose callback shows a progress dialog and toasts when the
 * returned Vector is empty. Otherwise the callback puts the Vector in a Bundle under "list" and
 * opens PatientListActivity through startPatientList. The clinic dropdown is filled from the
 * "clinics.realm" store in onStart, and picking an entry sets selectedClinic, which
 * validateAndSearch checks against the typed text. Scans reach onBarcodeRead as FlaggedString
 * events posted on InstanceHolder; on Zebra or Motorola Solutions hardware a BarcodeScanner is
 * built and released across the lifecycle callbacks, and elsewhere the barcode button opens
 * SimpleScannerActivity.
 */
package com.alrevel.mdasist.ui.activites;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.android.datetimepicker.date.DatePickerDialog;
import com.squareup.otto.Subscribe;
import com.alrevel.mdasist.BarcodeScanner;
import com.alrevel.mdasist.backbone.BaseActivity;
import com.alrevel.mdasist.backbone.MDApplication;
import com.alrevel.mdasist.backbone.events.FlaggedString;
import com.alrevel.mdasist.backbone.events.InstanceHolder;
import com.alrevel.mdasist.backbone.realm.RClinic;
import com.alrevel.mdasist.util.ProgressDialogs;
import com.alrevel.mdasist.util.views.AutoComplateTvCustom;
import com.alrevel.mdasist.util.views.StringArrayAdapter;
import com.alrevel.mdasist.webservice.ResponseCallback;
import com.alrevel.mdasist.webservice.WebServiceClient;
import com.teknoritma.sarus.R;

import io.realm.Realm;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

/**
 * Patient Querying Activity, user either makes a clinic specific query, or queries by providing
 * the apply number.
 */
public class PatientQueryActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener {
    EditText applyNumberInput;
    /**
     * Pattern for the date field: two-digit day, two-digit month and four-digit year joined by
     * dots. Both onCreate and onDateSet use it, and the resulting text is sent unchanged to the
     * server by the clinic and consultation searches.
     */
    SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd.MM.yyyy");
    private DateFormat dateFormat;
    private SimpleDateFormat timeFormat;
    private ViewGroup applyMedContainer;
    /**
     * Holds every RClinic row read in onStart; its order is the order of names in the dropdown.
     */
    List<RClinic> clinics;
    /**
     * Null until an entry is picked from the dropdown. Both clinic-and-date searches read its
     * clinic id, so they must run only after validateAndSearch has checked it.
     */
    RClinic selectedClinic;
    /**
     * Stays null on other devices. On scanner devices it is dropped in onPause and rebuilt in
     * onStart or onResume.
     */
    BarcodeScanner barcodeReader = null;
    /**
     * Set once in onCreate from Build.MANUFACTURER and never cleared, so every scanner branch in
     * this class depends on it.
     */
    boolean zebraDevice = false;
    /**
     * False until the first onStart finishes. After that, every onStart builds a new reader
     * without checking the field.
     */
    boolean hasStarted = false;
    private Calendar calendar;
    private ViewGroup consultTypeContainer;
    CheckBox finishedCheckBox, waitingCheckBox;
    ImageView clinicArrow;
    ViewGroup logoutContainer, barcodeContainer;
    Button getPatientListButton, getPatientButton;
    /**
     * Replaced by each onStart and by each clinic pick. onDestroy closes whichever instance the
     * field holds at that point.
     */
    Realm realm;
    TextView userNameText;
    AutoComplateTvCustom clinicList, dateInput;
    RadioButton clinicRadio, consultationRadio;

    /**
     * Stops and releases the hardware reader before the list screen starts, then passes the whole
     * Bundle on as extras.
     */
    private void startPatientList(Bundle b) {
        releaseBarcodeReader();

        Intent patientListIntent = new Intent(this, PatientListActivity.class);
        patientListIntent.putExtras(b);
        startActivity(patientListIntent);


    }

    /**
     * Sends the user id, the selected clinic id, the date text, an empty string and the given
     * type. A non-empty result is flagged with isConsults true, while searchClinicPatients flags
     * false and the apply-number search sets no such key.
     */
    private void searchConsultationPatients(int type) {
        ProgressDialogs.create(this, "Hastalar sorgulanıyor...").show();
        WebServiceClient client = new WebServiceClient(new ResponseCallback() {
            @Override
            public void onError(Exception error) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(String method, Object data) {

                Vector res = (Vector) data;
                if (res.size() == 0) {

                    Toast.makeText(PatientQueryActivity.this, "Hiç hasta bulunamadı", Toast.LENGTH_SHORT).show();
                } else {

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", res);
                    bundle.putBoolean("isConsults", true);


                    startPatientList(bundle);


                }


            }

            @Override
            public void onComplete() {
                // Dismisses the dialog that was shown before the request was built.
                ProgressDialogs.dismiss();
            }
        },
                MDApplication.getServerUrl());
        try {
            client.getConsultationPatientList("SERVICE_KEY",
                    getUserId(), selectedClinic.getClinicID(),
                    dateInput.getText().toString(),
                    "",type);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * When the field is empty, it marks the error and returns before any dialog or request. The
     * dialog is shown only while isActivityResumed reports true, because this method also runs
     * from onBarcodeRead.
     */
    private void searchByApplyNumber() {

        if (applyNumberInput.getText().toString().equals("")) {
            applyNumberInput.setError("Başvuru Numarası Girin");
            return;
        }

        if (isActivityResumed()) {
            ProgressDialogs.create(this, "Hastalar alınıyor...").show();
        }

        WebServiceClient client = new WebServiceClient(new ResponseCallback() {
            @Override
            public void onError(Exception error) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(PatientQueryActivity.this, "Hata", Toast.LENGTH_SHORT).show();

                    }
                });
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(String method, Object data) {

                Vector res = (Vector) data;
                if (res.size() == 0) {

                    Toast.makeText(PatientQueryActivity.this, "Hiç hasta bulunamadı", Toast.LENGTH_SHORT).show();
                } else {


                    Bundle bundle = new Bundle();
                    // Unlike the clinic-and-date searches, this Bundle carries no isConsults key.
                    bundle.putSerializable("list", res);


                    startPatientList(bundle);


                }


            }

            @Override
            public void onComplete() {
                ProgressDialogs.dismiss();
            }
        },
                MDApplication.getServerUrl());
        try {
            // Uses the same getPatientList call as searchClinicPatients but with clinic id 0 and
            // an empty date, and passes the apply number as the last argument where the clinic
            // search passes "".
            client.getPatientList("SERVICE_KEY", getAppPreferences().getInt("userid"), 0, "",
                    applyNumberInput.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Checks the clinic first, then the date, and marks only the first failing field.
     * selectedClinic is set only by picking from the dropdown, so a name typed by hand still fails
     * here, as does a picked name edited afterwards. The clinic radio selects the clinic query, and
     * any other choice runs the type query.
     */
    private void validateAndSearch() {


        if (selectedClinic == null || !selectedClinic.getClinicName().equals(clinicList.getText().toString())) {
            clinicList.setError("Hatalı Klinik");

        } else if (dateInput.getText().toString().equals("")) {
            dateInput.setError("Lütfen Tarih giriniz");

        } else {
            // Clears an earlier clinic error once both the clinic and date checks pass.
            clinicList.setError(null);


            if (clinicRadio.isChecked()) {
                searchClinicPatients();

            } else {

                searchConsultations();

            }

        }


    }

    private void searchConsultations() {

        // Sends the fixed type 6; this class never passes any other value to
        // searchConsultationPatients.
        searchConsultationPatients(6);


    }

    private void searchClinicPatients() {


        ProgressDialogs.create(this, "Hastalar sorgulanıyor...").show();
        WebServiceClient client = new WebServiceClient(new ResponseCallback() {
            @Override
            public void onError(Exception error) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(String method, Object data) {

                Vector res = (Vector) data;
                // A null result and an empty Vector both lead to the same toast, and neither opens
                // the list screen.
                if (res == null || res.size() == 0) {

                    Toast.makeText(PatientQueryActivity.this, "Hiç hasta bulunamadı", Toast.LENGTH_SHORT).show();
                } else {

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", res);
                    // Marks the result as a clinic list rather than a consultation list.
                    bundle.putBoolean("isConsults", false);

                    startPatientList(bundle);

                }


            }

            @Override
            public void onComplete() {
                ProgressDialogs.dismiss();
            }
        },
                MDApplication.getServerUrl());
        try {
            client.getPatientList("SERVICE_KEY",
                    getAppPreferences().getInt("userid"), selectedClinic.getClinicID(),
                    dateInput.getText().toString(),
                    "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int month, int day) {
        // DatePickerDialog reports a zero-based month, as Calendar.set expects, so the values pass
        // straight through. Because calendar also seeds the next picker, the dialog reopens on the
        // last chosen day.
        calendar.set(year, month, day);

        dateInput.setText(displayDateFormat.format(new Date(calendar.getTimeInMillis())));
    }

    /**
     * Receives FlaggedString events through InstanceHolder, which this activity registers with in
     * onCreate. A scan counts as an apply number, and is searched at once, only when neither
     * isMedScreen nor isMedScreenRepeat is set. Other scans are ignored here.
     */
    @Subscribe
    public void onBarcodeRead(FlaggedString barcode) {

        if (!barcode.isMedScreen && !barcode.isMedScreenRepeat) {
            applyNumberInput.setText(barcode.text);
            searchByApplyNumber();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_query);
        //Setup Container View Groups

        logoutContainer = findViewById(R.id.logout);
        applyMedContainer = findViewById(R.id.apply_med);
        barcodeContainer = findViewById(R.id.barcodeContainer);
        // Starts at the current moment, so the date field first shows today (see where onCreate
        // sets dateInput's text).
        calendar = Calendar.getInstance();
        dateFormat = DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault());
        timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

        //Setup AutoComplete TVs

        clinicList = findViewById(R.id.clinic_list);
        dateInput = findViewById(R.id.dateInput);

        //Buttons
        getPatientListButton = findViewById(R.id.getPatientListbtn);
        getPatientButton = findViewById(R.id.getPatient);
        clinicArrow = findViewById(R.id.clinic_arrow);

        applyNumberInput = findViewById(R.id.applyno);
        clinicRadio = findViewById(R.id.radio_clinic);
        consultationRadio = findViewById(R.id.radio_consultation);
        consultTypeContainer = findViewById(R.id.consultType);

        finishedCheckBox = findViewById(R.id.finishedCb);
        waitingCheckBox = findViewById(R.id.waitingCb);

        userNameText = findViewById(R.id.userNameText);
        dateInput.setListener(new AutoComplateTvCustom.AutoCompleteListener() {
            @Override
            public void onRequest() {
                // Opens the picker preset to the day held in calendar; the choice returns through
                // onDateSet.
                DatePickerDialog dpd = DatePickerDialog.newInstance(PatientQueryActivity.this,
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                dpd.show(getFragmentManager(), "datePicker");
            }
        });
        // Suggestions appear after the first typed character.
        clinicList.setThreshold(1);
        clinicList.setListener(new AutoComplateTvCustom.AutoCompleteListener() {
            @Override
            public void onRequest() {

                // Clearing the text also makes a previous pick stop matching selectedClinic, so
                // validateAndSearch fails until a clinic is picked again.
                clinicList.setText("");
            }
        });
        clinicArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                // Toggles the dropdown: a showing list is closed, and a hidden one is opened with
                // every name.
                if (clinicList.isPopupShowing()) {
                    clinicList.dismissDropDown();
                } else {
                    clinicList.showDropDown();
                }
            }
        });
        // Only devices whose manufacturer string contains one of these two names use
        // BarcodeScanner; all others fall back to the camera screen.
        if (Build.MANUFACTURER.contains("Zebra Technologies") || Build.MANUFACTURER.contains("Motorola Solutions")) {
            zebraDevice = true;
            barcodeReader = new BarcodeScanner(getApplicationContext(), this);
            barcodeReader.initialize();
        }
        clinicList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Finds the first RClinic whose name equals the picked string exactly, so when two
                // clinics share a name, the first match is used. The read is wrapped in a begin
                // and commit pair on a fresh Realm instance that replaces the realm field.
                String value = (String) parent.getItemAtPosition(position);
                realm = Realm.getInstance(PatientQueryActivity.this, "clinics.realm");
                realm.beginTransaction();
                selectedClinic = realm.where(RClinic.class).equalTo("clinicName", value).findFirst();
                realm.commitTransaction();
                hideKeyboard();
            }
        });
        dateInput.setText(displayDateFormat.format(new Date(calendar.getTimeInMillis())));
        getPatientListButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateAndSearch();
            }
        });
        getPatientButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchByApplyNumber();
            }
        });
        logoutContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the login and releases the reader, then opens the splash screen and
                // finishes this one so Back does not return here.
                getAppPreferences().clearLogin();

                releaseBarcodeReader();


                startActivity(new Intent(PatientQueryActivity.this, SplashActivty.class));
                finish();
            }
        });
        barcodeContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // On scanner devices, the hardware reader is started in place. Otherwise the
                // camera screen opens with no extras, so all three FlaggedString flags arrive
                // false and onBarcodeRead treats the scan as an apply number and searches it.
                if (zebraDevice) {
                    barcodeReader.startScanning(false, false, false);
                } else {
                    startActivity(new Intent(PatientQueryActivity.this, SimpleScannerActivity.class));
                }

            }
        });
        userNameText.setText("Hoşgeldiniz,  " + getAppPreferences().getString("username"));
        // Registers so that onBarcodeRead receives FlaggedString events; onDestroy unregisters.
        InstanceHolder.getInstance().register(this);


        applyMedContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Releases the reader before leaving, as the other navigation paths do.
                releaseBarcodeReader();
                Intent i = new Intent(PatientQueryActivity.this, ApplyMedActivity.class);
                startActivity(i);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        InstanceHolder.getInstance().unregister(this);
        realm.close();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the reader and drops it, so onStart or onResume builds a fresh one when the
        // screen comes back.
        if (zebraDevice) {
            releaseBarcodeReader();
            barcodeReader = null;
        }
    }

    /**
     * Event handling of radio buttons
     */
    public void onRadioButtonClicked(View v) {
        if (v.getId() == R.id.radio_clinic) {
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A pause without a stop gets no onStart, so the reader dropped in onPause is built here.
        if (barcodeReader == null && zebraDevice) {
            barcodeReader = new BarcodeScanner(getApplicationContext(), this);
            barcodeReader.initialize();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On the first start the reader built in onCreate is kept, since hasStarted is false and
        // the reader is not null. On a return from the background, onPause has already nulled the
        // reader, this branch builds a new one, and onResume then skips its own build.
        if (hasStarted && zebraDevice) {
            barcodeReader = new BarcodeScanner(getApplicationContext(), this);
            barcodeReader.initialize();
        } else if (barcodeReader == null && zebraDevice) {
            barcodeReader = new BarcodeScanner(getApplicationContext(), this);
            barcodeReader.initialize();
        }
        // Reads the clinic store again on each start, so the dropdown reflects whatever rows it
        // holds at that moment.
        realm = Realm.getInstance(this, "clinics.realm");
        realm.beginTransaction();
        this.clinics = realm.where(RClinic.class).findAll();
        realm.commitTransaction();

        // Copies the clinic names in query order; an empty store gives an empty dropdown.
        String[] clinicStrings = new String[this.clinics.size()];
        for (int i = 0; i < clinics.size(); i++) {
            clinicStrings[i] = this.clinics.get(i).getClinicName();

        }
        final StringArrayAdapter clinicArrayAdapter = new StringArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, clinicStrings);
        clinicList.setAdapter(clinicArrayAdapter);

        hasStarted = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Does nothing on other devices, nor while onPause has dropped the reader.
     */
    public void releaseBarcodeReader() {
        if (zebraDevice && barcodeReader != null) {


            barcodeReader.stopScanning();

            barcodeReader.releaseEmdk();

        }
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides the soft keyboard of the window that holds clinicList.
        imm.hideSoftInputFromWindow(clinicList.getWindowToken(), 0);

    }

}
