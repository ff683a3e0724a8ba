// Stand-in for ksoap2's HttpTransportSE under its shrunk name org.a.b.b: a(...) = call(...).
package org.a.b;

import java.io.IOException;
import java.util.List;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class b extends HttpTransportSE {
    public b(String url, int timeout) {
        super(url, timeout);
    }

    public void a(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
        call(soapAction, envelope);
    }

    public List a(String soapAction, SoapEnvelope envelope, List headers) throws IOException, XmlPullParserException {
        return call(soapAction, envelope, headers);
    }
}
