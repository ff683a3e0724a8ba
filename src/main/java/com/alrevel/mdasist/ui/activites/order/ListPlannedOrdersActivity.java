/*
 * Shows the planned rows of one order for a single date and lets a nurse mark a row done. onCreate
 * reads the order from the intent and the date from OrderActivity.selectedDate, fills the header
 * through the subclass and starts loadPlans. Each reply replaces the whole list through showPlans.
 * Tapping a row checks the login, then the row's status, then asks for confirmation. Confirming
 * sets status 2 on the row and calls saveDone, whose reply again replaces the list. Subclasses
 * supply the texts, adapter, status accessors and the two service calls.
 */
package com.alrevel.mdasist.ui.activites.order;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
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
import com.alrevel.mdasist.webservice.ResponseCallback;
import com.alrevel.mdasist.webservice.WebServiceClient;
import com.teknoritma.sarus.R;

import java.util.List;

/**
 * The planned rows of an order (extras "reception" and "order") for the date the order lists
 * show, shared by ListPlannedMedicineOrdersActivity and ListPlannedNurseOrdersActivity. A nurse
 * login marks a row done (status 2); others only look. O is the order, P a planned row.
 */
public abstract class ListPlannedOrdersActivity<O, P> extends BaseActivity {

    O order;
    String date;
    /**
     * Null until the first reply arrives. The click handler reads rows from it by position, which
     * works because rows only appear after showPlans has set it.
     */
    List<P> plans;

    private ListView planList;
    private TextView noDataView;

    protected abstract int layoutId();

    protected abstract String titleText();

    protected abstract String orderInfo(O order);

    protected abstract BaseAdapter planAdapter(List<P> plans);

    protected abstract String planTime(P plan);

    protected abstract int planStatus(P plan);

    protected abstract void setPlanStatus(P plan, int status);

    /** Texts: a login that is not a nurse's, a row already done (after its time), the question and the done notice. */
    protected abstract String nurseOnlyText();

    protected abstract String alreadyDoneText();

    protected abstract String markQuestionText();

    protected abstract String doneText();

    /** The service calls: the order's plan for the date, and the save of one row. */
    protected abstract void requestPlans(WebServiceClient client) throws Exception;

    protected abstract void requestSave(WebServiceClient client, P plan) throws Exception;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(titleText());

        // The cast is unchecked, so the "order" extra must hold the subclass's order type. A wrong
        // type fails only where the subclass first uses a field.
        order = (O) getIntent().getExtras().getSerializable("order");
        // The date is read once here from the shared static field, so later changes there do not
        // reach a screen that is already open.
        date = OrderActivity.selectedDate;

        planList = findViewById(R.id.planList);
        noDataView = findViewById(R.id.noDATA);
        ((TextView) findViewById(R.id.orderInfo)).setText(orderInfo(order));
        ((TextView) findViewById(R.id.planDate)).setText("Tarih : " + date);

        planList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                P plan = plans.get(position);
                // The login check comes first, so a non-nurse gets the nurse-only text even for a
                // row that is already done.
                if (!isLoginTypeOne()) {
                    Toast.makeText(ListPlannedOrdersActivity.this, nurseOnlyText(), Toast.LENGTH_SHORT).show();
                } else if (planStatus(plan) == 2) {
                    Toast.makeText(ListPlannedOrdersActivity.this, planTime(plan) + alreadyDoneText(), Toast.LENGTH_SHORT).show();
                } else {
                    confirmDone(plan);
                }
            }
        });

        loadPlans();
    }

    private void confirmDone(final P plan) {
        new MaterialDialog.Builder(this)
                .title("Uyarı")
                .content(planTime(plan) + markQuestionText())
                .positiveText("Devam")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The status is changed before the save so requestSave sends it. If the
                        // save fails, onError reloads from the service, which throws away this
                        // local change.
                        setPlanStatus(plan, 2);
                        saveDone(plan);
                    }
                })
                .negativeText("İptal").show();
    }

    private void showPlans(List<P> items) {
        plans = items;
        planList.setAdapter(planAdapter(plans));
        // An empty reply hides the list and shows the noDATA view instead.
        planList.setVisibility(plans.size() > 0 ? View.VISIBLE : View.GONE);
        noDataView.setVisibility(plans.size() > 0 ? View.GONE : View.VISIBLE);
    }

    private void loadPlans() {
        WebServiceClient client = new WebServiceClient(new ResponseCallback() {
            @Override
            public void onStart() {
                ProgressDialogs.create(ListPlannedOrdersActivity.this, "Plan alınıyor...").show();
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
                        Toast.makeText(ListPlannedOrdersActivity.this, "HATA", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onProgress(String method, Object args) {
                // The reply object is taken as the row list without a check, so the service must
                // hand back a List of the subclass's row type.
                showPlans((List<P>) args);
            }
        }, MDApplication.getServerUrl());

        try {
            // Exceptions thrown while starting the request are only logged. The user sees no
            // message and the list stays as it was.
            requestPlans(client);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The reply is the order's plan for the date after the save, shown in place of the list.
     */
    private void saveDone(P plan) {
        WebServiceClient client = new WebServiceClient(new ResponseCallback() {
            @Override
            public void onStart() {
                ProgressDialogs.create(ListPlannedOrdersActivity.this, "Kaydediliyor...").show();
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
                        Toast.makeText(ListPlannedOrdersActivity.this, "HATA", Toast.LENGTH_SHORT).show();
                        // After a failed save, the list is loaded again to show the service's
                        // state instead of the locally changed status.
                        loadPlans();
                    }
                });
            }

            @Override
            public void onProgress(String method, Object args) {
                Toast.makeText(ListPlannedOrdersActivity.this, doneText(), Toast.LENGTH_SHORT).show();
                // The save reply replaces the list, so rows show the service's view after the
                // change rather than the local object.
                showPlans((List<P>) args);
            }
        }, MDApplication.getServerUrl());

        try {
            requestSave(client, plan);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen, and returning true stops any further handling of it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
