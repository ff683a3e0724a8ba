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

import com.afollestad.materialdialogs.MaterialDialog;
import com.alrevel.mdasist.backbone.BaseActivity;
import com.alrevel.mdasist.backbone.MDApplication;
import com.alrevel.mdasist.ui.dialogs.OperationEditFragment;
import com.alrevel.mdasist.util.ProgressDialogs;
import com.alrevel.mdasist.webservice.LabOperation;
import com.alrevel.mdasist.webservice.Laboratory;
import com.alrevel.mdasist.webservice.ResponseCallback;
import com.alrevel.mdasist.webservice.WebServiceClient;
import com.teknoritma.sarus.R;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Requests pathology operations for the reception (extra "reception"): operations are picked
 * from a pathology laboratory, each one's date, count and description is edited in
 * OperationEditFragment, and all are sent with NewOperation. Finishes with RESULT_OK when saved.
 */
public class PathologyOpsOrganizeActivty extends BaseActivity implements
        OperationEditFragment.OperationResultListener {

    // A pathology operation as OperationEditFragment edits it.
    public static class PathologyOperation implements Serializable {
        public String date;
        public int count;
        public String description;
        public int laboratoryId;
        public int operationId;
        public String operationName;
    }

    ViewGroup laboratoryContainer;
    TextView laboratoryText;
    ListView operationList;
    ListView selectedList;

    List<Laboratory> laboratories;
    Laboratory selectedLaboratory;
    List<LabOperation> labOperations;
    List<PathologyOperation> selectedOperations = new ArrayList<PathologyOperation>();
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
        List<PathologyOperation> items;

        public SelectedListAdapter(List<PathologyOperation> items, Context context) {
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
                        R.layout.pathology_operation_row, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.titleView = (TextView) convertView.findViewById(R.id.operationTitle);
                viewHolder.dateView = (TextView) convertView.findViewById(R.id.operationDate);
                viewHolder.countView = (TextView) convertView.findViewById(R.id.operationCount);
                viewHolder.descriptionView = (TextView) convertView.findViewById(R.id.operationDescription);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            PathologyOperation op = items.get(position);
            viewHolder.titleView.setText(op.operationName);
            viewHolder.dateView.setText("Tarih : " + op.date);
            viewHolder.countView.setText("Adet : " + op.count);
            viewHolder.descriptionView.setText("Açıklama : " + op.description);
            return convertView;
        }
    }

    private void loadLaboratories() {
        WebServiceClient webServiceClient = new WebServiceClient(new ResponseCallback() {
            @Override
            public void onStart() {
                ProgressDialogs.createLoadingDialog(PathologyOpsOrganizeActivty.this,
                        "Laboratuvarlar alınıyor...").show();
            }

            @Override
            public void onProgress(String operation, Object value) {
                laboratories = (List<Laboratory>) value;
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
                        Toast.makeText(PathologyOpsOrganizeActivty.this, "HATA",
                                Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }, MDApplication.getServerUrl());

        try {
            webServiceClient.startAsync("YOUR_SERVICE_KEY");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showLaboratories() {
        if (laboratories == null || laboratories.size() == 0) {
            Toast.makeText(this, "Laboratuvar bulunamadı", Toast.LENGTH_SHORT).show();
            return;
        }
        List<String> names = new ArrayList<String>();
        for (Laboratory laboratory : laboratories) {
            names.add(laboratory.laboratoryName);
        }
        new MaterialDialog.Builder(this)
                .title("Laboratuvar")
                .items(names)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        selectedLaboratory = laboratories.get(which);
                        laboratoryText.setText(selectedLaboratory.laboratoryName);
                        loadOperations(selectedLaboratory.laboratoryId);
                    }
                }).show();
    }

    private void loadOperations(int laboratoryId) {
        WebServiceClient webServiceClient = new WebServiceClient(new ResponseCallback() {
            @Override
            public void onStart() {
                ProgressDialogs.createLoadingDialog(PathologyOpsOrganizeActivty.this,
                        "İşlemler alınıyor...").show();
            }

            @Override
            public void onProgress(String operation, Object value) {
                labOperations = (List<LabOperation>) value;
                List<String> names = new ArrayList<String>();
                for (LabOperation op : labOperations) {
                    names.add(op.labOperationName);
                }
                operationList.setAdapter(new ArrayAdapter<String>(PathologyOpsOrganizeActivty.this,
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
                        Toast.makeText(PathologyOpsOrganizeActivty.this, "HATA",
                                Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }, MDApplication.getServerUrl());

        try {
            webServiceClient.runLaboratoryOperationsAsync("YOUR_SERVICE_KEY", laboratoryId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void editOperation(PathologyOperation op) {
        OperationEditFragment.newInstance(op).show(getSupportFragmentManager(), "editOperation");
    }

    /**
     * Picking an operation adds it for today, count 1, and opens it for editing; one already
     * picked is opened again.
     */
    private void pickOperation(LabOperation labOperation) {
        for (PathologyOperation picked : selectedOperations) {
            if (picked.laboratoryId == selectedLaboratory.laboratoryId && picked.operationId == labOperation.labOperationId) {
                editOperation(picked);
                return;
            }
        }
        PathologyOperation op = new PathologyOperation();
        op.laboratoryId = selectedLaboratory.laboratoryId;
        op.operationId = labOperation.labOperationId;
        op.operationName = labOperation.labOperationName;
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
        if (operation instanceof PathologyOperation) {
            PathologyOperation edited = (PathologyOperation) operation;
            for (int i = 0; i < selectedOperations.size(); i++) {
                PathologyOperation op = selectedOperations.get(i);
                if (op.laboratoryId == edited.laboratoryId && op.operationId == edited.operationId) {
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
                ProgressDialogs.createLoadingDialog(PathologyOpsOrganizeActivty.this,
                        "İşlemler gönderiliyor...").show();
            }

            @Override
            public void onProgress(String operation, Object value) {
                if (value instanceof String && !((String) value).equals("1")) {
                    showError((String) value);
                } else if (index + 1 < selectedOperations.size()) {
                    sendOperation(index + 1);
                } else {
                    Toast.makeText(PathologyOpsOrganizeActivty.this, "Patoloji istemi kaydedildi",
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
                        Toast.makeText(PathologyOpsOrganizeActivty.this, "HATA",
                                Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }, MDApplication.getServerUrl());

        PathologyOperation op = selectedOperations.get(index);
        try {
            webServiceClient.newOperation("YOUR_SERVICE_KEY", reception.receptionId,
                    getUserId(), op.laboratoryId, op.operationId, op.description,
                    op.date, op.count, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pathology_ops_organize);

        laboratoryContainer = (ViewGroup) findViewById(R.id.labContainer);
        laboratoryText = (TextView) findViewById(R.id.labText);
        operationList = (ListView) findViewById(R.id.operationList);
        selectedList = (ListView) findViewById(R.id.selectedList);

        selectedAdapter = new SelectedListAdapter(selectedOperations, this);
        selectedList.setAdapter(selectedAdapter);

        laboratoryContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLaboratories();
            }
        });

        operationList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
                pickOperation(labOperations.get(position));
            }
        });

        selectedList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
                editOperation(selectedOperations.get(position));
            }
        });

        loadLaboratories();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_pathology_ops_organize, menu);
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
