package com.alrevel.mdasist.ui.activites.order;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.alrevel.mdasist.backbone.BaseActivity;
import com.alrevel.mdasist.backbone.MDApplication;
import com.alrevel.mdasist.backbone.events.InstanceHolder;
import com.alrevel.mdasist.backbone.events.NamedValue;
import com.alrevel.mdasist.util.ProgressDialogs;
import com.alrevel.mdasist.webservice.MedicineOrder2;
import com.alrevel.mdasist.webservice.MedicineOrderDetail;
import com.alrevel.mdasist.webservice.Prescription2;
import com.alrevel.mdasist.webservice.ResponseCallback;
import com.alrevel.mdasist.webservice.WebServiceClient;
import com.teknoritma.sarus.R;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.Comparator;

/**
 * Plans a requested medicine order (extras "reception" and "order", status 1) for the date the
 * order lists show: the nurse adds the times of the day's doses, a long tap removes one, and "ok"
 * sends the plan. Saving makes the order planned, so the lists reload on that date.
 */
public class PlanMedicineOrderActivity extends BaseActivity {

    MedicineOrder2 order;
    String date;
    MedicineOrderDetail plans = new MedicineOrderDetail();

    private ListView planList;
    private TextView noDataView;
    private EditText timeInput;
    private EditText doseInput;
    private Button addButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_medicine_order);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Order Planla");

        order = (MedicineOrder2) getIntent().getExtras().getSerializable("order");
        date = OrderActivity.selectedDate;

        planList = (ListView) findViewById(R.id.planList);
        noDataView = (TextView) findViewById(R.id.noDATA);
        timeInput = (EditText) findViewById(R.id.planTimeInput);
        doseInput = (EditText) findViewById(R.id.planDoseInput);
        addButton = (Button) findViewById(R.id.addPlanBtn);

        ((TextView) findViewById(R.id.orderInfo)).setText(ListPlannedMedicineOrdersActivity.orderText(order));
        ((TextView) findViewById(R.id.planDate)).setText("Tarih : " + date);
        doseInput.setText(new DecimalFormat("0.##").format(order.dose));

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addPlan();
            }
        });
        planList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                plans.remove(position);
                showPlans();
                return true;
            }
        });

        showPlans();
        loadPlans();
    }

    private void showPlans() {
        planList.setAdapter(new ListPlannedMedicineOrdersActivity.PlanAdapter(plans, this));
        planList.setVisibility(plans.size() > 0 ? View.VISIBLE : View.GONE);
        noDataView.setVisibility(plans.size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * The time must be HH:mm and the dose a number; the first failing field shakes. Rows stay in
     * time order.
     */
    private void addPlan() {
        String time = timeInput.getText().toString();
        double dose;
        try {
            dose = Double.parseDouble(doseInput.getText().toString().replace(',', '.'));
        } catch (NumberFormatException e) {
            dose = -1;
        }
        if (!time.matches("([01][0-9]|2[0-3]):[0-5][0-9]")) {
            Toast.makeText(this, "Lütfen saati SS:dd biçiminde girin.", Toast.LENGTH_SHORT).show();
            YoYo.with(Techniques.Shake)
                    .duration(500)
                    .playOn(timeInput);
        } else if (dose <= 0) {
            Toast.makeText(this, "Lütfen Doz bilgisi girin.", Toast.LENGTH_SHORT).show();
            YoYo.with(Techniques.Shake)
                    .duration(500)
                    .playOn(doseInput);
        } else {
            Prescription2 plan = new Prescription2();
            plan.ownerId = order.orderId;
            plan.medicineId = order.medicineId;
            plan.orderDate = date;
            plan.orderTime = time;
            plan.dose = dose;
            plan.status = 1;
            plans.add(plan);
            Collections.sort(plans, new Comparator<Prescription2>() {
                @Override
                public int compare(Prescription2 a, Prescription2 b) {
                    return a.orderTime.compareTo(b.orderTime);
                }
            });
            timeInput.setText("");
            showPlans();
        }
    }

    /**
     * Rows already planned for the date, if any, start the list.
     */
    private void loadPlans() {
        WebServiceClient client = new WebServiceClient(new ResponseCallback() {
            @Override
            public void onStart() {
                ProgressDialogs.create(PlanMedicineOrderActivity.this, "Plan alınıyor...").show();
            }

            @Override
            public void onComplete() {
                ProgressDialogs.dismiss();
            }

            @Override
            public void onError(final Exception e) {
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(PlanMedicineOrderActivity.this, "HATA", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onProgress(String method, Object args) {
                plans = (MedicineOrderDetail) args;
                showPlans();
            }
        }, MDApplication.getServerUrl());

        try {
            client.loadMedicineOrderDetail("YOUR_SERVICE_KEY", order.orderId, "1", date, 1, "1", String.valueOf(order.statusCode));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void savePlan() {
        if (plans.size() == 0) {
            Toast.makeText(this, "Lütfen en az bir uygulama saati ekleyin.", Toast.LENGTH_SHORT).show();
            YoYo.with(Techniques.Shake)
                    .duration(500)
                    .playOn(timeInput);
            return;
        }

        WebServiceClient client = new WebServiceClient(new ResponseCallback() {
            @Override
            public void onStart() {
                ProgressDialogs.create(PlanMedicineOrderActivity.this, "Plan Kaydediliyor...").show();
            }

            @Override
            public void onComplete() {
                ProgressDialogs.dismiss();
            }

            @Override
            public void onError(final Exception e) {
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(PlanMedicineOrderActivity.this, "HATA", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onProgress(String method, Object args) {
                Toast.makeText(PlanMedicineOrderActivity.this, "Planlandı", Toast.LENGTH_SHORT).show();
                finish();

                // The order is planned now; the lists reload on the date they show.
                InstanceHolder.getInstance().post(new NamedValue(date));
            }
        }, MDApplication.getServerUrl());

        try {
            client.saveMedicineOrderPlan("YOUR_SERVICE_KEY", plans, order.orderId, date, 1, "2", getUserId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_medicine_order, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.ok) {
            savePlan();
        } else if (id == android.R.id.home) {
            finish();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
