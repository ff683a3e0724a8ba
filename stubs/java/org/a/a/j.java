// Stand-in for ksoap2's SoapObject under its shrunk name org.a.a.j: b(name,value) = addProperty,
// a() = getPropertyCount, a(int) = getProperty, d(name) = getProperty(name), e(name) = hasProperty.
// The reply parser creates every element object as exactly this class.
package org.a.a;

import org.ksoap2.serialization.SoapObject;

public class j extends SoapObject {
    public j(String namespace, String name) {
        super(namespace, name);
    }

    public j b(String name, Object value) {
        addProperty(name, value);
        return this;
    }

    public int a() {
        return getPropertyCount();
    }

    public Object a(int index) {
        return getProperty(index);
    }

    public Object d(String name) {
        return getProperty(name);
    }

    public boolean e(String name) {
        return hasProperty(name);
    }
}
