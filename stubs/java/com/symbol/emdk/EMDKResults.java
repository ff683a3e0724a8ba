// Stand-in for Symbol EMDK's com.symbol.emdk.EMDKResults: the status of an EMDK call.
package com.symbol.emdk;

public class EMDKResults {

    public enum STATUS_CODE {
        SUCCESS, FAILURE
    }

    public STATUS_CODE statusCode;

    EMDKResults(STATUS_CODE statusCode) {
        this.statusCode = statusCode;
    }
}
