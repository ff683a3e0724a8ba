/*
 * Drives the triage nurse's list through run commands; logging in as the triage user lands on
 * TriajActivity. The list is filtered by unit, level, text and scanned apply number, moved to
 * another day through a date dialog, and refreshed. Other tests change a patient's level through
 * the row's dialog, check that a recycled row drops an old colour, and confirm logout. They also
 * release the scanner on the device set up by zebraDevice and cover the refusals.
 */
package com.alrevel.mdasist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;

import com.alrevel.mdasist.ui.activites.SimpleScannerActivity;
import com.alrevel.mdasist.ui.activites.SplashActivty;
import com.alrevel.mdasist.ui.activites.TriajActivity;
import com.alrevel.mdasist.ui.adapter.TriageAdapter;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** Issue 5: the triage list of a day, filtered, and changing a patient's triage level. */
public class TriageTest extends AppSession {

    /** Closes the app, so that its screens leave the app-wide bus. */
    /** Logs in as the triage nurse, who lands on the triage list. */
    private String openTriage() {
        String s = login("triaj");
        on(TriajActivity.class);
        return s;
    }

    /**
     * Same depth-first search as in ProceduresTest: the first DatePicker in child order, or null.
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

    /** Job 1: the units (all first), today's patients, filters by unit, level, text and scan, clearing, the date from the menu, refresh. */
    @Test
    public void triagePatientsForADate() {
        String s = openTriage();
        assertShows(s, "Hoşgeldiniz, Kemal Doğan", "patientListview: 4 rows", "Zeynep Koç | 2401006", "Ali Polat | 2401007",
                "Hatice Çınar | 2401008", "Kadir Tekin | 2401011");
        s = run("click clinicsSpinnerContainer");
        // Checks the order of the units: indexOf above 0 needs (Tümü) present and not at the very
        // start, and each later index must be larger.
        assertTrue(s, s.indexOf("(Tümü)") > 0 && s.indexOf("(Tümü)") < s.indexOf("Acil Servis") && s.indexOf("Acil Servis") < s.indexOf("Acil Gözlem"));
        s = run("dialog Acil Servis");
        assertShows(s, "clinicsSpinner: Acil Servis", "patientListview: 2 rows", "Zeynep Koç", "Ali Polat");
        s = run("click triajSpinnerContainer", "dialog Yeşil Alan");
        // Unit and level filters combine, so one patient is both in Acil Servis and green.
        assertShows(s, "triajSpinner: Yeşil Alan", "patientListview: 1 rows", "0: 1 | Zeynep Koç");
        // The level is reset and a lower-case search for ali finds one patient; an active search
        // shows the clearFilters button.
        s = run("click triajSpinnerContainer", "dialog (Tümü)", "type applyNoSearchBox ali", "click searchActionBtn");
        assertShows(s, "patientListview: 1 rows", "0: 1 | Ali Polat", "clearFilters: (button)");
        // Clearing empties the box and hides the button, yet two rows remain, the Acil Servis
        // count, so the unit choice survives.
        s = run("click clearFilters");
        assertShows(s, "applyNoSearchBox: [] (Ara)", "patientListview: 2 rows");
        assertFalse(s.contains("clearFilters"));

        run("click barcodeActionBtn");
        on(SimpleScannerActivity.class);
        s = run("scan 2401006");
        on(TriajActivity.class);
        assertShows(s, "patientListview: 1 rows", "0: 1 | Zeynep Koç");
        assertShows(run("click clearFilters"), "patientListview: 2 rows");

        run("menu date");
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -1);
        // Sets yesterday directly in the picker; months are zero-based on both sides.
        findPicker(device.dialog().getWindow().getDecorView()).updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        s = run("dialog OK");
        // The header shows the chosen day in year-month-day form, with one patient for that day.
        assertShows(s, new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()), "patientListview: 1 rows", "0: 1 | Fatma Şahin | 2401009");
        // Refresh keeps the chosen day rather than going back to today.
        assertShows(run("menu refresh"), "patientListview: 1 rows", "Fatma Şahin");
    }

    /** Job 2: the row's button, a level, Kaydet: the server keeps it and the list is read again. */
    @Test
    public void changeTriageLevel() {
        openTriage();
        String s = run("dialog Belirlenmemiş");
        assertShows(s, "-- dialog", "Triaj Güncelle", "Yeşil Alan", "Siyah Alan", "Kaydet", "Vazgeç");
        // The dialog's levels must not offer (Tümü); the check starts at the dialog marker so that
        // the filters above it do not count.
        assertFalse(s.substring(s.indexOf("-- dialog")).contains("(Tümü)"));
        s = run("dialog Sarı Alan", "dialog Kaydet");
        assertShows(s, "toast: Güncellendi.", "Ali Polat | 2401007 | ", "| Sarı Alan");
        // That patient held the only unset level, so the word is gone.
        assertFalse(s.contains("Belirlenmemiş"));
        s = run("click triajSpinnerContainer", "dialog Sarı Alan");
        assertShows(s, "patientListview: 1 rows", "0: 1 | Ali Polat");
    }

    /** A recycled row bound to a patient without a colour code shows no colour, not its last patient's. */
    @Test
    public void aRowWithoutColourCodeKeepsNoOldColour() {
        openTriage();
        ListView list = (ListView) device.view("patientListview");
        TriageAdapter rows = (TriageAdapter) list.getAdapter();
        // Binding position 0 gives a row with patient 0's colour; it is then passed back as the
        // convertView for position 1.
        View row = rows.getView(0, null, list);
        // Patient 1 gets a blank code before the second bind; the background must then be a
        // transparent ColorDrawable, not patient 0's colour.
        rows.getPatient(1).triageColorCode = "";
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) rows.getView(1, row, list).getBackground()).getColor());
    }

    /** Job 3: logout asks first; "Çık" returns to the login screen and the login is forgotten. */
    @Test
    public void logoutWithConfirmation() {
        openTriage();
        assertShows(run("menu logout"), "Çıkış yapmak istediğinize emin misiniz?", "İptal", "Çık");
        run("dialog İptal");
        on(TriajActivity.class);
        run("menu logout", "dialog Çık");
        on(SplashActivty.class);
        // Pressing back and launching again shows an empty username and the Giriş button, so
        // nothing of the earlier login is kept.
        assertShows(run("back", "launch"), "username: []", "loginbtn: Giriş");
        on(SplashActivty.class);
    }

    /** Zebra: leaving triage with the back key releases the armed built-in scanner. */
    @Test
    public void zebraScannerReleasedOnBack() {
        zebraDevice();
        openTriage();
        run("click barcodeActionBtn");
        assertShows(run("back"), "(the app has closed)");
        // After back closes the app, a scan finds no reader, so the scanner armed by the barcode
        // button was released.
        assertShows(run("scan 2401006"), "(no scanner is reading)");
    }

    /** Saving without a level sends nothing; a refusal is shown and the row stays; no match empties the list; search needs text. */
    @Test
    public void triageRules() {
        openTriage();
        // Kaydet with no level chosen sends nothing: no toast appears, and the row keeps its unset
        // level.
        String s = run("dialog Belirlenmemiş", "dialog Kaydet");
        assertFalse(s, s.contains("toast"));
        assertShows(s, "Ali Polat | 2401007 | ", "| Belirlenmemiş");

        s = run("click clinicsSpinnerContainer", "dialog Acil Gözlem");
        assertShows(s, "patientListview: 2 rows", "Hatice Çınar", "Kadir Tekin");
        // The Yeşil Alan button belongs to the discharged patient's row, so the change to red is
        // refused and the row stays green.
        s = run("dialog Yeşil Alan", "dialog Kırmızı Alan", "dialog Kaydet");
        assertShows(s, "toast: Taburcu olan hastanın triajı değiştirilemez.", "Kadir Tekin | 2401011 | ", "| Yeşil Alan");

        // No patient in this unit has the black level, so the list empties with a toast.
        s = run("click triajSpinnerContainer", "dialog Siyah Alan");
        assertShows(s, "toast: Hiç hasta bulunamadı.", "patientListview: 0 rows");

        // The search button shows only while the box holds text.
        assertShows(run("type applyNoSearchBox zey"), "searchActionBtn: (button)");
        assertFalse(run("type applyNoSearchBox").contains("searchActionBtn"));
    }
}
