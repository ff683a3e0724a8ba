// Stand-in for ksoap2's org.ksoap2.serialization.PropertyInfo: name, namespace, type and value of one
// property, as filled by KvmSerializable.getPropertyInfo.
package org.ksoap2.serialization;

import java.util.Vector;

/**
 * Only these four fields exist here; ksoap2's PropertyInfo also has clear(), flags and further
 * fields.
 */
public class PropertyInfo {
    public static final Class OBJECT_CLASS = Object.class;
    public static final Class STRING_CLASS = String.class;
    public static final Class INTEGER_CLASS = Integer.class;
    public static final Class LONG_CLASS = Long.class;
    public static final Class BOOLEAN_CLASS = Boolean.class;
    public static final Class VECTOR_CLASS = Vector.class;

    public String name;
    public String namespace;
    public Object type = OBJECT_CLASS;
    public Object value;

    public String getName() {
        return name;
    }
}
