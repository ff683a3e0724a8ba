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
import com.alrevel.mdasist.ui.nurse.NurseOrderFragment;
import com.alrevel.mdasist.util.ProgressDialogs;
import com.alrevel.mdasist.webservice.NurseOrderDetail2;
import com.alrevel.mdasist.webservice.PatientOrder;
import com.alrevel.mdasist.webservice.ProcedureItem;
import com.alrevel.mdasist.webservice.ResponseCallback;
import com.alrevel.mdasist.webservice.WebServiceClient;
import com.teknoritma.sarus.R;

import java.util.List;

/**
 * The planned applications of a nurse order (extras "reception" and "order", status 2) for the
 * date the order lists show. A nurse login marks one done; others only look.
 */
public class ListPlannedNurseOrdersActivity extends BaseActivity {

    PatientOrder order;
    String date;
    List<NurseOrderDetail2> plans;

    private ListView planList;
    private TextView noDataView;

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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PlanRowHolder holder;
            if (convertView == null) {
                convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.nurse_plan_row, parent, false);
                holder = new PlanRowHolder();
                holder.timeView = (TextView) convertView.findViewById(R.id.planTime);
                holder.statusView = (TextView) convertView.findViewById(R.id.planStatus);
                holder.observationView = (TextView) convertView.findViewById(R.id.planObservation);
                convertView.setTag(holder);
            } else {
                holder = (PlanRowHolder) convertView.getTag();
            }
            NurseOrderDetail2 plan = plans.get(position);
            holder.timeView.setText(plan.orderTime);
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
        if (NurseOrderFragment.procedureItems != null) {
            for (ProcedureItem item : NurseOrderFragment.procedureItems) {
                procedure = item.id == order.orderId ? item.code + " - " + item.name : procedure;
            }
        }
        return procedure + "\nGünde " + order.amountPerDay + " kez, " + order.validFor + " gün"
                + (order.description != null ? "\n" + order.description : "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_planned_nurse_orders);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Planlanan İşlemler");

        order = (PatientOrder) getIntent().getExtras().getSerializable("order");
        date = OrderActivity.selectedDate;

        planList = (ListView) findViewById(R.id.planList);
        noDataView = (TextView) findViewById(R.id.noDATA);
        ((TextView) findViewById(R.id.orderInfo)).setText(orderText(order));
        ((TextView) findViewById(R.id.planDate)).setText("Tarih : " + date);

        planList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NurseOrderDetail2 plan = plans.get(position);
                if (!isLoginTypeOne()) {
                    Toast.makeText(ListPlannedNurseOrdersActivity.this, "Sadece hemşire kullanıcısı işlem yapabilir.", Toast.LENGTH_SHORT).show();
                } else if (plan.status == 2) {
                    Toast.makeText(ListPlannedNurseOrdersActivity.this, plan.orderTime + " işlemi zaten yapıldı.", Toast.LENGTH_SHORT).show();
                } else {
                    confirmDone(plan);
                }
            }
        });

        loadPlans();
    }

    private void confirmDone(final NurseOrderDetail2 plan) {
        new MaterialDialog.Builder(this)
                .title("Uyarı")
                .content(plan.orderTime + " işlemi yapıldı olarak işaretlensin mi?")
                .positiveText("Devam")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        plan.status = 2;
                        saveDone(plan);
                    }
                })
                .negativeText("İptal").show();
    }

    private void showPlans(List<NurseOrderDetail2> items) {
        plans = items;
        planList.setAdapter(new PlanAdapter(plans, this));
        planList.setVisibility(plans.size() > 0 ? View.VISIBLE : View.GONE);
        noDataView.setVisibility(plans.size() > 0 ? View.GONE : View.VISIBLE);
    }

    private void loadPlans() {
        WebServiceClient client = new WebServiceClient(new ResponseCallback() {
            @Override
            public void onStart() {
                ProgressDialogs.create(ListPlannedNurseOrdersActivity.this, "Plan alınıyor...").show();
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
                        Toast.makeText(ListPlannedNurseOrdersActivity.this, "HATA", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onProgress(String method, Object args) {
                showPlans((List<NurseOrderDetail2>) args);
            }
        }, MDApplication.getServerUrl());

        try {
            client.loadNurseOrderDetail("YOUR_SERVICE_KEY", order.objectId, "2", date, 1, "1");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The reply is the order's plan for the date after the save, shown in place of the list.
     */
    private void saveDone(NurseOrderDetail2 plan) {
        WebServiceClient client = new WebServiceClient(new ResponseCallback() {
            @Override
            public void onStart() {
                ProgressDialogs.create(ListPlannedNurseOrdersActivity.this, "Kaydediliyor...").show();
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
                        Toast.makeText(ListPlannedNurseOrdersActivity.this, "HATA", Toast.LENGTH_SHORT).show();
                        loadPlans();
                    }
                });
            }

            @Override
            public void onProgress(String method, Object args) {
                Toast.makeText(ListPlannedNurseOrdersActivity.this, "Yapıldı", Toast.LENGTH_SHORT).show();
                showPlans((List<NurseOrderDetail2>) args);
            }
        }, MDApplication.getServerUrl());

        try {
            client.saveNurseOrderDetail("YOUR_SERVICE_KEY", plan, order.objectId, date, 1, getUserId());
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
