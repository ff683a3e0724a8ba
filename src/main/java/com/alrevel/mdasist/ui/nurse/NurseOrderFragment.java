/*
 * Shows the nurse orders of one reception for a chosen date and routes taps on them to the
 * planning, planned-list or edit screens. Loading has two steps: the procedure definitions are
 * fetched once into a static list, and that request's callback then loads the orders, so later
 * loads go straight to the order request. Each order request shows a progress bar and then either
 * a list sorted by the orders' natural ordering or a no-data view. Each row shows its date and
 * status at once and fills in its procedure name from a background lookup in the static list. The
 * date comes from the newInstance arguments, from a static date set by bus events, or from a fixed
 * show-all date.
 */
package com.alrevel.mdasist.ui.nurse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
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
import com.alrevel.mdasist.ui.activites.order.AddNewNurseOrderActivity;
import com.alrevel.mdasist.ui.activites.order.ListPlannedNurseOrdersActivity;
import com.alrevel.mdasist.ui.activites.order.OrderActivity;
import com.alrevel.mdasist.ui.activites.order.PlanNurseOrderActivity;
import com.alrevel.mdasist.webservice.PatientOrder;
import com.alrevel.mdasist.webservice.ProcedureItem;
import com.alrevel.mdasist.webservice.ReceptionRecord;
import com.alrevel.mdasist.webservice.ResponseCallback;
import com.alrevel.mdasist.webservice.WebServiceClient;
import com.teknoritma.sarus.R;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The host must be an OrderActivity that also implements OrderFragmentListener, or onAttach
 * throws.
 */
public class NurseOrderFragment extends Fragment {

    /**
     * Shared by every instance. It stays null until a date event arrives, and until then the first
     * load uses the date given to newInstance.
     */
    public static String selectedDate;

    private OrderFragmentListener listener;
    private NurseOrderAdapter adapter;
    /**
     * The host, cast in onAttach. It serves as the Context for intents, preferences, toasts and
     * the adapter's inflater, and it posts error handling onto the UI thread.
     */
    private OrderActivity orderActivity;
    private LinearLayout mainContent;
    private CheckBox showAllCheckBox;
    private TextView noDataView;

    private LinearLayout showAllLayout;

    /**
     * Procedure definitions shared by all instances and kept once fetched. The row lookup matches
     * their ids against each order's orderId. While the list is null or empty, each load fetches
     * it first.
     */
    public static List<ProcedureItem> procedureItems;

    /**
     * Bound in onCreateView and used by the load callbacks, so loads start only after binding.
     */
    ProgressBar progressBar;
    ListView listView;

    /**
     * Only the bold part is bold. With the record date plus a newline as front, the status text on
     * the second line is the bold part.
     */
    private SpannableStringBuilder buildBoldText(String front, String bold) {
        String text = front + bold;
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(text);
        StyleSpan spanBold = new StyleSpan(Typeface.BOLD);
        spanBuilder.setSpan(spanBold, front.length(), text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        return spanBuilder;
    }

    /**
     * The arguments go in a Bundle so the framework can restore them when it re-creates the
     * fragment, and onCreate reads them back. The date may be null, and then the first load uses
     * today.
     */
    public static NurseOrderFragment newInstance(ReceptionRecord reception, String date) {
        NurseOrderFragment fragment = new NurseOrderFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, reception);
        args.putString(ARG_PARAM2, date);
        fragment.setArguments(args);
        return fragment;
    }

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    private ReceptionRecord reception;
    private String date;

    public NurseOrderFragment() {
        // Required empty public constructor
    }

    /**
     * Opens the list of plans already made for an order. Both login types use it for status 2.
     */
    private void openPlannedOrders(PatientOrder patientOrder) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("reception", reception);
        bundle.putSerializable("order", patientOrder);

        Intent i = new Intent(orderActivity, ListPlannedNurseOrdersActivity.class);
        i.putExtras(bundle);
        startActivity(i);
    }

    /**
     * Sorts the given list in place by PatientOrder's own ordering, so the caller's list is
     * reordered too. A fresh adapter replaces the old one on every load instead of updating it.
     */
    private void showOrders(List<PatientOrder> orders) {

        Collections.sort(orders);

        adapter = new NurseOrderAdapter(orders, orderActivity, R.layout.nurse_order_row);
        listView.setAdapter(adapter);
    }

    /**
     * The nurse path for status 1 orders: it hands the reception and the order to the planning
     * screen.
     */
    private void openPlanOrder(PatientOrder patientOrder) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("reception", reception);
        bundle.putSerializable("order", patientOrder);

        Intent i = new Intent(orderActivity, PlanNurseOrderActivity.class);
        i.putExtras(bundle);
        startActivity(i);
    }

    /**
     * Returns false both before the first fetch (null) and after a fetch that returned no items,
     * so an empty result leads to another fetch on the next load.
     */
    private boolean hasProcedureItems() {
        return procedureItems != null && procedureItems.size() != 0;
    }

    /**
     * Fetches the procedure definitions. The success callback stores them in the static list and
     * then loads the orders for rec and date. On error only a toast appears, so the orders for
     * that date are not requested and the progress views are left unchanged.
     */
    private void loadProcedureItems(final ReceptionRecord rec, final String date) {

        ResponseCallback callback = new ResponseCallback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onError(final Exception ex) {
                ex.printStackTrace();

                orderActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(orderActivity, "HATA", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onProgress(String method, Object result) {

                // The result is stored before loadOrders runs, so the rows built from the coming
                // orders can find their procedure names.
                procedureItems = (List<ProcedureItem>) result;
                loadOrders(rec, date);
            }

            @Override
            public void onComplete() {
            }

        };

        WebServiceClient client = new WebServiceClient(callback, MDApplication.getServerUrl());
        try {
            // A failure to start the call is only printed, and no toast or view change follows.
            client.loadNurseOrderDefinitionsAsync("SERVICE_KEY_PLACEHOLDER");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Only status 1 orders open in the edit form. Any other status shows a toast built from the
     * order's own status text, and nothing opens. The click handler calls this only for status 1.
     */
    private void openOrderForm(PatientOrder order) {
        if (order.status != 1) {
            Toast.makeText(orderActivity, order.statusText + " order \u0131 de\u011fi\u015ftiremezsiniz", Toast.LENGTH_SHORT).show();
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("reception", reception);
            bundle.putSerializable("order", order);

            Intent i = new Intent(orderActivity, AddNewNurseOrderActivity.class);
            i.putExtras(bundle);
            startActivity(i);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_nurse_orders, container, false);

        showAllCheckBox = view.findViewById(R.id.showAllChxBox);
        showAllLayout = view.findViewById(R.id.showAll);
        noDataView = view.findViewById(R.id.noDATA);
        mainContent = view.findViewById(R.id.mainContent);
        progressBar = view.findViewById(R.id.progress);
        listView = view.findViewById(R.id.listView);


        // Registers this fragment so that onDateSetToParent receives date events. This happens
        // before the first load.
        InstanceHolder.getInstance().register(this);


        // Uses the shared date, or the date given to newInstance, or today. When the procedure
        // list is missing, it is fetched first and the orders follow.
        if (selectedDate == null) {
            if (hasProcedureItems()) {
                // Today's date in the app date format. It is used only when newInstance supplied
                // no date.
                String date = MDApplication.getDateFormat()
                        .format(new Date(Calendar.getInstance().getTimeInMillis()));
                loadOrders(reception, this.date != null ? this.date : date);
            } else {
                String date = MDApplication.getDateFormat()
                        .format(new Date(Calendar.getInstance().getTimeInMillis()));
                loadProcedureItems(reception, this.date != null ? this.date : date);
            }
        } else {
            if (hasProcedureItems()) {
                loadOrders(reception, selectedDate);
            } else {
                loadProcedureItems(reception, selectedDate);
            }
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Taps are routed by status and login type. Status 1 goes to planning for nurses
                // and to the edit form otherwise, status 2 goes to the planned list for both, and
                // any other status does nothing.
                PatientOrder item = (PatientOrder) parent.getItemAtPosition(position);

                if (isNurseLogin()) {

                    if (item.status == 1) {
                        openPlanOrder(item);
                    } else if (item.status == 2) {
                        openPlannedOrders(item);
                    }

                } else {

                    if (item.status == 1) {
                        openOrderForm(item);
                    } else if (item.status == 2) {
                        openPlannedOrders(item);
                    }
                }
            }
        });

        showAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checking the box reloads with the fixed date "01.01.2000". Unchecking returns to
                // the date the host shows.
                if (showAllCheckBox.isChecked()) {
                    // The layout takes the click, not the box, so the box is flipped here by hand
                    // and shows which of the two dates was loaded last. The date restored on
                    // uncheck is the host activity's static date, not this fragment's.
                    showAllCheckBox.setChecked(false);
                    loadOrders(reception, OrderActivity.selectedDate);
                } else {
                    loadOrders(reception, "01.01.2000");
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
            // This cast also checks that the host implements OrderFragmentListener, and the
            // rethrown exception names the host. The second cast then requires the host to be an
            // OrderActivity as well.
            listener = (OrderFragmentListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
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

    /**
     * True only when the stored "logintype" preference equals 1. Any other value takes the
     * non-nurse branch in the click handler.
     */
    protected boolean isNurseLogin() {
        AppPreferences prefs = AppPreferences.getInstance(orderActivity);
        Integer loginType = prefs.getInt("logintype");

        return loginType == 1;
    }

    /**
     * Requests the orders of rec for the date and drives the views from the callback: the progress
     * bar while waiting, then the list, the no-data view or the error message. Each call builds
     * its own client and callback.
     */
    public void loadOrders(ReceptionRecord rec, String date) {

        ResponseCallback callback = new ResponseCallback() {

            @Override
            public void onStart() {

                // Hides earlier rows and any no-data text while the reload is pending.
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
                List<PatientOrder> orders = (List<PatientOrder>) result;

                // Only a non-empty result replaces the adapter. An empty one just swaps the
                // progress bar for the no-data view.
                if (orders.size() > 0) {

                    progressBar.setVisibility(View.GONE);
                    mainContent.setVisibility(View.VISIBLE);
                    noDataView.setVisibility(View.GONE);
                    showOrders(orders);

                } else {

                    noDataView.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onComplete() {
            }
        };

        WebServiceClient client = new WebServiceClient(callback, MDApplication.getServerUrl());

        AppPreferences prefs = AppPreferences.getInstance(orderActivity);
        Integer loginType = prefs.getInt("logintype");

        if (loginType == 2) {
        }

        try {
            client.loadNurseOrderAsync("SERVICE_KEY_PLACEHOLDER", rec.receptionId, date);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Only the listener is cleared here; orderActivity keeps its reference.
        listener = null;
    }

    /**
     * Saves the new date in the shared static field, so any instance created later starts on it.
     * It then clears show-all and reloads, fetching the procedures first if none are held. It uses
     * the check box, so onCreateView must have run first.
     */
    @Subscribe
    public void onDateSetToParent(NamedValue namedValue) {

        selectedDate = namedValue.getValue();
        showAllCheckBox.setChecked(false);
        if (hasProcedureItems()) {
            loadOrders(reception, namedValue.getValue());
        } else {
            loadProcedureItems(reception, namedValue.getValue());
        }
    }

    public interface OrderFragmentListener {
    }

    /**
     * Backed directly by the sorted list from showOrders. The context must be an Activity, because
     * getView casts it to get an inflater.
     */
    public class NurseOrderAdapter extends BaseAdapter {

        List<PatientOrder> orders;
        Context context;
        int layoutId;

        public NurseOrderAdapter(List<PatientOrder> orders, Context context, int layoutId) {
            super();
            this.orders = orders;
            this.context = context;
            this.layoutId = layoutId;
        }

        @Override
        public int getCount() {
            return orders.size();
        }

        @Override
        public Object getItem(int position) {
            return orders.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; the click handler reads the item by position instead.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            NurseOrderViewHolder viewHolder = null;
            // A new row stores its holder as the view's tag, and a recycled row gets its holder
            // back from that tag.
            if (convertView == null) {
                convertView = ((Activity) context).getLayoutInflater().inflate(
                        layoutId, parent, false);

                viewHolder = new NurseOrderViewHolder();

                viewHolder.dateView = convertView.findViewById(R.id.date);
                viewHolder.orderView = convertView.findViewById(R.id.order);

                convertView.setTag(viewHolder);

            } else
                viewHolder = (NurseOrderViewHolder) convertView.getTag();

            PatientOrder order = orders.get(position);
            if (order != null) {
                viewHolder.dateView.setText(buildBoldText(order.recordDate + "\n", order.statusText));

                // The order id is kept on the holder for the background lookup, which compares it
                // with each procedure item's id.
                viewHolder.orderType = order.orderId;

                // Looks up the procedure name for this order off the UI thread
                AsyncTask task = new AsyncTask() {

                    // Set from the first parameter in the background step and read again in
                    // onPostExecute, which AsyncTask runs afterwards on the UI thread.
                    private NurseOrderViewHolder holder;

                    // Scans every item and keeps the last match, formatted as "code - name", or
                    // empty text if none match or the procedure list has not been fetched. With
                    // ids 3, 5, 5 and an orderType of 5, the second id-5 item wins.
                    protected String findProcedureName(NurseOrderViewHolder... params) {
                        holder = params[0];

                        String result = "";
                        if (procedureItems != null)
                        for (ProcedureItem item : procedureItems) {
                            result = item.id == holder.orderType
                                    ? item.code + " - " + item.name
                                    : result;
                        }

                        return result;
                    }

                    // Called from onPostExecute on the UI thread, so it may set the text view. An
                    // empty result clears the procedure name line.
                    protected void setProcedureName(String result) {
                        super.onPostExecute(result);

                        holder.orderView.setText(result);
                    }

                    @Override
                    protected Object doInBackground(Object[] params) {
                        return findProcedureName((NurseOrderViewHolder[]) params);
                    }

                    @Override
                    protected void onPostExecute(Object result) {
                        setProcedureName((String) result);
                    }
                };

                // The holder is the task's only parameter. AsyncTask requires execute to be called
                // on the UI thread, which getView runs on.
                task.execute(new NurseOrderViewHolder[]{viewHolder});
            }

            return convertView;
        }
    }

    /**
     * The cached views of one row, plus the order id whose procedure name that row is looking up.
     */
    static class NurseOrderViewHolder {
        TextView dateView;
        TextView orderView;
        int orderType;
    }
}
