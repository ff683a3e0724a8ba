// Stand-in for ksoap2's org.ksoap2.serialization.KvmSerializable: an object written as one child
// element per property (name from getPropertyInfo). getInnerText/setInnerText are declared as in
// ksoap2-android 3.x, whose implementations override them.
package org.ksoap2.serialization;

import java.util.Hashtable;

public interface KvmSerializable {
    Object getProperty(int index);

    int getPropertyCount();

    void setProperty(int index, Object value);

    /** Fills info.name (and info.type, info.namespace) for the property at index. */
    void getPropertyInfo(int index, Hashtable properties, PropertyInfo info);

    void setInnerText(String innerText);

    String getInnerText();
}
