/*
 * Runs a bedside medicine check: a patient is found by barcode scan or by a typed apply number,
 * the patient's reception details and ordered medicines are loaded, and each scanned medicine
 * barcode is matched against those orders. Control passes from searchPatient to
 * fetchPatientDetail, showPatient and loadOrders, and later from onBarcodeRead to checkMedicine
 * and markOrdersAndShowUsage. Each step is an asynchronous web call whose ResponseCallback starts
 * the next step. The reception set by showPatient and the orders list set by loadOrders are shared
 * state that later steps read, so a patient must be shown before medicines are checked. A correct
 * sound and a wrong sound give audible feedback for each outcome.
 */
package com.alrevel.mdasist.ui.activites;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.alrevel.mdasist.BarcodeScanner;
import com.alrevel.mdasist.backbone.BaseActivity;
import com.alrevel.mdasist.backbone.MDApplication;
import com.alrevel.mdasist.backbone.events.FlaggedString;
import com.alrevel.mdasist.backbone.events.InstanceHolder;
import com.alrevel.mdasist.webservice.Prescription;
import com.alrevel.mdasist.webservice.StatusResult;
import com.alrevel.mdasist.webservice.MedicineOrder3;
import com.alrevel.mdasist.webservice.MedicineOrderResult;
import com.alrevel.mdasist.webservice.PatientRecord;
import com.alrevel.mdasist.webservice.ReceptionRecord;
import com.alrevel.mdasist.webservice.WebServiceClient;
import com.alrevel.mdasist.webservice.ResponseCallback;
import com.alrevel.mdasist.ui.adapter.MedicineOrderAdapter;
import com.alrevel.mdasist.util.ProgressDialogs;
import com.teknoritma.sarus.R;

import java.util.List;
import java.util.Vector;

/**
 * Scans use the built-in reader through BarcodeScanner when onCreate detects one of the listed
 * manufacturers; otherwise a tap starts SimpleScannerActivity with extras that say which kind of
 * scan is wanted.
 */
public class ApplyMedActivity extends BaseActivity {

    private LinearLayout gridTitle;
    private LinearLayout lineLayout;

    private RelativeLayout barcodeContainer;
    private EditText applyNoSearchBox;
    private ImageView applyNoSearchButton;
    /**
     * showPatient hides this as soon as a patient's details arrive.
     */
    private ViewGroup barcodeAndApplyNoContainer;
    /**
     * showPatient makes this visible, and its click listener starts a medicine scan.
     */
    private RelativeLayout medicineBarcodeContainer;
    private FrameLayout ordersContainer;
    /**
     * Stays null unless onCreate detects scanner hardware, so every use is guarded by
     * isZebraDevice.
     */
    BarcodeScanner scanner = null;
    private ImageView photoView;
    private ImageView medOkImage;
    private ImageView patientOkImage;
    private TextView infoText;
    private Button applyButton;
    private Button pickMedButton;
    private Button remandButton;
    /**
     * Set only in onCreate, from Build.MANUFACTURER; it selects hardware scanning over
     * SimpleScannerActivity.
     */
    boolean isZebraDevice = false;
    private ListView orderInfosListView;
    private TextView emptyView;
    private LinearLayout medInfoContainer;
    private TextView medNameText;
    private MedicineOrderAdapter orderAdapter;
    /**
     * Both players are created in onCreate. correctSound plays when a patient is shown and when
     * the usage dialog is confirmed, and wrongSound plays when a scanned medicine has no matching
     * order.
     */
    MediaPlayer correctSound;
    MediaPlayer wrongSound;
    /**
     * Holds the list from the latest loadOrders response and is null until then;
     * markOrdersAndShowUsage flags its items in place.
     */
    List<MedicineOrder3> orders;


    /**
     * Stores the reception, swaps the search area for the patient card and medicine-scan area,
     * then loads that reception's orders.
     */
    private void showPatient(ReceptionRecord reception) {
        try {
            this.reception = reception;
            barcodeAndApplyNoContainer.setVisibility(View.GONE);
            // Five lines are built: name, then gender and age, then insurance type, then clinic,
            // then doctor.
            infoText.setText(this.reception.patientFullName + "\n" + this.reception.patientGender + " - " + this.reception.patientAge + "\n" + this.reception.insuranceType + "\nKlinik : " + this.reception.receptionClinic + "\nDoktor " + this.reception.receptionDoctor);
            // For example, patientId 42 gives the storage URL followed by "42.jpg".
            String photoUrl = MDApplication.getStorageUrl() + this.reception.patientId + ".jpg";
            // Invalidating the URL and skipping both memory caches forces a fresh download, so a
            // photo replaced under the same URL is not shown stale.
            Picasso.with(this).invalidate(photoUrl);
            Picasso.with(this)
                    .load(photoUrl)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .placeholder(R.drawable.no_image_holder).into(photoView);
            medicineBarcodeContainer.setVisibility(View.VISIBLE);
            patientOkImage.setVisibility(View.VISIBLE);
            correctSound.start();
            // This must run after this.reception is assigned, because loadOrders sends
            // reception.receptionId.
            loadOrders();
        } catch (Exception e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called with the recordId of the first search hit; a non-null ReceptionRecord from the server
     * is handed to showPatient.
     */
    private void fetchPatientDetail(int patientId) {
        WebServiceClient client = new WebServiceClient(new ResponseCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ApplyMedActivity.this, "HATA", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onProgress(String method, Object o) {
                // A null reply leaves the screen unchanged apart from a toast, so the search area
                // stays visible for another try.
                ReceptionRecord reception = (ReceptionRecord) o;

                if (reception == null) {
                    Toast.makeText(ApplyMedActivity.this, "Hasta detayı alınamadı!", Toast.LENGTH_SHORT).show();
                } else {
                    showPatient(reception);
                }
            }

            @Override
            public void onComplete() {
                ProgressDialogs.dismiss();
            }
        }, MDApplication.getServerUrl());

        try {
            client.getReceptionDetailsAsync("029282727227772", patientId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Requires a shown patient, because reception.receptionId is sent. The response is compared
     * against orders filled by loadOrders; while none were loaded, no medicine matches.
     */
    private void checkMedicine(String barcode) {
        ProgressDialogs.create(ApplyMedActivity.this, "İlaç bilgileri alınıyor...").show();
        WebServiceClient client = new WebServiceClient(
                new ResponseCallback() {
                    public void onStart() {

                    }

                    public void onError(Exception exception) {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                Toast.makeText(ApplyMedActivity.this, "Hata", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    public void onProgress(String s, Object o) {
                        StatusResult result = (StatusResult) o;
                        // Only a status of "1" with at least one order, for a patient whose orders
                        // were loaded, counts as a match; anything else plays the wrong-medicine
                        // sound. This check also guarantees that orders and result.orders.get(0)
                        // exist when markOrdersAndShowUsage reads them.
                        if (orders != null && result.status.equals("1") && result.result.orders != null && result.result.orders.size() != 0) {
                            List<MedicineOrder3> markedOrders = markOrdersAndShowUsage(result.result);
                            // A new adapter is built over the same list that
                            // markOrdersAndShowUsage just flagged, so the rows are redrawn from
                            // the updated items.
                            orderAdapter = new MedicineOrderAdapter(ApplyMedActivity.this, markedOrders, reception);
                            orderInfosListView.setAdapter(orderAdapter);
                        } else {
                            wrongSound.start();
                            Toast.makeText(ApplyMedActivity.this, "Hiç order yok", Toast.LENGTH_SHORT).show();
                        }
                    }

                    public void onComplete() {
                        ProgressDialogs.dismiss();
                    }
                }, MDApplication.getServerUrl());

        try {
            // reception must already be set by showPatient, or reading receptionId fails before
            // any request is sent.
            client.getMedicineDetails("029282727227772", barcode, reception.receptionId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flags every loaded order whose medicineId equals the scanned medicine's id, then shows its
     * usage or plays the wrong sound. For example, with orders whose ids are 5, 7 and 5 and a
     * result id of 5, the first and third orders are flagged and the dialog opens. With an empty
     * orders list nothing matches and wrongSound plays.
     */
    public List<MedicineOrder3> markOrdersAndShowUsage(final Prescription result) {
        boolean isOrderExists = false;
        for (int i = 0; i < orders.size(); i++) {
            if (orders.get(i).medicineId == result.medicineId) {
                orders.get(i).initialized = true;
                isOrderExists = true;
            }
        }

        if (isOrderExists) {
            // The dialog text is the usage of the first order in the server result, in upper case;
            // confirming it plays correctSound.
            MaterialDialog dialog = new MaterialDialog.Builder(ApplyMedActivity.this)
                    .title("-İLACIN KULLANIM ŞEKLİ-")
                    .content(result.orders.get(0).usage.toUpperCase())
                    .positiveText("TAMAM")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog,
                                            DialogAction which) {
                            try {
                                correctSound.start();
                            } catch (Exception e) {
                                Toast.makeText(ApplyMedActivity.this, e.toString(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }).show();
        } else {
            wrongSound.start();
        }

        // Returns the orders field itself rather than a copy, so the flags set above are what the
        // caller's adapter shows.
        return orders;
    }

    /**
     * Looks up patients by apply number for the logged-in user and continues only with the first
     * match.
     */
    private void searchPatient(String applyNo) {
        try {
            ProgressDialogs.create(ApplyMedActivity.this, "Hasta Bilgileri alınıyor...").show();
            WebServiceClient client = new WebServiceClient(new ResponseCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onError(Exception e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(ApplyMedActivity.this, "Hata", Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                @Override
                public void onProgress(String method, Object o) {
                    try {
                        // The reply is cast to a raw Vector; a reply of another type throws and is
                        // reported by the catch below.
                        Vector patients = (Vector<PatientRecord>) o;

                        int count = patients.size();
                        if (count == 0) {
                            Toast.makeText(ApplyMedActivity.this, "Hiç hasta bulunamadı", Toast.LENGTH_SHORT).show();
                        } else {
                            // Only the first record is used; for example, with three matches only
                            // the first one's recordId is fetched.
                            PatientRecord firstPatient = (PatientRecord) patients.firstElement();
                            fetchPatientDetail(firstPatient.recordId);
                        }
                    } catch (Exception e) {
                        Toast.makeText(ApplyMedActivity.this, "HATA ! : " + e.toString(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onComplete() {
                    ProgressDialogs.dismiss();
                }
            }, MDApplication.getServerUrl());

            // The user id is read from app preferences under "userid", and the apply number is
            // passed as the last argument.
            client.getPatientList("029282727227772", getAppPreferences().getInt("userid"), 0, "", applyNo);
        } catch (Exception e) {
            Toast.makeText(ApplyMedActivity.this, "HATA ! : " + e.toString(), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Binds views and click handlers. The first startScanning argument and the "arg.is.for.med"
     * extra are false for a patient scan and true for a medicine scan. onBarcodeRead later routes
     * by FlaggedString.isForMed: true goes to checkMedicine, false to searchPatient.
     */
    private void initViews() {
        try {
            gridTitle = findViewById(R.id.gridTitle);
            lineLayout = findViewById(R.id.llLine);
            barcodeContainer = findViewById(R.id.barcodeContainer);
            applyNoSearchBox = findViewById(R.id.applyNoSearchBox);
            applyNoSearchButton = findViewById(R.id.applyNoSearchBtn);
            barcodeAndApplyNoContainer = findViewById(R.id.barcodeAndApplyNoContainer);
            medicineBarcodeContainer = findViewById(R.id.MedicineBarcodeContainer);
            ordersContainer = findViewById(R.id.ordersCont);
            medOkImage = findViewById(R.id.ivMedOk);
            patientOkImage = findViewById(R.id.ivPatientOk);


            applyNoSearchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A blank box is ignored, so no request is sent for empty input.
                    if (!TextUtils.isEmpty(applyNoSearchBox.getText().toString())) {
                        searchPatient(applyNoSearchBox.getText().toString());
                    }
                }
            });

            barcodeContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isZebraDevice) {
                        scanner.startScanning(false, true, false);
                    } else {
                        Intent intent = new Intent(ApplyMedActivity.this, SimpleScannerActivity.class);
                        intent.putExtra("arg.is.for.med", false);
                        intent.putExtra("arg.is.for.med.screen", true);
                        startActivity(intent);
                    }
                }
            });


            medicineBarcodeContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isZebraDevice) {
                        scanner.startScanning(true, true, false);
                    } else {
                        Intent intent = new Intent(ApplyMedActivity.this, SimpleScannerActivity.class);
                        intent.putExtra("arg.is.for.med", true);
                        intent.putExtra("arg.is.for.med.screen", true);
                        startActivity(intent);
                    }
                }
            });


            photoView = findViewById(R.id.gender);
            infoText = findViewById(R.id.infotxt1);
            applyButton = findViewById(R.id.applyBtn);
            pickMedButton = findViewById(R.id.pickMed);
            remandButton = findViewById(R.id.remandBtn);
            orderInfosListView = findViewById(R.id.orderInfosListView);
            emptyView = findViewById(R.id.emptyView);
            medNameText = findViewById(R.id.medNameText);
            medInfoContainer = findViewById(R.id.medInfoCont);

            pickMedButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        } catch (Exception e) {
            Toast.makeText(this, "HATA ! :" + e.toString(), Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * Fetches the ordered medicines for the current reception and, when there are any, shows them
     * in the list with the grid header and separator.
     */
    public void loadOrders() {
        ProgressDialogs.create(ApplyMedActivity.this, "İlaçlar alınıyor...").show();

        WebServiceClient client = new WebServiceClient(
                new ResponseCallback() {
                    public void onStart() {

                    }

                    public void onError(final Exception exception) {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                Toast.makeText(ApplyMedActivity.this, "Hata : " + exception.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    public void onProgress(String s, Object o) {
                        MedicineOrderResult result = (MedicineOrderResult) o;
                        // orders is assigned before the status check, so a failed reply still
                        // replaces the previous list, possibly with null, which makes
                        // checkMedicine reject every scan.
                        orders = result.orderedMedicines;
                        // For example, status "1" with an empty list shows the toast with code "1"
                        // but leaves orders empty, so later scans match nothing.
                        if (!result.status.equals("1") || result.orderedMedicines == null || result.orderedMedicines.size() == 0) {
                            Toast.makeText(ApplyMedActivity.this, "Hata Kodu : " + result.status, Toast.LENGTH_SHORT).show();
                        } else {
                            orderAdapter = new MedicineOrderAdapter(ApplyMedActivity.this, result.orderedMedicines, reception);
                            gridTitle.setVisibility(View.VISIBLE);
                            lineLayout.setVisibility(View.VISIBLE);
                            ordersContainer.setVisibility(View.VISIBLE);
                            orderInfosListView.setAdapter(orderAdapter);
                        }
                    }

                    public void onComplete() {
                        ProgressDialogs.dismiss();
                    }
                }, MDApplication.getServerUrl());

        try {
            // Needs reception from showPatient; its receptionId selects which orders come back.
            client.getOrderedMedicineDetailsAsync("029282727227772", reception.receptionId);
        } catch (Exception e) {
        }
    }

    /**
     * Receives FlaggedString events through the bus this activity registers with in onCreate,
     * while it is registered.
     */
    @Subscribe
    public void onBarcodeRead(FlaggedString flaggedString) {
        if (flaggedString.isForMed) {
            checkMedicine(flaggedString.text);
        } else {
            searchPatient(flaggedString.text);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_med);

        try {
            initViews();
            // Registering makes onBarcodeRead reachable; onDestroy unregisters.
            InstanceHolder.getInstance().register(this);
            // Zebra/Motorola devices scan with their built-in hardware scanner
            if (android.os.Build.MANUFACTURER.contains("Zebra Technologies") || android.os.Build.MANUFACTURER.contains("Motorola Solutions")) {
                isZebraDevice = true;
                scanner = new BarcodeScanner(getApplicationContext(), this);
                scanner.initialize();
            }
        } catch (Exception e) {
            Toast.makeText(this, "HATA ! : " + e.toString(), Toast.LENGTH_SHORT).show();
        }

        // The sounds are created after the try block, so they exist even when view setup or
        // scanner setup fails.
        correctSound = MediaPlayer.create(ApplyMedActivity.this, R.raw.dogru);
        wrongSound = MediaPlayer.create(ApplyMedActivity.this, R.raw.yanlis);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters before releasing so no further barcode events reach this activity.
        InstanceHolder.getInstance().unregister(this);
        releaseScanner();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back releases the scanner first; the default handling that follows leaves the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            releaseScanner();
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The home arrow releases the scanner and closes the screen, and consumes the event.
        if (id == android.R.id.home) {
            releaseScanner();
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Releases the hardware scanner; on other devices this does nothing, because scanner was never
     * created.
     */
    public void releaseScanner(){
        if (isZebraDevice) {
            scanner.releaseEmdk();
            scanner.stopScanning();
        }
    }


}
