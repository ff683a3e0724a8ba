/*
 * STAND-IN for the hospital's HIS web service (the .asmx SOAP service the app talks to). Not part of the app:
 * it exists only so that the app can be run and tested without the hospital's server.
 * A SOAP 1.1 server on 127.0.0.1 at the path the app builds (MDApplication.getServerUrl()), plus the storage
 * URL (MDApplication.getStorageUrl()): GET /sarusmobilestorage/<file> for photos stored by UploadFile and the
 * lab report PDFs the data names. The operations are in HisOps, the in-memory data in HisData.
 */
package his;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Handles SOAP 1.1 POSTs on PATH. It parses the envelope and takes the first element inside Body
 * as the operation, looks its name up in HisOps.OPS, and runs it while holding the lock on the
 * shared HisData. Its value is written through Xml as a nameResponse/nameResult reply, and any
 * failure becomes a soap:Fault with HTTP 500. GET or HEAD under STORAGE returns the bytes from
 * HisData.file, with a Content-Type chosen by file extension. Req carries the parameters as Gson
 * values, plus the request's Host, which storageUrl uses to build the storage URLs handed back.
 */
public class HisServer {
    public static final String PATH = "/sarus/hospitalmanagement/remoteHIS/HISService.asmx";
    public static final String STORAGE = "/sarusmobilestorage/";
    static final String NS = "http://tempuri.org/";

    private final HttpServer http;
    private final ExecutorService pool;
    final HisData data;

    private HisServer(HttpServer http, HisData data) {
        this.http = http;
        this.data = data;
        this.pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "his"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext(PATH, this::soap);
        http.createContext(STORAGE, this::storage);
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port. */
    public static HisServer start(int port) throws IOException {
        HisServer s = new HisServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0), HisData.load());
        s.http.start();
        return s;
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    public static void main(String[] args) throws IOException {
        HisServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("127.0.0.1:" + s.port());
    }

    // ---- storage: GET of stored files ----
    private void storage(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring(STORAGE.length());
        byte[] body = "GET".equals(ex.getRequestMethod()) || "HEAD".equals(ex.getRequestMethod()) ? data.file(name) : null;
        if (body == null) { send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8)); return; }
        String lower = name.toLowerCase();
        send(ex, 200, lower.endsWith(".pdf") ? "application/pdf" : lower.endsWith(".png") ? "image/png"
                : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream", body);
    }

    // ---- SOAP endpoint ----
    private void soap(HttpExchange ex) throws IOException {
        if (!"POST".equals(ex.getRequestMethod())) { send(ex, 405, "text/plain", "POST a SOAP 1.1 envelope".getBytes(StandardCharsets.UTF_8)); return; }
        byte[] in = readAll(ex.getRequestBody());
        Element op;
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            Element env = f.newDocumentBuilder().parse(new ByteArrayInputStream(in)).getDocumentElement();
            Element body = child(env, "Body");
            op = body == null ? null : firstChild(body);
        } catch (Exception e) {
            fault(ex, "soap:Client", "Bad SOAP request: " + e.getMessage());
            return;
        }
        if (op == null) { fault(ex, "soap:Client", "No operation in the SOAP body"); return; }
        String name = op.getLocalName() != null ? op.getLocalName() : op.getNodeName();
        HisOps.Op handler = HisOps.OPS.get(name);
        if (handler == null) { fault(ex, "soap:Client", "Unknown operation: " + name); return; }
        String host = ex.getRequestHeaders().getFirst("Host");
        Req req = new Req(name, params(op), host != null ? host : "127.0.0.1:" + port());
        Object result;
        try {
            synchronized (data) { result = handler.run(data, req); }
        } catch (Exception e) {
            fault(ex, "soap:Server", e.toString());
            return;
        }
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
                .append("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\" ")
                .append("xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"><soap:Body>")
                .append('<').append(name).append("Response xmlns=\"").append(NS).append("\">");
        Xml.result(sb, name + "Result", result);
        sb.append("</").append(name).append("Response></soap:Body></soap:Envelope>");
        send(ex, 200, "text/xml; charset=utf-8", sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void fault(HttpExchange ex, String code, String msg) throws IOException {
        String s = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                + "<soap:Fault><faultcode>" + code + "</faultcode><faultstring>" + Xml.esc(msg) + "</faultstring></soap:Fault>"
                + "</soap:Body></soap:Envelope>";
        send(ex, 500, "text/xml; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(code, head ? -1 : body.length);
        if (!head) try (OutputStream o = ex.getResponseBody()) { o.write(body); }
        ex.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream i = in) { return i.readAllBytes(); }
    }

    /** The operation's children by local name; a nested object becomes a JsonObject, text a string. */
    private static Map<String, JsonElement> params(Element op) {
        Map<String, JsonElement> m = new LinkedHashMap<>();
        for (Node n = op.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element) m.putIfAbsent(local(n), Xml.toJson((Element) n));
        return m;
    }

    static String local(Node n) { return n.getLocalName() != null ? n.getLocalName() : n.getNodeName(); }

    private static Element child(Element e, String localName) {
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element && local(n).equals(localName)) return (Element) n;
        return null;
    }

    private static Element firstChild(Element e) {
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element) return (Element) n;
        return null;
    }

    /** One request: the operation name, its parameters and the Host the client used (for URLs it hands back). */
    public static final class Req {
        final String op;
        final Map<String, JsonElement> params;
        final String host;

        Req(String op, Map<String, JsonElement> params, String host) { this.op = op; this.params = params; this.host = host; }

        String str(String name) {
            JsonElement e = params.get(name);
            return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
        }

        int num(String name) { String v = str(name).trim(); return v.isEmpty() ? 0 : (int) Double.parseDouble(v); }

        double decimal(String name) { String v = str(name).trim(); return v.isEmpty() ? 0 : Double.parseDouble(v); }

        boolean bool(String name) { String v = str(name).trim(); return v.equalsIgnoreCase("true") || v.equals("1"); }

        /** A nested object parameter (an empty element gives an empty object). */
        JsonObject obj(String name) {
            JsonElement e = params.get(name);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        /** The child objects of a list parameter, whatever their element names. */
        JsonArray list(String name) {
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonElement> en : obj(name).entrySet()) {
                if (en.getValue().isJsonArray()) out.addAll(en.getValue().getAsJsonArray());
                else out.add(en.getValue());
            }
            return out;
        }

        String storageUrl() { return host + STORAGE; }
    }
}
