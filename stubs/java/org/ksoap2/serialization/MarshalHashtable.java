// Stand-in for ksoap2's org.ksoap2.serialization.MarshalHashtable: writes a Hashtable as one
// <item><key>..</key><value>..</value></item> child per entry, in the enclosing element's namespace.
package org.ksoap2.serialization;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Map;

import org.xmlpull.v1.XmlSerializer;

public class MarshalHashtable implements Marshal {
    public static final String NAMESPACE = "http://xml.apache.org/xml-soap";
    private SoapSerializationEnvelope envelope;

    public void writeInstance(XmlSerializer writer, Object instance) throws IOException {
        String ns = writer.getNamespace();
        for (Object o : ((Hashtable) instance).entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            // Items take the enclosing element's namespace here; ksoap2's MarshalHashtable writes
            // item unqualified.
            writer.startTag(ns, "item");
            envelope.writeProperty(writer, ns, "key", entry.getKey());
            envelope.writeProperty(writer, ns, "value", entry.getValue());
            writer.endTag(ns, "item");
        }
    }

    public void register(SoapSerializationEnvelope envelope) {
        this.envelope = envelope;
        envelope.addMapping(NAMESPACE, "Map", Hashtable.class, this);
    }
}
