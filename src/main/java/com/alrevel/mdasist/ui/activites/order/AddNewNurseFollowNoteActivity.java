/*
 * Lets a user add or edit a follow-up note for a reception and send it to the web service.
 * onCreate reads the reception and an optional FollowNote from the intent, fills date and time
 * with now, and then replaces them from the note if there is one. Date and time pickers share one
 * Calendar, and the date is kept twice: as dd.MM.yyyy text on screen and as yyyy-MM-dd in the date
 * field that is actually sent. The ok menu item calls saveFollowNote, which requires a
 * description, sends id 0 for a new note or the note's id for an edit, and finishes on a reply of
 * "1".
 */
package com.alrevel.mdasist.ui.activites.order;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.android.datetimepicker.date.DatePickerDialog;
import com.android.datetimepicker.time.RadialPickerLayout;
import com.android.datetimepicker.time.TimePickerDialog;
import com.alrevel.mdasist.backbone.BaseActivity;
import com.alrevel.mdasist.backbone.MDApplication;
import com.alrevel.mdasist.webservice.FollowNote;
import com.alrevel.mdasist.webservice.ReceptionRecord;
import com.alrevel.mdasist.webservice.ResponseCallback;
import com.alrevel.mdasist.webservice.WebServiceClient;
import com.alrevel.mdasist.util.ProgressDialogs;
import com.alrevel.mdasist.util.views.AutoComplateTvCustom;
import com.teknoritma.sarus.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AddNewNurseFollowNoteActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    ReceptionRecord receptionRecord;
    /**
     * Non-null only when editing; its id is sent instead of 0.
     */
    FollowNote followNote;

    private SimpleDateFormat dateFormat;
    private SimpleDateFormat timeFormat;
    /**
     * Format of the date that is sent, separate from the one shown.
     */
    private SimpleDateFormat apiDateFormat;

    private Calendar calendar;
    private AutoComplateTvCustom dateInput;
    private AutoComplateTvCustom timeInput;

    EditText description;

    /**
     * Date string passed to saveFollowNote; onCreate and onDateSet keep it in step with dateInput,
     * and populateForm sets it from the note.
     */
    String date="";

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
        // month is zero-based; the hour and minute already on the calendar are kept.
        calendar.set(year, month, day);
        dateInput.setText(dateFormat.format(new Date(calendar.getTimeInMillis())));
        date=apiDateFormat.format(new Date(calendar.getTimeInMillis()));

    }

    @Override
    public void onTimeSet(RadialPickerLayout radialPickerLayout, int hour, int minute) {
        // Only the visible text changes; saveFollowNote reads the time back from timeInput.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), hour, minute);
        timeInput.setText(timeFormat.format(new Date(calendar.getTimeInMillis())));
    }

    /**
     * Sets the visible fields, and date to the note's own date until another date is picked.
     */
    public  void populateForm(FollowNote note){
        date=note.date;
        description.setText(note.note);
        // note.date is shown as it is, not reformatted with dateFormat, so the field shows
        // whatever form the note holds.
        dateInput.setText(note.date.toString());
        timeInput.setText(note.time.toString());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_nurse_follow_note);
        dateFormat = new SimpleDateFormat("dd.MM.yyyy");
        timeFormat = new SimpleDateFormat("HH:mm");
        apiDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        description = findViewById(R.id.description);

        receptionRecord = (ReceptionRecord) getIntent().getExtras().getSerializable("reception");

        if (getIntent().hasExtra("followNote")) {
            if (getIntent().getExtras().getSerializable("followNote") != null) {
                followNote = (FollowNote) getIntent().getExtras().getSerializable("followNote");

                setTitle("İzlem Notu Düzenle");
            }
        }

        // The calendar starts at now and is not moved to an edited note's date, so the pickers
        // open on today.
        calendar = Calendar.getInstance();

        dateInput = findViewById(R.id.dateInput);
        timeInput = findViewById(R.id.timeInput);
        dateInput.setListener(new AutoComplateTvCustom.AutoCompleteListener() {
            @Override
            public void onButtonPressed() {
                DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(AddNewNurseFollowNoteActivity.this,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));

                datePickerDialog.show(getFragmentManager(), "datePicker");
            }
        });
        timeInput.setListener(new AutoComplateTvCustom.AutoCompleteListener() {
            @Override
            public void onButtonPressed() {
                TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(AddNewNurseFollowNoteActivity.this,
                        calendar.get(Calendar.HOUR_OF_DAY),
                        calendar.get(Calendar.MINUTE),
                        true);
                timePickerDialog.show(getFragmentManager(), "timePicker");
            }
        });
        dateInput.setText(dateFormat.format(new Date(calendar.getTimeInMillis())));
        date=apiDateFormat.format(new Date(calendar.getTimeInMillis()));
        timeInput.setText(timeFormat.format(new Date(calendar.getTimeInMillis())));

        // Runs after the defaults so an edited note's values replace them.
        if(followNote!=null) {
            populateForm(followNote);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_new_patient_diary, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        boolean handled = true;
        if (id == R.id.ok) {
            saveFollowNote();
        } else if (id == android.R.id.home) {
            finish();
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    public void saveFollowNote() {

        // Only an empty description blocks saving; whitespace passes, because matches("") holds
        // only for an empty string.
        if (description.getText().toString().matches("")) {
            YoYo.with(Techniques.Shake)
                    .duration(500)
                    .playOn(description);
            Toast.makeText(AddNewNurseFollowNoteActivity.this, "Lütfen Açıklama Yazın", Toast.LENGTH_SHORT).show();
        } else {
            ResponseCallback callback = new ResponseCallback() {
                @Override
                public void onStart() {

                    ProgressDialogs.create(AddNewNurseFollowNoteActivity.this, "İzlem notu kaydediliyor...").show();



                }
                @Override
                public void onComplete() {
                    ProgressDialogs.dismiss();
                }

                @Override
                public void onError(Exception e) {
                    e.printStackTrace();

                    AddNewNurseFollowNoteActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(AddNewNurseFollowNoteActivity.this, "HATA:"+e.toString(), Toast.LENGTH_SHORT).show();
                        }
                    });

                }


                @Override
                public void onProgress(String method, Object result) {
                    // Any reply other than "1" keeps the activity open with a failure toast.
                    if (String.valueOf(result).equals("1")) {
                        Toast.makeText(AddNewNurseFollowNoteActivity.this, "İzlem notu başarılı bir şekilde eklendi.", Toast.LENGTH_SHORT).show();

                        finish();
                    } else {
                        Toast.makeText(AddNewNurseFollowNoteActivity.this, "İzlem notu eklenemedi.", Toast.LENGTH_SHORT).show();
                    }
                }


            };

            WebServiceClient client = new WebServiceClient(callback, MDApplication.getServerUrl());
            String sessionKey = "YOUR_SERVICE_KEY";

            try {
                // id 0 marks a new note; the date is the yyyy-MM-dd value, while the time is the
                // HH:mm text from the field.
                client.saveFollowNote(sessionKey,(followNote!=null)?followNote.id:0,receptionRecord.receptionId,date,timeInput.getText().toString(),description.getText().toString(),getUserId());
            } catch (Exception e) {
                // A failure to start the request shows the exception text and leaves the form
                // open.
                e.printStackTrace();
                Toast.makeText(AddNewNurseFollowNoteActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
            }
        }
    }

}
