/*
 * Edits one consultation in a full-screen dialog and hands the result to the hosting activity's
 * SaveListener together with a personnel id. onCreate restores the consultation and the reception
 * from the fragment arguments. onCreateView wires the views and, when the login type asks for a
 * doctor, fetches the clinic's doctors into an autocomplete list. onViewCreated fills the fields
 * and locks the form for finished or rejected consultations. A save click runs collectAndSubmit,
 * which writes the result text and status into the consultation, then submit, which checks the
 * reception's blocking message and the rules for a finished status before it calls the listener
 * and dismisses.
 */
package com.alrevel.mdasist.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alrevel.mdasist.backbone.MDApplication;
import com.alrevel.mdasist.prefs.AppPreferences;
import com.alrevel.mdasist.webservice.Consultation;
import com.alrevel.mdasist.webservice.Doctor;
import com.alrevel.mdasist.webservice.ReceptionRecord;
import com.alrevel.mdasist.webservice.ResponseCallback;
import com.alrevel.mdasist.webservice.WebServiceClient;
import com.alrevel.mdasist.util.views.AutoComplateTvCustom;
import com.alrevel.mdasist.util.views.StringArrayAdapter;
import com.teknoritma.sarus.R;

import java.util.ArrayList;
import java.util.Vector;

/**
 * The hosting activity must implement SaveListener, because onAttach casts it and rethrows a
 * ClassCastException otherwise.
 */
public class ConsultationEditFragment extends DialogFragment {
    Button saveButton;
    /**
     * Deserialized from the arguments in onCreate and changed in place by collectAndSubmit, so the
     * listener receives this same object with the edited result and status.
     */
    Consultation consultation;
    EditText reasonInput, resultInput;
    RadioButton queuedRadio, followUpRadio, doneRadio, rejectedRadio;
    RadioGroup statusGroup;

    private Activity activity;
    private RelativeLayout doctorSelectContainer;
    private AutoComplateTvCustom doctorInput;
    private ImageView doctorArrow;
    /**
     * Filled only by loadDoctors' onProgress callback; onItemClick looks up the picked name here,
     * so the list has to have arrived before a pick can resolve.
     */
    private ArrayList<Doctor> doctors;
    /**
     * Null until a dropdown item is picked, and set back to null when the field is cleared; submit
     * falls back to the user's own personnel id while it is null.
     */
    private Doctor selectedDoctor;
    ReceptionRecord reception;

    private SaveListener listener;

    /**
     * Maps the checked radio to its status string in a fixed order; when none of the first three
     * radios is checked, the last branch applies, so an empty selection is saved with the rejected
     * status.
     */
    private void collectAndSubmit() {
        consultation.result = resultInput.getText().toString();
        if (queuedRadio.isChecked())
            consultation.status = "Sırada";
        else if (followUpRadio.isChecked())
            consultation.status = "Takipte";
        else if (doneRadio.isChecked())
            consultation.status = "Bitirildi";
        else
            consultation.status = "Reddedildi";
        submit();
    }

    /**
     * True only when the stored login type is 1; this decides whether the doctor picker is shown
     * and loaded, and whether a finished consultation needs a doctor before it can be saved.
     */
    private boolean isDoctorRequired()
    {
        return AppPreferences.getInstance(activity).getInt("logintype").intValue() == 1;
    }

    public ConsultationEditFragment()
    {
    }

    /**
     * onCreate(Bundle) reads the arguments back under these same keys, "CONS" and "reception".
     */
    public static ConsultationEditFragment newInstance(Consultation consultation, ReceptionRecord reception) {
        ConsultationEditFragment fragment = new ConsultationEditFragment();
        Bundle args = new Bundle();
        args.putSerializable("CONS", consultation);
        args.putSerializable("reception", reception);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Checks run in order: a blocking reception message stops the save first, then, only for the
     * finished status, an empty result or a missing required doctor stops it with a toast; every
     * other status skips both checks.
     */
    private void submit() {
        if (hasBlockingMessage())
            return;

        if (consultation.status.equalsIgnoreCase("Bitirildi")) {
            // matches("") is true only for an empty string, so a result made only of spaces still
            // passes.
            if (resultInput.getText().toString().matches("")) {
                resultInput.setError("Lütfen sonucunu yazın");
                Toast.makeText(getActivity(), "Lütfen sonucunu yazın", Toast.LENGTH_SHORT).show();
                return;
            }
            if (selectedDoctor == null && isDoctorRequired()) {
                Toast.makeText(getActivity(), "Lütfen doktor seçin!", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        if (listener != null) {
            // For example, with login type other than 1 no doctor is ever picked, so the id stored
            // under "userpersonelid" is sent instead of a doctor's id.
            int personnelId = selectedDoctor != null ? selectedDoctor.doctorId : AppPreferences.getInstance(activity).getInt("userpersonelid").intValue();
            listener.save(consultation, personnelId);
            dismiss();
        }
    }

    /**
     * Asynchronous: nothing is returned here, and the dropdown stays without items until the
     * callback's onProgress builds the adapter.
     */
    private void loadDoctors(int clinicId) {
        WebServiceClient client = new WebServiceClient(new ResponseCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(Exception ex) {
                ex.printStackTrace();
                // The toast is posted through runOnUiThread, so it is shown on the UI thread
                // whichever thread reports the error. The activity kept in onCreate is used, since
                // getActivity() is null once the dialog has been closed.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, "Hata", Toast.LENGTH_SHORT).show();
                    }
                });

            }

            @Override
            public void onProgress(String text, Object data) {
                // The data object is cast to a Vector of Doctor without a check; names are copied
                // in the same order, so names[i] belongs to doctors.get(i).
                Vector<Doctor> docs = (Vector<Doctor>) data;
                doctors = new ArrayList<>(docs);
                String[] names = new String[doctors.size()];
                for (int i = 0; i < doctors.size(); i++)
                    names[i] = doctors.get(i).doctorFullName;

                StringArrayAdapter<String> adapter = new StringArrayAdapter<>(activity, android.R.layout.simple_dropdown_item_1line, names);
                doctorInput.setAdapter(adapter);
            }

            @Override
            public void onComplete() {

            }
        }, MDApplication.getServerUrl());
        try {
            // An exception thrown while starting the request is only printed; errors reported
            // later arrive through onError instead.
            client.getConsultationDoctorsAsync("029282727227772", clinicId);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Relies on getActivity(), so it must run while the fragment is attached; each of the three
     * text fields is passed in turn, and any field's window token may be used.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().
                getSystemService(Context.INPUT_METHOD_SERVICE);

        imm.hideSoftInputFromWindow(doctorInput.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(resultInput.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(reasonInput.getWindowToken(), 0);
    }

    // Shows the reception's pending message, if any, and blocks saving while it is there
    protected boolean hasBlockingMessage() {
        boolean foundBlockingMessage = false;
        // A null or empty patientDebitStatus means nothing blocks; any other text, for example a
        // debt note, is toasted and makes the method return true.
        if (reception.patientDebitStatus != null && !reception.patientDebitStatus.equals("")) {
            Toast.makeText(activity, reception.patientDebitStatus, Toast.LENGTH_SHORT).show();
            foundBlockingMessage = true;
        }
        return foundBlockingMessage;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_consultation_edit, container, false);
        reasonInput = view.findViewById(R.id.sebebi);
        statusGroup = view.findViewById(R.id.consStatusCont);
        resultInput = view.findViewById(R.id.bilgis);
        doneRadio = view.findViewById(R.id.radio_bitirildi);
        followUpRadio = view.findViewById(R.id.radio_takipte);
        queuedRadio = view.findViewById(R.id.radio_sirada);
        rejectedRadio = view.findViewById(R.id.radio_reddedildi);
        doctorSelectContainer = view.findViewById(R.id.doctorSelectCont);
        saveButton = view.findViewById(R.id.save);
        doctorInput = view.findViewById(R.id.doc_list);
        doctorArrow = view.findViewById(R.id.docArrow);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collectAndSubmit();
            }
        });
        // With a threshold of 1, suggestions start after the first typed character.
        doctorInput.setThreshold(1);
        doctorInput.setListener(new AutoComplateTvCustom.AutoCompleteListener() {
            @Override
            public void onClear() {
                // Clearing the text also drops the chosen doctor, so stale text cannot leave a
                // doctor selected.
                doctorInput.setText("");
                selectedDoctor = null;
            }
        });
        doctorArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                // The arrow and the text field share this toggle: a tap closes an open dropdown or
                // opens a closed one, after the keyboard is hidden.
                if (doctorInput.isPopupShowing())
                    doctorInput.dismissDropDown();
                else
                    doctorInput.showDropDown();
            }
        });
        doctorInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                if (doctorInput.isPopupShowing())
                    doctorInput.dismissDropDown();
                else
                    doctorInput.showDropDown();
            }
        });

        doctorInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The pick is resolved by full name, so with two doctors of the same name the
                // first in the list wins, and a name with no match leaves selectedDoctor
                // unchanged.
                String selection = (String) parent.getItemAtPosition(position);
                for (Doctor d : doctors) {
                    if (d.doctorFullName.equals(selection)) {
                        selectedDoctor = d;
                        break;
                    }
                }
            }
        });
        // consultation.clinicId is already available here because onCreate runs before
        // onCreateView.
        if (isDoctorRequired()) {
            doctorSelectContainer.setVisibility(View.VISIBLE);
            loadDoctors(consultation.clinicId);
        }
        else
            doctorSelectContainer.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The listener is taken from the activity, not from a target fragment, so only an
            // activity host can receive the save.
            listener = (SaveListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            consultation = (Consultation) getArguments().getSerializable("CONS");
            reception = (ReceptionRecord) getArguments().getSerializable("reception");
        }
        // onCreate runs after onAttach, so getActivity() already returns the host activity at this
        // point.
        activity = getActivity();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // reasonInput is filled from doctor, and its text is never copied back into the
        // consultation.
        reasonInput.setText(consultation.doctor);
        resultInput.setText(consultation.result);

        // The status is matched case-insensitively; anything other than the first three strings
        // falls to the last branch, which checks the rejected radio and locks the form.
        String status = consultation.status;
        if (status.equalsIgnoreCase("Sırada"))
            queuedRadio.setChecked(true);
        else if (status.equalsIgnoreCase("Takipte"))
            followUpRadio.setChecked(true);
        else if (status.equalsIgnoreCase("Bitirildi")) {
            reasonInput.setEnabled(false);
            resultInput.setEnabled(false);
            doneRadio.setChecked(true);
            // Every child of statusGroup is cast to RadioButton, so the layout must keep only
            // radio buttons inside that group.
            for (int i = 0; i < statusGroup.getChildCount(); i++) {
                RadioButton radio = (RadioButton) statusGroup.getChildAt(i);
                radio.setEnabled(false);
            }
            // With the save button disabled, a finished consultation can be viewed but not saved
            // again.
            saveButton.setEnabled(false);
        }
        else {
            rejectedRadio.setChecked(true);
            reasonInput.setEnabled(false);
            resultInput.setEnabled(false);
            for (int i = 0; i < statusGroup.getChildCount(); i++) {
                RadioButton radio = (RadioButton) statusGroup.getChildAt(i);
                radio.setEnabled(false);
            }
            saveButton.setEnabled(false);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The title, full-screen flag and white background are applied to the dialog's window; the
        // content view itself comes from onCreateView.
        Dialog dlg = super.onCreateDialog(savedInstanceState);
        dlg.setTitle("Konsültasyon Bilgisi");
        dlg.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        return dlg;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // From here on, submit() sees a null listener and neither saves nor calls dismiss().
        listener = null;
    }

    public interface SaveListener {
        /**
         * selectedDoctorId is either the picked doctor's id or, when none was picked, the
         * logged-in user's personnel id.
         */
        void save(Consultation consultation, int selectedDoctorId);
    }
}
