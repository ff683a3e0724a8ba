/*
 * Lists the nursing follow-up notes of one reception for a date, lets nurse logins open a note in
 * an editor, and lets them delete it after a confirmation dialog. newInstance packs the reception
 * and an optional date into the arguments read in onCreate, and onAttach keeps the host, which
 * must be an OrderActivity implementing OnNurseNoteInteractionListener. loadNotes fetches
 * asynchronously, and its callback switches between progress bar, list and empty message, passing
 * a non-empty result to showNotes. deleteNote calls the service and, on a reply of "1", reloads
 * either every note from the fixed early date or the current date; onResume reloads the same way
 * on each resume after the first.
 */
package com.alrevel.mdasist.ui.nurse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alrevel.mdasist.backbone.MDApplication;
import com.alrevel.mdasist.backbone.events.InstanceHolder;
import com.alrevel.mdasist.prefs.AppPreferences;
import com.alrevel.mdasist.util.ProgressDialogs;
import com.alrevel.mdasist.webservice.FollowNote;
import com.alrevel.mdasist.webservice.ReceptionRecord;
import com.alrevel.mdasist.webservice.ResponseCallback;
import com.alrevel.mdasist.webservice.WebServiceClient;
import com.alrevel.mdasist.ui.activites.order.AddNewNurseFollowNoteActivity;
import com.alrevel.mdasist.ui.activites.order.OrderActivity;
import com.teknoritma.sarus.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link NurseFollowNoteFragment.OnNurseNoteInteractionListener} interface.
 * Use the {@link NurseFollowNoteFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class NurseFollowNoteFragment extends Fragment {

    TextView noDataView;

    private ReceptionRecord reception;
    private OrderActivity activity;
    private String initialDate;
    private OnNurseNoteInteractionListener listener;
    /**
     * This field is never assigned in this class, so it stays null. Loads then use the date given
     * to newInstance (or today) on creation and the host OrderActivity's selectedDate afterwards.
     */
    private String selectedDate;
    ProgressBar progressBar;
    LinearLayout mainContent;
    LinearLayout showAllLayout;
    CheckBox showAllCheckBox;
    NurseFollowNoteAdapter adapter;
    ListView listView;

    /**
     * Bundle keys shared by newInstance and onCreate; changing one side alone makes onCreate read
     * null values.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    /**
     * Views of one row, kept as the row's tag so recycled rows skip findViewById; deleteButton
     * gets a new click listener on every bind.
     */
    static class NoteRowHolder{
        TextView dateView;
        TextView timeView;
        TextView noteView;
        TextView nurseView;
        ImageView deleteButton;
    }

    /**
     * Stores both values in the arguments under ARG_PARAM1 and ARG_PARAM2 for onCreate, so they
     * survive the framework recreating the fragment. A null initialDate makes onCreateView load
     * today.
     */
    public static NurseFollowNoteFragment newInstance(ReceptionRecord rec, String initialDate) {
        NurseFollowNoteFragment fragment = new NurseFollowNoteFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, rec);
        args.putString(ARG_PARAM2, initialDate);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A new adapter is built for each result, so the list holds only the latest load. activity is
     * the inflation context and must already be set by onAttach.
     */
    private void showNotes(List<FollowNote> notes) {

        adapter = new NurseFollowNoteAdapter(notes, activity, R.layout.nurse_follow_note_row);
        listView.setAdapter(adapter);

    }

    // Set after the first resume so that later resumes reload the list
    boolean resumedBefore = false;

    /**
     * The framework recreates fragments through this no-argument constructor, so data has to
     * arrive through the arguments.
     */
    public NurseFollowNoteFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragment_list_nurse_follow_note, container, false);

        InstanceHolder.getInstance().register(this);
        showAllCheckBox = view.findViewById(R.id.showAllChxBox);
        showAllLayout = view.findViewById(R.id.showAll);

        noDataView = view.findViewById(R.id.noDATA);
        mainContent = view.findViewById(R.id.mainContent);
        progressBar = view.findViewById(R.id.progress);
        listView = view.findViewById(R.id.listView);

        // The date given to newInstance, or else today in MDApplication's date format (dd.MM.yyyy),
        // the format of every other load.
        SimpleDateFormat fmt = MDApplication.getDateFormat();
        if (selectedDate == null) {
            Date date = new Date(Calendar.getInstance().getTimeInMillis());
            loadNotes(reception, initialDate != null ? initialDate : fmt.format(date));
        } else {
            loadNotes(reception, this.selectedDate);
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only nurse logins (logintype 1) open the editor; others get a toast and nothing
                // opens. getItemAtPosition yields the FollowNote from the adapter's getItem.
                if (isNurseLogin()) {
                    FollowNote selectedNote = (FollowNote) parent.getItemAtPosition(position);
                    openNoteEditor(selectedNote);
                }else{
                    Toast.makeText(parent.getContext(), "Sadece hemşire kullanıcısı not düzenleyebilir.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        showAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The surrounding row toggles the checkbox itself. Checking loads every note from
                // "01.01.2000". Unchecking passes this class's selectedDate, which is null, so
                // loadNotes takes the host OrderActivity's selectedDate.
                if (showAllCheckBox.isChecked()){
                    showAllCheckBox.setChecked(false);
                    loadNotes(reception, selectedDate);
                }else{
                    loadNotes(reception, "01.01.2000");
                    showAllCheckBox.setChecked(true);
                }
            }
        });

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The first cast requires the host to implement the listener interface and is rethrown
            // with a message if not. The second requires an OrderActivity and otherwise fails with
            // a plain ClassCastException.
            listener = (OnNurseNoteInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        this.activity = (OrderActivity)activity;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, reception and initialDate stay null, and loadNotes then reads
        // receptionId from a null reception.
        if (getArguments() != null) {
            reception = (ReceptionRecord)getArguments().getSerializable(ARG_PARAM1);
            initialDate = getArguments().getString(ARG_PARAM2);
        }

    }



    /**
     * Asks the service to delete note followNoteId of rec. onStart opens a ProgressDialogs dialog,
     * and onError dismisses it after showing an error toast on the UI thread. A null selectedDate
     * is replaced by the host's date through getActivity, which must then be an OrderActivity.
     */
    public void deleteNote(final ReceptionRecord rec, String selectedDate, final int followNoteId) {
        OrderActivity orderActivity =null;
        String date = selectedDate;
        if (selectedDate==null) {
            orderActivity = (OrderActivity) getActivity();
            date = orderActivity.selectedDate;
        }
        WebServiceClient client = new WebServiceClient(new ResponseCallback() {
            @Override
            public void onStart() {
                ProgressDialogs.create(getActivity(), "Siliniyor...");
            }

            @Override
            public void onError(final Exception e) {
                e.printStackTrace();
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(activity, "HATA" + e.toString(), Toast.LENGTH_SHORT).show();
                        ProgressDialogs.dismiss();
                    }
                });

            }

            @Override
            public void onProgress(String progress, Object value) {
                // Success is judged by the string form of the reply: an Integer 1 and the string
                // "1" both give "1" and pass. Any other value, including null (which becomes
                // "null"), lands in the error toast.
                if ( String.valueOf(value).equals("1") ) {
                    Toast.makeText(activity, "Silme işlemi başarılı ile tamamlandı...", Toast.LENGTH_SHORT).show();

                    // The reload keeps the current view. Show-all checked loads every note from
                    // the early date; otherwise it passes this fragment's selectedDate, which is
                    // null, so loadNotes uses the host's date.
                    if (showAllCheckBox.isChecked()){
                        loadNotes(rec, "01.01.2000");
                    }else
                        loadNotes(rec, NurseFollowNoteFragment.this.selectedDate);

                }else{

                    Toast.makeText(activity, "Hata :" + value, Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onComplete() {

            }
        }, MDApplication.getServerUrl());
        try {
            AppPreferences prefs = AppPreferences.getInstance(activity);
            // The deleting user is the userid stored in AppPreferences, sent along with the
            // reception id and the note id.
            int userId = prefs.getInt("userid");

            client.requestDeleteNurseFollowNoteAsync("SERVICE_KEY_PLACEHOLDER", rec.receptionId, followNoteId, userId);
        } catch (Exception e) {

            Toast.makeText(getActivity(),"HATA :" + e.toString(), Toast.LENGTH_SHORT).show();
        }

    }



    /**
     * Serves the notes from one load by index; each row's id is its position.
     */
    public class NurseFollowNoteAdapter extends  BaseAdapter{
        List<FollowNote> notes;
        Context context;
        int layoutId;

        public NurseFollowNoteAdapter(List<FollowNote>notes, Context ctx, int layoutId) {
            this.notes = notes;
            this.context = ctx;
            this.layoutId = layoutId;
        }

        @Override
        public int getCount() {
            return notes.size();
        }

        @Override
        public Object getItem(int position) {
            return notes.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            NoteRowHolder holder;
            if (convertView == null) {
                // context must be an Activity to supply its inflater; showNotes passes the host
                // OrderActivity.
                LayoutInflater inflater = ((Activity)context).getLayoutInflater();
                convertView = inflater.inflate(layoutId, parent, false);

                holder = new NoteRowHolder();

                holder.dateView = convertView.findViewById(R.id.tvDate);
                holder.timeView = convertView.findViewById(R.id.tvTime);
                holder.noteView = convertView.findViewById(R.id.tvNote);
                holder.nurseView = convertView.findViewById(R.id.tvNurse);
                holder.deleteButton = convertView.findViewById(R.id.ivDelete);

                convertView.setTag(holder);
            }else{
                holder  = (NoteRowHolder)convertView.getTag();
            }
            FollowNote note = notes.get(position);
            // A null note leaves the row's text as it was, which for a recycled row is the text of
            // an earlier note.
            if (note!=null){
                holder.dateView.setText(note.date);
                holder.timeView.setText(note.time);
                holder.noteView.setText(note.note);
                holder.nurseView.setText(note.nurseName);
            }

            // A new listener is attached on every bind, replacing the one from the row's earlier
            // position, so a recycled row acts on the note it now shows.
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Non-nurse logins get a toast. Nurses see a MaterialDialog, and only its
                    // positive button deletes, passing the host's selectedDate and the id of the
                    // note at position. Exceptions from that call, such as a host that is not an
                    // OrderActivity, become a toast.
                    if (!isNurseLogin()) {
                        Toast.makeText(context, "Sadece hemşire kullanıcılar silme işlemi yapabilir.!", Toast.LENGTH_SHORT).show();
                    } else {
                        new MaterialDialog.Builder(getActivity())
                                .title("Uyarı")
                                .content("İzlem notunu silmek istediğinizden emin misiniz?")
                                .positiveText("Devam")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction action) {
                                        try {
                                            deleteNote(reception, ((OrderActivity) getActivity()).selectedDate, notes.get(position).id);
                                        } catch (Exception e) {
                                            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                })
                                .negativeText("İptal")
                                .show();
                    }
                }

            });

            return convertView;
        }
    }

    /**
     * Only logintype 1 in AppPreferences counts as a nurse login; any other stored value, or
     * whatever getInt returns for a missing key, counts as not a nurse.
     */
    protected boolean isNurseLogin(){
        AppPreferences prefs = AppPreferences.getInstance(activity);
        if (prefs.getInt("logintype") == 1){
            return true;
        }
        return false;
    }
    @Override
    public void onDetach() {
        super.onDetach();
        // Only listener is cleared; the activity field keeps its reference to the host.
        listener = null;
    }

    /**
     * A null date is swapped for the host OrderActivity's selectedDate, so loadNotes(rec, null)
     * with host date D requests the notes for D; getActivity must then return an OrderActivity.
     * Views change only in the callback: onStart shows the progress bar alone, onProgress shows
     * the list for one or more notes or the empty message for none, and onError shows the
     * exception's message.
     */
    public void loadNotes(ReceptionRecord rec, String selectedDate){
        OrderActivity orderActivity = null;
        String date = selectedDate;
        if (selectedDate==null) {
            orderActivity = (OrderActivity) getActivity();
            date = orderActivity.selectedDate;
        }
        WebServiceClient client = new WebServiceClient(new ResponseCallback() {
            @Override
            public void onStart() {
                progressBar.setVisibility(View.VISIBLE);
                mainContent.setVisibility(View.GONE);
                noDataView.setVisibility(View.GONE);
            }

            @Override
            public void onError(final Exception e) {
                e.printStackTrace();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, "HATA", Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);
                        noDataView.setVisibility(View.VISIBLE);
                        noDataView.setText(e.getMessage());

                    }
                });

            }

            @Override
            public void onProgress(String progress, Object value) {
                // value is cast without a check, so a value that is not a list throws
                // ClassCastException here.
                List<FollowNote> notes = (List<FollowNote>)value;
                if (notes.size() > 0) {
                    progressBar.setVisibility(View.GONE);
                    mainContent.setVisibility(View.VISIBLE);
                    noDataView.setVisibility(View.GONE);
                    showNotes(notes);
                }else{
                    noDataView.setVisibility(View.VISIBLE);
                    // An empty result sets its own message, replacing any earlier error text left
                    // in noDataView.
                    noDataView.setText("Hiç hemşire izlemi yok.");
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onComplete() {

            }
        }, MDApplication.getServerUrl());
        try {
            client.loadNurseFollowNotesAsync("SERVICE_KEY_PLACEHOLDER", rec.receptionId, date);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts AddNewNurseFollowNoteActivity with the reception and the tapped note under the keys
     * "reception" and "followNote".
     */
    public void openNoteEditor(FollowNote followNote) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("reception", reception);
        bundle.putSerializable("followNote", followNote);

        Intent intent = new Intent(activity, AddNewNurseFollowNoteActivity.class);
        intent.putExtras(bundle);

        NurseFollowNoteFragment.this.startActivity(intent);

    }

    /**
     * Must be implemented by the activity that hosts this fragment.
     */
    public interface OnNurseNoteInteractionListener {

    }

    /**
     * The first resume follows onCreateView, which has already loaded, so it only sets
     * resumedBefore. Every later resume reloads with the show-all choice kept; when unchecked it
     * passes null, so loadNotes uses the host's date.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (resumedBefore){
            if (showAllCheckBox.isChecked()){
                loadNotes(reception, "01.01.2000");
            }else{
                loadNotes(reception, selectedDate);
            }

        }

        resumedBefore = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
