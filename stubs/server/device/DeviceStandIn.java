/*
 * The README start: runs the app in Robolectric (its host here) with the HIS stand-in server, and a device
 * stand-in that takes commands from standard input (type, click, check, item, longitem, menu, dialog, scan,
 * back, show, launch, quit) and prints what the screen shows after each. Not a test: surefire does not run it.
 * The device's storage holds a photo (for the image pickers).
 * Options: --no-config leaves service_config.txt out, so that the settings screen is used instead;
 * --port N puts the HIS stand-in on that port (a free one otherwise);
 * --zebra makes the device a Zebra scanner (the EMDK stand-in has a scanner attached).
 */
package device;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;

import com.alrevel.mdasist.ui.activites.SimpleScannerActivity;
import com.alrevel.mdasist.ui.activites.SplashActivty;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.symbol.emdk.EMDKManager;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;

import his.HisServer;

@RunWith(RobolectricTestRunner.class)
public class DeviceStandIn {

    public static void main(String[] args) {
        for (String a : args) {
            if (a.equals("--no-config")) System.setProperty("device.noconfig", "true");
            if (a.matches("\\d+")) System.setProperty("device.port", a);
            if (a.equals("--zebra")) System.setProperty("device.zebra", "true");
        }
        org.junit.runner.Result r = JUnitCore.runClasses(DeviceStandIn.class);
        r.getFailures().forEach(f -> System.out.println("device stand-in failed: " + f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    /** Writes the service_config.txt that points the app at the HIS stand-in, as a site would. */
    public static void writeServiceConfig(int port) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), "service_config.txt");
        file.getParentFile().mkdirs();
        try (FileWriter w = new FileWriter(file)) {
            w.write("{\"product\":\"sarus\",\"tesis_adi\":\"Stand-in Hospital\",\"ic_ip\":\"127.0.0.1:" + port
                    + "\",\"dis_ip\":\"127.0.0.1:" + port + "\",\"tesis_wifi\":\"HospitalWiFi\"}");
        }
    }

    /** Puts a small photo on the device's external storage, where a camera keeps them; returns its file. */
    public static File putPhoto() throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/IMG_0001.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The scanners of this device: the camera screen's scanner, and the Zebra scanner when there is one. */
    public static Device newDevice() {
        Device device = new Device();
        device.addScanner((Activity top, String code) -> {
            if (!(top instanceof SimpleScannerActivity)) return false;
            ((SimpleScannerActivity) top).handleResult(new Result(code, null, null, BarcodeFormat.QR_CODE));
            return true;
        });
        device.addScanner((Activity top, String code) -> com.symbol.emdk.barcode.Scanner.scan(code));
        return device;
    }

    @Test
    public void run() throws IOException {
        HisServer server = HisServer.start(Integer.getInteger("device.port", 0));
        System.out.println("HIS stand-in at 127.0.0.1:" + server.port());
        if (!Boolean.getBoolean("device.noconfig")) writeServiceConfig(server.port());
        putPhoto();
        if (Boolean.getBoolean("device.zebra")) {
            ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "Zebra Technologies");
            EMDKManager.deviceAttached = true;
        }
        Device device = newDevice();
        device.start(SplashActivty.class);
        System.out.print(device.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            if (line.trim().isEmpty()) continue;
            if (line.trim().equals("quit")) break;
            System.out.println("> " + line);
            try {
                System.out.print(device.command(line));
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
            System.out.flush();
        }
        server.stop();
    }
}
