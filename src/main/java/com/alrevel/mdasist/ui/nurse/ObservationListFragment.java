/*
 * Lists the nurse observations of one reception for a chosen date. Each row shows the record date
 * over a bold record time, with the description below. The view is inflated in onCreateView, and
 * its widgets are bound and the first load started in onViewCreated. Every load goes through
 * loadObservations, whose callback moves between the progress, list, no-data and error states. The
 * date comes from the newInstance arguments, a static date set by bus events, the host's date, or
 * a fixed show-all date. Tapping a row opens the observation screen, but only for a nurse login.
 */
package com.alrevel.mdasist.ui.nurse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.otto.Subscribe;
import com.alrevel.mdasist.backbone.MDApplication;
import com.alrevel.mdasist.backbone.events.InstanceHolder;
import com.alrevel.mdasist.backbone.events.NamedValue;
import com.alrevel.mdasist.prefs.AppPreferences;
import com.alrevel.mdasist.ui.activites.order.AddNewObserveActivity;
import com.alrevel.mdasist.ui.activites.order.OrderActivity;
import com.alrevel.mdasist.webservice.NurseObservation;
import com.alrevel.mdasist.webservice.ReceptionRecord;
import com.alrevel.mdasist.webservice.ResponseCallback;
import com.alrevel.mdasist.webservice.WebServiceClient;
import com.teknoritma.sarus.R;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The host must be an OrderActivity, because onAttach casts to it.
 */
public class ObservationListFragment extends Fragment {

    /**
     * Shared by every instance. It stays null until a date event arrives, and until then loads use
     * the date given to newInstance.
     */
    public static String selectedDate;

    private CheckBox showAllCheckBox;
    private LinearLayout showAllLayout;
    private OrderActivity orderActivity;
    private ObservationAdapter adapter;
    private LinearLayout mainContent;
    private TextView noDataView;
    ProgressBar progressBar;
    ListView listView;

    /**
     * The date from newInstance, read in onCreate. It is used only while no shared date has been
     * set.
     */
    private String date;

    /**
     * True only when the stored "logintype" preference equals 1. Other logins cannot open
     * observations from the list.
     */
    protected boolean isNurseLogin() {
        AppPreferences prefs = AppPreferences.getInstance(orderActivity);
        Integer loginType = prefs.getInt("logintype");
        return loginType == 1;
    }

    /**
     * A new adapter is made on each non-empty load. The list is shown in the order it arrives,
     * with no sorting.
     */
    private void showObservations(List<NurseObservation> observations) {
        adapter = new ObservationAdapter(observations, orderActivity, R.layout.nurse_order_row);
        listView.setAdapter(adapter);
    }

    /**
     * Only the bold part is bold. For a 6-char front and a 5-char bold, the span covers indices 6
     * to 11 of the 11-char text. INCLUSIVE_INCLUSIVE also bolds text later inserted at either edge
     * of that range.
     */
    private SpannableStringBuilder buildBoldText(String front, String bold) {
        String text = front + bold;
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(text);
        StyleSpan spanBold = new StyleSpan(Typeface.BOLD);
        spanBuilder.setSpan(spanBold, front.length(), text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spanBuilder;
    }

    /**
     * Passes the reception and the tapped observation to the observation screen.
     */
    private void openAddObservation(NurseObservation observation) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("reception", reception);
        bundle.putSerializable("observation", observation);

        Intent i = new Intent(orderActivity, AddNewObserveActivity.class);
        i.putExtras(bundle);
        startActivity(i);
    }


    /**
     * Stores the reception and date as arguments so they survive re-creation. The date may be
     * null, and then the first load uses today.
     */
    public static ObservationListFragment newInstance(ReceptionRecord reception, String date) {
        ObservationListFragment fragment = new ObservationListFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, reception);
        args.putString(ARG_PARAM2, date);
        fragment.setArguments(args);
        return fragment;
    }

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    private ReceptionRecord reception;

    public ObservationListFragment() {
        // Required empty public constructor
    }


    /**
     * Requests the observations of rec for the date and shows them through the callback, which
     * uses the views bound in onViewCreated. Each call builds its own client and callback.
     */
    private void loadObservations(ReceptionRecord rec, String date) {

        ResponseCallback callback = new ResponseCallback() {

            @Override
            public void onStart() {
                // Hides earlier rows and any no-data text while the request is pending.
                progressBar.setVisibility(View.VISIBLE);
                mainContent.setVisibility(View.GONE);
                noDataView.setVisibility(View.GONE);
            }

            @Override
            public void onError(final Exception ex) {
                ex.printStackTrace();

                // The error handling is posted to the UI thread before it touches any view. The
                // exception message replaces the no-data text.
                orderActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        Toast.makeText(orderActivity, "HATA", Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);

                        noDataView.setVisibility(View.VISIBLE);
                        noDataView.setText(ex.getMessage());
                    }
                });
            }

            @Override
            public void onProgress(String method, Object result) {
                List<NurseObservation> observations = (List<NurseObservation>) result;
                // Only a non-empty result builds a new adapter. An empty one hides the content and
                // shows the no-data view.
                if (observations.size() > 0) {

                    progressBar.setVisibility(View.GONE);
                    mainContent.setVisibility(View.VISIBLE);
                    noDataView.setVisibility(View.GONE);

                    showObservations(observations);

                } else {

                    noDataView.setVisibility(View.VISIBLE);
                    mainContent.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onComplete() {
            }

        };

        WebServiceClient client = new WebServiceClient(callback, MDApplication.getServerUrl());
        try {
            client.loadNurseObservationsAsync("SERVICE_KEY_PLACEHOLDER", rec.receptionId, date);
        } catch (Exception ex) {
            // A failure to start the request gets the same toast as a callback error and is
            // printed.
            Toast.makeText(orderActivity, "HATA", Toast.LENGTH_SHORT).show();
            ex.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Registers this fragment so that onDateSetToParent receives date events. The widgets are
        // bound later, in onViewCreated.
        InstanceHolder.getInstance().register(this);
        return inflater.inflate(R.layout.fragment_list_nurse_obervations, container, false);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Unlike the order list, the host need not implement a listener interface.
        orderActivity = (OrderActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            reception = (ReceptionRecord) getArguments().getSerializable(ARG_PARAM1);
            date = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        showAllCheckBox = view.findViewById(R.id.showAllChxBox);
        showAllLayout = view.findViewById(R.id.showAll);
        noDataView = view.findViewById(R.id.noDATA);
        mainContent = view.findViewById(R.id.mainContent);
        progressBar = view.findViewById(R.id.progress);
        listView = view.findViewById(R.id.listView);


        // The views are bound above before any load, because the load callbacks touch them. This
        // loads the shared date or, when no date has been chosen, the date given to newInstance
        // (today in the app date format without one).
        if (selectedDate == null) {
            String date = MDApplication.getDateFormat()
                    .format(new Date(Calendar.getInstance().getTimeInMillis()));
            loadObservations(reception, this.date != null ? this.date : date);
        } else {
            loadObservations(reception, selectedDate);
        }

        showAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The layout takes the click, so the box is flipped here by hand. Unchecking
                // reloads with the host activity's static date, not this fragment's.
                if (showAllCheckBox.isChecked()) {
                    showAllCheckBox.setChecked(false);

                    loadObservations(reception, OrderActivity.selectedDate);
                } else {

                    loadObservations(reception, "01.01.2000");
                    showAllCheckBox.setChecked(true);
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                NurseObservation observation = (NurseObservation) parent.getItemAtPosition(position);

                // A tap does nothing for non-nurse logins.
                if (isNurseLogin()) {
                    openAddObservation(observation);
                }
            }
        });

    }

    @Subscribe
    public void onDateSetToParent(NamedValue namedValue) {

        // Saves the date in the shared static field, so later instances start on it. It then
        // clears show-all and reloads.
        selectedDate = namedValue.getValue();
        showAllCheckBox.setChecked(false);
        loadObservations(reception, namedValue.getValue());
    }

    public class ObservationAdapter extends BaseAdapter {

        List<NurseObservation> observations;
        Context context;
        int layoutId;

        public ObservationAdapter(List<NurseObservation> observations, Context context,
                                  int layoutId) {
            super();
            this.observations = observations;
            this.context = context;
            this.layoutId = layoutId;
        }

        @Override
        public int getCount() {
            return observations.size();
        }

        @Override
        public Object getItem(int position) {
            return observations.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; clicks read the item by position.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ObservationViewHolder viewHolder = null;
            // A new row stores its holder as the tag, and a recycled row reads it back.
            if (convertView == null) {
                convertView = ((Activity) context).getLayoutInflater().inflate(
                        layoutId, parent, false);

                viewHolder = new ObservationViewHolder();

                viewHolder.dateView = convertView.findViewById(R.id.date);
                viewHolder.orderView = convertView.findViewById(R.id.order);

                convertView.setTag(viewHolder);

            } else
                viewHolder = (ObservationViewHolder) convertView.getTag();

            NurseObservation observation = observations.get(position);
            if (observation != null) {
                // The date is on the first line and the time in bold on the second. The order row
                // layout is reused, and its order text shows the description.
                viewHolder.dateView.setText(buildBoldText(observation.recordDate + "\n", observation.recordTime));
                viewHolder.orderView.setText(observation.description);
            }
            return convertView;
        }
    }

    /**
     * The cached text views of one row, so recycled rows skip findViewById.
     */
    static class ObservationViewHolder {
        TextView dateView;
        TextView orderView;
    }
}
