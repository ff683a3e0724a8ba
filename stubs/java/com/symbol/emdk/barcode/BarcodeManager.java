// Stand-in for Symbol EMDK's com.symbol.emdk.barcode.BarcodeManager: hands out the device's scanner.
package com.symbol.emdk.barcode;

public class BarcodeManager {

    public enum DeviceIdentifier {
        DEFAULT
    }

    private Scanner scanner;

    public BarcodeManager() {
    }

    public Scanner getDevice(DeviceIdentifier deviceIdentifier) {
        if (scanner == null) {
            scanner = new Scanner();
        }
        return scanner;
    }

    /** Called when the EMDK manager is released: the scanner stops reading. */
    public void release() {
        if (scanner != null) {
            scanner.release();
            scanner = null;
        }
    }
}
