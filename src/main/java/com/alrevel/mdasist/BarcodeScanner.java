/*
 * Wraps the EMDK barcode API so an activity can start a scan and have the decoded text posted as a
 * FlaggedString event. initialize() requests an EMDK manager asynchronously, and onOpened stores
 * it and applies the "Profile1" profile. startScanning only works after that, because startReading
 * uses emdkManager to get the BarcodeManager. Each result travels onData → UI thread → worker
 * thread (handleScanData) → UI thread (sendBarcode). The flags attached to the event are the ones
 * current at posting time. stopScanning drops the scanner so the next read builds a new one, while
 * releaseEmdk and onClosed let go of the manager.
 */
package com.alrevel.mdasist;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.alrevel.mdasist.backbone.events.FlaggedString;
import com.alrevel.mdasist.backbone.events.InstanceHolder;
import com.symbol.emdk.EMDKManager;
import com.symbol.emdk.EMDKResults;
import com.symbol.emdk.ProfileManager;
import com.symbol.emdk.barcode.BarcodeManager;
import com.symbol.emdk.barcode.ScanDataCollection;
import com.symbol.emdk.barcode.Scanner;
import com.symbol.emdk.barcode.ScannerConfig;
import com.symbol.emdk.barcode.ScannerException;
import com.symbol.emdk.barcode.StatusData;

public class BarcodeScanner implements EMDKManager.EMDKListener, Scanner.DataListener, Scanner.StatusListener {
    private String profileName = "Profile1";
    /**
     * Null until the first startReading and again after stopScanning; while it is non-null, this
     * object is registered as its data and status listener.
     */
    public Scanner scanner;
    /**
     * Set by startScanning and read by sendBarcode when it posts, so a later startScanning call
     * changes the flags on results still in flight.
     */
    private boolean isForMed, isMedScreen, isMedScreenRepeat;
    private String buffer = "";
    public boolean active = false;

    private ProfileManager profileManager = null;
    private Context context;
    private Activity activity;
    private EMDKManager emdkManager = null;
    private BarcodeManager barcodeManager = null;

    public BarcodeScanner(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    /**
     * Only the first entry of the collection is used; an empty collection throws inside get(0) and
     * ends in the error toast, and empty text gives the "data = null" toast instead of an event.
     */
    private void handleScanData(final ScanDataCollection scanDataCollection) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ScanDataCollection.ScanData scanData = scanDataCollection.getScanData().get(0);
                    String data = scanData.getData();
                    if (data != null && !TextUtils.isEmpty(data)) {

                        sendBarcode(data);

                    } else {
                        showToast("data = null");
                    }
                } catch (Exception ee) {
                    ee.printStackTrace();
                    showToast("Hata : " + ee.toString());
                }

            }
        }).start();
    }

    // Toasts need the main thread; handleScanData runs on a plain worker thread.
    private void showToast(final String text) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Posting happens on the UI thread through InstanceHolder's shared instance, so subscribers
     * receive the event on the main thread.
     */
    private void sendBarcode(final String data) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {

                    InstanceHolder.getInstance().post(new FlaggedString(data, isForMed, isMedScreen, isMedScreenRepeat));

                } catch (Exception ee) {

                }
            }
        });
    }

    /**
     * Toasts are made directly here, so this must run on a thread with a Looper, normally the UI
     * thread, as startScanning is expected to be.
     */
    private void startReading() throws ScannerException {
        try {


            if (scanner == null) {
                // emdkManager stays null until onOpened has run, so calling this earlier throws
                // and only produces the "exx" toast.
                barcodeManager = (BarcodeManager) emdkManager.getInstance(EMDKManager.FEATURE_TYPE.BARCODE);
                scanner = barcodeManager.getDevice(BarcodeManager.DeviceIdentifier.DEFAULT);
                scanner.addDataListener(this);
                scanner.addStatusListener(this);
                // The scanner is set up once per creation: soft trigger, enabled, and QR decoding
                // switched on in its config before the first read.
                scanner.triggerType = Scanner.TriggerType.SOFT_ALWAYS;
                scanner.enable();

                ScannerConfig scannerConfig = scanner.getConfig();
                scannerConfig.decoderParams.qrCode.enabled = true;
                scanner.setConfig(scannerConfig);

            }

            if (scanner.isEnabled()) {
                scanner.read();
            } else {
                Toast.makeText(context, "Cihazın Tarayıcısı Etkin Değil", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(context, "exx" + e.toString(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The status code only says whether the request was accepted; the manager itself arrives later
     * through onOpened.
     */
    public void initialize() {
        EMDKResults results = EMDKManager.getEMDKManager(context, this);
        if (results.statusCode == EMDKResults.STATUS_CODE.SUCCESS) {

        } else {

        }
    }

    public void startScanning(boolean isForMed, boolean isMedScreen, boolean isMedScreenRepeat) {

        try {
            // Stored before the read starts, so the scan it triggers carries these values.
            this.isForMed = isForMed;
            this.isMedScreen = isMedScreen;
            this.isMedScreenRepeat = isMedScreenRepeat;

            startReading();
        } catch (ScannerException e) {
            e.printStackTrace();
            Toast.makeText(context, "e:" + e, Toast.LENGTH_SHORT).show();
        }

    }

    public void releaseEmdk() {
        if (emdkManager != null) {
            emdkManager.release();
            emdkManager = null;
        }
    }

    /**
     * Only the scanner is dropped; emdkManager is kept, so a later startScanning builds and
     * enables a new scanner without a new initialize.
     */
    public void stopScanning() {

        try {

            if (scanner != null) {
                scanner.removeDataListener(this);
                scanner.removeStatusListener(this);
                scanner.disable();
                scanner = null;
            }

        } catch (ScannerException e) {
            e.printStackTrace();
        }
    }

    /**
     * After this, emdkManager is null and startReading cannot get a scanner until initialize runs
     * again.
     */
    @Override
    public void onClosed() {
        if (emdkManager != null) {
            emdkManager.release();
            emdkManager = null;
        }


    }

    @Override
    public void onData(final ScanDataCollection scanDataCollection) {

        // onData hands off to the UI thread, and handleScanData then moves the work onto a new
        // worker thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                handleScanData(scanDataCollection);
            }
        });


    }

    @Override
    public void onOpened(EMDKManager emdkManager) {
        this.emdkManager = emdkManager;

        profileManager = (ProfileManager) emdkManager.getInstance(EMDKManager.FEATURE_TYPE.PROFILE);

        if (profileManager != null) {
            try {
                profileManager.processProfile(profileName, ProfileManager.PROFILE_FLAG.SET, new String[1]);
            } catch (Exception e) {
            }
        }


    }

    @Override
    public void onStatus(StatusData statusData) {

    }
}
