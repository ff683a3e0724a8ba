// Stand-in for Symbol EMDK's com.symbol.emdk.barcode.ScanDataCollection: the codes one read delivered.
package com.symbol.emdk.barcode;

import java.util.ArrayList;

public class ScanDataCollection {

    public static class ScanData {
        private final String data;

        ScanData(String data) {
            this.data = data;
        }

        public String getData() {
            return data;
        }
    }

    private final ArrayList<ScanData> scanData = new ArrayList<ScanData>();

    /**
     * Holds exactly one code; the EMDK collection may carry several.
     */
    ScanDataCollection(String data) {
        scanData.add(new ScanData(data));
    }

    public ArrayList<ScanData> getScanData() {
        return scanData;
    }
}
