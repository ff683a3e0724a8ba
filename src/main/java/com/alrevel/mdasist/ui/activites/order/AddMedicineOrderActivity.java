/*
 * Lets a user create or edit a medicine order for one reception and send it to the web service.
 * onCreate reads the reception and an optional existing order from the intent, fills the form,
 * registers on the InstanceHolder bus and starts loading usage codes. A chosen medicine arrives
 * later through onMedicineSelected, after openMedicineSelector starts SelectMedicineActivity. The
 * ok menu item runs validateForm, which calls saveOrder only when every check passes; saveOrder
 * either builds a new MedicineOrder2 or edits the one passed in. On a successful save the activity
 * finishes and posts a NamedValue with today's date on the bus.
 */
package com.alrevel.mdasist.ui.activites.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.android.datetimepicker.date.DatePickerDialog;
import com.android.datetimepicker.time.RadialPickerLayout;
import com.android.datetimepicker.time.TimePickerDialog;
import com.squareup.otto.Subscribe;
import com.alrevel.mdasist.backbone.BaseActivity;
import com.alrevel.mdasist.backbone.MDApplication;
import com.alrevel.mdasist.backbone.events.InstanceHolder;
import com.alrevel.mdasist.backbone.events.MedicineSelectedEvent;
import com.alrevel.mdasist.backbone.events.NamedValue;
import com.alrevel.mdasist.webservice.Medicine;
import com.alrevel.mdasist.webservice.MedicineOrder;
import com.alrevel.mdasist.webservice.MedicineOrder2;
import com.alrevel.mdasist.webservice.NamedCode;
import com.alrevel.mdasist.webservice.ReceptionRecord;
import com.alrevel.mdasist.webservice.ResponseCallback;
import com.alrevel.mdasist.webservice.WebServiceClient;
import com.alrevel.mdasist.util.ProgressDialogs;
import com.alrevel.mdasist.util.views.AutoComplateTvCustom;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.teknoritma.sarus.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;


public class AddMedicineOrderActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    private EditText description;
    private MaterialEditText validFor, dose, amountPerDay;
    private CheckBox ifNecessaryCheckBox;
    private FrameLayout selectMedicineButton;
    private LinearLayout selectMedicineView;
    private TextView selectedMedicineName;
    /**
     * Required reception from the intent; its receptionId goes into every save call, and it is
     * handed on to the medicine selector.
     */
    ReceptionRecord receptionRecord;

    /**
     * Non-null only in edit mode; it decides what populateForm shows, whether loadUsages
     * preselects a usage, and which branch saveOrder takes.
     */
    MedicineOrder2 order;
    /**
     * Null until a medicine is picked or populateForm creates a stub holding only the id;
     * validateForm refuses to save while it is null.
     */
    Medicine selectedMedicine;
    /**
     * Comes from the selection event or the edited order and is sent as selectedMedicineId,
     * separately from the medicine's own id.
     */
    int selectedMedicineId;

    private SimpleDateFormat dateFormat;
    private SimpleDateFormat timeFormat;
    /**
     * Shared by both pickers: a date pick keeps the hour and minute, and a time pick keeps the
     * day, so each picker opens on the other's last choice.
     */
    private Calendar calendar;
    private AutoComplateTvCustom dateInput;
    private AutoComplateTvCustom timeInput;

    private Spinner usagesSpinner;
    /**
     * Usage codes from the server, null until loadUsages succeeds; its order matches the spinner's
     * items, which lets loadUsages map a usageId to a spinner position.
     */
    private List<NamedCode> medicineUsages;
    private ProgressBar usagesProgressBar;
    /**
     * Name of the spinner's current item, set only by its listener; findUsageId turns it back into
     * a code when saving.
     */
    private String selectedUsage;


    /**
     * Only the medicine id is copied into selectedMedicine, and the order's selected-medicine id
     * into selectedMedicineId. Being non-null lets validateForm pass without picking the medicine
     * again. Numbers are shown through string concatenation, so a double dose of 2 appears as "2.0".
     */
    private void populateForm(MedicineOrder2 order) {
        dateInput.setText(order.orderDate);
        timeInput.setText(order.orderTime);

        selectMedicineView.setVisibility(View.GONE);
        selectedMedicineName.setVisibility(View.VISIBLE);
        selectedMedicineName.setText(order.medicineName);

        ifNecessaryCheckBox.setChecked(order.ifNecessary);
        amountPerDay.setText(order.amountPerDay+"");
        dose.setText(order.dose+"");
        validFor.setText(order.validForDays+"");
        description.setText(order.description);

        selectedMedicine = new Medicine();
        selectedMedicine.id = order.medicineId;
        selectedMedicineId = order.selectedMedicineId;
    }

    /**
     * The spinner holds only the names; the codes stay in medicineUsages at the same positions.
     */
    private void populateUsages(List<NamedCode> namedCodes) {
        List<String> usages = new ArrayList<>();
        for (NamedCode item : namedCodes) {
            usages.add(item.name);
        }
        ArrayAdapter<String> usagesAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, usages);
        usagesAdapter.setDropDownViewResource(R.layout.spinner_drop_down);
        usagesSpinner.setAdapter(usagesAdapter);
    }

    // Code of the last usage with the given name, 0 when none matches
    private int findUsageId(String name) {
        int id=0;

        // The scan does not stop early, so with duplicate names the later code wins; with Oral=3
        // and IV=5, "IV" gives 5 and an unknown name gives 0. name must not be null, which
        // validateForm ensures before saveOrder calls this.
        for (NamedCode usage : medicineUsages) {
            id = name.equals(usage.name) ? usage.code : id;
        }

        return id;
    }

    /**
     * Fetches usage codes asynchronously; the progress bar takes the spinner's place from onStart
     * until onProgress delivers the list.
     */
    private void loadUsages() {
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onStart() {
                usagesProgressBar.setVisibility(View.VISIBLE);
                usagesSpinner.setVisibility(View.GONE);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(final Exception e) {
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(AddMedicineOrderActivity.this, "HATA", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onProgress(String method, Object args) {
                // The result is cast unchecked to a NamedCode list, and the spinner is refilled
                // before it is shown again.
                medicineUsages = (List<NamedCode>) args;
                populateUsages(medicineUsages);
                usagesProgressBar.setVisibility(View.GONE);
                usagesSpinner.setVisibility(View.VISIBLE);

                // In edit mode, selects the position whose code equals the order's usageId; the
                // loop does not stop, so the last match is chosen, and with no match the spinner
                // keeps its default selection.
                if (order != null) {
                    for (int i = 0; i < medicineUsages.size(); i++) {
                        if (medicineUsages.get(i).code == order.usageId) {
                            usagesSpinner.setSelection(i);
                        }
                    }

                }
            }
        };

        WebServiceClient client = new WebServiceClient(callback, MDApplication.getServerUrl());

        String sessionKey = "YOUR_SERVICE_KEY";

        // Exceptions thrown while starting the request are only printed, with no message to the
        // user.
        try {
            client.loadMedicineUsageAsync(sessionKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The choice does not come back as an activity result but as a MedicineSelectedEvent on the
     * bus, handled by onMedicineSelected.
     */
    private void openMedicineSelector() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("reception", receptionRecord);

        Intent intent = new Intent(this, SelectMedicineActivity.class);
        intent.putExtras(bundle);

        startActivity(intent);
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which gets a toast and a 500 ms
     * shake on that view, and nothing is saved. A true result from showNoticeIfAny ends the check
     * before any field is looked at.
     */
    private void validateForm() {
        if (showNoticeIfAny()) return;
        if (selectedMedicine == null) {
            Toast.makeText(this, "Lütfen bir ilaç seçin.", Toast.LENGTH_SHORT).show();

            YoYo.with(Techniques.Shake)
                    .duration(500)
                    .playOn(selectMedicineButton);

        } else if (amountPerDay.getText().toString().matches("")) {
            // matches("") holds only for an empty string, so whitespace alone counts as filled in
            // and reaches the number parsing in saveOrder.
            Toast.makeText(this, "Lütfen Sıklık bilgisi girin.", Toast.LENGTH_SHORT).show();
            YoYo.with(Techniques.Shake)
                    .duration(500)
                    .playOn(amountPerDay);
        } else if (dose.getText().toString().matches("")) {
            Toast.makeText(this, "Lütfen Doz/Adet bilgisi girin.", Toast.LENGTH_SHORT).show();
            YoYo.with(Techniques.Shake)
                    .duration(500)
                    .playOn(dose);
        } else if (validFor.getText().toString().matches("")) {
            Toast.makeText(this, "Lütfen Gün bilgisi girin.", Toast.LENGTH_SHORT).show();
            YoYo.with(Techniques.Shake)
                    .duration(500)
                    .playOn(validFor);
        } else if (description.getText().toString().matches("")) {
            Toast.makeText(this, "Lütfen bir açıklama yazın.", Toast.LENGTH_SHORT).show();
            YoYo.with(Techniques.Shake)
                    .duration(500)
                    .playOn(description);
        } else if (medicineUsages == null || selectedUsage == null) {
            // medicineUsages stays null while the usage list has not arrived or failed to load, so
            // no order can be saved then.
            Toast.makeText(this, "Lütfen bir kullanım şekli seçin.", Toast.LENGTH_SHORT).show();
            YoYo.with(Techniques.Shake)
                    .duration(500)
                    .playOn(usagesSpinner);
        } else {
            // Here a medicine, a description and a usage name are present, and the three numeric
            // fields are non-empty but not yet parsed.
            saveOrder();
        }
    }

    /**
     * Sends the order to saveMedicineOrder along with the reception id, the date text and the user
     * id; the reply arrives through onProgress.
     */
    private void saveOrder() {
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onStart() {
                // The progress dialog opened here is closed in onComplete.
                ProgressDialogs.create(AddMedicineOrderActivity.this, "Order Kaydediliyor...").show();
            }

            @Override
            public void onComplete() {
                ProgressDialogs.dismiss();
            }

            @Override
            public void onError(final Exception e) {
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(AddMedicineOrderActivity.this, "HATA", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onProgress(String method, Object args) {
                // The reply to a save is the reception's MedicineOrder list. Any other reply but
                // "1" is the server's message; it is shown and the form stays open.
                if (!(args instanceof MedicineOrder)) {
                    String response = String.valueOf(args);
                    if (!response.equals("1")) {
                        Toast.makeText(AddMedicineOrderActivity.this, response, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }



                Toast.makeText(AddMedicineOrderActivity.this, "Kaydedildi", Toast.LENGTH_SHORT).show();
                finish();

                // Posted after finish() so other bus subscribers learn that an order was saved;
                // the value is the current date in the application's date format, not the order
                // date.
                InstanceHolder.getInstance().post(
                        new NamedValue(MDApplication.getDateFormat().format(new Date(Calendar.getInstance().getTimeInMillis()))));
            }
        };


        WebServiceClient client = new WebServiceClient(callback, MDApplication.getServerUrl());

        String sessionKey = "YOUR_SERVICE_KEY";

        try {
            // A null field means a new order; the local variable of the same name shadows the
            // field, so the field stays null after the call.
            if (order == null) {
                MedicineOrder2 order = new MedicineOrder2();

                order.receptionId = receptionRecord.receptionId;
                // A new order starts with status 1, a creation date of now in dd.MM.yyyy and the
                // personnel id from app preferences; the edit branch leaves these untouched.
                order.statusCode = 1;
                order.description = description.getText().toString();
                order.ifNecessary = ifNecessaryCheckBox.isChecked();
                order.orderDate = dateInput.getText().toString();
                order.createDate = dateFormat.format(new Date(Calendar.getInstance().getTimeInMillis()));
                order.orderTime = timeInput.getText().toString();
                // parseInt throws on text such as "1.5", and parseDouble throws on text such as
                // "1,5"; the exception lands in the catch below, so nothing is sent and only a
                // stack trace is printed.
                order.amountPerDay = Integer.parseInt(amountPerDay.getText().toString());
                order.dose = Double.parseDouble(dose.getText().toString());
                order.validForDays = Integer.parseInt(validFor.getText().toString());
                order.personnelId = getAppPreferences().getInt("userpersonelid");
                order.medicineId = selectedMedicine.id;
                order.selectedMedicineId = selectedMedicineId;
                order.usageId = findUsageId(selectedUsage);

                client.saveMedicineOrder(sessionKey, order, receptionRecord.receptionId, dateInput.getText().toString(), getUserId());
            } else {

                // Edit mode updates the passed-in order in place, keeping its reception id,
                // status, creation date and personnel id.
                order.description = description.getText().toString();
                order.ifNecessary = ifNecessaryCheckBox.isChecked();
                order.orderDate = dateInput.getText().toString();
                order.orderTime = timeInput.getText().toString();
                order.amountPerDay = Integer.parseInt(amountPerDay.getText().toString());
                order.dose = Double.parseDouble(dose.getText().toString());
                order.validForDays = Integer.parseInt(validFor.getText().toString());
                order.medicineId = selectedMedicine.id;
                order.selectedMedicineId = selectedMedicineId;
                order.usageId = findUsageId(selectedUsage);


                client.saveMedicineOrder(sessionKey, order, receptionRecord.receptionId, dateInput.getText().toString(), getUserId());
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * month is zero-based as in Calendar, so 2 means March; set(year, month, day) leaves the hour
     * and minute as they were.
     */
    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
        calendar.set(year, month, day);
        dateInput.setText(dateFormat.format(new Date(calendar.getTimeInMillis())));
    }

    @Override
    public void onTimeSet(RadialPickerLayout radialPickerLayout, int hour, int minute) {
        // Rebuilds the calendar from its current date plus the picked hour and minute; seconds
        // stay as they were.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), hour, minute);
        timeInput.setText(timeFormat.format(new Date(calendar.getTimeInMillis())));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_medicine_order);


        description = findViewById(R.id.descriptionInput);
        validFor = findViewById(R.id.validForInput);
        dose = findViewById(R.id.DoseInput);
        amountPerDay = findViewById(R.id.amountPerDayInput);
        ifNecessaryCheckBox = findViewById(R.id.ifNecessaryCheckBox);
        usagesSpinner = findViewById(R.id.useagesSpinner);
        usagesProgressBar = findViewById(R.id.usagesLoading);

        selectMedicineButton = findViewById(R.id.select_medicine_btn);
        selectedMedicineName = findViewById(R.id.selected_medicine_name_textview);
        selectMedicineView = findViewById(R.id.select_medicine_view);

        // The intent must carry a "reception" extra. receptionRecord is needed both for saving and for
        // opening the medicine selector.
        receptionRecord = (ReceptionRecord) getIntent().getExtras().getSerializable("reception");



        // The calendar starts at now and is not moved to an edited order's date, so the pickers
        // open on today.
        calendar = Calendar.getInstance();
        // The date and time text in these formats is sent to the server exactly as shown.
        dateFormat = new SimpleDateFormat("dd.MM.yyyy");
        timeFormat = new SimpleDateFormat("HH:mm");

        dateInput = findViewById(R.id.dateInput);
        timeInput = findViewById(R.id.timeInput);
        dateInput.setListener(new AutoComplateTvCustom.AutoCompleteListener() {
            @Override
            public void onButtonPressed() {
                DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(AddMedicineOrderActivity.this,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));

                datePickerDialog.show(getFragmentManager(), "datePicker");
            }
        });
        timeInput.setListener(new AutoComplateTvCustom.AutoCompleteListener() {
            @Override
            public void onButtonPressed() {
                TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(AddMedicineOrderActivity.this,
                        calendar.get(Calendar.HOUR_OF_DAY),
                        calendar.get(Calendar.MINUTE),
                        true);
                timePickerDialog.show(getFragmentManager(), "timePicker");
            }
        });

        // An "order" extra that is present but null still leaves the activity in create mode.
        if (getIntent().hasExtra("order")) {
            if (getIntent().getExtras().getSerializable("order") != null) {
                order = (MedicineOrder2) getIntent().getExtras().getSerializable("order");

                setTitle("Order Düzenle");
            }
        }

        // New orders default to the current date and time; edits show the stored text.
        if (order != null) {
            populateForm(order);
        } else {
            dateInput.setText(dateFormat.format(new Date(calendar.getTimeInMillis())));
            timeInput.setText(timeFormat.format(new Date(calendar.getTimeInMillis())));
        }


        selectMedicineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMedicineSelector();
            }
        });
        // The only place selectedUsage is set, including when loadUsages selects the edited
        // order's usage.
        usagesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectedUsage = (String) adapterView.getSelectedItem();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Registration is what lets onMedicineSelected receive events; onDestroy undoes it.
        InstanceHolder.getInstance().register(this);

        loadUsages();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_medicine_order, menu);
        return true;
    }

    /**
     * Bus handler for the medicine choice; it replaces any earlier selection, including the stub
     * from populateForm, and swaps the pick button for the medicine name.
     */
    @Subscribe
    public void onMedicineSelected(MedicineSelectedEvent event) {
        selectedMedicine = event.getMedicine();
        selectedMedicineId = event.getSelectedMedicineId();
        selectedMedicineName.setText(selectedMedicine.name);
        selectMedicineView.setVisibility(View.GONE);
        selectedMedicineName.setVisibility(View.VISIBLE);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        boolean handled = true;


        // ok only starts validation; saving and finishing happen later in saveOrder's callback.
        if (id == R.id.ok) {
            validateForm();
        } else if (id == android.R.id.home) {
            finish();
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so no bus event reaches this activity once it is destroyed.
        InstanceHolder.getInstance().unregister(this);
    }
}
