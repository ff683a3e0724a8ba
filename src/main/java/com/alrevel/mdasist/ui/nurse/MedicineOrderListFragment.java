/*
 * Shows the medicine orders of one reception for a chosen date and sends taps on them to order
 * screens that depend on login type and order status. The reception and an optional date come
 * through newInstance's argument Bundle and are read back in onCreate, while onAttach keeps the
 * host, which must be an OrderActivity implementing OnMedicineOrderInteractionListener.
 * onCreateView binds the views and starts the first loadOrders; its WebServiceClient callback
 * switches between progress bar, list and empty view and passes a non-empty result to showOrders,
 * which installs a fresh MedicineOrderAdapter. Later loads come from the show-all row and from
 * date events handled by onDateSetToParent.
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
import com.alrevel.mdasist.webservice.MedicineOrder2;
import com.alrevel.mdasist.webservice.ReceptionRecord;
import com.alrevel.mdasist.webservice.ResponseCallback;
import com.alrevel.mdasist.webservice.WebServiceClient;
import com.alrevel.mdasist.ui.activites.order.AddMedicineOrderActivity;
import com.alrevel.mdasist.ui.activites.order.ListPlannedMedicineOrdersActivity;
import com.alrevel.mdasist.ui.activites.order.OrderActivity;
import com.alrevel.mdasist.ui.activites.order.PlanMedicineOrderActivity;
import com.teknoritma.sarus.R;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MedicineOrderListFragment extends Fragment {


    private ReceptionRecord reception;
    private MedicineOrderAdapter medicineAdapter;
    private OrderActivity activity;
    private String initialDate;
    private CheckBox showAllCheckBox;
    private LinearLayout showAllLayout;

    private OnMedicineOrderInteractionListener listener;

    /**
     * Static, so a date set by onDateSetToParent is shared by every instance of this class. A
     * newly created fragment still sees it, and its onCreateView then loads that date instead of
     * initialDate or today.
     */
    public static String selectedDate;

    ProgressBar progressBar;
    private LinearLayout mainContent;
    ListView listView;
    private TextView noDataView;

    /**
     * Concatenates the two parts and bolds only the second. For front "ab\n" (3 chars) and bold
     * "Done" (4 chars), the span runs from 3 to 7, so just "Done" is bold. With
     * SPAN_INCLUSIVE_INCLUSIVE, text later inserted at either edge of the span would also be bold.
     */
    private SpannableStringBuilder buildBoldText(String front, String bold) {
        String text = front + bold;
        SpannableStringBuilder builder = new SpannableStringBuilder(text);

        int start = front.length();

        int end = text.length();

        builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        return builder;
    }



    /**
     * Views of one row, stored as the row's tag so a recycled row reuses them without calling
     * findViewById again.
     */
    static class OrderRowHolder{
        TextView dateView;
        TextView descriptionView;

    }

    /**
     * Puts both values in the argument Bundle under ARG_PARAM1 and ARG_PARAM2, which onCreate
     * reads back. Arguments survive the framework recreating the fragment, while constructor
     * fields would not. initialDate may be null, and onCreateView then uses today's date.
     */
    public static MedicineOrderListFragment newInstance(ReceptionRecord rec, String initialDate) {
        MedicineOrderListFragment fragment = new MedicineOrderListFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, rec);
        args.putString(ARG_PARAM2, initialDate);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Starts ListPlannedMedicineOrdersActivity with the reception and the tapped order under the
     * keys "reception" and "order". The item click handler calls it for status 2 and, for nurse
     * logins, also for status 12.
     */
    private void openPlannedOrders(MedicineOrder2 order) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("reception", reception);
        bundle.putSerializable("order", order);
        Intent intent = new Intent(activity, ListPlannedMedicineOrdersActivity.class);
        intent.putExtras(bundle);
        MedicineOrderListFragment.this.startActivity(intent);
    }

    /**
     * Each result gets a new adapter rather than an update to the old one, so the list shows only
     * the latest load. activity serves as the inflation context, so onAttach must already have
     * run.
     */
    private void showOrders(List<MedicineOrder2> orders) {

        medicineAdapter = new MedicineOrderAdapter(orders, activity, R.layout.nurse_order_row);
        listView.setAdapter(medicineAdapter);

    }


    /**
     * Requests the orders of rec for the given date string asynchronously, and only the callback
     * changes the views. onStart shows just the progress bar. onProgress shows the list for one or
     * more orders, or the empty view for none. onError puts the exception's message into the empty
     * view. rec must not be null, because its receptionId is read for the request.
     */
    private void loadOrders(ReceptionRecord rec, String initialDate) {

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
                // value is cast without a check, so a value that is not a list would throw
                // ClassCastException here. For an empty list, noDataView keeps whatever text it
                // already had and mainContent stays hidden from onStart.
                List<MedicineOrder2> orders = (List<MedicineOrder2>)value;
                if (orders.size() > 0) {
                    progressBar.setVisibility(View.GONE);
                    mainContent.setVisibility(View.VISIBLE);
                    noDataView.setVisibility(View.GONE);
                    showOrders(orders);
                }else{
                    noDataView.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onComplete() {

            }
        }, MDApplication.getServerUrl());
        AppPreferences prefs = AppPreferences.getInstance(activity);
        if (prefs.getInt("logintype") == 2) {
        }
        try {
            client.loadMedicineOrderAsync("SERVICE_KEY_PLACEHOLDER", rec.receptionId, initialDate);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    /**
     * Opens PlanMedicineOrderActivity with the reception and order; the click handler uses it only
     * for nurse logins on status 1 orders.
     */
    private void  openPlanOrder(MedicineOrder2 order) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("reception", reception);
        bundle.putSerializable("order", order);
        Intent intent = new Intent(activity, PlanMedicineOrderActivity.class);
        intent.putExtras(bundle);
        MedicineOrderListFragment.this.startActivity(intent);

    }

    /**
     * Editing is allowed only for status code 1. Any other code shows a toast starting with the
     * order's statusText and opens nothing, while status 1 starts AddMedicineOrderActivity with
     * the reception and order.
     */
    private void openAddMedicineOrder(MedicineOrder2 order) {
        if (order.statusCode != 1){
            Toast.makeText(activity, order.statusText + " order ı değiştiremezsiniz", Toast.LENGTH_SHORT).show();
        }else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("reception", reception);
            bundle.putSerializable("order", order);
            Intent intent = new Intent(activity, AddMedicineOrderActivity.class);
            intent.putExtras(bundle);
            MedicineOrderListFragment.this.startActivity(intent);
        }
    }

    /**
     * Bundle keys shared by newInstance and onCreate; renaming one without the other makes
     * onCreate read null values.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * The framework recreates fragments through this no-argument constructor, so the data has to
     * come through the arguments set in newInstance.
     */
    public MedicineOrderListFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragment_list_medicine_orders, container, false);


        showAllCheckBox = view.findViewById(R.id.showAllChxBox);
        showAllLayout = view.findViewById(R.id.showAll);

        noDataView = view.findViewById(R.id.noDATA);
        mainContent = view.findViewById(R.id.mainContent);
        progressBar = view.findViewById(R.id.progress);
        listView = view.findViewById(R.id.listView);

        // Registration follows the findViewById calls, so showAllCheckBox is already bound when
        // the @Subscribe handler onDateSetToParent can run.
        InstanceHolder.getInstance().register(this);
        // With no date picked yet, the date given to newInstance is loaded, or else today's date,
        // formatted by MDApplication.getDateFormat().
        if (selectedDate == null) {
            Date date = new Date(Calendar.getInstance().getTimeInMillis());
            loadOrders(reception, initialDate != null ? initialDate : MDApplication.getDateFormat().format(date));
        } else {
            loadOrders(reception, selectedDate);
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // getItemAtPosition returns the adapter's getItem, the MedicineOrder2 at that
                // index.
                MedicineOrder2 selectedOrder = (MedicineOrder2)parent.getItemAtPosition(position);
                // Routing depends on login type and status code. A nurse login (logintype 1) plans
                // a status 1 order and lists planned ones for 2 or 12. Any other login edits a
                // status 1 order and lists planned ones for 2. Every other code does nothing.
                if (isNurseLogin()) {
                    if (selectedOrder.statusCode == 1) {
                        openPlanOrder(selectedOrder);
                    } else if (selectedOrder.statusCode == 2) {
                        openPlannedOrders(selectedOrder);
                    } else if (selectedOrder.statusCode == 12) {
                        openPlannedOrders(selectedOrder);
                    }
                }else{

                    if (selectedOrder.statusCode == 1) {
                        openAddMedicineOrder(selectedOrder);
                    } else if (selectedOrder.statusCode == 2) {
                        openPlannedOrders(selectedOrder);
                    }
                }

            }
        });

        showAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox is toggled here rather than by its own click. Checking it loads
                // from the fixed early date "01.01.2000", and unchecking reloads the host's date
                // (this class's selectedDate stays null until a date is picked).
                if (showAllCheckBox.isChecked()){
                    showAllCheckBox.setChecked(false);
                    // selectedDate is read through the OrderActivity class, so it is a static
                    // field there, separate from this class's own static selectedDate.
                    loadOrders(reception, OrderActivity.selectedDate);
                }else{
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
            // The first cast requires the host to implement the listener interface and is rethrown
            // with a message if not. The second requires an OrderActivity and fails with a plain
            // ClassCastException otherwise.
            listener = (OnMedicineOrderInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        this.activity = (OrderActivity)activity;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, reception and initialDate stay null, and loadOrders then reads
        // receptionId from a null reception.
        if (getArguments() != null) {
            reception = (ReceptionRecord)getArguments().getSerializable(ARG_PARAM1);
            initialDate = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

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
     * Stores the picked date in the shared static selectedDate, unchecks show-all so the box
     * matches a single-date list, and reloads for that date. showAllCheckBox is used directly, so
     * the event must arrive after onCreateView has bound it.
     */
    @Subscribe
    public void onDateSetToParent(NamedValue value) {
        selectedDate = value.getValue();
        showAllCheckBox.setChecked(false);
        loadOrders(reception, value.getValue());
    }

    /**
     * Holds the list from one load as given and serves rows by index; nothing in the adapter
     * changes the list after construction.
     */
    public class MedicineOrderAdapter extends  BaseAdapter{
        List<MedicineOrder2> orders;
        Context context;
        int layoutId;

        public MedicineOrderAdapter(List<MedicineOrder2>orders, Context ctx, int layoutId) {
            this.orders = orders;
            this.context = ctx;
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

        /**
         * Every row reports id 0, so the click handler works from the position and ignores the id
         * argument.
         */
        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            OrderRowHolder holder;
            if (convertView == null) {
                // context is cast to Activity to reach its inflater, so it must be an Activity;
                // showOrders passes the host OrderActivity.
                LayoutInflater inflater = ((Activity)context).getLayoutInflater();

                convertView = inflater.inflate(layoutId, parent, false);

                holder = new OrderRowHolder();

                holder.dateView = convertView.findViewById(R.id.date);
                holder.descriptionView = convertView.findViewById(R.id.order);

                convertView.setTag(holder);
            }else{
                holder  = (OrderRowHolder)convertView.getTag();
            }
            MedicineOrder2 order = orders.get(position);
            // A null entry leaves the row's views as they were, which for a recycled row is the
            // text of an earlier order.
            if (order!=null){
                // The first line holds the order date and the second the status in bold, through
                // buildBoldText.
                holder.dateView.setText(buildBoldText(order.orderDate + "\n", order.statusText));
                holder.descriptionView.setText(order.description);
            }



            return convertView;
        }
    }

    /**
     * Must be implemented by the activity that hosts this fragment.
     */
    public interface OnMedicineOrderInteractionListener {

    }

}
