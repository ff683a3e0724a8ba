/*
 * STAND-IN for the hospital's HIS web service (not part of the app): reading request elements into JSON and
 * writing reply values as the .asmx service's XML.
 */
package his;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.util.Map;

/**
 * Converts request elements into Gson trees and Gson values back into reply XML. toJson turns
 * child elements into object fields, a repeated name into an array and xsi:nil="true" into null.
 * result and write emit only an object's fields whose names start with an upper-case letter, write
 * array rows under the element name from NESTED_ITEMS or anyType, and write empty content as a
 * self-closing tag.
 */
final class Xml {
    private Xml() {}

    /** A list reply: each row is written as an element named item. */
    static final class Items {
        final String item;
        final Iterable<? extends JsonElement> rows;

        Items(String item, Iterable<? extends JsonElement> rows) { this.item = item; this.rows = rows; }
    }

    /** Element names of the entries of a nested list field, by the field's name ("anyType" otherwise). */
    static final Map<String, String> NESTED_ITEMS = Map.of(
            "PatientSpecialInfo", "PatientInfo",
            "OrderedMedicines", "MedicineOrder3",
            "TestResults", "LabTestResult",
            "Orders", "MedicationOrder");

    /**
     * Writes the OpResult element for a handler's value: null leaves it out (the client then gets no result),
     * a String/Number/Boolean is its text, a JsonObject its fields, Items (or a JsonArray) one child per row.
     */
    static void result(StringBuilder sb, String name, Object value) {
        if (value == null) return;
        if (value instanceof Items) {
            Items it = (Items) value;
            StringBuilder inner = new StringBuilder();
            for (JsonElement row : it.rows) write(inner, it.item, row);
            wrap(sb, name, inner);
        } else if (value instanceof JsonElement) {
            write(sb, name, (JsonElement) value);
        } else {
            write(sb, name, new JsonPrimitive(String.valueOf(value)));
        }
    }

    /** Writes one value; only the fields of an object whose names start with an upper-case letter are written. */
    static void write(StringBuilder sb, String name, JsonElement v) {
        if (v == null || v.isJsonNull()) return;
        StringBuilder inner = new StringBuilder();
        if (v.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : v.getAsJsonObject().entrySet())
                if (Character.isUpperCase(e.getKey().charAt(0))) write(inner, e.getKey(), e.getValue());
        } else if (v.isJsonArray()) {
            String item = NESTED_ITEMS.getOrDefault(name, "anyType");
            for (JsonElement row : v.getAsJsonArray()) write(inner, item, row);
        } else {
            inner.append(esc(v.getAsString()));
        }
        wrap(sb, name, inner);
    }

    private static void wrap(StringBuilder sb, String name, CharSequence inner) {
        if (inner.length() == 0) sb.append('<').append(name).append(" />");
        else sb.append('<').append(name).append('>').append(inner).append("</").append(name).append('>');
    }

    static String esc(String s) {
        StringBuilder b = new StringBuilder(s.length());
        for (char c : s.toCharArray()) {
            switch (c) {
                case '<': b.append("&lt;"); break;
                case '>': b.append("&gt;"); break;
                case '&': b.append("&amp;"); break;
                case '"': b.append("&quot;"); break;
                default: b.append(c);
            }
        }
        return b.toString();
    }

    /** A request element as JSON: children become an object (a repeated name an array), text a string. */
    static JsonElement toJson(Element e) {
        if ("true".equals(e.getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "nil"))) return JsonNull.INSTANCE;
        JsonObject o = null;
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (!(n instanceof Element)) continue;
            if (o == null) o = new JsonObject();
            String k = HisServer.local(n);
            JsonElement v = toJson((Element) n);
            JsonElement old = o.get(k);
            if (old == null) o.add(k, v);
            else if (old.isJsonArray()) old.getAsJsonArray().add(v);
            else { JsonArray a = new JsonArray(); a.add(old); a.add(v); o.add(k, a); }
        }
        return o != null ? o : new JsonPrimitive(e.getTextContent());
    }
}
