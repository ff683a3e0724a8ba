package com.alrevel.mdasist.ui.activites;

import com.alrevel.mdasist.ui.dialogs.OperationEditFragment;
import com.alrevel.mdasist.webservice.WebServiceClient;
import com.teknoritma.sarus.R;

/**
 * Adds procedures to the reception (extra "reception"): procedures are picked from the catalogue,
 * each one's date, count and description is edited in OperationEditFragment, and all are sent
 * with NewOperation. Finishes with RESULT_OK when saved.
 */
public class OperationsOrganizeActivity extends
        OperationsPickingActivity<com.alrevel.mdasist.webservice.Operation, OperationsOrganizeActivity.Operation> {

    // An operation as OperationEditFragment edits it.
    public static class Operation extends OperationsPickingActivity.PickedOperation {
        public String operationTitle;
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_operations_organize;
    }

    @Override
    protected int rowLayoutId() {
        return R.layout.operations_selected_row;
    }

    @Override
    protected int menuId() {
        return R.menu.menu_operations_organize;
    }

    @Override
    protected Class<Operation> operationClass() {
        return Operation.class;
    }

    @Override
    protected String catalogueName(com.alrevel.mdasist.webservice.Operation entry) {
        return entry.operationTitle;
    }

    @Override
    protected Operation newOperation(com.alrevel.mdasist.webservice.Operation picked) {
        Operation op = new Operation();
        op.operationId = picked.operationId;
        op.operationTitle = picked.operationTitle;
        return op;
    }

    @Override
    protected String operationTitle(Operation op) {
        return op.operationTitle;
    }

    @Override
    protected boolean sameOperation(Operation a, Operation b) {
        return a.operationId == b.operationId;
    }

    /** No laboratory, so labID 0. */
    @Override
    protected int laboratoryId(Operation op) {
        return 0;
    }

    @Override
    protected void editOperation(Operation op) {
        OperationEditFragment.newInstance(op).show(getSupportFragmentManager(), "editOperation");
    }

    @Override
    protected String savedText() {
        return "İşlemler kaydedildi";
    }

    @Override
    protected void requestCatalogue(WebServiceClient webServiceClient) throws Exception {
        webServiceClient.getOperations("YOUR_SERVICE_KEY", false, reception.receptionId);
    }

    @Override
    protected void loadStart() {
        loadCatalogue();
    }
}
