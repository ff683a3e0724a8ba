package com.alrevel.mdasist.ui.activites;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alrevel.mdasist.backbone.MDApplication;
import com.alrevel.mdasist.ui.dialogs.OperationEditFragment;
import com.alrevel.mdasist.util.ProgressDialogs;
import com.alrevel.mdasist.webservice.LabOperation;
import com.alrevel.mdasist.webservice.Laboratory;
import com.alrevel.mdasist.webservice.ResponseCallback;
import com.alrevel.mdasist.webservice.WebServiceClient;
import com.teknoritma.sarus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests pathology operations for the reception (extra "reception"): operations are picked
 * from a pathology laboratory, each one's date, count and description is edited in
 * OperationEditFragment, and all are sent with NewOperation. Finishes with RESULT_OK when saved.
 */
public class PathologyOpsOrganizeActivty extends
        OperationsPickingActivity<LabOperation, PathologyOpsOrganizeActivty.PathologyOperation> {

    // A pathology operation as OperationEditFragment edits it.
    public static class PathologyOperation extends OperationsPickingActivity.PickedOperation {
        public int laboratoryId;
        public String operationName;
    }

    ViewGroup laboratoryContainer;
    TextView laboratoryText;

    List<Laboratory> laboratories;
    Laboratory selectedLaboratory;

    private void loadLaboratories() {
        WebServiceClient webServiceClient = new WebServiceClient(new ResponseCallback() {
            @Override
            public void onStart() {
                ProgressDialogs.create(PathologyOpsOrganizeActivty.this,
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
            webServiceClient.getPathologyLaboratoriesAsync("YOUR_SERVICE_KEY");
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
                        loadCatalogue();
                    }
                }).show();
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_pathology_ops_organize;
    }

    @Override
    protected int rowLayoutId() {
        return R.layout.pathology_operation_row;
    }

    @Override
    protected int menuId() {
        return R.menu.menu_pathology_ops_organize;
    }

    @Override
    protected Class<PathologyOperation> operationClass() {
        return PathologyOperation.class;
    }

    @Override
    protected String catalogueName(LabOperation entry) {
        return entry.labOperationName;
    }

    /** The operation is of the laboratory picked now. */
    @Override
    protected PathologyOperation newOperation(LabOperation labOperation) {
        PathologyOperation op = new PathologyOperation();
        op.laboratoryId = selectedLaboratory.laboratoryId;
        op.operationId = labOperation.labOperationId;
        op.operationName = labOperation.labOperationName;
        return op;
    }

    @Override
    protected String operationTitle(PathologyOperation op) {
        return op.operationName;
    }

    @Override
    protected boolean sameOperation(PathologyOperation a, PathologyOperation b) {
        return a.laboratoryId == b.laboratoryId && a.operationId == b.operationId;
    }

    @Override
    protected int laboratoryId(PathologyOperation op) {
        return op.laboratoryId;
    }

    @Override
    protected void editOperation(PathologyOperation op) {
        OperationEditFragment.newInstance(op).show(getSupportFragmentManager(), "editOperation");
    }

    @Override
    protected String savedText() {
        return "Patoloji istemi kaydedildi";
    }

    /** The operations of the laboratory picked. */
    @Override
    protected void requestCatalogue(WebServiceClient webServiceClient) throws Exception {
        webServiceClient.runLaboratoryOperationsAsync("YOUR_SERVICE_KEY", selectedLaboratory.laboratoryId);
    }

    @Override
    protected void setUpScreen() {
        laboratoryContainer = findViewById(R.id.labContainer);
        laboratoryText = findViewById(R.id.labText);

        laboratoryContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLaboratories();
            }
        });
    }

    @Override
    protected void loadStart() {
        loadLaboratories();
    }
}
