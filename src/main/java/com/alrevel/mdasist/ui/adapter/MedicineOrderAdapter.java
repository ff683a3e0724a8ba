package com.alrevel.mdasist.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alrevel.mdasist.backbone.MDApplication;
import com.alrevel.mdasist.prefs.AppPreferences;
import com.alrevel.mdasist.util.ProgressDialogs;
import com.alrevel.mdasist.webservice.MedicineOrder3;
import com.alrevel.mdasist.webservice.MedicineOrderResult;
import com.alrevel.mdasist.webservice.ReceptionRecord;
import com.alrevel.mdasist.webservice.ResponseCallback;
import com.alrevel.mdasist.webservice.WebServiceClient;
import com.teknoritma.sarus.R;

import java.util.List;

/**
 * Lists the medicine orders of one reception. Each row has apply and return buttons that open a
 * confirmation dialog before calling the web service. getView binds each row through bindRow,
 * which sets texts, icon visibility, button enablement and fresh click listeners. applyOrder and
 * returnOrder show a progress dialog, then send the order with reception.receptionId and the user
 * id stored in AppPreferences. On result "1" they call loadOrders, which refetches the list, swaps
 * it in after one second and refreshes the rows. The progress dialog is closed from each client's
 * onComplete. The context must be an Activity.
 */
public class MedicineOrderAdapter extends BaseAdapter {
    /**
     * Same object as context, cast once; dialogs, toasts and runOnUiThread go through it.
     */
    Activity activity;

    /*
     * Class Members
     */
    private Context        context;
    private LayoutInflater inflater;
    /**
     * Replaced wholesale by loadOrders on a successful reload, never edited in place.
     */
    private List<MedicineOrder3> orders;
    /**
     * Its receptionId is sent with every web-service call.
     */
    ReceptionRecord reception;

    public MedicineOrderAdapter(Context context, List<MedicineOrder3> medicineOrders, ReceptionRecord reception) {
        this.context = context;
        this.orders = medicineOrders;
        this.activity = (Activity) context;
        this.reception = reception;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return getOrder(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, unlike adapters that return 0.
        return position;
    }

    /**
     * order.order must be non-null because every text line after the name reads from it. The dose
     * is numeric, so it goes through String.valueOf before setText.
     */
    private void bindRow(final MedicineOrder3 order, ViewHolder holder) {
        holder.medicineName.setText(order.medicineName);
        holder.usage.setText(order.order.usage);
        holder.orderTime.setText(order.order.orderTime);
        holder.dose.setText(String.valueOf(order.order.dose));
        holder.statusText.setText(order.order.orderStatus);

        // Both branches set the same image and differ only in visibility; INVISIBLE keeps the
        // icon's space in the layout.
        if (order.initialized) {
            holder.trueMedicineIcon.setImageResource(R.drawable.sonlandi);
            holder.trueMedicineIcon.setVisibility(View.VISIBLE);
        } else {
            holder.trueMedicineIcon.setImageResource(R.drawable.sonlandi);
            holder.trueMedicineIcon.setVisibility(View.INVISIBLE);
        }

        // Enablement is set on every bind, so a recycled row never keeps the previous order's
        // button state.
        if (order.applicable){
            holder.applyButton.setEnabled(true);
        }else {
            holder.applyButton.setEnabled(false);
        }
        if (order.returnable){
            holder.remandButton.setEnabled(true);
        }else {
            holder.remandButton.setEnabled(false);
        }

        // Listeners are replaced on each bind and capture the final order, so a recycled row's
        // buttons act on the order now shown.
        holder.remandButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // confirmation dialog: title, content, confirm text, confirm callback, cancel text, show
                new MaterialDialog.Builder(activity)
                        .title("Uyarı")
                        .content("İade etmek istediğinizden emin misiniz?")
                        .positiveText("Devam")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {

                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                try {
                                    // Only exceptions thrown while starting the request reach this
                                    // catch; failures reported later go to the client's onError.
                                    returnOrder(order);
                                } catch (Exception e) {
                                    Toast.makeText(activity, e.toString(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        })
                        .negativeText("İptal").show();
            }
        });

        holder.applyButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // confirmation dialog: title, content, confirm text, confirm callback, cancel text, show
                new MaterialDialog.Builder(activity)
                        .title("Uyarı")
                        .content("İlacı uygulamak istediğinizden emin misiniz?")
                        .positiveText("Devam")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {

                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                try {
                                    applyOrder(order);
                                } catch (Exception e) {
                                    Toast.makeText(activity, e.toString(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        })
                        .negativeText("İptal").show();
            }
        });
    }

    public MedicineOrder3 getOrder(int position) {
        return orders.get(position);
    }

    /**
     * Reloads the orders for reception.receptionId. The list is replaced only when status is "1" and
     * the returned list is non-empty. Otherwise the current rows stay and the status is shown in a
     * toast.
     */
    public void loadOrders() {
        // ProgressDialogs.dismiss() in onComplete closes this dialog.
        ProgressDialogs.create(activity, "İlaçlar alınıyor...").show();
        WebServiceClient client = new WebServiceClient(new ResponseCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onError(Exception e) {
            }

            @Override
            public void onProgress(String key, Object data) {
                // The data must be a MedicineOrderResult with a non-null status, or this cast or
                // the equals call fails.
                final MedicineOrderResult result = (MedicineOrderResult) data;
                // Success needs status "1" and a non-empty list. Example: status "1" with an empty
                // list keeps the current rows and shows "Hata Kodu : 1".
                if (result.status.equals("1") && result.orderedMedicines != null && result.orderedMedicines.size() != 0) {
                    // A Handler built without arguments uses the Looper of the thread running
                    // onProgress, which must have one. The swap runs one second later on that
                    // thread.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            orders = result.orderedMedicines;
                            // notifyDataSetChanged makes the list view call getView again for the
                            // new list.
                            notifyDataSetChanged();
                        }
                    }, 1000);
                } else {
                    Toast.makeText(activity, "Hata Kodu : " + result.status, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onComplete() {
                ProgressDialogs.dismiss();
            }
        },
                MDApplication.getServerUrl());
        try {
            client.getOrderedMedicineDetailsAsync("029282727227772", reception.receptionId);
        } catch (Exception e) {
        }
    }

    public void applyOrder(MedicineOrder3 order) {
        // Uses context here, while the other methods use activity; both hold the same object.
        ProgressDialogs.create(context, "Uygulanıyor...").show();

        WebServiceClient client = new WebServiceClient(new ResponseCallback() {

            @Override
            public void onStart() {
            }

            @Override
            public void onError(Exception e) {
                // onError and onComplete post to the UI thread. onProgress shows toasts directly
                // on whichever thread calls it.
                activity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        Toast.makeText(context, "Hata", Toast.LENGTH_LONG).show();
                    }

                });
            }

            @Override
            public void onProgress(String key, Object data) {

                String result = (String) data;
                // "1" means applied and triggers a full reload. A result containing the failure
                // text gets a fixed short toast, and any other result is shown verbatim.
                if (result.equals("1")) {
                    Toast.makeText(context, "Uygulandı", Toast.LENGTH_LONG).show();
                    loadOrders();
                } else if (result.toString().contains("İlaç Uygulanamadı!")) {
                    Toast.makeText(context, "İlaç uygulanamadı.", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, result.toString(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onComplete() {
                activity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        ProgressDialogs.dismiss();
                    }
                });
            }
        },
                MDApplication.getServerUrl());
        try {
            // Sends the medicine id, order id and dose from the tapped order plus the user id read
            // under key "userid".
            client.saveMedicine("029282727227772", reception.receptionId, order.medicineId, order.order.orderId, order.order.dose,
                    AppPreferences.getInstance(context).getInt("userid"));
        } catch (Exception e) {
        }
    }

    public void returnOrder(MedicineOrder3 order) {
        ProgressDialogs.create(activity, "İade ediliyor...").show();
        WebServiceClient client = new WebServiceClient(new ResponseCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onError(Exception e) {
                // Unlike applyOrder, the error path here also closes the progress dialog itself,
                // and onComplete closes it again.
                activity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        Toast.makeText(activity, "Hata", Toast.LENGTH_LONG).show();
                        ProgressDialogs.dismiss();
                    }
                });
            }

            @Override
            public void onProgress(String key, Object data) {
                String result = (String) data;
                // Only "1" reloads; any other result is appended to the failure toast text.
                if (result.equals("1")) {
                    Toast.makeText(activity, "İade Edildi", Toast.LENGTH_LONG).show();
                    loadOrders();
                } else {
                    Toast.makeText(activity, "İLAÇ İADE EDİLEMEDİ!: " + result.toString(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onComplete() {
                activity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        ProgressDialogs.dismiss();
                    }
                });
            }
        },
                MDApplication.getServerUrl());
        try {
            client.remandMedicineOrderAsync("029282727227772", reception.receptionId, order.order.orderId, AppPreferences.getInstance(context).getInt("userid"));
        } catch (Exception e) {
        }
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // A null parent inflates the row without parent layout params; a recycled view skips
            // this, and its tag already holds the holder.
            view = inflater.inflate(R.layout.medicine_order_detail_row,
                    null);
            view.setTag(new ViewHolder(view));
        }
        MedicineOrder3 order = getOrder(position);
        ViewHolder holder = (ViewHolder) view.getTag();
        bindRow(order, holder);
        // Green marks rows whose status equals the given text exactly. order.orderStatus must not be
        // null here.
        if (getOrder(position).order.orderStatus.equals("Uygulandı")){
            // Background is set in both branches so a recycled green row is reset when its new
            // order does not match.
            view.setBackgroundColor(Color.GREEN);
        } else {
            view.setBackgroundColor(Color.TRANSPARENT);
        }
        return view;
    }

    /**
     * Looks up all eight child views once per inflated row; getView reuses it through the row tag.
     */
    protected class ViewHolder {
        private TextView medicineName;
        private TextView statusText;
        private TextView orderTime;
        private TextView usage;
        private TextView dose;
        private Button   applyButton;
        private Button remandButton;
        private ImageView trueMedicineIcon;



        public ViewHolder(View row) {
            medicineName = row.findViewById(R.id.tvMedicineName);
            statusText = row.findViewById(R.id.tvStatu);
            orderTime = row.findViewById(R.id.tvOrderTime);
            usage = row.findViewById(R.id.tvUsage);
            dose = row.findViewById(R.id.tvDose);
            applyButton = row.findViewById(R.id.btnApply);
            remandButton = row.findViewById(R.id.btnRemand);
            trueMedicineIcon = row.findViewById(R.id.ivTrueMedicine);

        }
    }
}
