/*
 * Drives the patient screens for procedures, consumables and medicines through text commands. Each
 * test logs in as the doctor, opens a patient by apply number and taps a tile of the patient grid.
 * It then checks the text returned by run with assertShows. Expected dates are built from today by
 * date(), and findPicker finds the DatePicker inside an open dialog so that a test can set a date
 * directly. Reopening a tile after a change checks that the change is still listed.
 */
package com.alrevel.mdasist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.alrevel.mdasist.ui.activites.ConsumablesActivity;
import com.alrevel.mdasist.ui.activites.MedicinesActivity;
import com.alrevel.mdasist.ui.activites.OperationsActivity;
import com.alrevel.mdasist.ui.activites.OperationsOrganizeActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** Procedures, consumables and medicines of a patient (PatientActivity tiles İŞLEM 7, SARF 8, İLAÇ 9). */
public class ProceduresTest extends AppSession {

    /** Login as the doctor, the patient by apply number, then the tile. */
    private String openTile(String applyNo, int tile) {
        login("doktor");
        // The first row of the patient list is opened, and tile is a position in gridView: for
        // example, 7 opens OperationsActivity, as listAndDeleteProcedures asserts.
        return run("type applyno " + applyNo, "click getPatient", "item patientsListView 0", "item gridView " + tile);
    }

    /**
     * Builds the day.month.year text the screens show, shifted from today by Calendar so that
     * month and year roll over: one day after the last day of a month gives the first of the next.
     */
    private static String date(int daysFromToday) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, daysFromToday);
        return new SimpleDateFormat("dd.MM.yyyy").format(c.getTime());
    }

    @Test
    public void listAndDeleteProcedures() {
        String s = openTile("2401001", 7);
        on(OperationsActivity.class);
        // The patient starts with a finished procedure listed first, dated today at 12:00, and a
        // second one that has not started.
        assertShows(s, "listView: 2 rows", "İşlem Tanımı : Pansuman (Küçük) | İşlem Tarihi : " + date(0) + " 12:00",
                "İşlem Durumu : Yapıldı", "İşlem Tanımı : Sütur Alma", "İşlem Durumu : Başlanmadı");
        // Row 0 is the finished procedure, so the long press is refused with a toast and both rows
        // stay.
        s = run("longitem listView 0");
        assertShows(s, "toast: Yapıldı durumundaki işlemleri silemezsiniz.", "listView: 2 rows");
        // Row 1 has not started, so the long press asks for confirmation instead.
        s = run("longitem listView 1");
        assertShows(s, "-- dialog", "İlgili işlemi silmek istediğinize emin misiniz?");
        s = run("dialog Evet");
        assertShows(s, "listView: 1 rows", "Pansuman (Küçük)");
        // Leaving and tapping tile 7 again shows that the deletion outlasts the screen that made
        // it.
        s = run("back", "item gridView 7");
        assertShows(s, "listView: 1 rows", "Pansuman (Küçük)");
    }

    @Test
    public void addProcedures() {
        openTile("2401001", 7);
        String s = run("menu add_new");
        on(OperationsOrganizeActivity.class);
        assertShows(s, "operationList: 6 rows", "Nazogastrik Sonda Takma", "Santral Venöz Kateter Takma", "selectedList: 0 rows");
        // Sending with nothing selected is refused, and the screen stays on the selection.
        s = run("menu send");
        assertShows(s, "toast: Lütfen en az bir işlem seçiniz.");
        // Picking a procedure opens an edit dialog that starts at today's date with a count of 1.
        s = run("item operationList 2");
        assertShows(s, "-- dialog", "date: " + date(0), "count: [1]");
        s = run("type count 2", "type operationDesc Sol burun deliği", "click save");
        assertShows(s, "selectedList: 1 rows", "Nazogastrik Sonda Takma | Tarih : " + date(0) + " | Adet : 2 | Açıklama : Sol burun deliği");
        // Row 4 gets a date one day ahead: dateCont opens the picker dialog, and the test sets the
        // picker directly instead of tapping.
        run("item operationList 4", "click dateCont");
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 1);
        // Calendar.MONTH and DatePicker.updateDate both count months from zero, so the value
        // passes through unchanged; a null from findPicker would end the test with a
        // NullPointerException.
        findPicker(device.dialog().getWindow().getDecorView()).updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        s = run("dialog OK", "click save");
        assertShows(s, "selectedList: 2 rows", "Parasentez | Tarih : " + date(1) + " | Adet : 1");
        s = run("menu send");
        on(OperationsActivity.class);
        // Four rows: the two listed at the start plus the two just sent, each with its own date.
        assertShows(s, "toast: İşlemler kaydedildi", "listView: 4 rows",
                "Nazogastrik Sonda Takma | İşlem Tarihi : " + date(0), "Parasentez | İşlem Tarihi : " + date(1));
    }

    @Test
    public void aCountThatIsNoNumberKeepsTheEditOpen() {
        openTile("2401001", 7);
        run("menu add_new", "item operationList 2");
        // Typing count with no text clears the field, so save is refused inside the still open
        // dialog while the description is kept; the next save then needs only a count.
        String s = run("type count", "type operationDesc Sol burun deliği", "click save");
        assertShows(s, "-- dialog", "error: Lütfen geçerli bir adet girin", "operationDesc: [Sol burun deliği]");
        s = run("type count 2", "click save");
        assertShows(s, "selectedList: 1 rows", "Adet : 2 | Açıklama : Sol burun deliği");
    }

    @Test
    public void addAndDeleteConsumables() {
        String s = openTile("2401001", 8);
        on(ConsumablesActivity.class);
        assertShows(s, "listView: 2 rows", "IV Kanül 20G | Miktar : 1 | Tarih : " + date(0) + " 09:50", "Serum Seti | Miktar : 2");
        // Add is refused first with nothing chosen and then with no amount, each with its own
        // toast.
        s = run("click add");
        assertShows(s, "toast: Lütfen malzeme seçiniz.");
        s = run("click consumableContainer", "dialog Eldiven (Steril)", "click add");
        assertShows(s, "consumableText: Eldiven (Steril) (Stok : 35.5)", "toast: Lütfen miktar giriniz.");
        // 40 exceeds the stock of 35.5, so a dialog reports the stock and no row is added.
        s = run("type amount 40", "click add");
        assertShows(s, "-- dialog", "Yetersiz stok: 35.5", "listView: 2 rows");
        // A decimal comma is accepted: 2,5 is listed as 2.5.
        s = run("dialog TAMAM", "type amount 2,5", "click add");
        assertShows(s, "toast: Malzeme eklendi", "listView: 3 rows", "Eldiven (Steril) | Miktar : 2.5");
        s = run("longitem listView 0", "dialog Evet");
        assertShows(s, "listView: 2 rows", "Serum Seti", "Eldiven (Steril)");
        s = run("back", "item gridView 8", "click consumableContainer", "dialog Eldiven (Steril)");
        // Stock now reads 33, which is 35.5 less the 2.5 still listed after row 0 was deleted.
        assertShows(s, "listView: 2 rows", "consumableText: Eldiven (Steril) (Stok : 33)");
    }

    @Test
    public void addAndDeleteMedicines() {
        String s = openTile("2401001", 9);
        on(MedicinesActivity.class);
        assertShows(s, "listView: 2 rows", "İzotonik NaCl %0,9 500 ml | Miktar : 1", "Parasetamol 500 mg Tablet | Miktar : 2");
        s = run("click medicineContainer");
        assertShows(s, "-- dialog", "Metformin 1000 mg Tablet", "Seftriakson 1 g Flakon", "Pantoprazol 40 mg Flakon");
        // An amount of 0 is refused with a message and adds nothing; TAMAM then closes that
        // message.
        s = run("dialog Pantoprazol 40 mg Flakon", "type amount 0", "click add");
        assertShows(s, "medicineText: Pantoprazol 40 mg Flakon", "Miktar sıfırdan büyük olmalı.", "listView: 2 rows");
        s = run("dialog TAMAM", "type amount 1", "click add");
        assertShows(s, "toast: İlaç eklendi", "listView: 3 rows", "Pantoprazol 40 mg Flakon | Miktar : 1 | Tarih : " + date(0));
        // After the add, row 1 is the tablet, so the infusion and the new vial remain.
        s = run("longitem listView 1", "dialog Evet");
        assertShows(s, "listView: 2 rows", "İzotonik NaCl %0,9 500 ml", "Pantoprazol 40 mg Flakon");
        s = run("back", "item gridView 9");
        assertShows(s, "listView: 2 rows", "Pantoprazol 40 mg Flakon");
    }

    /** A discharged patient (2401005) may get nothing new; one with a debt (2401020) gets the debt notice instead. */
    @Test
    public void statusRules() {
        openTile("2401005", 7);
        String s = run("menu add_new");
        on(OperationsActivity.class);
        assertShows(s, "toast: Taburcu hastalara işlem yapamazsınız");
        // The discharged patient's refusal comes only after a full pick and amount, and the list
        // stays empty.
        s = run("back", "item gridView 8", "click consumableContainer", "dialog Enjektör 5 ml", "type amount 1", "click add");
        assertShows(s, "toast: Taburcu hastalara işlem yapamazsınız", "listView: 0 rows");
        // Three back presses return to the apply-number field, where the indebted patient is
        // opened the way openTile does it.
        s = run("back", "back", "back", "type applyno 2401020", "click getPatient", "item patientsListView 0", "item gridView 7", "menu add_new");
        on(OperationsActivity.class);
        assertShows(s, "toast: Hastanın 120 TL ödenmemiş borcu var.");
        s = run("back", "item gridView 9", "click medicineContainer", "dialog Parasetamol 500 mg Tablet", "type amount 1", "click add");
        assertShows(s, "toast: Hastanın 120 TL ödenmemiş borcu var.", "listView: 0 rows");
    }

    /**
     * Searches depth first in child order and returns the first DatePicker met, or null when v
     * holds none; a view that is neither kind ends its branch.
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
}
