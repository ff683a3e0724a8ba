// Stand-in for ksoap2's SoapFault under its shrunk name org.a.c: field b = faultstring. The reply
// parser creates every fault as this class, so both `instanceof SoapFault` and `instanceof c` hold.
package org.a;

public class c extends org.ksoap2.SoapFault {
    /** faultstring */
    public String b;

    public c(String faultcode, String faultstring, String faultactor, Object detail) {
        super(faultcode, faultstring, faultactor, detail);
        this.b = faultstring;
    }
}
