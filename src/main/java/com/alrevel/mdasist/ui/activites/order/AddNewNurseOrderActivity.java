package com.alrevel.mdasist.ui.activites.order;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.android.datetimepicker.date.DatePickerDialog;
import com.alrevel.mdasist.backbone.BaseActivity;
import com.alrevel.mdasist.backbone.MDApplication;
import com.alrevel.mdasist.backbone.events.InstanceHolder;
import com.alrevel.mdasist.backbone.events.NamedValue;
import com.alrevel.mdasist.util.ProgressDialogs;
import com.alrevel.mdasist.util.views.AutoComplateTvCustom;
import com.alrevel.mdasist.webservice.PatientOrder;
import com.alrevel.mdasist.webservice.ProcedureItem;
import com.alrevel.mdasist.webservice.ResponseCallback;
import com.alrevel.mdasist.webservice.WebServiceClient;
import com.teknoritma.sarus.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Form for giving a nurse order (a procedure from the nurse order definitions) to a reception, or
 * editing a requested one passed in the "order" extra. The intent carries the "reception" extra,
 * which BaseActivity reads.
 */
public class AddNewNurseOrderActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener {

    PatientOrder order;

    private Spinner procedureSpinner;
    private ProgressBar proceduresProgressBar;
    private List<ProcedureItem> procedureItems;

    private AutoComplateTvCustom dateInput;
    private EditText amountPerDay;
    private EditText validFor;
    private EditText description;

    private SimpleDateFormat dateFormat;
    private Calendar calendar;

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
        calendar.set(year, month, day);
        dateInput.setText(dateFormat.format(new Date(calendar.getTimeInMillis())));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_nurse_order);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Hemşire Order");

        // The lists ask for orders by dd.MM.yyyy dates, so the order date is kept in that form.
        dateFormat = MDApplication.getDateFormat();
        calendar = Calendar.getInstance();

        procedureSpinner = findViewById(R.id.procedureSpinner);
        proceduresProgressBar = findViewById(R.id.proceduresLoading);
        dateInput = findViewById(R.id.dateInput);
        amountPerDay = findViewById(R.id.amountPerDayInput);
        validFor = findViewById(R.id.validForInput);
        description = findViewById(R.id.descriptionInput);

        if (getIntent().hasExtra("order")) {
            if (getIntent().getExtras().getSerializable("order") != null) {
                order = (PatientOrder) getIntent().getExtras().getSerializable("order");

                setTitle("Order Düzenle");
            }
        }

        dateInput.setListener(new AutoComplateTvCustom.AutoCompleteListener() {
            @Override
            public void onButtonPressed() {
                DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(AddNewNurseOrderActivity.this,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));

                datePickerDialog.show(getFragmentManager(), "datePicker");
            }
        });

        // A new order starts on the date the lists show; an edited one shows its own values.
        if (order != null) {
            populateForm(order);
        } else {
            dateInput.setText(OrderActivity.selectedDate);
        }
        try {
            calendar.setTime(dateFormat.parse(dateInput.getText().toString()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        loadProcedures();
    }

    private void populateForm(PatientOrder edited) {
        dateInput.setText(edited.orderDate);
        amountPerDay.setText(edited.amountPerDay + "");
        validFor.setText(edited.validFor + "");
        description.setText(edited.description);
    }

    /**
     * Spinner positions follow procedureItems index for index; an edited order's procedure is
     * selected.
     */
    private void populateProcedures(List<ProcedureItem> items) {
        List<String> names = new ArrayList<>();
        for (ProcedureItem item : items) {
            names.add(item.code + " - " + item.name);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item, names);
        adapter.setDropDownViewResource(R.layout.spinner_drop_down);
        procedureSpinner.setAdapter(adapter);

        if (order != null) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).id == order.orderId) {
                    procedureSpinner.setSelection(i);
                }
            }
        }
    }

    private void loadProcedures() {
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onStart() {
                proceduresProgressBar.setVisibility(View.VISIBLE);
                procedureSpinner.setVisibility(View.GONE);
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
                        Toast.makeText(AddNewNurseOrderActivity.this, "HATA", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onProgress(String method, Object args) {
                procedureItems = (List<ProcedureItem>) args;
                populateProcedures(procedureItems);
                proceduresProgressBar.setVisibility(View.GONE);
                procedureSpinner.setVisibility(View.VISIBLE);
            }
        };

        WebServiceClient client = new WebServiceClient(callback, MDApplication.getServerUrl());
        try {
            client.loadNurseOrderDefinitionsAsync("YOUR_SERVICE_KEY");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks stop at the first failure, which shakes that field; the order is sent only when a
     * procedure is chosen and the daily count and the number of days are given.
     */
    private void validateForm() {
        if (showNoticeIfAny()) return;
        if (procedureItems == null || procedureSpinner.getSelectedItemPosition() < 0) {
            Toast.makeText(this, "Lütfen bir işlem seçin.", Toast.LENGTH_SHORT).show();
            YoYo.with(Techniques.Shake)
                    .duration(500)
                    .playOn(procedureSpinner);
        } else if (amountPerDay.getText().toString().matches("")) {
            Toast.makeText(this, "Lütfen Sıklık bilgisi girin.", Toast.LENGTH_SHORT).show();
            YoYo.with(Techniques.Shake)
                    .duration(500)
                    .playOn(amountPerDay);
        } else if (validFor.getText().toString().matches("")) {
            Toast.makeText(this, "Lütfen Gün bilgisi girin.", Toast.LENGTH_SHORT).show();
            YoYo.with(Techniques.Shake)
                    .duration(500)
                    .playOn(validFor);
        } else {
            saveOrder();
        }
    }

    /**
     * A new order goes with ObjectID 0 and status 1, an edited one with its own. The reply is the
     * reception's orders for the order date; on it the form closes and the lists reload on that
     * date.
     */
    private void saveOrder() {
        final PatientOrder saved = (order != null) ? order : new PatientOrder();
        saved.orderId = procedureItems.get(procedureSpinner.getSelectedItemPosition()).id;
        saved.orderDate = dateInput.getText().toString();
        saved.amountPerDay = Integer.parseInt(amountPerDay.getText().toString());
        saved.validFor = Integer.parseInt(validFor.getText().toString());
        saved.description = description.getText().toString();
        if (order == null) {
            saved.status = 1;
            saved.doctorId = getAppPreferences().getInt("userpersonelid");
        }

        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onStart() {
                ProgressDialogs.create(AddNewNurseOrderActivity.this, "Order Kaydediliyor...").show();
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
                        Toast.makeText(AddNewNurseOrderActivity.this, "HATA : " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onProgress(String method, Object args) {
                Toast.makeText(AddNewNurseOrderActivity.this, "Kaydedildi", Toast.LENGTH_SHORT).show();
                finish();

                InstanceHolder.getInstance().post(new NamedValue(saved.orderDate));
            }
        };

        WebServiceClient client = new WebServiceClient(callback, MDApplication.getServerUrl());
        try {
            client.saveNurseOrder("YOUR_SERVICE_KEY", saved, reception.receptionId, saved.orderDate, getUserId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_new_nurse_order, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.ok) {
            validateForm();
        } else if (id == android.R.id.home) {
            finish();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
