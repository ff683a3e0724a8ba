// Stand-in for ksoap2's HeaderProperty under its shrunk name org.a.a_2 (see org.ksoap2.HeaderProperty).
package org.a;

public class a_2 extends org.ksoap2.HeaderProperty {
    public a_2(String key, String value) {
        super(key, value);
    }
}
