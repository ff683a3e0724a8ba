/*
 * Covers the three nurse pages of the orders screen (nurse orders, observations and follow notes)
 * and the forms they open. It uses the same text-command session as the other tests: openPage
 * reaches the orders screen and switches to one tab, and each test then checks the screen dump.
 * Procedure names are bound into the nurse-order rows later than their text, so shownRows reads
 * the rows that are laid out instead. The pages' static dates are reset before each test, and the
 * orders screen is backed out of after each test.
 */
package com.alrevel.mdasist;

import static org.junit.Assert.assertFalse;

import android.widget.ListView;

import com.alrevel.mdasist.backbone.MDApplication;
import com.alrevel.mdasist.ui.activites.order.AddNewNurseFollowNoteActivity;
import com.alrevel.mdasist.ui.activites.order.AddNewNurseOrderActivity;
import com.alrevel.mdasist.ui.activites.order.AddNewObserveActivity;
import com.alrevel.mdasist.ui.activites.order.ListPlannedNurseOrdersActivity;
import com.alrevel.mdasist.ui.activites.order.OrderActivity;
import com.alrevel.mdasist.ui.activites.order.PlanNurseOrderActivity;
import com.alrevel.mdasist.ui.nurse.NurseOrderFragment;
import com.alrevel.mdasist.ui.nurse.ObservationListFragment;

import device.Device;

import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Nurse orders, their plans, observations and follow notes: OrderActivity's three nurse pages and their screens. */
public class NurseOrdersTest extends AppSession {

    /** Inpatient 2401001 (Ahmet Yıldız): login, the patient, the ORDER tile, then the page. */
    private String openPage(String user, String tab) {
        login(user);
        // Presses back without checking for a dialog, which closes this patient's special-info
        // dialog, and then taps the orders tile.
        run("type applyno 2401001", "click getPatient", "item patientsListView 0", "back", "item gridView 3");
        on(OrderActivity.class);
        // Returns the dump of the switched-to page so a test can check it at once.
        return run("click " + tab);
    }

    /** The list's rows as laid out on screen (the nurse order rows get their procedure name after binding). */
    private String shownRows() {
        // A ListView holds only the rows currently laid out as children, so rows scrolled off
        // screen are not included.
        ListView list = (ListView) device.view("listView");
        StringBuilder b = new StringBuilder();
        // Each row becomes its index followed by all the texts found inside it, one row per line.
        for (int i = 0; i < list.getChildCount(); i++) b.append(i).append(": ").append(Device.texts(list.getChildAt(i))).append('\n');
        return b.toString();
    }

    /** The order pages' shared dates as a newly started app has them (tests share one process). */
    @Before
    public void freshDates() {
        // Formats today with the app's own date format, so the value matches what the screen
        // itself would set.
        OrderActivity.selectedDate = MDApplication.getDateFormat().format(new Date());
        // Only the nurse pages' dates are cleared here; the medicine page's date field is left as
        // it is.
        NurseOrderFragment.selectedDate = null;
        ObservationListFragment.selectedDate = null;
    }

    /** Closes the order screen, so that its lists leave the app's event bus before the next test. */
    @After
    public void leaveOrders() {
        // Presses back at most five times, stopping as soon as the patient record or no activity
        // is on top, so a test that already left costs nothing.
        for (int i = 0; i < 5 && device.top() != null && !(device.top() instanceof com.alrevel.mdasist.ui.activites.PatientActivity); i++) {
            device.command("back");
        }
    }

    /**
     * A nurse sees the date's two nurse orders with their times and states, and shownRows adds the
     * procedure names bound later.
     */
    @Test
    public void nurseOrdersForTheDateAndAll() {
        String screen = openPage("hemsire", "tabNurseOrders");
        assertShows(screen, "listView: 2 rows", "09:30 İstendi", "16:00 Planlandı");
        assertShows(shownRows(), "HMS-02 - Kan şekeri takibi", "HMS-01 - Vital bulgu takibi");

        // the order that ran out ten days ago shows only with "show all", and unchecking returns to the date
        assertShows(run("click showAll"), "showAllChxBox:  [x]", "listView: 3 rows", "10:00 Planlandı");
        screen = run("click showAll");
        assertShows(screen, "showAllChxBox:  [ ]", "listView: 2 rows");
        assertFalse(screen, screen.contains("10:00 Planlandı"));
    }

    /**
     * A doctor's tap on the requested order opens its edit form with the saved values.
     */
    @Test
    public void doctorEditsAndAddsNurseOrder() {
        openPage("doktor", "tabNurseOrders");
        assertShows(run("item listView 0"), "Order Düzenle", "amountPerDayInput: [4]", "validForInput: [3]",
                "descriptionInput: [Açlık ve tokluk kan şekeri]");
        on(AddNewNurseOrderActivity.class);

        // Switches the procedure to another one from the spinner.
        run("click procedureSpinner", "dialog HMS-05 - Pozisyon verme");
        // Typing with no text clears the frequency field, so the save stops at the frequency check
        // and the form stays open.
        assertShows(run("type amountPerDayInput", "menu ok"), "toast: Lütfen Sıklık bilgisi girin.");
        on(AddNewNurseOrderActivity.class);
        // With a frequency the edit saves, and the list still has two rows, now showing the new
        // procedure.
        assertShows(run("type amountPerDayInput 2", "menu ok"), "toast: Kaydedildi", "listView: 2 rows");
        on(OrderActivity.class);
        assertShows(shownRows(), "HMS-05 - Pozisyon verme");

        // Adds a new order through the menu; the list grows to three rows, checked by procedure
        // name through shownRows.
        run("menu add");
        assertShows(run("click procedureSpinner", "dialog HMS-04 - Pansuman", "type amountPerDayInput 1", "type validForInput 5",
                "type descriptionInput Sol bacak", "menu ok"), "toast: Kaydedildi", "listView: 3 rows");
        assertShows(shownRows(), "HMS-04 - Pansuman", "HMS-05 - Pozisyon verme", "HMS-01 - Vital bulgu takibi");
    }

    @Test
    public void nursePlansRequestedOrder() {
        openPage("hemsire", "tabNurseOrders");
        // A nurse's tap on the requested order opens the planning form, headed by the procedure,
        // its daily count and its days.
        assertShows(run("item listView 0"), "HMS-02 - Kan şekeri takibi", "Günde 4 kez, 3 gün");
        on(PlanNurseOrderActivity.class);

        assertShows(run("menu ok"), "toast: Lütfen en az bir uygulama saati ekleyin.");
        // A time without a leading zero is refused.
        assertShows(run("type planTimeInput 8:00", "click addPlanBtn"), "toast: Lütfen saati SS:dd biçiminde girin.");
        // Times added out of order come out sorted.
        assertShows(run("type planTimeInput 20:00", "click addPlanBtn", "type planTimeInput 08:00", "click addPlanBtn"),
                "0: 08:00 | Yapılacak", "1: 20:00 | Yapılacak");
        // Saving returns to the orders screen, where the order's row now reads as planned.
        assertShows(run("menu ok"), "toast: Planlandı", "09:30 Planlandı");
        on(OrderActivity.class);

        // now planned, the order opens its planned list, read back from the server
        assertShows(run("item listView 0"), "planList: 2 rows", "0: 08:00 | Yapılacak", "1: 20:00 | Yapılacak");
        on(ListPlannedNurseOrdersActivity.class);
    }

    @Test
    public void nurseMarksPlannedOneDone() {
        openPage("hemsire", "tabNurseOrders");
        // The planned order's list holds one done entry with its note and two entries still to do.
        assertShows(run("item listView 1"), "HMS-01 - Vital bulgu takibi", "planList: 3 rows",
                "0: 08:00 | Yapıldı | TA 130/80, Nabız 78", "1: 16:00 | Yapılacak", "2: 23:00 | Yapılacak");
        on(ListPlannedNurseOrdersActivity.class);

        // An entry that is already done is refused without a dialog.
        assertShows(run("item planList 0"), "toast: 08:00 işlemi zaten yapıldı.");
        assertShows(run("item planList 1"), "16:00 işlemi yapıldı olarak işaretlensin mi?");
        // Confirming marks only the tapped entry; the later one stays to do.
        assertShows(run("dialog Devam"), "toast: Yapıldı", "1: 16:00 | Yapıldı", "2: 23:00 | Yapılacak");

        run("back");
        // Reopening the order reads the list again, and the change is still there.
        assertShows(run("item listView 1"), "1: 16:00 | Yapıldı", "2: 23:00 | Yapılacak");
    }

    @Test
    public void onlyNursesPlanAndKeepNotes() {
        // a doctor's tap on a requested order edits it, on a planned one only shows it
        openPage("doktor", "tabNurseOrders");
        // On the requested order the doctor gets the edit form.
        run("item listView 0");
        on(AddNewNurseOrderActivity.class);
        // On the planned order only the list opens, and a tap on an entry is refused and leaves it
        // to do.
        run("back", "item listView 1");
        on(ListPlannedNurseOrdersActivity.class);
        assertShows(run("item planList 1"), "toast: Sadece hemşire kullanıcısı işlem yapabilir.", "1: 16:00 | Yapılacak");

        // On the follow-notes page a doctor can neither open a note for editing nor delete one;
        // both rows remain.
        run("back", "click tabFollowNotes");
        assertShows(run("item listView 0"), "toast: Sadece hemşire kullanıcısı not düzenleyebilir.");
        on(OrderActivity.class);
        assertShows(run("click ivDelete"), "toast: Sadece hemşire kullanıcılar silme işlemi yapabilir.!", "listView: 2 rows");
    }

    @Test
    public void observationsForTheDateEditedAndAdded() {
        String screen = openPage("hemsire", "tabObservations");
        // A nurse sees the date's two observations; show-all adds a third one from another day.
        assertShows(screen, "listView: 2 rows", "08:00 | Ateş 36.8", "12:00 | Kan şekeri 245 mg/dL");
        assertShows(run("click showAll"), "listView: 3 rows", "20:00 | Ateş 37.9, parasetamol verildi");
        // Unticks show-all so the edits below are checked against the date view.
        run("click showAll");

        // The second observation opens its edit form with its time and text.
        assertShows(run("item listView 1"), "Gözlem Düzenle", "timeInput: [12:00]", "description: [Kan şekeri 245 mg/dL]");
        // Clearing the text is refused, and the form stays open.
        assertShows(run("type description", "menu ok"), "toast: Lütfen Gözlem Yazın");
        on(AddNewObserveActivity.class);
        // A valid edit closes the form and reloads the list, still two rows, with the changed
        // text.
        assertShows(run("type description Kan şekeri 180 mg/dL", "menu ok"), "toast: Gözlem kaydedildi.",
                "listView: 2 rows", "12:00 | Kan şekeri 180 mg/dL");

        run("menu add");
        // Sets the time through the time-picker dialog, and the field shows the picked time.
        assertShows(run("type description Nabız 88", "click timeInput", "time 21:15", "dialog OK"), "timeInput: [21:15]");
        assertShows(run("menu ok"), "toast: Gözlem kaydedildi.", "listView: 3 rows", "21:15 | Nabız 88");
    }

    @Test
    public void followNotesEditedAddedAndDeleted() {
        String screen = openPage("hemsire", "tabFollowNotes");
        // Each note row shows its time, its text and the author's name.
        assertShows(screen, "listView: 2 rows", "07:00 | Hasta geceyi rahat geçirdi. | Zehra Aslan", "13:30 | Öğle yemeğini yedi");

        assertShows(run("item listView 1"), "İzlem Notu Düzenle", "timeInput: [13:30]", "description: [Öğle yemeğini yedi, kan şekeri ölçüldü.]");
        assertShows(run("type description", "menu ok"), "toast: Lütfen Açıklama Yazın");
        on(AddNewNurseFollowNoteActivity.class);
        // The edited row keeps its time and author and shows the new text.
        assertShows(run("type description Öğle yemeğini yedi.", "menu ok"), "toast: İzlem notu başarılı bir şekilde eklendi.",
                "listView: 2 rows", "13:30 | Öğle yemeğini yedi. | Zehra Aslan");

        run("menu add");
        // A new note is saved with its author filled in; its time is not checked here.
        assertShows(run("type description Gece sakin.", "menu ok"), "listView: 3 rows", "| Gece sakin. | Zehra Aslan");

        // the first row's note goes only after the confirmation
        assertShows(run("click ivDelete"), "İzlem notunu silmek istediğinizden emin misiniz?");
        // Cancelling keeps all three rows.
        assertShows(run("dialog İptal"), "listView: 3 rows", "Hasta geceyi rahat geçirdi.");
        // Confirming deletes only that note and leaves the other two.
        screen = run("click ivDelete", "dialog Devam");
        assertShows(screen, "toast: Silme işlemi başarılı ile tamamlandı...", "listView: 2 rows", "Öğle yemeğini yedi.", "Gece sakin.");
        assertFalse(screen, screen.contains("Hasta geceyi rahat geçirdi."));
    }
}
