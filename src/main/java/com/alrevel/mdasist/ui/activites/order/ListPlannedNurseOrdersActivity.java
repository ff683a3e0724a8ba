/*
 * Supplies the nurse-order parts of the shared planned-order screen, mapping NurseOrderDetail2
 * rows and a PatientOrder into it. Unlike the medicine screen, a row's state text comes from the
 * service in statusText rather than from a local mapping. The order summary looks up the procedure
 * in a list held statically by NurseOrderFragment. Loads and saves identify the order by objectId,
 * while the procedure lookup matches on orderId.
 */
package com.alrevel.mdasist.ui.activites.order;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alrevel.mdasist.ui.nurse.NurseOrderFragment;
import com.alrevel.mdasist.webservice.NurseOrderDetail2;
import com.alrevel.mdasist.webservice.PatientOrder;
import com.alrevel.mdasist.webservice.ProcedureItem;
import com.alrevel.mdasist.webservice.WebServiceClient;
import com.teknoritma.sarus.R;

import java.util.List;

/**
 * The planned applications of a nurse order (extras "reception" and "order", status 2) for the
 * date the order lists show. A nurse login marks one done; others only look.
 */
public class ListPlannedNurseOrdersActivity extends ListPlannedOrdersActivity<PatientOrder, NurseOrderDetail2> {

    /**
     * Stored as the row view's tag, so recycled rows skip findViewById.
     */
    static class PlanRowHolder {
        TextView timeView;
        TextView statusView;
        TextView observationView;
    }

    /**
     * Rows of planned applications: time, state and the nurse's note, for this screen and
     * PlanNurseOrderActivity.
     */
    static class PlanAdapter extends BaseAdapter {
        List<NurseOrderDetail2> plans;
        Context context;

        PlanAdapter(List<NurseOrderDetail2> plans, Context context) {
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
                convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.nurse_plan_row, parent, false);
                holder = new PlanRowHolder();
                holder.timeView = convertView.findViewById(R.id.planTime);
                holder.statusView = convertView.findViewById(R.id.planStatus);
                holder.observationView = convertView.findViewById(R.id.planObservation);
                convertView.setTag(holder);
            } else {
                holder = (PlanRowHolder) convertView.getTag();
            }
            NurseOrderDetail2 plan = plans.get(position);
            holder.timeView.setText(plan.orderTime);
            // Shows the service's own state text. The numeric status is used only by the base
            // class's tap check.
            holder.statusView.setText(plan.statusText);
            holder.observationView.setText(plan.nurseObservation);
            return convertView;
        }
    }

    /**
     * The procedure as "code - name" (from the definitions the order list loaded), the amounts
     * and the doctor's description.
     */
    static String orderText(PatientOrder order) {
        String procedure = "";
        // If the definitions were never loaded the list is null, and the summary then starts with
        // an empty first line.
        if (NurseOrderFragment.procedureItems != null) {
            for (ProcedureItem item : NurseOrderFragment.procedureItems) {
                // The loop does not stop at a match, so the last item with this id wins. With no
                // match the text stays empty.
                procedure = item.id == order.orderId ? item.code + " - " + item.name : procedure;
            }
        }
        // For example, amountPerDay 2 and validFor 5 give "Günde 2 kez, 5 gün" on the line after
        // the procedure.
        return procedure + "\nGünde " + order.amountPerDay + " kez, " + order.validFor + " gün"
                + (order.description != null ? "\n" + order.description : "");
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_list_planned_nurse_orders;
    }

    @Override
    protected String titleText() {
        return "Planlanan İşlemler";
    }

    @Override
    protected String orderInfo(PatientOrder order) {
        return orderText(order);
    }

    @Override
    protected BaseAdapter planAdapter(List<NurseOrderDetail2> plans) {
        return new PlanAdapter(plans, this);
    }

    @Override
    protected String planTime(NurseOrderDetail2 plan) {
        return plan.orderTime;
    }

    @Override
    protected int planStatus(NurseOrderDetail2 plan) {
        return plan.status;
    }

    @Override
    protected void setPlanStatus(NurseOrderDetail2 plan, int status) {
        // Writes straight into the row object the adapter holds, which the base class then passes
        // to requestSave.
        plan.status = status;
    }

    @Override
    protected String nurseOnlyText() {
        return "Sadece hemşire kullanıcısı işlem yapabilir.";
    }

    @Override
    protected String alreadyDoneText() {
        return " işlemi zaten yapıldı.";
    }

    @Override
    protected String markQuestionText() {
        return " işlemi yapıldı olarak işaretlensin mi?";
    }

    @Override
    protected String doneText() {
        return "Yapıldı";
    }

    @Override
    protected void requestPlans(WebServiceClient client) throws Exception {
        // Loads the plan for the shown date, keyed by objectId rather than the orderId used for
        // the procedure lookup.
        client.loadNurseOrderDetail("YOUR_SERVICE_KEY", order.objectId, "2", date, 1, "1");
    }

    @Override
    protected void requestSave(WebServiceClient client, NurseOrderDetail2 plan) throws Exception {
        // Sends the changed row with the same objectId and date used for loading, plus the
        // logged-in user's id.
        client.saveNurseOrderDetail("YOUR_SERVICE_KEY", plan, order.objectId, date, 1, getUserId());
    }
}
