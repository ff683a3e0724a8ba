/*
 * Calls WebServiceClient the way the screens do, against a HisServer started for each test and
 * stopped after it. The ResponseCallback from setUp files each delivered object in results and
 * each exception in errors. next() waits on those lists while idling the main looper, so callbacks
 * queued there can run. One test swaps the client's url for a JDK HttpServer to see which headers
 * reach the wire.
 */
package com.alrevel.mdasist.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import his.HisServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.ksoap2.HeaderProperty;
import org.robolectric.RobolectricTestRunner;

/** The SOAP layer as the screens build it, against the HIS stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WebServiceClientTest {

    private HisServer server;
    /**
     * Filled by onProgress in arrival order; next() takes from the front.
     */
    private final List<Object> results = new ArrayList<>();
    /**
     * Filled by onError; next() fails the test while it holds anything.
     */
    private final List<Exception> errors = new ArrayList<>();
    private WebServiceClient client;

    @Before
    public void setUp() throws Exception {
        server = HisServer.start(0);
        client = new WebServiceClient(new ResponseCallback() {
            public void onStart() { }
            public void onComplete() { }
            public void onError(Exception e) { errors.add(e); }
            public void onProgress(String message, Object info) { results.add(info); }
        }, "http://127.0.0.1:" + server.port() + HisServer.PATH);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Object next() throws InterruptedException {
        // Polls at most 200 times at 25 ms each, about five seconds, and stops early once a result
        // or an error has arrived.
        for (int i = 0; i < 200 && results.isEmpty() && errors.isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // With neither a result nor an error after the wait, remove(0) throws
        // IndexOutOfBoundsException.
        assertTrue("errors: " + errors, errors.isEmpty());
        return results.remove(0);
    }

    @Test
    public void passwordLoginDeliversTheUserAndTheClinics() throws Exception {
        client.validateUser("YOUR_SERVICE_KEY", "doktor", "1234");
        UserInfo user = (UserInfo) next();
        assertEquals("Ayşe Yılmaz", user.userFullName);
        assertEquals(2, user.userType);

        // The id from the login drives the clinic query; the Vector holds three clinics, and
        // toString gives each name.
        client.getRelatedClinicsAsync("YOUR_SERVICE_KEY", user.userId);
        Vector<?> clinics = (Vector<?>) next();
        assertEquals(3, clinics.size());
        assertEquals("Dahiliye", clinics.get(0).toString());
    }

    @Test
    public void wrongPasswordGivesAUserWithoutName() throws Exception {
        // A wrong password still arrives as a result, not through onError: a UserInfo with no full
        // name and no title.
        client.validateUser("YOUR_SERVICE_KEY", "doktor", "wrong");
        UserInfo user = (UserInfo) next();
        assertNull(user.userFullName);
        assertNull(user.title);
    }

    @Test
    public void anUnreachableServerReachesOnError() throws Exception {
        // With the server stopped before the call, the request cannot connect, and exactly one
        // error must arrive.
        server.stop();
        client.validateUser("YOUR_SERVICE_KEY", "doktor", "1234");
        for (int i = 0; i < 200 && errors.isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, errors.size());
    }

    @Test
    public void verificationSendsTheHeadersItIsGiven() throws Exception {
        List<String> seen = new ArrayList<>();
        // Port 0 takes a free port; the handler records each request's X-Session header and
        // answers with a fixed SOAP envelope whose result is 1.
        HttpServer recorder = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        recorder.createContext("/", ex -> {
            seen.add(ex.getRequestHeaders().getFirst("X-Session"));
            byte[] body = ("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                    + "<SetPatientVerifiedOperationsResponse xmlns=\"http://tempuri.org/\">"
                    + "<SetPatientVerifiedOperationsResult>1</SetPatientVerifiedOperationsResult>"
                    + "</SetPatientVerifiedOperationsResponse></soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        recorder.start();
        try {
            // The url is changed after construction, so this call goes to the recorder.
            client.url = "http://127.0.0.1:" + recorder.getAddress().getPort() + HisServer.PATH;
            List<HeaderProperty> headers = new ArrayList<>();
            headers.add(new HeaderProperty("X-Session", "s-42"));
            client.verifyPatientAsync("SERVICE_KEY", 7001, "1", 5, headers);
            assertEquals("1", next());
            // Exactly one request arrived, carrying the header that was passed in.
            assertEquals("[s-42]", seen.toString());
        } finally {
            recorder.stop(0);
        }
    }
}
