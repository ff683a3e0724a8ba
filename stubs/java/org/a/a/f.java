// Stand-in for ksoap2's KvmSerializable under its shrunk name org.a.a.f: a() = getPropertyCount,
// a(int) = getProperty, a(int,Object) = setProperty, a(int,Hashtable,i) = getPropertyInfo,
// a(String) = setNamespace, b() = getNamespace. The envelope writes it like a KvmSerializable.
package org.a.a;

import java.util.Hashtable;

public interface f {
    int a();

    Object a(int index);

    void a(int index, Object value);

    void a(int index, Hashtable properties, i info);

    void a(String namespace);

    String b();
}
