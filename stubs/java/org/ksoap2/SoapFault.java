// Stand-in for ksoap2's org.ksoap2.SoapFault: a SOAP 1.1 <Fault> reply. The parser places it in
// envelope.bodyIn instead of throwing it.
package org.ksoap2;

import java.io.IOException;

public class SoapFault extends IOException {
    public String faultcode;
    public String faultstring;
    public String faultactor;
    /** Content of <detail>: a SoapObject, a SoapPrimitive, or null when absent. */
    public Object detail;

    public SoapFault() {
    }

    /**
     * Here detail holds a SoapObject or SoapPrimitive, unlike ksoap2's SoapFault, whose detail is
     * a kdom Node.
     */
    public SoapFault(String faultcode, String faultstring, String faultactor, Object detail) {
        this.faultcode = faultcode;
        this.faultstring = faultstring;
        this.faultactor = faultactor;
        this.detail = detail;
    }

    @Override
    public String getMessage() {
        return faultstring;
    }

    @Override
    public String toString() {
        return "SoapFault - faultcode: '" + faultcode + "' faultstring: '" + faultstring + "'";
    }
}
