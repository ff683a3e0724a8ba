package com.alrevel.mdasist.ui.activites;

import android.app.Activity;
import android.os.Bundle;

import com.c.b.m;
import com.alrevel.mdasist.backbone.events.FlaggedString;
import com.alrevel.mdasist.backbone.events.InstanceHolder;

import me.a.a.b.a_2;

/**
 * Camera scanner screen. It posts the first result as a FlaggedString through InstanceHolder and
 * then closes.
 */
public class SimpleScannerActivity extends Activity implements a_2.a_3 {

    private a_2 scannerView;
    private boolean isForMed, isMedScreen, isMedScreenRepeat;

    @Override
    public void a(final m result) {
        // Posts and finishes on the UI thread, so subscribers such as
        // PatientQueryActivity.onBarcodeRead get the scanned text.
        SimpleScannerActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                InstanceHolder.getInstance().post(new FlaggedString(result.a(), isForMed, isMedScreen, isMedScreenRepeat));
                SimpleScannerActivity.this.finish();
            }
        });


    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        scannerView = new a_2(this);
        setContentView(scannerView);
        // Missing extras default to false. This is the case when PatientQueryActivity starts this
        // screen.
        isForMed = getIntent().getBooleanExtra("arg.is.for.med", false);
        isMedScreen = getIntent().getBooleanExtra("arg.is.for.med.screen", false);
        isMedScreenRepeat = getIntent().getBooleanExtra("arg.is.for.med.screen", false);


    }

    @Override
    public void onPause() {
        super.onPause();
        scannerView.c();
    }

    @Override
    public void onResume() {
        super.onResume();
        scannerView.setResultHandler(this);
        scannerView.b();
    }
}
