// Stand-in for Symbol EMDK's com.symbol.emdk.barcode.StatusData: the scanner's new state, sent to status listeners.
package com.symbol.emdk.barcode;

public class StatusData {

    public enum ScannerStates {
        DISABLED, IDLE, SCANNING
    }

    private final ScannerStates state;

    StatusData(ScannerStates state) {
        this.state = state;
    }

    public ScannerStates getState() {
        return state;
    }
}
