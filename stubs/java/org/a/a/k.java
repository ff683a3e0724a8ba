// Stand-in for ksoap2's SoapPrimitive under its shrunk name org.a.a.k. The reply parser creates every
// text-only element as exactly this class; toString() returns the text.
package org.a.a;

import org.ksoap2.serialization.SoapPrimitive;

public class k extends SoapPrimitive {
    public k(String namespace, String name, String value) {
        super(namespace, name, value);
    }
}
