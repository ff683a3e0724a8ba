// Stand-in for ksoap2's org.ksoap2.SoapEnvelope: the SOAP 1.1 frame (Envelope/Body) around a request
// (bodyOut) and a reply (bodyIn). The body itself is written and read by SoapSerializationEnvelope.
package org.ksoap2;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public abstract class SoapEnvelope {
    /** SOAP 1.1, the only version this stand-in speaks. */
    public static final int VER11 = 110;

    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    public static final String ENC = "http://schemas.xmlsoap.org/soap/encoding/";
    public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
    public static final String XSD = "http://www.w3.org/2001/XMLSchema";

    /** The reply body's first element (a SoapObject), or a SoapFault; null before a call. */
    public Object bodyIn;
    /** The request body element (usually a SoapObject). */
    public Object bodyOut;
    public int version;

    public SoapEnvelope(int version) {
        this.version = version;
    }

    /** Writes the whole envelope; the caller starts and ends the document. */
    public void write(XmlSerializer writer) throws IOException {
        writer.setPrefix("i", XSI);
        writer.setPrefix("d", XSD);
        writer.setPrefix("c", ENC);
        writer.setPrefix("v", ENV);
        // No Header element is written here; ksoap2 writes a Header element before Body, filled
        // from headerOut and empty when that is unset.
        writer.startTag(ENV, "Envelope");
        writer.startTag(ENV, "Body");
        writeBody(writer);
        writer.endTag(ENV, "Body");
        writer.endTag(ENV, "Envelope");
    }

    /** Reads a whole reply envelope (skipping any Header) and sets bodyIn from its Body. */
    public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.nextTag();
        parser.require(XmlPullParser.START_TAG, ENV, "Envelope");
        parser.nextTag();
        if (ENV.equals(parser.getNamespace()) && "Header".equals(parser.getName())) {
            skipElement(parser);
            parser.nextTag();
        }
        parser.require(XmlPullParser.START_TAG, ENV, "Body");
        bodyIn = null;
        if (parser.nextTag() == XmlPullParser.START_TAG) {
            // Parsing ends after the Body's first child element here; ksoap2 also reads on to the
            // closing Body and Envelope tags and fails if they are not next.
            bodyIn = readBody(parser);
        }
    }

    protected abstract void writeBody(XmlSerializer writer) throws IOException;

    /** Reads the element at the parser's START_TAG (the Body's first child) up to its END_TAG. */
    protected abstract Object readBody(XmlPullParser parser) throws IOException, XmlPullParserException;

    protected static void skipElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        int depth = 1;
        while (depth > 0) {
            int event = parser.next();
            if (event == XmlPullParser.START_TAG) depth++;
            else if (event == XmlPullParser.END_TAG) depth--;
            else if (event == XmlPullParser.END_DOCUMENT) throw new XmlPullParserException("unexpected end of document");
        }
    }
}
