// Stand-in for ksoap2's org.ksoap2.serialization.MarshalFloat: writes Float and Double values as
// xsd:float / xsd:double text.
package org.ksoap2.serialization;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlSerializer;

public class MarshalFloat implements Marshal {
    public void writeInstance(XmlSerializer writer, Object instance) throws IOException {
        writer.text(instance.toString());
    }

    public void register(SoapSerializationEnvelope envelope) {
        // Only float and double are mapped here; ksoap2's MarshalFloat also maps xsd:decimal to
        // BigDecimal.
        envelope.addMapping(SoapEnvelope.XSD, "float", Float.class, this);
        envelope.addMapping(SoapEnvelope.XSD, "double", Double.class, this);
    }
}
