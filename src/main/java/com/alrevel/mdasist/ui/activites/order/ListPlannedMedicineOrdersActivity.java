/*
 * Supplies the medicine-specific parts of the shared planned-order screen: its layout, title,
 * prompt texts, row adapter and the two service calls. The base class drives loading, tapping and
 * marking. This class only maps a Prescription2 to its time and status and builds the order
 * summary. PlanAdapter, statusText and orderText are static package-level helpers, so other
 * screens can use the same rows and texts.
 */
package com.alrevel.mdasist.ui.activites.order;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alrevel.mdasist.webservice.MedicineOrder2;
import com.alrevel.mdasist.webservice.Prescription2;
import com.alrevel.mdasist.webservice.WebServiceClient;
import com.teknoritma.sarus.R;

import java.text.DecimalFormat;
import java.util.List;

/**
 * The planned doses of a medicine order (extras "reception" and "order", status 2 or 12) for the
 * date the order lists show. A nurse login marks a waiting dose given; others only look.
 */
public class ListPlannedMedicineOrdersActivity extends ListPlannedOrdersActivity<MedicineOrder2, Prescription2> {

    /**
     * Stored as the row view's tag, so recycled rows skip findViewById.
     */
    static class PlanRowHolder {
        TextView timeView;
        TextView doseView;
        TextView statusView;
    }

    /**
     * Rows of planned doses: time, dose and state, for this screen and PlanMedicineOrderActivity.
     */
    static class PlanAdapter extends BaseAdapter {
        List<Prescription2> plans;
        Context context;
        /**
         * "0.##" prints at most two decimals and no trailing zeros: 2.0 prints as "2", 2.5 as
         * "2.5", and 1.333 as "1.33".
         */
        DecimalFormat doseFormat = new DecimalFormat("0.##");

        PlanAdapter(List<Prescription2> plans, Context context) {
            this.plans = plans;
            this.context = context;
        }

        @Override
        public int getCount() {
            return plans.size();
        }

        @Override
        public Object getItem(int position) {
            return plans.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id, so ids stay meaningful only until showPlans swaps in
            // a new list.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PlanRowHolder holder;
            if (convertView == null) {
                // The context must be an Activity, because the cast is the only way to reach a
                // layout inflater here.
                convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.medicine_plan_row, parent, false);
                holder = new PlanRowHolder();
                holder.timeView = convertView.findViewById(R.id.planTime);
                holder.doseView = convertView.findViewById(R.id.planDose);
                holder.statusView = convertView.findViewById(R.id.planStatus);
                convertView.setTag(holder);
            } else {
                holder = (PlanRowHolder) convertView.getTag();
            }
            Prescription2 plan = plans.get(position);
            holder.timeView.setText(plan.orderTime);
            holder.doseView.setText("Doz : " + doseFormat.format(plan.dose));
            holder.statusView.setText(statusText(plan.status));
            return convertView;
        }
    }

    /**
     * 1 waits, 2 was given, 3 was not given.
     */
    static String statusText(int status) {
        // Every code other than 2 and 3, including 0 or unknown ones, falls through to the waiting
        // text.
        if (status == 2) {
            return "Uygulandı";
        } else if (status == 3) {
            return "Uygulanmadı";
        }
        return "Bekliyor";
    }

    /**
     * Medicine name, amounts, "if necessary" and the doctor's description of the order.
     */
    static String orderText(MedicineOrder2 order) {
        DecimalFormat doseFormat = new DecimalFormat("0.##");
        // For example, amountPerDay 3, dose 0.5, validForDays 7 and ifNecessary true give "Günde 3
        // x 0.5, 7 gün, gerektiğinde" under the name. A null description adds no extra line.
        return order.medicineName + "\nGünde " + order.amountPerDay + " x " + doseFormat.format(order.dose)
                + ", " + order.validForDays + " gün" + (order.ifNecessary ? ", gerektiğinde" : "")
                + (order.description != null ? "\n" + order.description : "");
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_list_planned_medicine_orders;
    }

    @Override
    protected String titleText() {
        return "Planlanan Dozlar";
    }

    @Override
    protected String orderInfo(MedicineOrder2 order) {
        return orderText(order);
    }

    @Override
    protected BaseAdapter planAdapter(List<Prescription2> plans) {
        return new PlanAdapter(plans, this);
    }

    @Override
    protected String planTime(Prescription2 plan) {
        return plan.orderTime;
    }

    @Override
    protected int planStatus(Prescription2 plan) {
        return plan.status;
    }

    @Override
    protected void setPlanStatus(Prescription2 plan, int status) {
        // Writes straight into the row object the adapter holds, which the base class then passes
        // to requestSave.
        plan.status = status;
    }

    @Override
    protected String nurseOnlyText() {
        return "Sadece hemşire kullanıcısı doz uygulayabilir.";
    }

    @Override
    protected String alreadyDoneText() {
        return " dozu zaten uygulandı.";
    }

    @Override
    protected String markQuestionText() {
        return " dozu uygulandı olarak işaretlensin mi?";
    }

    @Override
    protected String doneText() {
        return "Uygulandı";
    }

    @Override
    protected void requestPlans(WebServiceClient client) throws Exception {
        // Loads the order's plan for the shown date, passing the order's status code as text. The
        // base class takes the reply as the new row list.
        client.loadMedicineOrderDetail("YOUR_SERVICE_KEY", order.orderId, "1", date, 1, "1", String.valueOf(order.statusCode));
    }

    @Override
    protected void requestSave(WebServiceClient client, Prescription2 plan) throws Exception {
        // Sends the changed row with the same order id, date and status code used for loading,
        // plus the logged-in user's id.
        client.saveMedicineOrderDetail("YOUR_SERVICE_KEY", plan, order.orderId, date, 1, String.valueOf(order.statusCode), getUserId());
    }
}
