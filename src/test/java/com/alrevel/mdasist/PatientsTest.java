/*
 * Walks the patient search screen and the patient record through the shared session. Searches run
 * by clinic and date, by consultation requests, and by an apply number that is typed or scanned;
 * lists are filtered by status, and a row opens into the record and its tiles. Small helpers build
 * dates relative to today, pick a clinic from the drop-down, and move the open date picker. The
 * picker is found by walking the dialog's view tree and set on the widget directly. The photo test
 * calls the test server's storage path over HTTP to check what the app uploaded.
 */
package com.alrevel.mdasist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Instrumentation;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;

import com.alrevel.mdasist.ui.activites.AnemnesisActivity;
import com.alrevel.mdasist.ui.activites.ApplyMedActivity;
import com.alrevel.mdasist.ui.activites.DiagnosisActivty;
import com.alrevel.mdasist.ui.activites.PatientActivity;
import com.alrevel.mdasist.ui.activites.PatientListActivity;
import com.alrevel.mdasist.ui.activites.PatientQueryActivity;
import com.alrevel.mdasist.ui.activites.PatientVerificationActivity;
import com.alrevel.mdasist.ui.activites.SimpleScannerActivity;
import com.alrevel.mdasist.ui.activites.SplashActivty;
import com.alrevel.mdasist.ui.activites.order.OrderActivity;
import com.alrevel.mdasist.webservice.ReceptionRecord;

import org.junit.Test;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Vector;

/** Issue 4: find a patient (clinic and date, consultations, apply number) and open the patient's record. */
public class PatientsTest extends AppSession {

    /**
     * Shifts today by whole days; negative counts go into the past, and Calendar carries the month
     * and year over.
     */
    private static Calendar day(int fromToday) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, fromToday);
        return c;
    }

    /**
     * Produces the same dd.MM.yyyy text the date field shows.
     */
    private static String date(int fromToday) {
        return new SimpleDateFormat("dd.MM.yyyy").format(day(fromToday).getTime());
    }

    /** Picks the first clinic whose name starts with the typed text from the field's drop-down. */
    private String pickClinic(String typed) {
        // Typing filters the drop-down, the arrow opens it, and row 0 is the first match.
        return run("type clinic_list " + typed, "click clinic_arrow", "item clinic_list 0");
    }

    /** The open date picker set to a day (Device only confirms the date the picker opened on). */
    private void setPicker(int fromToday) {
        Calendar c = day(fromToday);
        // Calendar months are zero-based, as DatePicker.updateDate expects, so the values pass
        // through unchanged.
        findPicker(device.dialog().getWindow().getDecorView()).updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Searches the view tree depth-first and returns the first DatePicker found, or null if the
     * tree has none.
     */
    private static DatePicker findPicker(View v) {
        if (v instanceof DatePicker) return (DatePicker) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                DatePicker p = findPicker(((ViewGroup) v).getChildAt(i));
                if (p != null) return p;
            }
        }
        return null;
    }

    /** Logs in as the doctor and opens the patient with this apply number. */
    private String openPatient(String applyNo) {
        login("doktor");
        // The apply-number search lists one row, and that row is opened.
        return run("type applyno " + applyNo, "click getPatient", "item patientsListView 0");
    }

    private HttpURLConnection storage(String name) throws Exception {
        // Opens a plain HTTP connection to a file under the test server's storage path; callers
        // read its status and body.
        return (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/sarusmobilestorage/" + name).openConnection();
    }

    /** Job 1: the clinics saved at login in the drop-down, the date from the picker, the clinic's patients of that day. */
    @Test
    public void clinicPatientsForADate() {
        login("doktor");
        String s = run("click clinic_arrow");
        // The drop-down lists the three clinics kept at login, and the date field starts at today.
        assertShows(s, "clinic_list: drop-down 3 rows", "0: Dahiliye", "1: Kardiyoloji", "2: Genel Cerrahi", "dateInput: [" + date(0) + "]");
        s = run("item clinic_list 0", "click getPatientListbtn");
        on(PatientListActivity.class);
        // Clinic mode titles the first column with the apply number and lists three patients for
        // the day.
        assertShows(s, "column1: Başvuru No", "patientsListView: 3 rows", "Ahmet Yıldız | 2401001", "Fatma Şahin | 2401002", "Emine Yalçın | 2401010");

        run("back", "click dateInput");
        // Moves the picker to the previous day before pressing OK, and the field takes that date.
        setPicker(-1);
        assertShows(run("dialog OK"), "dateInput: [" + date(-1) + "]");
        // Typing a prefix and picking the first match puts the full clinic name in the field.
        s = pickClinic("Gen");
        assertShows(s, "clinic_list: [Genel Cerrahi]");
        s = run("click getPatientListbtn");
        assertShows(s, "patientsListView: 1 rows", "Hüseyin Aydın | 2401004");
    }

    /** Job 2: the consultation radio button lists the clinic's consultation requests of the day, in consultation mode. */
    @Test
    public void consultationRequests() {
        login("doktor");
        pickClinic("Dah");
        String s = run("click radio_consultation", "click getPatientListbtn");
        on(PatientListActivity.class);
        // Consultation mode relabels the first column with the treatment type and shows it for
        // each request.
        assertShows(s, "column1: Tedavi Tipi", "patientsListView: 3 rows", "Hüseyin Aydın | Yatan", "Mehmet Arslan | Ayaktan", "Hatice Çınar | Acil");
    }

    /** Job 3: a patient by apply number, typed, then read by the camera scanner screen. */
    @Test
    public void applyNumberTypedOrScanned() {
        login("doktor");
        String s = run("type applyno 2401002", "click getPatient");
        // The typed number returns exactly one row.
        assertShows(s, "patientsListView: 1 rows", "0: Fatma Şahin | 2401002");
        // On a normal device the barcode area opens the camera scanner screen, and a scanned code
        // returns straight to the patient list.
        run("back", "click barcodeContainer");
        on(SimpleScannerActivity.class);
        s = run("scan 2401010");
        on(PatientListActivity.class);
        assertShows(s, "patientsListView: 1 rows", "0: Emine Yalçın | 2401010");
    }

    /** Job 3 on a Zebra device: the scan button arms the built-in scanner, the code read is searched at once. */
    @Test
    public void applyNumberByZebraScanner() {
        // zebraDevice switches the session to the built-in-scanner mode before login, so the query
        // screen handles scanning itself.
        zebraDevice();
        login("doktor");
        // Until the scan button is pressed no scanner is reading, so this scan is ignored.
        assertShows(run("scan 2401003"), "(no scanner is reading)");
        run("click barcodeContainer");
        on(PatientQueryActivity.class);
        // After the button, the code read is searched with no further tap and the list opens.
        String s = run("scan 2401003");
        on(PatientListActivity.class);
        assertShows(s, "patientsListView: 1 rows", "0: Mehmet Arslan | 2401003");
    }

    /** Zebra: the screen paused without a stop (a window over it) scans again on resume; a result that comes after a pause opens the list. */
    @Test
    public void zebraScannerAcrossPause() {
        zebraDevice();
        login("doktor");
        // A bare Instrumentation calls onPause and onResume directly, with no onStop in between.
        Instrumentation instrumentation = new Instrumentation();
        instrumentation.callActivityOnPause(on(PatientQueryActivity.class));
        instrumentation.callActivityOnResume(on(PatientQueryActivity.class));
        // Lets posted work run before the next command.
        device.settle();
        run("click barcodeContainer");
        assertShows(run("scan 2401003"), "0: Mehmet Arslan | 2401003");
        on(PatientListActivity.class);

        run("back", "type applyno 2401002");
        // Starts the search by clicking the view directly, so the screen can be paused before the
        // result is handled.
        device.view("getPatient").performClick();
        instrumentation.callActivityOnPause(on(PatientQueryActivity.class));
        device.settle();
        // Once pending work runs, the result delivered after the pause still opens the list.
        assertShows(device.screen(), "0: Fatma Şahin | 2401002");
        on(PatientListActivity.class);
    }

    /** Job 4: the status menu filters the clinic list ("Takipte" also takes "Yatıyor"); "all" brings every row back. */
    @Test
    public void filterByStatus() {
        login("doktor");
        pickClinic("Dah");
        run("click getPatientListbtn");
        // The status menu filters the clinic list that is already loaded.
        String s = run("menu sirada");
        assertShows(s, "patientsListView: 1 rows", "0: Emine Yalçın");
        // The follow-up filter also keeps the patient in the inpatient status, so it shows two
        // rows.
        s = run("menu takipte");
        assertShows(s, "patientsListView: 2 rows", "0: Ahmet Yıldız", "1: Fatma Şahin");
        assertShows(run("menu all"), "patientsListView: 3 rows");
    }

    /** Job 5: a tapped row opens the record: header, special info once per opening, and tiles that start with the reception. */
    @Test
    public void openPatient() {
        login("doktor");
        pickClinic("Dah");
        String s = run("click getPatientListbtn", "item patientsListView 0");
        on(PatientActivity.class);
        // The test expects the age computed from calendar years alone.
        int age = Calendar.getInstance().get(Calendar.YEAR) - 1958;
        assertShows(s, "infotxt1: Ahmet Yıldız Erkek - " + age + " SGK", "infotxt2: Klinik : Dahiliye", "docName: Uzm. Dr. Ayşe Yılmaz",
                "infotxt3: 2401001 / " + date(0) + " 09:15 / Yatan / Hiperglisemi / Yatıyor",
                "gridView: 12 rows", "0: ANEMNEZ", "1: TEŞHİSLER", "11: HASTA DOĞRULAMA",
                "-- dialog", "0: 1)  Penisilin alerjisi", "1: 2)  Tip 2 diyabet");
        // Back closes the dialog and leaves the record open.
        assertFalse(run("back").contains("-- dialog"));

        // a few tiles (the others' screens are opened the same way by their own tests): the first, the diagnoses
        // (fetched first, passed on), the orders (inpatients only) and the last
        Class<?>[] screens = {AnemnesisActivity.class, DiagnosisActivty.class, OrderActivity.class, PatientVerificationActivity.class};
        // Screens and tile indexes are paired by position in the two arrays.
        int[] tiles = {0, 1, 3, 11};
        for (int i = 0; i < tiles.length; i++) {
            run("item gridView " + tiles[i]);
            // Each tile must open its screen; otherwise the message names the screen that is
            // actually on top.
            assertTrue("tile " + tiles[i] + " opened " + device.top().getClass().getSimpleName(), screens[i].isInstance(device.top()));
            // Every tile screen receives the reception as a serializable intent extra, here with
            // reception id 1.
            ReceptionRecord r = (ReceptionRecord) device.top().getIntent().getSerializableExtra("reception");
            assertEquals(1, r.receptionId);
            // The diagnoses tile also gets the two fetched diagnoses as a second extra.
            if (i == 1) assertEquals(2, ((Vector<?>) device.top().getIntent().getSerializableExtra("patientDiagnosises")).size());
            s = run("back");
            on(PatientActivity.class);
            // Returning from a tile must not bring the special info back.
            assertFalse("special info shown again", s.contains("-- dialog"));
        }
    }

    /** Job 6: the photo taken by the camera is uploaded as <patientId>.jpg; the header loads it from the storage URL. */
    @Test
    public void takeAndUploadPhoto() throws Exception {
        openPatient("2401002");
        // Before the upload the header image is not a bitmap, and storage answers 404 for this
        // patient's file.
        assertFalse(((ImageView) device.view("gender")).getDrawable() instanceof BitmapDrawable);
        assertEquals(404, storage("10002.jpg").getResponseCode());

        // Tapping the header image takes a photo and uploads it while the record stays on top.
        run("click gender");
        on(PatientActivity.class);
        HttpURLConnection c = storage("10002.jpg");
        assertEquals(200, c.getResponseCode());
        assertEquals("image/jpeg", c.getContentType());
        try (InputStream in = c.getInputStream()) {
            byte[] jpeg = in.readAllBytes();
            // A JPEG file starts with the bytes FF D8, so a real image longer than 100 bytes was
            // stored.
            assertTrue(jpeg.length > 100 && (jpeg[0] & 0xff) == 0xff && (jpeg[1] & 0xff) == 0xd8);
        }

        run("back", "item patientsListView 0");
        on(PatientActivity.class);
        // Reopening the record loads the stored photo into the header as a bitmap.
        assertTrue(((ImageView) device.view("gender")).getDrawable() instanceof BitmapDrawable);
    }

    /** Job 7 and the bedside-medication button: that opens ApplyMedActivity; logout returns to the login screen and forgets the login. */
    @Test
    public void bedsideMedicationAndLogout() {
        login("doktor");
        // The bedside-medication button opens its own screen.
        run("click apply_med");
        on(ApplyMedActivity.class);
        run("back", "click logout");
        on(SplashActivty.class);
        // After logout the splash screen shows, and backing out and relaunching shows an empty
        // user name, so the login was not kept.
        String s = run("back", "launch");
        on(SplashActivty.class);
        assertShows(s, "username: []", "loginbtn: Giriş");
    }

    /** The query screen's checks: empty apply number, a clinic typed but not picked, an empty date; an unknown number. */
    @Test
    public void queryChecksEmptyFieldsAndNoResult() {
        login("doktor");
        String s = run("click getPatient");
        // An empty apply number puts an error on the field instead of searching.
        assertShows(s, "applyno: [] (Başvuru No) error: Başvuru Numarası Girin");
        s = run("type clinic_list Dahiliye", "click getPatientListbtn");
        // A clinic typed out in full but not picked from the drop-down is refused.
        assertShows(s, "clinic_list: [Dahiliye] error: Hatalı Klinik");
        pickClinic("Dah");
        s = run("type dateInput", "click getPatientListbtn");
        // Clearing the date field is refused with an error.
        assertShows(s, "error: Lütfen Tarih giriniz");
        on(PatientQueryActivity.class);
        s = run("type applyno 2409999", "click getPatient");
        // A well-formed number with no patient gives a toast and stays on the query screen.
        assertShows(s, "toast: Hiç hasta bulunamadı");
        on(PatientQueryActivity.class);
    }

    /** A picked clinic whose name is then changed by hand is refused, not queried for the clinic picked before. */
    @Test
    public void pickedClinicEditedByHand() {
        login("doktor");
        pickClinic("Dah");
        // Retyping the field after a pick makes the pick invalid.
        String s = run("type clinic_list Kardiyoloji", "click getPatientListbtn");
        assertShows(s, "clinic_list: [Kardiyoloji] error: Hatalı Klinik");
        on(PatientQueryActivity.class);
    }

    /** Consultation mode: rejected and finished requests start hidden; each status filter matches exactly, on the full list. */
    @Test
    public void consultationStatusFilters() {
        login("doktor");
        pickClinic("Dah");
        String s = run("click radio_consultation", "click getPatientListbtn");
        // The rejected request is hidden when the list first loads.
        assertFalse(s.contains("Elif Kurt"));
        // Each consultation filter yields exactly one row, including the rejected request when
        // that filter is asked for.
        assertShows(run("menu acil"), "patientsListView: 1 rows", "0: Mehmet Arslan");
        assertShows(run("menu acilveyerinde"), "patientsListView: 1 rows", "0: Hatice Çınar");
        assertShows(run("menu yerinde"), "patientsListView: 1 rows", "0: Hüseyin Aydın");
        assertShows(run("menu reddedildi"), "patientsListView: 1 rows", "0: Elif Kurt");
        // The "all" filter shows four rows, the hidden request included.
        assertShows(run("menu all"), "patientsListView: 4 rows", "Elif Kurt");
    }

    /** The record's rules: debit icon only with a debit, no special-info dialog without info, orders only for inpatients, info again on a new opening. */
    @Test
    public void patientRecordRules() {
        String s = openPatient("2401003");
        assertFalse(s.contains("-- dialog"));
        // This patient is not an inpatient, has no special info and has a debit, so no dialog
        // shows and the debit icon has an image.
        assertNotNull(((ImageView) device.view("debit_icon")).getDrawable());
        s = run("item gridView 3");
        // The orders tile is refused with a toast, and the record stays on top.
        assertShows(s, "toast: Sadece Yatan hastalar için Order verilebilir");
        on(PatientActivity.class);

        // Two backs reach the query screen; the inpatient is then opened and its dialog closed.
        run("back", "back", "type applyno 2401001", "click getPatient", "item patientsListView 0", "back");
        // This record has no debit, so its debit icon has no image.
        assertNull(((ImageView) device.view("debit_icon")).getDrawable());
        s = run("back", "item patientsListView 0");
        // Leaving and reopening the same row shows the special info again.
        assertShows(s, "-- dialog", "1)  Penisilin alerjisi");
    }
}
