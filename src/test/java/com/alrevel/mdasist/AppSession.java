/*
 * Gives every Robolectric job test a fresh in-process HIS server and a device that drives the app,
 * and puts back the global state a test may change. Before each test the server starts, its port
 * is written to the service config and a device is made; after each test both are closed, and the
 * manufacturer string and scanner flag are reset. Helpers then let a test log in, send commands,
 * switch the network, and check the top screen and its text.
 */
package com.alrevel.mdasist;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Build;

import com.alrevel.mdasist.prefs.AppPreferences;
import com.alrevel.mdasist.ui.activites.SplashActivty;
import com.symbol.emdk.EMDKManager;

import device.Device;
import device.DeviceStandIn;
import his.HisServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Base of the job tests: the app in Robolectric, the HIS stand-in in-process, a device driving it as README's start does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppSession {

    protected HisServer server;
    protected Device device;
    /**
     * Read when the instance is built, before any test changes it, so stopServer can restore it.
     */
    private final String manufacturer = Build.MANUFACTURER;

    @Before
    public void startServer() throws Exception {
        server = HisServer.start(0);
        // Needs the port the server got, so it must come after start.
        DeviceStandIn.writeServiceConfig(server.port());
        device = DeviceStandIn.newDevice();
    }

    @After
    public void stopServer() {
        device.close();
        server.stop();
        // Restoring both statics keeps a test that called zebraDevice from affecting later tests.
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", manufacturer);
        EMDKManager.deviceAttached = false;
    }

    /** Makes the device a Zebra one with its built-in scanner attached, until the test ends. */
    protected static void zebraDevice() {
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "Zebra Technologies");
        EMDKManager.deviceAttached = true;
    }

    /** Points the app's saved server addresses at a closed port (the network is down) or back at the HIS stand-in. */
    protected void networkDown(boolean down) {
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        String address = "127.0.0.1:" + (down ? 1 : server.port());
        prefs.setString("icip", address);
        prefs.setString("disip", address);
    }

    /** Starts the app and logs in with the seeded password 1234; returns the screen after the login. */
    protected String login(String user) {
        device.start(SplashActivty.class);
        device.command("type username " + user);
        device.command("type password 1234");
        return device.command("click loginbtn");
    }

    /** Runs the commands one by one; returns the screen after the last. */
    protected String run(String... commands) {
        // With no commands, the current screen is returned unchanged.
        String screen = device.screen();
        for (String c : commands) screen = device.command(c);
        return screen;
    }

    @SuppressWarnings("unchecked")
    protected <T extends Activity> T on(Class<T> screen) {
        Activity top = device.top();
        // The message names the actual top activity, or null when there is none.
        assertTrue("on " + (top == null ? null : top.getClass().getSimpleName()) + ", not " + screen.getSimpleName(),
                screen.isInstance(top));
        return (T) top;
    }

    protected static void assertShows(String screen, String... texts) {
        // Fails at the first text missing from the screen; matching is a plain case-sensitive
        // substring test.
        for (String t : texts) assertTrue("'" + t + "' not in:\n" + screen, screen.contains(t));
    }
}
