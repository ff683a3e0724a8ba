// Stand-in for ksoap2's PropertyInfo under its shrunk name org.a.a.i: field h = name, l = type;
// static b, c, e, f = STRING_CLASS, INTEGER_CLASS, BOOLEAN_CLASS, VECTOR_CLASS.
package org.a.a;

import org.ksoap2.serialization.PropertyInfo;

public class i extends PropertyInfo {
    public static final Class b = STRING_CLASS;
    public static final Class c = INTEGER_CLASS;
    public static final Class e = BOOLEAN_CLASS;
    public static final Class f = VECTOR_CLASS;

    /** name */
    public String h;
    /** type */
    public Object l;

    @Override
    public String getName() {
        return h != null ? h : name;
    }
}
