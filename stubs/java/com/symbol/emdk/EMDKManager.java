// Stand-in for Symbol EMDK's com.symbol.emdk.EMDKManager (a device: the EMDK service of a Zebra/Symbol device
// with a built-in barcode scanner). There is no such device unless the device stand-in sets deviceAttached:
// getEMDKManager then answers FAILURE and never calls the listener. With a device, it answers SUCCESS and calls
// onOpened on the main thread, as the service does once bound; the manager hands out a ProfileManager and a
// BarcodeManager whose Scanner reads the codes the device stand-in passes to Scanner.scan(String).
package com.symbol.emdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.symbol.emdk.barcode.BarcodeManager;

public class EMDKManager {

    /** Device stand-in switch: true when the device has the EMDK service and a scanner. */
    public static boolean deviceAttached = false;

    public enum FEATURE_TYPE {
        BARCODE, PROFILE
    }

    public interface EMDKListener {
        void onOpened(EMDKManager emdkManager);

        void onClosed();
    }

    private final Context context;
    private BarcodeManager barcodeManager;
    private ProfileManager profileManager;

    private EMDKManager(Context context) {
        this.context = context;
    }

    public static EMDKResults getEMDKManager(Context context, final EMDKListener listener) {
        if (!deviceAttached) {
            return new EMDKResults(EMDKResults.STATUS_CODE.FAILURE);
        }
        final EMDKManager manager = new EMDKManager(context);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onOpened(manager);
            }
        });
        return new EMDKResults(EMDKResults.STATUS_CODE.SUCCESS);
    }

    /** The manager of a feature: a BarcodeManager for BARCODE, a ProfileManager for PROFILE. */
    public Object getInstance(FEATURE_TYPE featureType) {
        if (featureType == FEATURE_TYPE.BARCODE) {
            if (barcodeManager == null) {
                barcodeManager = new BarcodeManager();
            }
            return barcodeManager;
        }
        if (profileManager == null) {
            profileManager = new ProfileManager(context);
        }
        return profileManager;
    }

    /** Releases the features: the scanners of this manager stop reading. */
    public void release() {
        if (barcodeManager != null) {
            barcodeManager.release();
            barcodeManager = null;
        }
        profileManager = null;
    }
}
