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
 * Operations for the reception (extra "reception"), shared by OperationsOrganizeActivity and
 * PathologyOpsOrganizeActivty: operations are picked from a catalogue, each one's date, count and
 * description is edited in OperationEditFragment, and all are sent with NewOperation. Finishes
 * with RESULT_OK when saved. C is a catalogue entry, T a picked operation.
 */
public abstract class OperationsPickingActivity<C, T extends OperationsPickingActivity.PickedOperation> extends BaseActivity implements
        OperationEditFragment.OperationResultListener {

    // What OperationEditFragment edits of a picked operation.
    public static class PickedOperation implements Serializable {
        public String date;
        public int count;
        public String description;
        public int operationId;
    }

    ListView operationList;
    ListView selectedList;

    List<C> catalogue;
    List<T> selectedOperations = new ArrayList<T>();
    SelectedListAdapter selectedAdapter;

    SimpleDateFormat dateFormatter = new SimpleDateFormat("dd.MM.yyyy");

    protected abstract int layoutId();

    protected abstract int rowLayoutId();

    protected abstract int menuId();

    protected abstract Class<T> operationClass();

    protected abstract String catalogueName(C entry);

    /** A picked operation with the entry's ids and name (date, count and description are set here). */
    protected abstract T newOperation(C entry);

    protected abstract String operationTitle(T op);

    /** Whether two picked operations are the same one (same ids). */
    protected abstract boolean sameOperation(T a, T b);

    /** The labID sent with the operation. */
    protected abstract int laboratoryId(T op);

    /** Opens OperationEditFragment on the operation (its newInstance is chosen by the type). */
    protected abstract void editOperation(T op);

    protected abstract String savedText();

    protected abstract void requestCatalogue(WebServiceClient webServiceClient) throws Exception;

    /** The screen's own views, found after the lists. */
    protected void setUpScreen() {
    }

    /** What is loaded when the screen opens. */
    protected abstract void loadStart();

    static class ViewHolder {
        TextView titleView;
        TextView dateView;
        TextView countView;
        TextView descriptionView;
    }

    public class SelectedListAdapter extends BaseAdapter {
        Context context;
        List<T> items;

        public SelectedListAdapter(List<T> items, Context context) {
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
                        rowLayoutId(), parent, false);
                viewHolder = new ViewHolder();
                viewHolder.titleView = convertView.findViewById(R.id.operationTitle);
                viewHolder.dateView = convertView.findViewById(R.id.operationDate);
                viewHolder.countView = convertView.findViewById(R.id.operationCount);
                viewHolder.descriptionView = convertView.findViewById(R.id.operationDescription);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            T op = items.get(position);
            viewHolder.titleView.setText(operationTitle(op));
            viewHolder.dateView.setText("Tarih : " + op.date);
            viewHolder.countView.setText("Adet : " + op.count);
            viewHolder.descriptionView.setText("Açıklama : " + op.description);
            return convertView;
        }
    }

    protected void loadCatalogue() {
        WebServiceClient webServiceClient = new WebServiceClient(new ResponseCallback() {
            @Override
            public void onStart() {
                ProgressDialogs.create(OperationsPickingActivity.this,
                        "İşlemler alınıyor...").show();
            }

            @Override
            public void onProgress(String operation, Object value) {
                catalogue = (List<C>) value;
                List<String> names = new ArrayList<String>();
                for (C entry : catalogue) {
                    names.add(catalogueName(entry));
                }
                operationList.setAdapter(new ArrayAdapter<String>(OperationsPickingActivity.this,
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
                        Toast.makeText(OperationsPickingActivity.this, "HATA",
                                Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }, MDApplication.getServerUrl());

        try {
            requestCatalogue(webServiceClient);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picking an operation adds it for today, count 1, and opens it for editing; one already
     * picked is opened again.
     */
    private void pickOperation(C entry) {
        T op = newOperation(entry);
        for (T picked : selectedOperations) {
            if (sameOperation(picked, op)) {
                editOperation(picked);
                return;
            }
        }
        op.date = dateFormatter.format(new Date());
        op.count = 1;
        op.description = "";
        selectedOperations.add(op);
        selectedAdapter.notifyDataSetChanged();
        editOperation(op);
    }

    /**
     * The fragment edits the object it was given; one restored from saved state is a copy, so the
     * edited operation is put at the place of the picked one with the same ids.
     */
    @Override
    public void accept(Object operation) {
        if (operationClass().isInstance(operation)) {
            T edited = operationClass().cast(operation);
            for (int i = 0; i < selectedOperations.size(); i++) {
                if (sameOperation(selectedOperations.get(i), edited)) {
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
     * Sends the picked operations one after the other; the next one goes when the server
     * answered "1".
     */
    private void sendOperation(final int index) {
        WebServiceClient webServiceClient = new WebServiceClient(new ResponseCallback() {
            @Override
            public void onStart() {
                ProgressDialogs.create(OperationsPickingActivity.this,
                        "İşlemler gönderiliyor...").show();
            }

            @Override
            public void onProgress(String operation, Object value) {
                if (value instanceof String && !value.equals("1")) {
                    showError((String) value);
                } else if (index + 1 < selectedOperations.size()) {
                    sendOperation(index + 1);
                } else {
                    Toast.makeText(OperationsPickingActivity.this, savedText(),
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
                        Toast.makeText(OperationsPickingActivity.this, "HATA",
                                Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }, MDApplication.getServerUrl());

        T op = selectedOperations.get(index);
        try {
            webServiceClient.newOperation("YOUR_SERVICE_KEY", reception.receptionId,
                    getUserId(), laboratoryId(op), op.operationId, op.description,
                    op.date, op.count, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());

        operationList = findViewById(R.id.operationList);
        selectedList = findViewById(R.id.selectedList);
        setUpScreen();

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

        loadStart();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(menuId(), menu);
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
