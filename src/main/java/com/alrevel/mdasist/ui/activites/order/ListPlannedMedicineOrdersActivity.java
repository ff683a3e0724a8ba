package com.alrevel.mdasist.ui.activites.order;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alrevel.mdasist.backbone.BaseActivity;
import com.alrevel.mdasist.backbone.MDApplication;
import com.alrevel.mdasist.util.ProgressDialogs;
import com.alrevel.mdasist.webservice.MedicineOrder2;
import com.alrevel.mdasist.webservice.Prescription2;
import com.alrevel.mdasist.webservice.ResponseCallback;
import com.alrevel.mdasist.webservice.WebServiceClient;
import com.teknoritma.sarus.R;

import java.text.DecimalFormat;
import java.util.List;

/**
 * The planned doses of a medicine order (extras "reception" and "order", status 2 or 12) for the
 * date the order lists show. A nurse login marks a waiting dose given; others only look.
 */
public class ListPlannedMedicineOrdersActivity extends BaseActivity {

    MedicineOrder2 order;
    String date;
    List<Prescription2> plans;

    private ListView planList;
    private TextView noDataView;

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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PlanRowHolder holder;
            if (convertView == null) {
                convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.medicine_plan_row, parent, false);
                holder = new PlanRowHolder();
                holder.timeView = (TextView) convertView.findViewById(R.id.planTime);
                holder.doseView = (TextView) convertView.findViewById(R.id.planDose);
                holder.statusView = (TextView) convertView.findViewById(R.id.planStatus);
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
        return order.medicineName + "\nGünde " + order.amountPerDay + " x " + doseFormat.format(order.dose)
                + ", " + order.validForDays + " gün" + (order.ifNecessary ? ", gerektiğinde" : "")
                + (order.description != null ? "\n" + order.description : "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_planned_medicine_orders);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Planlanan Dozlar");

        order = (MedicineOrder2) getIntent().getExtras().getSerializable("order");
        date = OrderActivity.selectedDate;

        planList = (ListView) findViewById(R.id.planList);
        noDataView = (TextView) findViewById(R.id.noDATA);
        ((TextView) findViewById(R.id.orderInfo)).setText(orderText(order));
        ((TextView) findViewById(R.id.planDate)).setText("Tarih : " + date);

        planList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Prescription2 plan = plans.get(position);
                if (!isLoginTypeOne()) {
                    Toast.makeText(ListPlannedMedicineOrdersActivity.this, "Sadece hemşire kullanıcısı doz uygulayabilir.", Toast.LENGTH_SHORT).show();
                } else if (plan.status == 2) {
                    Toast.makeText(ListPlannedMedicineOrdersActivity.this, plan.orderTime + " dozu zaten uygulandı.", Toast.LENGTH_SHORT).show();
                } else {
                    confirmGiven(plan);
                }
            }
        });

        loadPlans();
    }

    private void confirmGiven(final Prescription2 plan) {
        new MaterialDialog.Builder(this)
                .title("Uyarı")
                .content(plan.orderTime + " dozu uygulandı olarak işaretlensin mi?")
                .positiveText("Devam")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        plan.status = 2;
                        saveGiven(plan);
                    }
                })
                .negativeText("İptal").show();
    }

    private void showPlans(List<Prescription2> items) {
        plans = items;
        planList.setAdapter(new PlanAdapter(plans, this));
        planList.setVisibility(plans.size() > 0 ? View.VISIBLE : View.GONE);
        noDataView.setVisibility(plans.size() > 0 ? View.GONE : View.VISIBLE);
    }

    private void loadPlans() {
        WebServiceClient client = new WebServiceClient(new ResponseCallback() {
            @Override
            public void onStart() {
                ProgressDialogs.create(ListPlannedMedicineOrdersActivity.this, "Plan alınıyor...").show();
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
                        Toast.makeText(ListPlannedMedicineOrdersActivity.this, "HATA", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onProgress(String method, Object args) {
                showPlans((List<Prescription2>) args);
            }
        }, MDApplication.getServerUrl());

        try {
            client.loadMedicineOrderDetail("YOUR_SERVICE_KEY", order.orderId, "1", date, 1, "1", String.valueOf(order.statusCode));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The reply is the order's plan for the date after the save, shown in place of the list.
     */
    private void saveGiven(Prescription2 plan) {
        WebServiceClient client = new WebServiceClient(new ResponseCallback() {
            @Override
            public void onStart() {
                ProgressDialogs.create(ListPlannedMedicineOrdersActivity.this, "Kaydediliyor...").show();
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
                        Toast.makeText(ListPlannedMedicineOrdersActivity.this, "HATA", Toast.LENGTH_SHORT).show();
                        loadPlans();
                    }
                });
            }

            @Override
            public void onProgress(String method, Object args) {
                Toast.makeText(ListPlannedMedicineOrdersActivity.this, "Uygulandı", Toast.LENGTH_SHORT).show();
                showPlans((List<Prescription2>) args);
            }
        }, MDApplication.getServerUrl());

        try {
            client.saveMedicineOrderDetail("YOUR_SERVICE_KEY", plan, order.orderId, date, 1, String.valueOf(order.statusCode), getUserId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
