/*
 * Lets the user write a nurse observation with a date and time, then sends it to the web service
 * for the current reception. onCreate reads an optional observation from the intent and fills the
 * form from it or from the current moment. It also wires the date and time fields to picker
 * dialogs, which write back through onDateSet and onTimeSet. One Calendar is shared by both
 * pickers, so each opens on what the other last set. Saving from the menu checks the description,
 * copies the fields into the observation and calls the client; a "1" reply closes the screen and
 * posts the saved date through InstanceHolder.
 */
package com.alrevel.mdasist.ui.activites.order;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import com.alrevel.mdasist.backbone.BaseActivity;
import com.alrevel.mdasist.backbone.MDApplication;
import com.alrevel.mdasist.backbone.events.InstanceHolder;
import com.alrevel.mdasist.backbone.events.NamedValue;
import com.alrevel.mdasist.util.ProgressDialogs;
import com.alrevel.mdasist.util.views.AutoComplateTvCustom;
import com.alrevel.mdasist.webservice.NurseObservation;
import com.alrevel.mdasist.webservice.ResponseCallback;
import com.alrevel.mdasist.webservice.WebServiceClient;
import com.android.datetimepicker.date.DatePickerDialog;
import com.android.datetimepicker.time.RadialPickerLayout;
import com.android.datetimepicker.time.TimePickerDialog;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.teknoritma.sarus.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Form for adding a nurse observation to a reception, or editing one passed in the "observation"
 * extra. The intent carries the "reception" extra, which BaseActivity reads.
 */
public class AddNewObserveActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    /**
     * Null for a new observation. When set, saveObservation writes the form into this same object
     * and sends it, so the edited instance is changed in place.
     */
    NurseObservation observation;

    private SimpleDateFormat dateFormat;
    private SimpleDateFormat timeFormat;

    /**
     * Holds the moment both pickers open on. Each listener changes only its own fields, so picking
     * a date keeps the hour and minute chosen earlier.
     */
    private Calendar calendar;
    private AutoComplateTvCustom dateInput;
    private AutoComplateTvCustom timeInput;

    EditText description;

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
        // set(year, month, day) leaves hour and minute untouched. Month is zero-based like
        // Calendar.MONTH, the same value the picker was opened with.
        calendar.set(year, month, day);
        dateInput.setText(dateFormat.format(new Date(calendar.getTimeInMillis())));
    }

    @Override
    public void onTimeSet(RadialPickerLayout radialPickerLayout, int hour, int minute) {
        // The current year, month and day are passed back in, so only hour and minute change.
        // Seconds keep their old value, but the HH:mm format drops them.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), hour, minute);
        timeInput.setText(timeFormat.format(new Date(calendar.getTimeInMillis())));
    }

    /**
     * Shows the observation's own date, time and text; the pickers open on its date.
     */
    public void populateForm(NurseObservation edited) {
        dateInput.setText(edited.recordDate);
        timeInput.setText(edited.recordTime);
        description.setText(edited.description);
        try {
            // A date-only text parses to midnight of that day, so the time picker opens at 00:00
            // rather than at recordTime. On a parse failure the calendar keeps the current time,
            // while the field still shows the stored text.
            calendar.setTime(dateFormat.parse(edited.recordDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_observe);
        // The lists ask for observations by dd.MM.yyyy dates, so they are saved in that form.
        dateFormat = MDApplication.getDateFormat();
        // The 24-hour pattern matches the time picker, which is opened with its 24-hour flag set
        // to true.
        timeFormat = new SimpleDateFormat("HH:mm");

        description = findViewById(R.id.description);

        // Both checks are needed because the extra can be present yet null; in that case the
        // screen stays in new-observation mode.
        if (getIntent().hasExtra("observation")) {
            if (getIntent().getExtras().getSerializable("observation") != null) {
                observation = (NurseObservation) getIntent().getExtras().getSerializable("observation");

                setTitle("Gözlem Düzenle");
            }
        }

        // This must be assigned before populateForm runs below, because populateForm sets it from
        // the edited date.
        calendar = Calendar.getInstance();

        dateInput = findViewById(R.id.dateInput);
        timeInput = findViewById(R.id.timeInput);
        dateInput.setListener(new AutoComplateTvCustom.AutoCompleteListener() {
            @Override
            public void onButtonPressed() {
                // The picker opens on the calendar's current day, so after an earlier pick or an
                // edited date it starts there.
                DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(AddNewObserveActivity.this,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));

                datePickerDialog.show(getFragmentManager(), "datePicker");
            }
        });
        timeInput.setListener(new AutoComplateTvCustom.AutoCompleteListener() {
            @Override
            public void onButtonPressed() {
                TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(AddNewObserveActivity.this,
                        calendar.get(Calendar.HOUR_OF_DAY),
                        calendar.get(Calendar.MINUTE),
                        true);
                timePickerDialog.show(getFragmentManager(), "timePicker");
            }
        });

        // A new observation defaults to the current date and time.
        if (observation != null) {
            // populateForm uses the calendar and both inputs, so it can only run after they are
            // assigned above.
            populateForm(observation);
        } else {
            dateInput.setText(dateFormat.format(new Date(calendar.getTimeInMillis())));
            timeInput.setText(timeFormat.format(new Date(calendar.getTimeInMillis())));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_new_observe, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // Only the ok and home items are consumed here; every other item goes to BaseActivity.
        boolean handled = true;
        if (id == R.id.ok) {
            saveObservation();
        } else if (id == android.R.id.home) {
            finish();
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    /**
     * Saving needs a non-empty description. A new observation goes with id 0, an edited one with
     * its own id. On "1" the form closes and the lists reload on the observation's date.
     */
    public void saveObservation() {

        // matches("") is true only for the empty text, so a description made of spaces still
        // passes.
        if (description.getText().toString().matches("")) {
            YoYo.with(Techniques.Shake)
                    .duration(500)
                    .playOn(description);
            Toast.makeText(AddNewObserveActivity.this, "Lütfen Gözlem Yazın", Toast.LENGTH_SHORT).show();
            return;
        }

        // Declared final because the callback reads recordDate from it after the reply arrives.
        final NurseObservation saved = (observation != null) ? observation : new NurseObservation();
        saved.recordDate = dateInput.getText().toString();
        saved.recordTime = timeInput.getText().toString();
        saved.description = description.getText().toString();

        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onStart() {
                ProgressDialogs.create(AddNewObserveActivity.this, "Gözlem kaydediliyor...").show();
            }

            @Override
            public void onComplete() {
                ProgressDialogs.dismiss();
            }

            @Override
            public void onError(final Exception e) {
                e.printStackTrace();
                // The toast is posted with runOnUiThread, so it shows on the UI thread whichever
                // thread reports the error.
                AddNewObserveActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(AddNewObserveActivity.this, "HATA:" + e.toString(), Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onProgress(String method, Object result) {
                // String.valueOf turns a null reply into "null". Any reply other than "1",
                // including null, therefore counts as a failure.
                if (String.valueOf(result).equals("1")) {
                    Toast.makeText(AddNewObserveActivity.this, "Gözlem kaydedildi.", Toast.LENGTH_SHORT).show();
                    finish();

                    // finish() only asks the activity to close, so this post still runs and
                    // carries the date from the form.
                    InstanceHolder.getInstance().post(new NamedValue(saved.recordDate));
                } else {
                    Toast.makeText(AddNewObserveActivity.this, "Gözlem kaydedilemedi.", Toast.LENGTH_SHORT).show();
                }
            }
        };

        WebServiceClient client = new WebServiceClient(callback, MDApplication.getServerUrl());
        String sessionKey = "YOUR_SERVICE_KEY";

        try {
            // An exception thrown while starting the call is caught below and shown as a toast.
            // Failures reported later arrive through onError instead.
            client.updateNurseObservation(sessionKey, saved, reception.receptionId, getUserId());
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(AddNewObserveActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
