/*
 * Shows a full-screen camera barcode view. On a decoded result it posts the text, with three
 * flags, as a FlaggedString on InstanceHolder and closes. The flags come from the launching
 * Intent's boolean extras and default to false, so a caller that sets none, such as
 * PatientQueryActivity, gets a plain scan.
 */
package com.alrevel.mdasist.ui.activites;

import android.app.Activity;
import android.os.Bundle;

import com.google.zxing.Result;
import com.alrevel.mdasist.backbone.events.FlaggedString;
import com.alrevel.mdasist.backbone.events.InstanceHolder;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class SimpleScannerActivity extends Activity implements ZXingScannerView.ResultHandler {

    private ZXingScannerView scannerView;
    private boolean isForMed, isMedScreen, isMedScreenRepeat;

    @Override
    public void handleResult(final Result result) {
        // Posts the event and finishes on the UI thread, so the scan is delivered once, just
        // before this screen closes.
        SimpleScannerActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                InstanceHolder.getInstance().post(new FlaggedString(result.getText(), isForMed, isMedScreen, isMedScreenRepeat));
                SimpleScannerActivity.this.finish();
            }
        });


    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        scannerView = new ZXingScannerView(this);
        setContentView(scannerView);
        isForMed = getIntent().getBooleanExtra("arg.is.for.med", false);
        isMedScreen = getIntent().getBooleanExtra("arg.is.for.med.screen", false);
        isMedScreenRepeat = getIntent().getBooleanExtra("arg.is.for.med.screen.repeat", false);


    }

    @Override
    public void onPause() {
        super.onPause();
        scannerView.stopCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler is set again on every resume, because onPause stops the camera.
        scannerView.setResultHandler(this);
        scannerView.startCamera();
    }
}
