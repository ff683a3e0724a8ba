// Stand-in for ksoap2's org.ksoap2.serialization.Marshal: a writer for one value class, registered on
// an envelope (register calls envelope.addMapping(ns, name, class, this)). Replies are read untyped,
// so this stand-in has no readInstance.
package org.ksoap2.serialization;

import java.io.IOException;

import org.xmlpull.v1.XmlSerializer;

public interface Marshal {
    /** Writes the content (text or child elements) of the element already started for instance. */
    void writeInstance(XmlSerializer writer, Object instance) throws IOException;

    void register(SoapSerializationEnvelope envelope);
}
