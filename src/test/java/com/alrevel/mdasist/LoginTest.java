/*
 * Robolectric tests cover the login screen and the settings behind it: password and badge login,
 * the remembered user, the settings screen, the service_config.txt file on external storage, and
 * the choice of server address from Wi-Fi and network state. Several tests delete or rewrite the
 * config file before SplashActivty starts, because the screen reads it at start; relaunch then
 * leaves with back and launches again, so stored preferences and the file are read anew. Results
 * are checked on screen and in AppPreferences, and wifi sets the connection that the address rules
 * read.
 */
package com.alrevel.mdasist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;

import com.alrevel.mdasist.backbone.MDApplication;
import com.alrevel.mdasist.backbone.realm.RClinic;
import com.alrevel.mdasist.prefs.AppPreferences;
import com.alrevel.mdasist.ui.activites.PatientQueryActivity;
import com.alrevel.mdasist.ui.activites.SettingsActivty;
import com.alrevel.mdasist.ui.activites.SimpleScannerActivity;
import com.alrevel.mdasist.ui.activites.SplashActivty;
import com.alrevel.mdasist.ui.activites.TriajActivity;

import device.DeviceStandIn;
import io.realm.Realm;
import io.realm.RealmResults;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/** Issue 3 (login, badge, settings, service_config.txt) and issue 5's triage join. */
public class LoginTest extends AppSession {

    /** Job 1: field errors, the settings dialog, a wrong and a right password, the stored login, the next starts. */
    @Test
    public void passwordLogin() throws IOException {
        // With no config file and no saved addresses, the login can't reach a server and asks for
        // the inner and outer addresses.
        configFile().delete();
        device.start(SplashActivty.class);
        // An empty password gets a field error and no request is sent.
        assertShows(run("click loginbtn"), "password: [] (Şifre) error: Bu alan boş geçilemez!");
        assertShows(run("type username doktor", "type password 1234", "click loginbtn"),
                "-- dialog", "iç ve dış IP adres bilgilerini girmelisiniz");
        run("dialog TAMAM");

        // The config file now points at the test server, and the relaunch makes the login screen
        // read it.
        DeviceStandIn.writeServiceConfig(server.port());
        relaunch();
        assertShows(run("type username doktor", "type password 9999", "click loginbtn"), "toast: Hatalı Kullanıcı Adı/Şifresi!");
        on(SplashActivty.class);
        // checkbux is the "Beni Hatırla" box; it is checked here, so the user name is kept after
        // logout.
        assertShows(run("type password 1234", "check checkbux", "click loginbtn"), "Hoşgeldiniz,  Ayşe Yılmaz");
        on(PatientQueryActivity.class);
        AppPreferences prefs = prefs();
        // These values come from the successful login reply; the triage flag stays false for this
        // user.
        assertEquals(1, (int) prefs.getInt("userid"));
        assertEquals(501, (int) prefs.getInt("userpersonelid"));
        assertEquals(2, (int) prefs.getInt("logintype"));
        assertEquals("Uzm. Dr.", prefs.getString("usertitle"));
        assertFalse(prefs.getBoolean("isuser.att"));
        // The clinic list is stored in the clinics.realm file after the login, in the order the
        // server returned it.
        RealmResults<RClinic> clinics = Realm.getInstance(RuntimeEnvironment.getApplication(), "clinics.realm")
                .where(RClinic.class).findAll();
        assertEquals(3, clinics.size());
        assertEquals("Kardiyoloji", clinics.get(1).getClinicName());

        // A relaunch after a stored login goes straight to the patient query screen, skipping the
        // login.
        relaunch();
        on(PatientQueryActivity.class);
        assertShows(run("click logout"), "username: [doktor]", "Beni Hatırla [x]");
        on(SplashActivty.class);
    }

    /** Issue 5's join: the user with the mobile triage permission reaches TriajActivity, also on the next start. */
    @Test
    public void triageUserLogsInToTriage() {
        login("triaj");
        on(TriajActivity.class);
        // The triage flag is stored, so the relaunch also opens TriajActivity.
        assertTrue(prefs().getBoolean("isuser.att"));
        relaunch();
        on(TriajActivity.class);
    }

    /** Job 2: the scan button opens the camera scanner; an unknown code is refused, a badge logs in. */
    @Test
    public void badgeLoginByCamera() {
        device.start(SplashActivty.class);
        run("click scanQr");
        on(SimpleScannerActivity.class);
        // An unknown code is refused and the app returns to the login screen.
        assertShows(run("scan XX-0000"), "toast: Bu koda ait bir kullanıcı bulunamadı!");
        on(SplashActivty.class);
        run("click scanQr");
        assertShows(run("scan MD-1001"), "Hoşgeldiniz,  Ayşe Yılmaz");
        on(PatientQueryActivity.class);
        assertEquals(1, (int) prefs().getInt("userid"));
    }

    /** Job 2 on a Zebra device: the scan button arms the built-in scanner; the triage user's badge opens triage. */
    @Test
    public void badgeLoginOnZebra() {
        zebraDevice();
        device.start(SplashActivty.class);
        // Before the scan button is pressed, no built-in scanner is armed, so the code is not
        // read.
        assertShows(run("scan MD-1003"), "(no scanner is reading)");
        run("click scanQr");
        on(SplashActivty.class);
        run("scan MD-1003");
        on(TriajActivity.class);
        assertTrue(prefs().getBoolean("isuser.att"));
        // The badge logs in as user 3, the triage user, so triage opens.
        assertEquals(3, (int) prefs().getInt("userid"));
    }

    /** Job 3: unlock the settings, save the facility, addresses and Wi-Fi name, pick the image; the login uses them. */
    @Test
    public void settingsScreen() throws IOException {
        configFile().delete();
        // putPhoto returns the image file that item list 0 picks later on.
        File image = DeviceStandIn.putPhoto();
        wifi("HospitalWiFi");
        device.start(SplashActivty.class);
        run("click setting");
        on(SettingsActivty.class);
        // The settings stay locked until the settings credentials are correct.
        assertShows(run("type username SETTINGS_USER", "type password yanlis", "click auth"), "toast: Hatalı Kullanıcı Adı./Şifre");
        // Once unlocked, the Wi-Fi name field is filled in from the current connection.
        assertShows(run("type password SETTINGS_PASSWORD", "click auth"), "inWifiName: [HospitalWiFi]");
        String address = "127.0.0.1:" + server.port();
        run("type tesisAdi Deneme Hastanesi", "type inIP " + address, "type outIP 127.0.0.1:1", "click addPhoto");
        run("item list 0");
        on(SettingsActivty.class);
        assertShows(run("click save"), "toast: Kaydedildi");
        on(SplashActivty.class);
        AppPreferences prefs = prefs();
        assertEquals(address, prefs.getString("icip"));
        assertEquals("127.0.0.1:1", prefs.getString("disip"));
        assertEquals("HospitalWiFi", prefs.getString("wifiname"));
        assertEquals("Deneme Hastanesi", prefs.getString("facilityname"));
        // The path of the picked image is stored as it is.
        assertEquals(image.getPath(), prefs.getString("facilityimagepath"));

        run("type username doktor", "type password 1234", "click loginbtn");
        on(PatientQueryActivity.class);
    }

    /** Job 4: service_config.txt sets the addresses and the facility and hides the gear; the login uses them. */
    @Test
    public void serviceConfigFile() {
        device.start(SplashActivty.class);
        // The valid config file in place when the test starts hides the gear button and fills in
        // the address preferences.
        String screen = device.screen();
        assertFalse(screen, screen.contains("setting:"));
        AppPreferences prefs = prefs();
        assertEquals("127.0.0.1:" + server.port(), prefs.getString("icip"));
        assertEquals("127.0.0.1:" + server.port(), prefs.getString("disip"));
        assertEquals("HospitalWiFi", prefs.getString("wifiname"));
        assertEquals("Stand-in Hospital", prefs.getString("facilityname"));
        run("type username hemsire", "type password 1234", "click loginbtn");
        on(PatientQueryActivity.class);
    }

    /**
     * The rules under the login: the inner address only on the site's Wi-Fi (Android's quoted SSID), the outer one
     * elsewhere and offline; a broken service_config.txt is ignored (gear shown); a config without a Wi-Fi name
     * counts as missing settings; an unchecked "remember me" forgets the name.
     */
    @Test
    public void rulesUnderTheLogin() throws IOException {
        // The JSON is cut off on purpose; the file is then ignored, the gear stays, and icip keeps
        // the value "empty".
        try (FileWriter w = new FileWriter(configFile())) {
            w.write("{\"ic_ip\":\"10.0.0.5:80\",");
        }
        device.start(SplashActivty.class);
        assertShows(device.screen(), "setting: (button)");
        AppPreferences prefs = prefs();
        assertEquals("empty", prefs.getString("icip"));

        prefs.setString("icip", "10.0.0.5:80");
        prefs.setString("disip", "85.1.2.3:8080");
        prefs.setString("wifiname", "HospitalWiFi");
        wifi("HospitalWiFi");
        // On the site's Wi-Fi the inner address is used for both the service URL and the storage
        // URL.
        assertEquals("http://10.0.0.5:80/sarus/hospitalmanagement/remoteHIS/HISService.asmx", MDApplication.getServerUrl());
        assertEquals("http://10.0.0.5:80/sarusmobilestorage/", MDApplication.getStorageUrl());
        wifi("GuestWiFi");
        // On any other Wi-Fi the outer address is used.
        assertEquals("http://85.1.2.3:8080/sarus/hospitalmanagement/remoteHIS/HISService.asmx", MDApplication.getServerUrl());
        wifi("HospitalWiFi");
        // With no active network the outer address is used even when the Wi-Fi name matches.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertEquals("http://85.1.2.3:8080/sarusmobilestorage/", MDApplication.getStorageUrl());

        try (FileWriter w = new FileWriter(configFile())) {
            // A config that has both addresses but no Wi-Fi name counts as missing settings, and
            // the login shows the address dialog.
            w.write("{\"ic_ip\":\"127.0.0.1:" + server.port() + "\",\"dis_ip\":\"127.0.0.1:" + server.port() + "\"}");
        }
        relaunch();
        assertShows(run("type username doktor", "type password 1234", "click loginbtn"), "-- dialog", "iç ve dış IP");
        run("dialog TAMAM");

        DeviceStandIn.writeServiceConfig(server.port());
        // A stored login name with a valid config fills in the name and shows the box checked.
        prefs.setString("userloginname", "hemsire");
        relaunch();
        assertShows(device.screen(), "username: [hemsire]", "Beni Hatırla [x]");
        // check toggles the box off, so logout clears the user name.
        run("type username doktor", "type password 1234", "check checkbux", "click loginbtn");
        on(PatientQueryActivity.class);
        assertShows(run("click logout"), "username: [] (Kullanıcı Adı)", "Beni Hatırla [ ]");
    }

    /** The clinics can't be read after the login (the server drops out): the progress closes with an error, the login screen stays. */
    @Test
    public void clinicFetchFailsAfterLogin() {
        device.start(SplashActivty.class);
        run("type username doktor", "type password 1234");
        // performClick without run lets the network drop before the clinic fetch completes.
        device.view("loginbtn").performClick();
        networkDown(true);
        String s = run("show");
        // The progress dialog is closed when the fetch fails, so none is left open.
        assertFalse(s, s.contains("-- dialog"));
        assertShows(s, "toast: Hata");
        on(SplashActivty.class);
    }

    /** Zebra: the login screen paused without a stop (a window over it) still scans a badge; a login that ends after a pause goes on. */
    @Test
    public void zebraScannerAcrossPause() {
        zebraDevice();
        // Instrumentation calls the lifecycle methods directly, giving a pause and a resume with
        // no stop in between.
        Instrumentation instrumentation = new Instrumentation();
        SplashActivty splash = (SplashActivty) device.start(SplashActivty.class);
        instrumentation.callActivityOnPause(splash);
        instrumentation.callActivityOnResume(splash);
        device.settle();
        run("click scanQr");
        assertShows(run("scan MD-1001"), "Hoşgeldiniz,  Ayşe Yılmaz");
        on(PatientQueryActivity.class);

        // The login click is followed at once by a pause; the login reply still moves the app on
        // to the patient query screen.
        run("click logout", "type username doktor", "type password 1234");
        device.view("loginbtn").performClick();
        instrumentation.callActivityOnPause(on(SplashActivty.class));
        device.settle();
        on(PatientQueryActivity.class);
    }

    private static File configFile() {
        // The file is read from the root of external storage.
        return new File(Environment.getExternalStorageDirectory(), "service_config.txt");
    }

    private static AppPreferences prefs() {
        return AppPreferences.getInstance(RuntimeEnvironment.getApplication());
    }

    /** The device joins the Wi-Fi network with this name. */
    private static void wifi(String ssid) {
        // The shadow WifiManager returns this info from getConnectionInfo, which the Wi-Fi name
        // checks read.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setConnectionInfo(info);
    }

    /** The user leaves the app with the back key and starts it again from its icon; prefs and files stay. */
    private void relaunch() {
        // Back on the login screen closes the app; launch then starts it again.
        assertShows(run("back"), "(the app has closed)");
        run("launch");
    }
}
