/*
 * Fills in PlanOrderActivity's hooks for nurse orders: rows are NurseOrderDetail2, the plan sent
 * is a NurseOrderDetail, and the adapter and summary text come from
 * ListPlannedNurseOrdersActivity. Only a time is asked for, so newPlan never returns null and
 * every valid time adds a row.
 */
package com.alrevel.mdasist.ui.activites.order;

import android.widget.BaseAdapter;

import com.alrevel.mdasist.webservice.NurseOrderDetail;
import com.alrevel.mdasist.webservice.NurseOrderDetail2;
import com.alrevel.mdasist.webservice.PatientOrder;
import com.alrevel.mdasist.webservice.WebServiceClient;
import com.teknoritma.sarus.R;

/**
 * Plans a requested nurse order (extras "reception" and "order", status 1) for the date the order
 * lists show: the nurse adds the times of the day's applications, a long tap removes one, and
 * "ok" sends the plan. Saving makes the order planned, so the lists reload on that date.
 */
public class PlanNurseOrderActivity extends PlanOrderActivity<PatientOrder, NurseOrderDetail2, NurseOrderDetail> {

    @Override
    protected int layoutId() {
        return R.layout.activity_plan_nurse_order;
    }

    @Override
    protected int menuId() {
        return R.menu.menu_add_new_nurse_order;
    }

    @Override
    protected NurseOrderDetail emptyPlans() {
        return new NurseOrderDetail();
    }

    @Override
    protected String orderInfo(PatientOrder order) {
        return ListPlannedNurseOrdersActivity.orderText(order);
    }

    @Override
    protected BaseAdapter planAdapter(NurseOrderDetail plans) {
        return new ListPlannedNurseOrdersActivity.PlanAdapter(plans, this);
    }

    @Override
    protected String planTime(NurseOrderDetail2 plan) {
        return plan.orderTime;
    }

    @Override
    protected NurseOrderDetail2 newPlan(String time) {
        NurseOrderDetail2 plan = new NurseOrderDetail2();
        // A row is tied to its order by objectId, the same id the load and save calls use.
        plan.orderId = order.objectId;
        plan.orderDate = date;
        plan.orderTime = time;
        plan.status = 1;
        // The status text is set here along with status, so a new row shows it without a round
        // trip to the service.
        plan.statusText = "Yapılacak";
        return plan;
    }

    @Override
    protected void requestPlans(WebServiceClient client) throws Exception {
        client.loadNurseOrderDetail("YOUR_SERVICE_KEY", order.objectId, "2", date, 1, "1");
    }

    @Override
    protected void requestSavePlan(WebServiceClient client) throws Exception {
        // Sends every row left in plans, loaded or added, after any long-tap removals.
        client.saveNurseOrderPlan("YOUR_SERVICE_KEY", plans, order.objectId, date, 1, getUserId());
    }
}
