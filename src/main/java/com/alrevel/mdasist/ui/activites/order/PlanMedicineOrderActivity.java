/*
 * Fills in PlanOrderActivity's hooks for medicine orders: rows are Prescription2, the plan sent is
 * a MedicineOrderDetail, and the list adapter and order summary come from
 * ListPlannedMedicineOrdersActivity. Besides the base screen's time field it adds a dose field,
 * prefilled from the order and read again for every row added. Rows of one plan can therefore
 * carry different doses.
 */
package com.alrevel.mdasist.ui.activites.order;

import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Toast;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.alrevel.mdasist.webservice.MedicineOrder2;
import com.alrevel.mdasist.webservice.MedicineOrderDetail;
import com.alrevel.mdasist.webservice.Prescription2;
import com.alrevel.mdasist.webservice.WebServiceClient;
import com.teknoritma.sarus.R;

import java.text.DecimalFormat;

/**
 * Plans a requested medicine order (extras "reception" and "order", status 1) for the date the
 * order lists show: the nurse adds the times of the day's doses, a long tap removes one, and "ok"
 * sends the plan. Saving makes the order planned, so the lists reload on that date.
 */
public class PlanMedicineOrderActivity extends PlanOrderActivity<MedicineOrder2, Prescription2, MedicineOrderDetail> {

    /**
     * Found in setUpInputs, which the base onCreate calls after the layout is set and the order is
     * read.
     */
    private EditText doseInput;

    @Override
    protected int layoutId() {
        return R.layout.activity_plan_medicine_order;
    }

    @Override
    protected int menuId() {
        return R.menu.menu_add_medicine_order;
    }

    @Override
    protected MedicineOrderDetail emptyPlans() {
        return new MedicineOrderDetail();
    }

    @Override
    protected String orderInfo(MedicineOrder2 order) {
        return ListPlannedMedicineOrdersActivity.orderText(order);
    }

    @Override
    protected BaseAdapter planAdapter(MedicineOrderDetail plans) {
        return new ListPlannedMedicineOrdersActivity.PlanAdapter(plans, this);
    }

    @Override
    protected String planTime(Prescription2 plan) {
        return plan.orderTime;
    }

    @Override
    protected void setUpInputs() {
        doseInput = findViewById(R.id.planDoseInput);
        // At most two decimals and no trailing zeros, e.g. 2.50 shows as 2.5 and 3.0 as 3; in
        // locales that use a decimal comma the text holds a comma.
        doseInput.setText(new DecimalFormat("0.##").format(order.dose));
    }

    /**
     * The dose must be a number above zero, or its field shakes.
     */
    @Override
    protected Prescription2 newPlan(String time) {
        double dose;
        try {
            // A comma becomes a point, so both "2,5" and "2.5" parse to 2.5, including a prefilled
            // value written with a comma.
            dose = Double.parseDouble(doseInput.getText().toString().replace(',', '.'));
        } catch (NumberFormatException e) {
            // -1 lets an unparsable entry fail the same check as zero or a negative dose.
            dose = -1;
        }
        if (dose <= 0) {
            Toast.makeText(this, "Lütfen Doz bilgisi girin.", Toast.LENGTH_SHORT).show();
            YoYo.with(Techniques.Shake)
                    .duration(500)
                    .playOn(doseInput);
            // Null tells addPlan to add no row.
            return null;
        }
        Prescription2 plan = new Prescription2();
        // Each row points at its order and medicine and carries the base screen's date and the
        // time just checked.
        plan.ownerId = order.orderId;
        plan.medicineId = order.medicineId;
        plan.orderDate = date;
        plan.orderTime = time;
        plan.dose = dose;
        plan.status = 1;
        return plan;
    }

    @Override
    protected void requestPlans(WebServiceClient client) throws Exception {
        // The answer arrives in the base screen's onProgress, which replaces plans with the rows
        // already planned for this order and date.
        client.loadMedicineOrderDetail("YOUR_SERVICE_KEY", order.orderId, "1", date, 1, "1", String.valueOf(order.statusCode));
    }

    @Override
    protected void requestSavePlan(WebServiceClient client) throws Exception {
        // Sends the whole list as it stands, loaded rows and added rows alike, for this order and
        // date.
        client.saveMedicineOrderPlan("YOUR_SERVICE_KEY", plans, order.orderId, date, 1, "2", getUserId());
    }
}
