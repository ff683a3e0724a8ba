/*
 * STAND-IN for the hospital's HIS web service (not part of the app): its in-memory data, seeded from
 * his-data.json beside this file. Each top-level array of the file is a table of JSON rows; fields whose names
 * start with an upper-case letter are the reply elements, lower-case ones are the server's own (passwords,
 * links to other rows). Dates in the file are written "{d0}" (today), "{d-1}" (yesterday) and so on, and
 * become dd.MM.yyyy when the file is read. Saves change the tables; later reads show the change.
 */
package his;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class HisData {
    static final String FILE = "his-data.json";
    static final DateTimeFormatter TR = DateTimeFormatter.ofPattern("dd.MM.yyyy");
    static final DateTimeFormatter ISO = DateTimeFormatter.ISO_LOCAL_DATE;

    /** Today's date (the server's clock) for the "{dN}" date tokens of the data file. */
    final LocalDate today = LocalDate.now();
    final JsonObject root;
    /** Stored files served under /sarusmobilestorage/, by name. */
    private final Map<String, byte[]> files = new HashMap<>();

    HisData(JsonObject root) {
        this.root = days(root).getAsJsonObject();
        for (JsonElement f : rows("reportFiles")) files.put(f.getAsJsonObject().get("name").getAsString(),
                pdf(f.getAsJsonObject().get("text").getAsString()));
    }

    /** Reads his-data.json: the system property his.data, a class path resource, or the file beside the sources. */
    static HisData load() throws IOException {
        String prop = System.getProperty("his.data");
        if (prop != null) return new HisData(parse(Files.newInputStream(new File(prop).toPath())));
        InputStream in = HisData.class.getResourceAsStream(FILE);
        if (in != null) return new HisData(parse(in));
        File f = new File("stubs/server/his/" + FILE);
        try {
            for (File d = new File(HisData.class.getProtectionDomain().getCodeSource().getLocation().toURI()); !f.isFile() && d != null; d = d.getParentFile())
                f = new File(d, "stubs/server/his/" + FILE);
        } catch (Exception ignored) {
            // the working directory's path is kept
        }
        if (!f.isFile()) f = new File("stubs/server/his/" + FILE);
        return new HisData(parse(Files.newInputStream(f.toPath())));
    }

    private static JsonObject parse(InputStream in) throws IOException {
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    // ---- tables ----
    JsonArray rows(String table) {
        if (!root.has(table)) root.add(table, new JsonArray());
        return root.getAsJsonArray(table);
    }

    List<JsonObject> where(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : rows(table)) if (p.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    /** The first row whose field equals the value (compared as text), or null. */
    JsonObject find(String table, String field, Object value) {
        List<JsonObject> l = where(table, r -> eq(r, field, value));
        return l.isEmpty() ? null : l.get(0);
    }

    boolean remove(String table, String field, Object value) {
        JsonObject r = find(table, field, value);
        return r != null && rows(table).remove(r);
    }

    /** Adds the row with field (put first) set to one more than the largest in the table; returns the new id. */
    int insert(String table, String field, JsonObject row) {
        int max = 0;
        for (JsonElement e : rows(table)) max = Math.max(max, num(e.getAsJsonObject(), field));
        List<Map.Entry<String, JsonElement>> rest = new ArrayList<>(row.entrySet());
        for (Map.Entry<String, JsonElement> e : rest) row.remove(e.getKey());
        row.addProperty(field, max + 1);
        for (Map.Entry<String, JsonElement> e : rest) if (!e.getKey().equals(field)) row.add(e.getKey(), e.getValue());
        rows(table).add(row);
        return max + 1;
    }

    static boolean eq(JsonObject r, String field, Object value) {
        return r.has(field) && !r.get(field).isJsonNull() && r.get(field).isJsonPrimitive()
                && r.get(field).getAsString().equals(String.valueOf(value));
    }

    static String str(JsonObject r, String field) {
        return r.has(field) && r.get(field).isJsonPrimitive() ? r.get(field).getAsString() : "";
    }

    static int num(JsonObject r, String field) {
        String s = str(r, field);
        return s.isEmpty() ? 0 : (int) Double.parseDouble(s);
    }

    static boolean has(JsonArray a, Object value) {
        for (JsonElement e : a) if (e.getAsString().equals(String.valueOf(value))) return true;
        return false;
    }

    static JsonArray arr(JsonObject r, String field) {
        return r.has(field) && r.get(field).isJsonArray() ? r.getAsJsonArray(field) : new JsonArray();
    }

    /** A copy with only the named fields (and their values as stored). */
    static JsonObject pick(JsonObject r, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) if (r.has(f)) o.add(f, r.get(f).deepCopy());
        return o;
    }

    // ---- dates: the file writes "{d0}", "{d-1}", "{d+2}" for today and days around it; requests send dd.MM.yyyy or yyyy-MM-dd ----
    private static final Pattern DAY = Pattern.compile("\\{d([+-]?\\d+)\\}");

    private JsonElement days(JsonElement e) {
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) en.setValue(days(en.getValue()));
        else if (e.isJsonArray()) for (int i = 0; i < e.getAsJsonArray().size(); i++) e.getAsJsonArray().set(i, days(e.getAsJsonArray().get(i)));
        else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().contains("{d")) {
            Matcher m = DAY.matcher(e.getAsString());
            StringBuffer sb = new StringBuffer();
            while (m.find()) m.appendReplacement(sb, today.plusDays(Integer.parseInt(m.group(1).replace("+", ""))).format(TR));
            m.appendTail(sb);
            return new JsonPrimitive(sb.toString());
        }
        return e;
    }

    /** The date at the start of a text ("dd.MM.yyyy", "yyyy-MM-dd", either followed by a time), or null for none. */
    static LocalDate parseDate(String s) {
        s = s == null ? "" : s.trim();
        if (s.length() < 8) return null;
        if (s.length() > 10) s = s.substring(0, 10);
        return s.indexOf('-') > 0 ? LocalDate.parse(s, ISO) : LocalDate.parse(s, TR);
    }

    /** True when the client sent no date, the app's "all dates" (01.01.2000, the lists' show-all), or the row's date field is on that date. */
    static boolean sameDay(JsonObject r, String field, String date) {
        LocalDate d = parseDate(date);
        return d == null || d.equals(LocalDate.of(2000, 1, 1)) || d.equals(parseDate(str(r, field)));
    }

    /** True when the client sent no date or the row's date field is on or after it ("01.01.2000" = all dates). */
    static boolean since(JsonObject r, String field, String date) {
        LocalDate d = parseDate(date), at = parseDate(str(r, field));
        return d == null || at == null || !at.isBefore(d);
    }

    /** A date the client sent, written dd.MM.yyyy (today when it sent none). */
    String dateText(String date) {
        LocalDate d = parseDate(date);
        return (d == null ? today : d).format(TR);
    }

    String now() { return today.format(TR) + " " + java.time.LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm")); }

    // ---- stored files ----
    byte[] file(String name) { synchronized (this) { return files.get(name); } }

    void putFile(String name, byte[] body) { synchronized (this) { files.put(name, body); } }

    /** A one-page PDF showing the text (ASCII). */
    static byte[] pdf(String text) {
        String t = text.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
        String content = "BT /F1 14 Tf 50 780 Td (" + t + ") Tj ET";
        String[] objs = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        int[] at = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            at[i] = sb.length();
            sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int a : at) sb.append(String.format("%010d 00000 n \n", a));
        sb.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
