/*
 * Drives both plan screens, while subclasses supply the layout, menu, empty list, adapter, summary
 * text, row factory and the two service calls. onCreate reads the order, fixes date from
 * OrderActivity.selectedDate and starts loading existing rows. addPlan and the long-tap listener
 * then edit plans in memory, and showPlans redraws after every change. savePlan sends plans and,
 * once the service answers, posts date on the InstanceHolder bus. plans is the one list all of
 * these work on, and the loaded answer replaces it outright.
 */
package com.alrevel.mdasist.ui.activites.order;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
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
import com.alrevel.mdasist.webservice.ResponseCallback;
import com.alrevel.mdasist.webservice.WebServiceClient;
import com.teknoritma.sarus.R;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Plans a requested order (extras "reception" and "order", status 1) for the date the order lists
 * show, shared by PlanMedicineOrderActivity and PlanNurseOrderActivity: the nurse adds the times
 * of the day's rows, a long tap removes one, and "ok" sends the plan. Saving makes the order
 * planned, so the lists reload on that date. O is the order, P a planned row, D the plan sent.
 */
public abstract class PlanOrderActivity<O, P, D extends List<P>> extends BaseActivity {

    /**
     * Package-private so subclasses read it in newPlan and the request methods.
     */
    O order;
    /**
     * Fixed when the screen opens, so a later date change on OrderActivity does not move this
     * plan.
     */
    String date;
    /**
     * Never null: made first in onCreate and later replaced only by the loaded list.
     */
    D plans;

    private ListView planList;
    private TextView noDataView;
    private EditText timeInput;
    private Button addButton;

    protected abstract int layoutId();

    protected abstract int menuId();

    protected abstract D emptyPlans();

    protected abstract String orderInfo(O order);

    protected abstract BaseAdapter planAdapter(D plans);

    protected abstract String planTime(P plan);

    /** Sets up the screen's own inputs, once the order and the date are known. */
    protected void setUpInputs() {
    }

    /** A new row at the time typed (HH:mm already checked), or null when another field fails. */
    protected abstract P newPlan(String time);

    /** The service calls: the rows already planned for the date, and the save of the plan. */
    protected abstract void requestPlans(WebServiceClient client) throws Exception;

    protected abstract void requestSavePlan(WebServiceClient client) throws Exception;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Made before anything else, so showPlans and the listeners never meet a null list.
        plans = emptyPlans();
        super.onCreate(savedInstanceState);
        setContentView(layoutId());

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Order Planla");

        // The cast is unchecked: the "order" extra must be of the subclass's order type, or a
        // ClassCastException appears later, where it is used as that type.
        order = (O) getIntent().getExtras().getSerializable("order");
        date = OrderActivity.selectedDate;

        planList = findViewById(R.id.planList);
        noDataView = findViewById(R.id.noDATA);
        timeInput = findViewById(R.id.planTimeInput);
        addButton = findViewById(R.id.addPlanBtn);

        ((TextView) findViewById(R.id.orderInfo)).setText(orderInfo(order));
        ((TextView) findViewById(R.id.planDate)).setText("Tarih : " + date);
        // Runs after the order is read, because subclass inputs may be filled from it; the
        // medicine screen prefills the dose.
        setUpInputs();

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addPlan();
            }
        });
        planList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes plans directly because the adapter is built from this same
                // list; returning true keeps the long tap from also counting as a click.
                plans.remove(position);
                showPlans();
                return true;
            }
        });

        // Shows the empty state at once, until loadPlans' answer replaces the list.
        showPlans();
        loadPlans();
    }

    private void showPlans() {
        // A new adapter each time, because plans may by now be a different list object.
        planList.setAdapter(planAdapter(plans));
        planList.setVisibility(plans.size() > 0 ? View.VISIBLE : View.GONE);
        noDataView.setVisibility(plans.size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * The time must be HH:mm, or the field shakes; newPlan checks the screen's other fields. Rows
     * stay in time order.
     */
    private void addPlan() {
        String time = timeInput.getText().toString();
        // Two-digit hours from 00 to 23 and minutes from 00 to 59: "07:30" passes, while "7:30"
        // and "24:00" fail.
        if (!time.matches("([01][0-9]|2[0-3]):[0-5][0-9]")) {
            Toast.makeText(this, "Lütfen saati SS:dd biçiminde girin.", Toast.LENGTH_SHORT).show();
            YoYo.with(Techniques.Shake)
                    .duration(500)
                    .playOn(timeInput);
        } else {
            P plan = newPlan(time);
            if (plan == null) {
                return;
            }
            plans.add(plan);
            // Zero-padded HH:mm strings sort as text in time order, e.g. "07:30" before "14:00",
            // which is why the check above requires the padding.
            Collections.sort(plans, new Comparator<P>() {
                @Override
                public int compare(P a, P b) {
                    return planTime(a).compareTo(planTime(b));
                }
            });
            // The field is cleared only after a row was added, so a rejected entry stays for
            // correction.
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
                ProgressDialogs.create(PlanOrderActivity.this, "Plan alınıyor...").show();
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
                        Toast.makeText(PlanOrderActivity.this, "HATA", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onProgress(String method, Object args) {
                // The loaded rows replace any rows added before the answer came; this cast is
                // unchecked too, so the answer must be the subclass's D list.
                plans = (D) args;
                showPlans();
            }
        }, MDApplication.getServerUrl());

        try {
            requestPlans(client);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void savePlan() {
        // An empty plan is never sent; the time field shakes as the place to add a row.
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
                ProgressDialogs.create(PlanOrderActivity.this, "Plan Kaydediliyor...").show();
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
                        Toast.makeText(PlanOrderActivity.this, "HATA", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onProgress(String method, Object args) {
                Toast.makeText(PlanOrderActivity.this, "Planlandı", Toast.LENGTH_SHORT).show();
                // The post does not depend on this screen, so it may close first; OrderActivity
                // and its lists receive date and reload.
                finish();

                // The order is planned now; the lists reload on the date they show.
                InstanceHolder.getInstance().post(new NamedValue(date));
            }
        }, MDApplication.getServerUrl());

        try {
            // The outcome arrives through the callback; an exception while issuing the call is
            // only logged.
            requestSavePlan(client);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(menuId(), menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Both subclass menus must hold an item with the id ok for a plan to be saved.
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
