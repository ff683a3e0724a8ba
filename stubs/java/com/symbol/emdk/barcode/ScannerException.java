// Stand-in for Symbol EMDK's com.symbol.emdk.barcode.ScannerException: a scanner call that failed.
package com.symbol.emdk.barcode;

public class ScannerException extends Exception {

    public ScannerException(String message) {
        super(message);
    }
}
