// Stand-in for ksoap2's MarshalFloat under its shrunk name org.a.a.h: a(envelope) = register(envelope).
package org.a.a;

import org.ksoap2.serialization.MarshalFloat;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class h extends MarshalFloat {
    public void a(SoapSerializationEnvelope envelope) {
        register(envelope);
    }
}
