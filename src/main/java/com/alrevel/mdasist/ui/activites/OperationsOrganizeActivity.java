package com.alrevel.mdasist.ui.activites;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alrevel.mdasist.backbone.BaseActivity;
import com.alrevel.mdasist.backbone.MDApplication;
import com.alrevel.mdasist.ui.dialogs.OperationEditFragment;
import com.alrevel.mdasist.util.ProgressDialogs;
import com.alrevel.mdasist.webservice.ResponseCallback;
import com.alrevel.mdasist.webservice.WebServiceClient;
import com.teknoritma.sarus.R;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Adds procedures to the reception (extra "reception"): procedures are picked from the catalogue,
 * each one's date, count and description is edited in OperationEditFragment, and all are sent
 * with NewOperation. Finishes with RESULT_OK when saved.
 */
public class OperationsOrganizeActivity extends BaseActivity implements
        OperationEditFragment.OperationResultListener {

    // An operation as OperationEditFragment edits it.
    public static class Operation implements Serializable {
        public String date;
        public int count;
        public String description;
        public int operationId;
        public String operationTitle;
    }

    ListView operationList;
    ListView selectedList;

    List<com.alrevel.mdasist.webservice.Operation> catalogue;
    List<Operation> selectedOperations = new ArrayList<Operation>();
    SelectedListAdapter selectedAdapter;

    SimpleDateFormat dateFormatter = new SimpleDateFormat("dd.MM.yyyy");

    static class ViewHolder {
        TextView titleView;
        TextView dateView;
        TextView countView;
        TextView descriptionView;
    }

    public class SelectedListAdapter extends BaseAdapter {
        Context context;
        List<Operation> items;

        public SelectedListAdapter(List<Operation> items, Context context) {
            this.items = items;
            this.context = context;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;

            if (convertView == null) {
                convertView = ((Activity) context).getLayoutInflater().inflate(
                        R.layout.operations_selected_row, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.titleView = (TextView) convertView.findViewById(R.id.operationTitle);
                viewHolder.dateView = (TextView) convertView.findViewById(R.id.operationDate);
                viewHolder.countView = (TextView) convertView.findViewById(R.id.operationCount);
                viewHolder.descriptionView = (TextView) convertView.findViewById(R.id.operationDescription);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            Operation op = items.get(position);
            viewHolder.titleView.setText(op.operationTitle);
            viewHolder.dateView.setText("Tarih : " + op.date);
            viewHolder.countView.setText("Adet : " + op.count);
            viewHolder.descriptionView.setText("Açıklama : " + op.description);
            return convertView;
        }
    }

    private void loadCatalogue() {
        WebServiceClient webServiceClient = new WebServiceClient(new ResponseCallback() {
            @Override
            public void onStart() {
                ProgressDialogs.createLoadingDialog(OperationsOrganizeActivity.this,
                        "İşlemler alınıyor...").show();
            }

            @Override
            public void onProgress(String operation, Object value) {
                catalogue = (List<com.alrevel.mdasist.webservice.Operation>) value;
                List<String> names = new ArrayList<String>();
                for (com.alrevel.mdasist.webservice.Operation op : catalogue) {
                    names.add(op.operationTitle);
                }
                operationList.setAdapter(new ArrayAdapter<String>(OperationsOrganizeActivity.this,
                        android.R.layout.simple_list_item_1, names));
            }

            @Override
            public void onComplete() {
                ProgressDialogs.dismiss();
            }

            @Override
            public void onError(Exception ex) {
                ex.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(OperationsOrganizeActivity.this, "HATA",
                                Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }, MDApplication.getServerUrl());

        try {
            webServiceClient.getOperations("YOUR_SERVICE_KEY", false, reception.receptionId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void editOperation(Operation op) {
        OperationEditFragment.newInstance(op).show(getSupportFragmentManager(), "editOperation");
    }

    /**
     * Picking a procedure adds it for today, count 1, and opens it for editing; one already
     * picked is opened again.
     */
    private void pickOperation(com.alrevel.mdasist.webservice.Operation picked) {
        for (Operation op : selectedOperations) {
            if (op.operationId == picked.operationId) {
                editOperation(op);
                return;
            }
        }
        Operation op = new Operation();
        op.operationId = picked.operationId;
        op.operationTitle = picked.operationTitle;
        op.date = dateFormatter.format(new Date());
        op.count = 1;
        op.description = "";
        selectedOperations.add(op);
        selectedAdapter.notifyDataSetChanged();
        editOperation(op);
    }

    /**
     * The fragment edits the object it was given; one restored from saved state is a copy, so the
     * edited operation is put at the place of the picked one with the same id.
     */
    @Override
    public void accept(Object operation) {
        if (operation instanceof Operation) {
            Operation edited = (Operation) operation;
            for (int i = 0; i < selectedOperations.size(); i++) {
                if (selectedOperations.get(i).operationId == edited.operationId) {
                    selectedOperations.set(i, edited);
                }
            }
            selectedAdapter.notifyDataSetChanged();
        }
    }

    private void saveOperations() {
        if (selectedOperations.size() == 0) {
            Toast.makeText(this, "Lütfen en az bir işlem seçiniz.", Toast.LENGTH_SHORT).show();
        } else {
            sendOperation(0);
        }
    }

    /**
     * Sends the picked procedures one after the other (no laboratory, so labID 0); the next one
     * goes when the server answered "1".
     */
    private void sendOperation(final int index) {
        WebServiceClient webServiceClient = new WebServiceClient(new ResponseCallback() {
            @Override
            public void onStart() {
                ProgressDialogs.createLoadingDialog(OperationsOrganizeActivity.this,
                        "İşlemler gönderiliyor...").show();
            }

            @Override
            public void onProgress(String operation, Object value) {
                if (value instanceof String && !((String) value).equals("1")) {
                    showError((String) value);
                } else if (index + 1 < selectedOperations.size()) {
                    sendOperation(index + 1);
                } else {
                    Toast.makeText(OperationsOrganizeActivity.this, "İşlemler kaydedildi",
                            Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onComplete() {
                ProgressDialogs.dismiss();
            }

            @Override
            public void onError(Exception ex) {
                ex.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(OperationsOrganizeActivity.this, "HATA",
                                Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }, MDApplication.getServerUrl());

        Operation op = selectedOperations.get(index);
        try {
            webServiceClient.newOperation("YOUR_SERVICE_KEY", reception.receptionId,
                    getUserId(), 0, op.operationId, op.description,
                    op.date, op.count, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operations_organize);

        operationList = (ListView) findViewById(R.id.operationList);
        selectedList = (ListView) findViewById(R.id.selectedList);

        selectedAdapter = new SelectedListAdapter(selectedOperations, this);
        selectedList.setAdapter(selectedAdapter);

        operationList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
                pickOperation(catalogue.get(position));
            }
        });

        selectedList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
                editOperation(selectedOperations.get(position));
            }
        });

        loadCatalogue();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_operations_organize, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.send) {
            saveOperations();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
