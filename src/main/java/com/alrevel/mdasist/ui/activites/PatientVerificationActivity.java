/*
 * Loads and shows the operations awaiting verification for one reception. onCreate reads the
 * ReceptionRecord passed under the "reception" extra and calls loadOperations with its
 * receptionNo. The web callback shows a progress dialog when it starts. A non-empty result is
 * bound through a TestRequestAdapter to the lvVerificationOperations ListView, and an empty one
 * produces a toast. Errors are printed and shown as a toast on the UI thread.
 */
package com.alrevel.mdasist.ui.activites;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Toast;

import com.alrevel.mdasist.backbone.BaseActivity;
import com.alrevel.mdasist.backbone.MDApplication;
import com.alrevel.mdasist.util.ProgressDialogs;
import com.alrevel.mdasist.webservice.ReceptionRecord;
import com.alrevel.mdasist.webservice.ResponseCallback;
import com.alrevel.mdasist.webservice.VerificationOperation;
import com.alrevel.mdasist.webservice.WebServiceClient;
import com.alrevel.mdasist.ui.adapter.TestRequestAdapter;
import com.teknoritma.sarus.R;

import java.util.ArrayList;
import java.util.List;

public class PatientVerificationActivity extends BaseActivity {

    ListView operationsList;
    TestRequestAdapter operationsAdapter;
    /**
     * Starts as an empty list and is replaced by the list the server returns.
     */
    List<VerificationOperation> operations;

    ReceptionRecord reception;
    /**
     * The result reaches the screen only through onProgress; null data leaves the screen
     * unchanged.
     */
    public void loadOperations(String receptionNo){
        WebServiceClient client=new WebServiceClient(new ResponseCallback() {
            @Override
            public void onError(Exception error) {
                // hide the progressDialog
                ProgressDialogs.dismiss();
                error.printStackTrace();
                // The dialog is dismissed both here and inside the runnable, and the toast text
                // includes the error's string form.
                PatientVerificationActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ProgressDialogs.dismiss();
                        Toast.makeText(PatientVerificationActivity.this, "HATA : "+error.toString(),
                                Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onStart() {

                ProgressDialogs.create(PatientVerificationActivity.this, "Doğrulama yapılacak işlemler yükleniyor...").show();



            }

            @Override
            public void onProgress(String method, Object data) {
                //hide the progressDialog
                ProgressDialogs.dismiss();
                if (data!=null)
                {operations = (List<VerificationOperation>) data;
                    if (operations.size() >0 )
                    {
                        operationsList = findViewById(R.id.lvVerificationOperations);
                        // The adapter also takes reception.receptionNo, so reception must be set
                        // before the result arrives; onCreate assigns it before calling
                        // loadOperations.
                        operationsAdapter = new TestRequestAdapter(PatientVerificationActivity.this, operations, getApplicationContext(), R.layout.verification_operations_row, reception.receptionNo);
                        operationsList.setAdapter(operationsAdapter);
                    }
                    else
                    {
                        Toast.makeText(PatientVerificationActivity.this, "Hasta üzerinde işlem bulunamadı", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        },
                MDApplication.getServerUrl());
        try {
            client.getPatientVerificationOperations("SERVICE_KEY",receptionNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_verification);


            operations = new ArrayList<VerificationOperation>();
            // Requires the starting Intent to carry a serializable ReceptionRecord under
            // "reception".
            reception = (ReceptionRecord) this.getIntent().getExtras().getSerializable("reception");
            loadOperations(reception.receptionNo);



    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_patient, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // The home button closes this screen.
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
