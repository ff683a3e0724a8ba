/*
 * Robolectric tests cover the doctor's lab, radiology and pathology screens. Each test enters
 * through openTile with a tile of the patient record grid: 4 for analyses, 5 for radiology and 6
 * for pathology. Steps go through the inherited run commands and are checked against the returned
 * screen dump. date builds expected date strings relative to today in the pattern the screens
 * display, and findPicker finds the DatePicker inside a dialog so a date can be set directly. The
 * tests cover the lists, date filters, opened results and PDFs, the deletion rule, new requests
 * and the block on discharged patients.
 */
package com.alrevel.mdasist;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.alrevel.mdasist.ui.activites.AnalysisActivity;
import com.alrevel.mdasist.ui.activites.AnalysisReportsActivity;
import com.alrevel.mdasist.ui.activites.NewAnalysisActivity;
import com.alrevel.mdasist.ui.activites.PACSActivity;
import com.alrevel.mdasist.ui.activites.PathologyActivity;
import com.alrevel.mdasist.ui.activites.PathologyOpsOrganizeActivty;
import com.alrevel.mdasist.webservice.AnalysisOperation;
import com.teknoritma.sarus.R;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/** Lab analyses, radiology (PACS) and pathology of a patient's record. */
public class LabTest extends AppSession {

    /** Logs in as the doctor, opens the patient by apply number, closes its special-info dialog if any and taps a tile. */
    private String openTile(String applyNo, int tile) {
        login("doktor");
        // Not every patient opens a special-info dialog, so back is sent only when the dump shows
        // one; an unconditional back would leave the record screen.
        if (run("type applyno " + applyNo, "click getPatient", "item patientsListView 0").contains("-- dialog")) run("back");
        return run("item gridView " + tile);
    }

    private static String date(int daysFromToday) {
        Calendar c = Calendar.getInstance();
        // Calendar.add rolls the month and year over, so on 31.12 date(1) gives 01.01 of the next
        // year.
        c.add(Calendar.DAY_OF_MONTH, daysFromToday);
        return new SimpleDateFormat("dd.MM.yyyy").format(c.getTime());
    }

    @Test
    public void analysesListOpenAndDelete() throws Exception {
        String s = openTile("2401001", 4);
        on(AnalysisActivity.class);
        assertShows(s, "listView: 3 rows", "Glukoz (Açlık)", "Tam Kan Sayımı", "HbA1c");
        // The default filter hides one analysis; checking all dates brings the fourth row in.
        s = run("check alldates");
        assertShows(s, "listView: 4 rows", "İdrar Kültürü");

        s = run("item listView 0");
        // A finished result is saved as a PDF under mdsasistpdf on external storage and opened
        // with a VIEW intent.
        assertShows(s, "intent: android.intent.action.VIEW file:", "/mdsasistpdf/5501234.pdf application/pdf");
        File pdf = new File(Environment.getExternalStorageDirectory(), "mdsasistpdf/5501234.pdf");
        // ISO-8859-1 maps each byte to one char, so the check sees the file's raw %PDF header.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));

        s = run("item listView 1");
        on(AnalysisReportsActivity.class);
        assertShows(s, "Tam Kan Sayımı", "listView: 3 rows", "WBC", "Test Sonucu : 11.2 10^3/uL", "HGB", "PLT", "Referans Aralık : 150 - 400");
        s = run("back", "item listView 2");
        assertShows(s, "toast: Henüz sonuçlanmadı");
        s = run("item listView 3");
        // The fourth row has no result URL, which gives a different toast from an analysis that is
        // not finished.
        assertShows(s, "toast: URL adresi boş");

        s = run("longitem listView 0");
        // A finished operation can't be deleted; the not-finished HbA1c in row 2 can be, after the
        // Evet confirmation.
        assertShows(s, "toast: Sonuçlandı durumundaki işlemleri silemezsiniz.");
        s = run("longitem listView 2", "dialog Evet");
        assertShows(s, "listView: 3 rows", "Glukoz (Açlık)", "İdrar Kültürü");
        assertFalse(s, s.contains("HbA1c"));

        s = run("click dateInput", "dialog OK");
        // Confirming the date dialog unchanged chooses today, which also unchecks all dates and
        // leaves the two rows requested today.
        assertShows(s, "dateInput: [" + date(0) + "]", "alldates: Tüm Tarihler [ ]", "listView: 2 rows", "Tam Kan Sayımı");
    }

    /** A row of an operation without a sample number, drawn in a recycled row, shows no other row's number. */
    @Test
    public void recycledRowShowsNoOtherSampleNo() {
        openTile("2401001", 4);
        ListView list = (ListView) device.view("listView");
        // The adapter's own items list, reached by reflection, so changing an element changes what
        // getView binds.
        List<AnalysisOperation> ops = ReflectionHelpers.getField(list.getAdapter(), "items");
        ops.get(2).sampleNo = null; // HbA1c, not started: a service that sends no sample number
        // A null convertView inflates a fresh row for row 0, whose sample number is then checked.
        View row = list.getAdapter().getView(0, null, list);
        TextView sampleNo = (TextView) row.findViewById(R.id.sampleNo);
        assertTrue(sampleNo.getText().toString().contains("5501234"));
        // Passing that same row back as convertView for row 2 recycles it, as the ListView does
        // while scrolling; the null sample number must replace the earlier text.
        list.getAdapter().getView(2, row, list);
        assertFalse(sampleNo.getText().toString(), sampleNo.getText().toString().contains("5501234"));
    }

    @Test
    public void nothingIsRequestedForADischargedPatient() {
        // Patient 2401005 is discharged, so adding a new request is refused on the analyses screen
        // and also on the pathology screen.
        String s = openTile("2401005", 4);
        s = run("menu add_new");
        on(AnalysisActivity.class);
        assertShows(s, "toast: Taburcu hastalara işlem yapamazsınız");
        run("back", "item gridView 6");
        s = run("menu add_new");
        on(PathologyActivity.class);
        assertShows(s, "toast: Taburcu hastalara işlem yapamazsınız");
    }

    @Test
    public void newAnalysesReloadTheList() {
        openTile("2401001", 4);
        String s = run("menu add_new");
        on(NewAnalysisActivity.class);
        s = run("menu save");
        // Saving with nothing selected is refused before any request is sent.
        assertShows(s, "toast: Lütfen en az bir tahlil seçiniz.");
        s = run("click labContainer");
        assertShows(s, "Biyokimya Laboratuvarı", "Hematoloji Laboratuvarı", "Mikrobiyoloji Laboratuvarı");
        s = run("dialog Biyokimya Laboratuvarı");
        assertShows(s, "labText: Biyokimya Laboratuvarı", "listView: 4 rows", "Glukoz (Açlık) [ ]");
        // Tapping a row toggles its check box, so rows 2 and 3 become checked and the others stay
        // unchecked.
        s = run("item listView 2", "item listView 3");
        assertShows(s, "Kreatinin [x]", "ALT [x]", "HbA1c [ ]");
        s = run("menu save");
        on(AnalysisActivity.class);
        // Saving returns to the analyses list with all dates checked: four earlier rows plus the
        // two new ones make six.
        assertShows(s, "alldates: Tüm Tarihler [x]", "listView: 6 rows", "Kreatinin | İstem Tarihi : " + date(0),
                "ALT | İstem Tarihi : " + date(0));
    }

    @Test
    public void radiologyReports() {
        String s = openTile("2401001", 5);
        on(PACSActivity.class);
        assertShows(s, "listView: 2 rows", "Akciğer Grafisi (PA) | İstem Tarihi : " + date(0) + " 09:45 | Durumu : Raporlandı",
                "Beyin BT");
        s = run("item listView 0");
        assertShows(s, "-- dialog", "Rapor Eden : Uzm. Dr. Deniz Er", "Erişim No : ACC-770101", "Aktif infiltrasyon saptanmadı.");
        // Tamam closes the report dialog; the second study has no report yet, so it gives a toast
        // instead of a dialog.
        s = run("dialog Tamam", "item listView 1");
        assertShows(s, "toast: Henüz raporlanmadı");
    }

    @Test
    public void pathologyResults() {
        String s = openTile("2401004", 6);
        on(PathologyActivity.class);
        assertShows(s, "listView: 2 rows", "Biyopsi Materyali İncelemesi", "Çalışılıyor", "Sitoloji", "Sonuçlandı");
        s = run("item listView 1");
        assertShows(s, "-- dialog", "Materyal : Periton sıvısı", "Patolojik Tanı : Malignite saptanmadı.", "Protokol No : P-24-0312");
        s = run("dialog Tamam", "item listView 0");
        assertShows(s, "Makroskopi : 8x3 cm safra kesesi", "Patolog : Uzm. Dr. Elif Aksoy");
    }

    @Test
    public void requestPathologyOperations() {
        openTile("2401004", 6);
        String s = run("menu add_new");
        on(PathologyOpsOrganizeActivty.class);
        s = run("menu send");
        assertShows(s, "toast: Lütfen en az bir işlem seçiniz.");
        s = run("click labContainer", "dialog Patoloji Laboratuvarı");
        assertShows(s, "operationList: 2 rows", "Biyopsi Materyali İncelemesi", "Sitoloji");
        s = run("item operationList 1");
        // The operation dialog opens with today's date and a count of 1.
        assertShows(s, "-- dialog", "date: " + date(0), "count: [1]");
        s = run("type count 2", "type operationDesc Plevral sıvı", "click save");
        assertShows(s, "selectedList: 1 rows", "Sitoloji | Tarih : " + date(0) + " | Adet : 2 | Açıklama : Plevral sıvı");
        s = run("item operationList 0", "click dateCont");
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 1);
        // The picker is set with updateDate, since the commands can only confirm the dialog.
        // Calendar.MONTH is zero-based, and DatePicker expects the same.
        findPicker(device.dialog().getWindow().getDecorView()).updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        s = run("dialog OK", "click save");
        assertShows(s, "selectedList: 2 rows", "Biyopsi Materyali İncelemesi | Tarih : " + date(1) + " | Adet : 1");
        s = run("menu send");
        on(PathologyActivity.class);
        // Sending adds both selected operations to the pathology list, which grows from two rows
        // to four, each with its own date.
        assertShows(s, "listView: 4 rows", "Sitoloji | İşlem Tarihi : " + date(0), "Biyopsi Materyali İncelemesi | İşlem Tarihi : " + date(1));
        s = run("item listView 3");
        assertShows(s, "toast: Henüz sonuçlanmadı");
    }

    private static DatePicker findPicker(View v) {
        // Depth-first search of the view tree; it returns the first DatePicker found, or null when
        // there is none.
        if (v instanceof DatePicker) return (DatePicker) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                DatePicker p = findPicker(((ViewGroup) v).getChildAt(i));
                if (p != null) return p;
            }
        }
        return null;
    }
}
