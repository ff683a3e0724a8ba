// Stand-in for Symbol EMDK's com.symbol.emdk.barcode.ScannerConfig: the scanner settings the app changes
// (decoderParams.qrCode.enabled). The stand-in scanner reads whatever code it is given.
package com.symbol.emdk.barcode;

public class ScannerConfig {

    public static class DecoderParams {

        public static class QrCode {
            public boolean enabled;
        }

        public QrCode qrCode = new QrCode();
    }

    public DecoderParams decoderParams = new DecoderParams();
}
