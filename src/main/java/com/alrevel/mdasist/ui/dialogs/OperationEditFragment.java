/*
 * Edits the date, count and description of either a plain operation or a pathology operation in a
 * full-screen dialog, then hands the edited object back to the hosting activity through
 * OperationResultListener. Each newInstance overload stores its operation under its own argument
 * key, and onCreate reads both keys. onCreateView fills the fields from whichever operation is
 * non-null, preferring the pathology one. Tapping the date row opens a date picker, and onDateSet
 * writes the chosen day back into the date text. Save parses the count, copies all three fields
 * into the same object and dismisses.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.datetimepicker.date.DatePickerDialog;
import com.alrevel.mdasist.ui.activites.OperationsOrganizeActivity;
import com.alrevel.mdasist.ui.activites.PathologyOpsOrganizeActivty;
import com.teknoritma.sarus.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Acts as its own date-picker listener; the hosting activity must implement
 * OperationResultListener or onAttach throws.
 */
public class OperationEditFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    EditText descriptionInput, countInput;
    TextView dateText;
    ViewGroup dateContainer;

    /**
     * Built in the constructor with a day.month.four-digit-year pattern, used both for the date
     * text and for formattedDate.
     */
    SimpleDateFormat dateFormat;

    /**
     * Created in onCreate at the current time and changed only by onDateSet, so the picker opens
     * on the last picked day, or today before any pick.
     */
    Calendar calendar;

    String formattedDate;

    /**
     * Only one of these two is set by each newInstance overload; onCreateView and the save handler
     * use operation whenever this one is null.
     */
    private PathologyOpsOrganizeActivty.PathologyOperation pathologyOperation;
    private OperationsOrganizeActivity.Operation operation;

    Button saveButton;
    private OperationResultListener listener;

    public static OperationEditFragment newInstance(OperationsOrganizeActivity.Operation op) {
        OperationEditFragment fragment = new OperationEditFragment();
        Bundle args = new Bundle();
        // Plain operations use "param2" and pathology operations use "param1". When both are
        // present, onCreate(Bundle) reads both and the pathology one takes precedence.
        args.putSerializable("param2", op);
        fragment.setArguments(args);
        return fragment;
    }

    public static OperationEditFragment newInstance(PathologyOpsOrganizeActivty.PathologyOperation op) {
        OperationEditFragment fragment = new OperationEditFragment();
        Bundle args = new Bundle();
        args.putSerializable("param1", op);
        fragment.setArguments(args);
        return fragment;
    }

    public OperationEditFragment() {
        dateFormat = new SimpleDateFormat("dd.MM.yyyy");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_operation, container, false);
        dateText = view.findViewById(R.id.date);
        descriptionInput = view.findViewById(R.id.operationDesc);
        countInput = view.findViewById(R.id.count);
        dateContainer = view.findViewById(R.id.dateCont);
        saveButton = view.findViewById(R.id.save);
        dateContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is shown through the activity's framework FragmentManager, not this
                // fragment's support manager.
                DatePickerDialog dpd = DatePickerDialog.newInstance(
                        OperationEditFragment.this,
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                dpd.show(getActivity().getFragmentManager(), "datePicker");
            }
        });
        // A pathology operation takes precedence, so operation is read only when
        // pathologyOperation is null.
        if (pathologyOperation != null) {
            dateText.setText(pathologyOperation.date);
            // Appending an empty string turns the int count into text for the EditText.
            countInput.setText(pathologyOperation.count + "");
            descriptionInput.setText(pathologyOperation.description);
        } else {
            dateText.setText(operation.date);
            countInput.setText(operation.count + "");
            descriptionInput.setText(operation.description);
        }
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or non-numeric count keeps the dialog open with an error on the field.
                int count;
                try {
                    // For example, "12" parses to 12, while an empty field or "abc" throws
                    // NumberFormatException and the save stops.
                    count = Integer.parseInt(countInput.getText().toString());
                } catch (NumberFormatException e) {
                    countInput.setError("Lütfen geçerli bir adet girin");
                    return;
                }
                if (pathologyOperation != null) {
                    pathologyOperation.count = count;
                    pathologyOperation.date = dateText.getText().toString();
                    pathologyOperation.description = descriptionInput.getText().toString();
                    // The deserialized object itself is changed and passed on as Object, so the
                    // listener has to check which operation type it received.
                    listener.accept(pathologyOperation);
                    dismiss();
                } else {
                    operation.count = count;
                    operation.date = dateText.getText().toString();
                    operation.description = descriptionInput.getText().toString();
                    listener.accept(operation);
                    dismiss();
                }
            }
        });
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (OperationResultListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            pathologyOperation = (PathologyOpsOrganizeActivty.PathologyOperation) getArguments().getSerializable("param1");
            operation = (OperationsOrganizeActivity.Operation) getArguments().getSerializable("param2");
        }
        calendar = Calendar.getInstance();
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based like Calendar's month field, so it is passed to set unchanged.
        calendar.set(year, monthOfYear, dayOfMonth);
        formattedDate = dateFormat.format(new Date(calendar.getTimeInMillis()));

        dateText.setText(dateFormat.format(new Date(calendar.getTimeInMillis())));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the views exist, so countInput has a window token to pass when the keyboard
        // is hidden.
        InputMethodManager imm = (InputMethodManager) getActivity().
                getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(countInput.getWindowToken(), 0);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dlg = super.onCreateDialog(savedInstanceState);
        // Only the window's title, full-screen flag and white background are set here; the content
        // comes from onCreateView.
        dlg.setTitle("İşlem Düzenle");
        dlg.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        return dlg;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public interface OperationResultListener {
        /**
         * Receives either a PathologyOperation or an Operation, typed as Object, after its fields
         * have been updated in place.
         */
        void accept(Object operation);
    }
}
