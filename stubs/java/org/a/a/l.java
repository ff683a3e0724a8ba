// Stand-in for ksoap2's SoapSerializationEnvelope under its shrunk name org.a.a.l: field m =
// implicitTypes, o = dotNet, a = bodyIn; a(Object) = setOutputSoapObject, a(ns,name,Class) =
// addMapping. The short fields are carried over to the real ones when the request is written, and
// a is filled with bodyIn when the reply is parsed.
package org.a.a;

import java.io.IOException;

import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class l extends SoapSerializationEnvelope {
    /** implicitTypes */
    public boolean m;
    /** dotNet */
    public boolean o;
    /** bodyIn */
    public Object a;

    public l(int version) {
        super(version);
    }

    public void a(Object soapObject) {
        setOutputSoapObject(soapObject);
    }

    public void a(String namespace, String name, Class clazz) {
        addMapping(namespace, name, clazz);
    }

    @Override
    public void write(XmlSerializer writer) throws IOException {
        implicitTypes |= m;
        dotNet |= o;
        super.write(writer);
    }

    @Override
    public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
        super.parse(parser);
        a = bodyIn;
    }
}
