/*
 * Drives an inpatient's orders screen through the shared session helpers. Each test logs in as a
 * nurse or a doctor, opens the patient by apply number and taps the fourth tile of the record's
 * grid. It then sends text commands and checks the returned screen dump for rows, field values and
 * toasts. The picked dates of OrderActivity and the three list fragments are static fields that
 * survive between tests in one process, so a @Before method resets them before every test. Tests
 * that change server data, such as a new order, a plan or a given dose, prove the change by
 * reopening a list or form.
 */
package com.alrevel.mdasist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.Spinner;

import com.alrevel.mdasist.ui.activites.order.AddMedicineOrderActivity;
import com.alrevel.mdasist.ui.activites.order.ListPlannedMedicineOrdersActivity;
import com.alrevel.mdasist.ui.activites.order.OrderActivity;
import com.alrevel.mdasist.ui.activites.order.PlanMedicineOrderActivity;
import com.alrevel.mdasist.ui.nurse.MedicineOrderListFragment;
import com.alrevel.mdasist.ui.nurse.NurseOrderFragment;
import com.alrevel.mdasist.ui.nurse.ObservationListFragment;
import com.alrevel.mdasist.webservice.MedicineOrder2;
import com.alrevel.mdasist.webservice.MedicineOrderDetail;
import com.alrevel.mdasist.webservice.WebServiceClient;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** Issue 10: the orders screen of an inpatient and its medicine orders (list, add/edit, plan, planned doses). */
public class MedicineOrdersTest extends AppSession {

    /**
     * JUnit builds a new instance for each test, so today and year are read once per test and stay
     * consistent for all of its steps.
     */
    private final Calendar now = Calendar.getInstance();
    /**
     * Uses the same dd.MM.yyyy pattern the screen prints after "date: ", so it can be compared as
     * text and stored in OrderActivity.selectedDate.
     */
    private final String today = new SimpleDateFormat("dd.MM.yyyy").format(now.getTime());
    private final int year = now.get(Calendar.YEAR);

    /** The picked dates are static (they outlive a screen); a fresh app starts on today. */
    @Before
    public void freshDates() {
        // The screen's date starts on today while the fragments' dates are cleared to null; the
        // second test depends on setting only this field before opening.
        OrderActivity.selectedDate = today;
        MedicineOrderListFragment.selectedDate = null;
        NurseOrderFragment.selectedDate = null;
        ObservationListFragment.selectedDate = null;
    }

    /** Login, the inpatient 2401001 (Ahmet Yıldız, reception 1), its info dialog closed, the ORDER tile. */
    private String openOrders(String user) {
        login(user);
        // Searches by apply number and opens the single result row.
        run("type applyno 2401001", "click getPatient", "item patientsListView 0", "show");
        // The record may pop a special-info dialog, so back is pressed only when one is present;
        // an unconditional back would leave the record.
        if (device.dialog() != null) run("back");
        // Index 3 of the tile grid is the orders tile, and the dump after tapping it is the
        // helper's result.
        String screen = run("item gridView 3");
        // Fails early if the tap did not land on the orders screen.
        on(OrderActivity.class);
        return screen;
    }

    /** Job 1: four pages for the picked date, each page's show-all, and a date change reloading the pages. */
    @Test
    public void ordersScreenShowsFourPagesForThePickedDate() {
        String screen = openOrders("hemsire");
        // A nurse lands on the medicine-order page, whose tab is disabled because it is the
        // current one.
        assertShows(screen, "Ahmet Yıldız", "date: " + today, "tabMedicineOrders: İlaç Order (disabled)", "Tok karnına", "Yemeklerden önce");
        // The order that finished earlier must be absent while the list is cut to today.
        assertFalse(screen.contains("Ateş 38 üzerindeyse"));
        // show-all adds the finished order of ten days ago; unchecking returns to the date
        assertShows(run("click showAll"), "showAllChxBox:  [x]", "Tamamlandı | Ateş 38 üzerindeyse", "Tok karnına");
        screen = run("click showAll");
        assertShows(screen, "showAllChxBox:  [ ]", "Tok karnına");
        assertFalse(screen.contains("Ateş 38 üzerindeyse"));

        // Each page keeps its own show-all box, and on every page it starts unchecked.
        assertShows(run("click tabNurseOrders"), "tabNurseOrders: Hemşire Order (disabled)", "İstendi", "Planlandı");
        assertShows(run("click showAll"), "showAllChxBox:  [x]", "İstendi", "Planlandı");
        assertShows(run("click tabObservations"), "Kan şekeri 245 mg/dL");
        assertShows(run("click showAll"), "showAllChxBox:  [x]", "Kan şekeri 245 mg/dL");
        // Today's follow notes exclude the older note until show-all is ticked.
        screen = run("click tabFollowNotes");
        assertShows(screen, "Hasta geceyi rahat geçirdi.");
        assertFalse(screen.contains("Bulantı şikayeti"));
        assertShows(run("click showAll"), "Hasta geceyi rahat geçirdi.", "Bulantı şikayeti oldu");
        // Unticks the box so the date change below starts from the plain date view.
        run("click showAll");

        // the same day a year before: every page is reloaded and empty
        screen = run("menu date", "dialog " + year, "dialog " + (year - 1), "dialog OK");
        // Keeps today's "dd.MM." prefix and replaces only the year, giving the text the date line
        // should now show.
        String lastYear = today.substring(0, 6) + (year - 1);
        assertShows(screen, "date: " + lastYear);
        // The follow-notes page was current when the date changed, so its note vanishing shows
        // that the visible page reloaded.
        assertFalse(screen.contains("Hasta geceyi"));
        screen = run("click tabMedicineOrders");
        assertShows(screen, "Kayıt bulunamadı.");
        assertFalse(screen.contains("Tok karnına"));
        // Checks a page that was not on screen during the change, proving it also took the new
        // date.
        assertFalse(run("click tabObservations").contains("Kan şekeri"));
        // The new date lands in the static field, which is why @Before has to reset it for the
        // next test.
        assertEquals(lastYear, OrderActivity.selectedDate);

        // Moving the year forward again brings every page back to today's rows.
        screen = run("menu date", "dialog " + (year - 1), "dialog " + year, "dialog OK", "click tabMedicineOrders");
        assertShows(screen, "date: " + today, "Tok karnına", "Yemeklerden önce");
    }

    /** The screen opens on the date it is given to its pages (no list has had a date event yet): every page shows that day. */
    @Test
    public void ordersScreenOpensOnTheDateItGivesItsPages() {
        String lastYear = today.substring(0, 6) + (year - 1);
        // Only the screen's static date is set before opening; the fragments' dates stay null, so
        // each page must load the screen's date rather than today.
        OrderActivity.selectedDate = lastYear;
        String screen = openOrders("hemsire");
        assertShows(screen, "date: " + lastYear, "Kayıt bulunamadı.");
        // The dump is passed as the assertion message, so a failure shows what was on screen.
        assertFalse(screen, screen.contains("Tok karnına"));
        screen = run("click tabNurseOrders");
        assertFalse(screen, screen.contains("İstendi"));
        screen = run("click tabObservations");
        assertFalse(screen, screen.contains("Kan şekeri"));
        screen = run("click tabFollowNotes");
        assertFalse(screen, screen.contains("Hasta geceyi"));
    }

    /** Job 2: the medicine orders of the date; a doctor's tap edits a requested order and shows a planned one's doses (look only). */
    @Test
    public void medicineOrdersOfTheDate() {
        // 86400000 ms is 24 hours, so this is the date printed on the order planned the day
        // before.
        String yesterday = new SimpleDateFormat("dd.MM.yyyy").format(new java.util.Date(now.getTimeInMillis() - 86400000L));
        String screen = openOrders("doktor");
        // A doctor sees two rows: today's requested order and the previous day's planned one,
        // which is still listed for today.
        assertShows(screen, "listView: 2 rows", today + " İstendi | Tok karnına", yesterday + " Planlandı | Yemeklerden önce");

        // Row 0 is requested, so a doctor's tap opens the edit form filled from that order.
        screen = run("item listView 0");
        on(AddMedicineOrderActivity.class);
        assertShows(screen, "Order Düzenle", "Metformin 1000 mg Tablet", "amountPerDayInput: [2]", "DoseInput: [1.0]", "validForInput: [5]");
        run("back");
        // Row 1 is planned, so the same tap opens its dose list instead of a form.
        screen = run("item listView 1");
        on(ListPlannedMedicineOrdersActivity.class);
        assertShows(screen, "İnsülin Aspart 100 IU/ml", "planList: 3 rows", "07:30 | Doz : 6 | Bekliyor");
        // a doctor only looks at the doses
        assertShows(run("item planList 0"), "toast: Sadece hemşire kullanıcısı doz uygulayabilir.", "07:30 | Doz : 6 | Bekliyor");
    }

    /** Job 3: a new order with a medicine from a warehouse, a usage and "if necessary"; an edit; the list reloads. */
    @Test
    public void addAndEditMedicineOrder() {
        openOrders("doktor");
        // A new form saved before any medicine is picked stops at the medicine check.
        assertShows(run("menu add", "menu ok"), "toast: Lütfen bir ilaç seçin.");
        // the second warehouse keeps Pantoprazol, the first does not
        assertShows(run("click select_medicine_btn", "click warehouseSpinner", "dialog Dahiliye Servis Deposu"), "Pantoprazol 40 mg Flakon");
        // Picking row 3 returns to the form with the medicine name filled in.
        String screen = run("item medicineList 3");
        on(AddMedicineOrderActivity.class);
        assertShows(screen, "selected_medicine_name_textview: Pantoprazol 40 mg Flakon");
        // Fills every checked field, including a usage from the spinner and the if-necessary box,
        // then saves.
        screen = run("type amountPerDayInput 3", "type DoseInput 1.5", "type validForInput 4", "click useagesSpinner",
                "dialog İntravenöz", "check ifNecessaryCheckBox", "type descriptionInput Mide koruyucu", "menu ok");
        on(OrderActivity.class);
        // A successful save closes the form on the orders screen, whose list has reloaded with a
        // third row dated today.
        assertShows(screen, "toast: Kaydedildi", "listView: 3 rows", today + " İstendi | Mide koruyucu");

        // what the server kept, read back into the edit form
        screen = run("item listView 2");
        // The form is reopened from the list, so the values come from the server and not from the
        // form that sent them.
        assertShows(screen, "Pantoprazol 40 mg Flakon", "amountPerDayInput: [3]", "DoseInput: [1.5]", "validForInput: [4]",
                "Gerektiğinde [x]", "descriptionInput: [Mide koruyucu]");
        // The usage is read from the Spinner view itself; the reopened form must select the saved
        // usage.
        assertEquals("İntravenöz", ((Spinner) device.view("useagesSpinner")).getSelectedItem());
        assertShows(run("type DoseInput 2", "menu ok"), "toast: Kaydedildi", "Mide koruyucu");
        // The dose typed as 2 reads back as 2.0, while the whole-number fields keep their integer
        // form.
        assertShows(run("item listView 2"), "DoseInput: [2.0]", "amountPerDayInput: [3]");
    }

    /** Job 4: a nurse plans a requested order's doses for the date; the order becomes planned. */
    @Test
    public void nursePlansARequestedOrder() {
        openOrders("hemsire");
        // A nurse's tap on the requested row opens the planning form, with the dose field
        // prefilled from the order.
        String screen = run("item listView 0");
        on(PlanMedicineOrderActivity.class);
        assertShows(screen, "Metformin 1000 mg Tablet Günde 2 x 1, 5 gün", "planDate: Tarih : " + today, "planDoseInput: [1]");
        // Saving a plan with no time added is refused.
        assertShows(run("menu ok"), "toast: Lütfen en az bir uygulama saati ekleyin.");
        // A time written with a dot is refused, and the text stays in the field for correction.
        assertShows(run("type planTimeInput 8.00", "click addPlanBtn"), "toast: Lütfen saati SS:dd biçiminde girin.", "planTimeInput: [8.00]");
        // Times are added out of order, 20:00 first; the plan list must sort them so that 08:00 is
        // row 0.
        screen = run("type planTimeInput 20:00", "click addPlanBtn", "type planTimeInput 08:00", "click addPlanBtn");
        assertShows(screen, "planList: 2 rows", "0: 08:00 | Doz : 1 | Bekliyor", "1: 20:00 | Doz : 1 | Bekliyor");

        // Saving the plan returns to the orders screen, where the same order now reads as planned.
        screen = run("menu ok");
        on(OrderActivity.class);
        assertShows(screen, "toast: Planlandı", today + " Planlandı | Tok karnına");
        // The now-planned order opens its dose list, read back from the server with both saved
        // times.
        screen = run("item listView 0");
        on(ListPlannedMedicineOrdersActivity.class);
        assertShows(screen, "planList: 2 rows", "08:00 | Doz : 1 | Bekliyor", "20:00 | Doz : 1 | Bekliyor");
    }

    /** Job 5: a nurse marks a planned dose given; a dose already given is refused. */
    @Test
    public void nurseMarksAPlannedDoseGiven() {
        openOrders("hemsire");
        // Row 1 is the planned order; its dose at index 1 is the 12:30 dose that is still waiting.
        String screen = run("item listView 1", "item planList 1");
        assertShows(screen, "12:30 dozu uygulandı olarak işaretlensin mi?");
        // Confirming marks only that dose; the earlier 07:30 dose stays waiting.
        screen = run("dialog Devam");
        assertShows(screen, "toast: Uygulandı", "12:30 | Doz : 6 | Uygulandı", "07:30 | Doz : 6 | Bekliyor");
        // A second tap on the same dose gives a refusal toast instead of a new dialog.
        assertShows(run("item planList 1"), "toast: 12:30 dozu zaten uygulandı.");
        // kept: the list read again
        assertShows(run("back", "item listView 1"), "12:30 | Doz : 6 | Uygulandı", "18:30 | Doz : 6 | Bekliyor");
    }

    /** validateForm: the checks run in order, each stops the save with its message; nothing is sent until all pass. */
    @Test
    public void orderFormChecksEachFieldInTurn() {
        openOrders("doktor");
        // Picks the first medicine of the default warehouse, so only the other fields are empty.
        run("menu add", "click select_medicine_btn", "item medicineList 0");
        // Each save shows the message of the first empty field, in the order frequency, dose,
        // days, description; filling one moves the message on to the next.
        assertShows(run("menu ok"), "toast: Lütfen Sıklık bilgisi girin.");
        assertShows(run("type amountPerDayInput 2", "menu ok"), "toast: Lütfen Doz/Adet bilgisi girin.");
        assertShows(run("type DoseInput 1", "menu ok"), "toast: Lütfen Gün bilgisi girin.");
        assertShows(run("type validForInput 3", "menu ok"), "toast: Lütfen bir açıklama yazın.");
        // After four refused saves the form is still open.
        on(AddMedicineOrderActivity.class);
        // Leaving without saving keeps the list at its two rows.
        assertShows(run("back"), "listView: 2 rows");
    }

    /** A save the server refuses (the order was planned meanwhile) shows HATA and keeps the form open. */
    @Test
    public void editOfAnOrderPlannedMeanwhileIsRefused() {
        openOrders("doktor");
        // The edit form of requested order 1 is opened before the order changes behind it.
        run("item listView 0");
        // a nurse on another device plans order 1 now
        new WebServiceClient(null, "http://127.0.0.1:" + server.port() + "/sarus/hospitalmanagement/remoteHIS/HISService.asmx")
                .saveMedicineOrderPlan2("k", new MedicineOrderDetail(), 1, today, 1, "2", 2, null);
        String screen = run("type DoseInput 3", "menu ok");
        on(AddMedicineOrderActivity.class);
        // The refused save keeps the form open with the dose just typed.
        assertShows(screen, "toast: HATA", "DoseInput: [3]");
        // Two show-all clicks leave the filter unchanged but reload the list, which now shows the
        // order as planned.
        assertShows(run("back", "click showAll", "click showAll"), today + " Planlandı | Tok karnına");
    }

    /** An edit saved without picking the medicine again keeps the order's picked medicine (Metformin's id 2). */
    @Test
    public void editKeepsThePickedMedicine() {
        openOrders("doktor");
        // The edit is saved without picking the medicine again.
        assertShows(run("item listView 0", "type DoseInput 2", "menu ok"), "toast: Kaydedildi");
        run("item listView 0");
        // on(...) returns the activity on top, and its private order field is read by reflection.
        MedicineOrder2 kept = ReflectionHelpers.getField(on(AddMedicineOrderActivity.class), "order");
        // The id has to survive the save and the reload rather than fall back to a default.
        assertEquals(2, kept.selectedMedicineId);
    }

    /** A closed form no longer takes the medicine picked for the next one. */
    @Test
    public void closedFormTakesNoPick() {
        openOrders("doktor");
        run("menu add");
        // Keeps the first form so its state can be read after it is closed.
        AddMedicineOrderActivity closed = on(AddMedicineOrderActivity.class);
        // Opens a second form and picks a medicine for it.
        run("back", "menu add", "click select_medicine_btn", "item medicineList 0");
        // The closed form's private selectedMedicine must still be null, so a pick reaches only
        // the open form.
        assertNull(ReflectionHelpers.getField(closed, "selectedMedicine"));
    }

    /** The usages did not load (network error): saving asks for a usage instead of doing nothing. */
    @Test
    public void saveWithoutUsagesAsksForOne() {
        openOrders("doktor");
        // The network is cut only while the edit form loads, so its usage list fails with an error
        // toast.
        networkDown(true);
        assertShows(run("item listView 0"), "toast: HATA");
        networkDown(false);
        // With the network back, the save must stop at the usage check and leave the form open.
        assertShows(run("menu ok"), "toast: Lütfen bir kullanım şekli seçin.");
        on(AddMedicineOrderActivity.class);
    }
}
