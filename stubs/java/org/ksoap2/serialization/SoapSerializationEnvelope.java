// Stand-in for ksoap2's org.ksoap2.serialization.SoapSerializationEnvelope: writes bodyOut as a
// document/literal SOAP 1.1 body and reads the reply into SoapObject/SoapPrimitive trees.
// Writing: dotNet puts the request element and all its descendants in the request's namespace (as
// an .asmx service expects; otherwise the children are unqualified); implicitTypes leaves out
// xsi:type. Values: String, Number, Boolean as text (a registered Marshal wins), null as
// xsi:nil="true", SoapObject / KvmSerializable as one child per property, other Lists as one child
// per element.
// Reading: an element with child elements, or an empty one, becomes a SoapObject; a text-only one a
// SoapPrimitive; xsi:nil="true" gives null; a <Fault> body becomes a SoapFault.
package org.ksoap2.serialization;

import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class SoapSerializationEnvelope extends SoapEnvelope {
    public boolean implicitTypes;
    public boolean dotNet;

    /** class -> {namespace, type name, Marshal or null}, from addMapping and the built-in types. */
    private final Map<Class, Object[]> mappings = new HashMap<Class, Object[]>();
    private final Hashtable properties = new Hashtable();

    public SoapSerializationEnvelope(int version) {
        super(version);
        addMapping(XSD, "string", String.class, null);
        addMapping(XSD, "int", Integer.class, null);
        addMapping(XSD, "long", Long.class, null);
        addMapping(XSD, "boolean", Boolean.class, null);
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    /** Names the type of clazz (used for xsi:type when implicitTypes is false). */
    public void addMapping(String namespace, String name, Class clazz) {
        addMapping(namespace, name, clazz, null);
    }

    public void addMapping(String namespace, String name, Class clazz, Marshal marshal) {
        mappings.put(clazz, new Object[] {namespace, name, marshal});
    }

    @Override
    protected void writeBody(XmlSerializer writer) throws IOException {
        // Any bodyOut that is not a SoapObject leaves Body empty here; ksoap2 also writes other
        // mapped objects as the body.
        if (bodyOut instanceof SoapObject) {
            SoapObject request = (SoapObject) bodyOut;
            writer.setPrefix(dotNet ? "" : "n0", request.getNamespace());
            writeProperty(writer, request.getNamespace(), request.getName(), request);
        }
    }

    /** Writes <name> in namespace ns holding value; children go in ns if dotNet, else unqualified. */
    void writeProperty(XmlSerializer writer, String ns, String name, Object value) throws IOException {
        writer.startTag(ns, name);
        if (value == null) {
            writer.attribute(XSI, "nil", "true");
        } else {
            Object[] type = mappings.get(value.getClass());
            if (!implicitTypes && type != null) {
                writer.attribute(XSI, "type", writer.getPrefix((String) type[0], true) + ":" + type[1]);
            }
            writeValue(writer, dotNet ? ns : "", value);
        }
        writer.endTag(ns, name);
    }

    private void writeValue(XmlSerializer writer, String ns, Object value) throws IOException {
        // A Marshal here also matches subclasses of its class; ksoap2 looks up the value's exact
        // class.
        for (Map.Entry<Class, Object[]> e : mappings.entrySet()) {
            if (e.getValue()[2] != null && e.getKey().isInstance(value)) {
                ((Marshal) e.getValue()[2]).writeInstance(writer, value);
                return;
            }
        }
        if (value instanceof SoapObject) {
            SoapObject so = (SoapObject) value;
            for (int i = 0; i < so.getPropertyCount(); i++) {
                writeProperty(writer, ns, so.getPropertyName(i), so.getProperty(i));
            }
        } else if (value instanceof KvmSerializable) {
            // One PropertyInfo is reused across the indexes, as the objects only set what they name.
            KvmSerializable object = (KvmSerializable) value;
            PropertyInfo info = new PropertyInfo();
            int count = object.getPropertyCount();
            for (int i = 0; i < count; i++) {
                object.getPropertyInfo(i, properties, info);
                writeProperty(writer, info.namespace != null ? info.namespace : ns, info.getName(), object.getProperty(i));
            }
        } else if (value instanceof List) {
            for (Object item : (List) value) {
                Object[] type = item == null ? null : mappings.get(item.getClass());
                // Items are named after their mapped type, or anyType; ksoap2 names Vector items
                // item unless told otherwise.
                writeProperty(writer, ns, type != null ? (String) type[1] : "anyType", item);
            }
        } else if (value instanceof String || value instanceof Number || value instanceof Boolean) {
            writer.text(value.toString());
        } else {
            throw new RuntimeException("Cannot serialize: " + value.getClass().getName());
        }
    }

    @Override
    protected Object readBody(XmlPullParser parser) throws IOException, XmlPullParserException {
        boolean fault = ENV.equals(parser.getNamespace()) && "Fault".equals(parser.getName());
        Object body = readElement(parser);
        if (!fault) return body;
        SoapObject f = body instanceof SoapObject ? (SoapObject) body : new SoapObject(ENV, "Fault");
        // An empty faultcode, faultstring or faultactor element gives null here, where ksoap2
        // reads an empty string.
        return new SoapFault(text(f, "faultcode"), text(f, "faultstring"), text(f, "faultactor"),
                f.hasProperty("detail") ? f.getProperty("detail") : null);
    }

    private static String text(SoapObject so, String name) {
        Object value = so.hasProperty(name) ? so.getProperty(name) : null;
        return value instanceof SoapPrimitive ? value.toString() : null;
    }

    /** Reads the element at START_TAG through its END_TAG (see the comment at the top). */
    private Object readElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        String ns = parser.getNamespace();
        String name = parser.getName();
        // Only the exact text true marks nil here; ksoap2 also accepts 1 and other letter cases of
        // true.
        boolean nil = "true".equals(parser.getAttributeValue(XSI, "nil"));
        SoapObject object = null;
        StringBuilder text = new StringBuilder();
        int event;
        while ((event = parser.next()) != XmlPullParser.END_TAG) {
            if (event == XmlPullParser.START_TAG) {
                if (object == null) object = new SoapObject(ns, name);
                String childName = parser.getName();
                object.addProperty(childName, readElement(parser));
            } else if (event == XmlPullParser.TEXT) {
                text.append(parser.getText());
            } else if (event == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("unexpected end of document");
            }
        }
        if (nil) return null;
        // Text beside child elements is dropped here; ksoap2 throws on non-blank mixed content.
        if (object != null) return object;
        return text.length() > 0 ? new SoapPrimitive(ns, name, text.toString()) : new SoapObject(ns, name);
    }
}
