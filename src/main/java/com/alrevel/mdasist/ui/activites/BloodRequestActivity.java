/*
 * Lists the blood transfusion requests delivered for the reception passed in the "reception" extra
 * and lets staff start and finish each transfusion. loadBloodRequests fetches the list by
 * reception number and installs a new RequestAdapter. Each row's start and finish buttons send the
 * row's bloodProductId with the user id to the matching web method. A reply of "1" reloads the
 * whole list so the rows show the new times, and any other reply is shown as a toast. Each web
 * call opens a progress dialog in onStart and closes it in onComplete.
 */
package com.alrevel.mdasist.ui.activites;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alrevel.mdasist.backbone.BaseActivity;
import com.alrevel.mdasist.backbone.MDApplication;
import com.alrevel.mdasist.backbone.events.InstanceHolder;
import com.alrevel.mdasist.webservice.BloodTransfusionRequest;
import com.alrevel.mdasist.webservice.ReceptionRecord;
import com.alrevel.mdasist.webservice.WebServiceClient;
import com.alrevel.mdasist.webservice.ResponseCallback;
import com.alrevel.mdasist.util.ProgressDialogs;
import com.teknoritma.sarus.R;

import java.text.SimpleDateFormat;
import java.util.List;

public class BloodRequestActivity extends BaseActivity {

    ListView requestList;
    RequestAdapter  requestAdapter;

    SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
    /**
     * Set in onCreate from the intent extra; its receptionNo is used for the first load and for
     * every reload after a start or finish.
     */
    private ReceptionRecord receptionRecord;

    /**
     * Each successful reply replaces the adapter rather than updating the old one, so the list
     * always mirrors the latest server state.
     */
    public void loadBloodRequests(String applyNo) {

        WebServiceClient client = new WebServiceClient(new ResponseCallback() {
            @Override
            public void onStart() {
                ProgressDialogs.create(BloodRequestActivity.this, "Kan istekleri alınıyor...").show();
            }

            @Override
            public void onError(Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(BloodRequestActivity.this, "HATA", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onProgress(String s, Object o) {
                // The reply is cast unchecked to a list of requests.
                List<BloodTransfusionRequest> requests = (List<BloodTransfusionRequest>) o;
                // The hardware flag is computed on each load and stored in the adapter.
                requestAdapter = new RequestAdapter(requests, BloodRequestActivity.this, ProgressDialogs.isZebraDevice(getApplicationContext()));
                requestList.setAdapter(requestAdapter);
            }

            @Override
            public void onComplete() {
                ProgressDialogs.dismiss();
            }
        }, MDApplication.getServerUrl());

        try {
            client.loadDeliveredBloodRequestsAsync("029282727227772", applyNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_request);
        requestList = findViewById(R.id.listView);
        // The intent must carry extras with a serializable ReceptionRecord under "reception";
        // without them this line throws.
        receptionRecord = (ReceptionRecord) getIntent().getExtras().getSerializable("reception");
        loadBloodRequests(receptionRecord.receptionNo);
        InstanceHolder.getInstance().register(this);
    }


    /**
     * Adapts the request list to rows and holds the two web calls that its row buttons trigger.
     */
    public class RequestAdapter extends BaseAdapter {

        List<BloodTransfusionRequest> requests;
        Context context;
        boolean isZebra;

        public RequestAdapter(List<BloodTransfusionRequest> requests, Context context, boolean isZebra) {
            this.requests = requests;
            this.context = context;
            this.isZebra = isZebra;
        }

        @Override
        public int getCount() {
            return requests.size();
        }

        @Override
        public Object getItem(int position) {
            return requests.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }


        /**
         * Starts the transfusion for the given id, then reloads the list on success.
         */
        private void startTransfusion(int requestId) {
            WebServiceClient client = new WebServiceClient(new ResponseCallback() {
                @Override
                public void onStart() {
                    ProgressDialogs.create(BloodRequestActivity.this, "Transfusion başlatılıyor...").show();
                }

                @Override
                public void onError(final Exception e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(BloodRequestActivity.this, "HATA" + e.toString(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                @Override
                public void onProgress(String s, Object o) {
                    // Any reply other than "1" is shown as raw text, for example an error message
                    // from the server.
                    if (o.toString().equals("1")) {
                        loadBloodRequests(receptionRecord.receptionNo);
                    } else {
                        Toast.makeText(RequestAdapter.this.context, o.toString(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onComplete() {
                    ProgressDialogs.dismiss();
                }
            }, MDApplication.getServerUrl());
            try {
                client.startTransfusionAsync("029282727227772", requestId, getUserId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Ends the transfusion for the given id; this mirrors startTransfusion except for the web
         * method called.
         */
        private void finishTransfusion(int requestId) {
            WebServiceClient client = new WebServiceClient(new ResponseCallback() {
                @Override
                public void onStart() {
                    ProgressDialogs.create(BloodRequestActivity.this, "Transfusion bitiriliyor...").show();
                }

                @Override
                public void onError(final Exception e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(BloodRequestActivity.this, "HATA" + e.toString(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                @Override
                public void onProgress(String s, Object o) {
                    if (o.toString().equals("1")) {
                        loadBloodRequests(receptionRecord.receptionNo);
                    } else {
                        Toast.makeText(RequestAdapter.this.context, o.toString(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onComplete() {
                    ProgressDialogs.dismiss();
                }
            }, MDApplication.getServerUrl());
            try {
                client.endTransfusionAsync("029282727227772", requestId, getUserId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }



        /**
         * Uses the holder pattern: views are inflated and looked up only when no recycled row is
         * given, and the holder is cached in the row's tag.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            RequestRowHolder holder;

            if (convertView == null) {
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                convertView = inflater.inflate(R.layout.blood_request_row, parent, false);
                holder = new RequestRowHolder();

                holder.isbtNoText = convertView.findViewById(R.id.tvISBTNo);
                holder.productNameText = convertView.findViewById(R.id.tvProductName);
                holder.bloodGroupText = convertView.findViewById(R.id.tvBloodGroup);
                holder.startButton = convertView.findViewById(R.id.btnStart);
                holder.startTimeText = convertView.findViewById(R.id.tvStartTime);
                holder.finishButton = convertView.findViewById(R.id.btnFinish);
                holder.finishTimeText = convertView.findViewById(R.id.tvFinishTime);


                convertView.setTag(holder);
            } else {
                holder = (RequestRowHolder) convertView.getTag();
            }

            // Rebound on every call so recycled rows act on their current position
            holder.startButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startTransfusion(RequestAdapter.this.requests.get(position).bloodProductId);
                }
            });

            holder.finishButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishTransfusion(RequestAdapter.this.requests.get(position).bloodProductId);
                }
            });

            // The same position is read again at click time inside the listeners above, not
            // captured here.
            BloodTransfusionRequest request = requests.get(position);

            if (request != null) {
                if (isZebra) {
                    bindRow(holder, request);
                } else {
                    bindRow(holder, request);
                }
            }

            return convertView;
        }


        /**
         * Fills a row and enables the buttons in order. Start is enabled only while there is no
         * start time. Finish is enabled only with a start time and no end time. For example, a
         * start time with a null end time disables start and enables finish, and both times set
         * disable both buttons.
         */
        private void bindRow(RequestRowHolder holder, BloodTransfusionRequest request) {
            holder.isbtNoText.setText(request.isbtNo);
            // The product column shows the product's name; bloodProductId is the id sent when
            // starting or finishing.
            holder.productNameText.setText(request.productName);
            holder.bloodGroupText.setText(request.bloodGroup);
            holder.startTimeText.setText(request.transfusionStartTime);
            if (request.transfusionStartTime != null) {
                holder.startButton.setEnabled(false);
            }else{
                holder.startButton.setEnabled(true);
            }
            holder.finishTimeText.setText(request.transfusionEndTime);
            if (request.transfusionEndTime != null) {
                holder.finishButton.setEnabled(false);
            }else{
                if(request.transfusionStartTime!=null){
                    holder.finishButton.setEnabled(true);
                }else{
                    holder.finishButton.setEnabled(false);
                }
            }
        }
    }

    /**
     * Caches a row's child views so getView does not repeat findViewById on recycled rows.
     */
    static class RequestRowHolder {
        TextView isbtNoText;
        TextView productNameText;
        TextView bloodGroupText;
        Button startButton;
        TextView startTimeText;
        Button finishButton;
        TextView finishTimeText;
    }
}
