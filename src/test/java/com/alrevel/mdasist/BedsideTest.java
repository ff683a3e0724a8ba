/*
 * Robolectric tests drive the nurse's screens with text commands such as type, click, item, scan
 * and show, passed to the inherited run, and each returned screen dump is checked with
 * assertShows. openTile is the shared way in: it logs in, finds a patient by apply number and taps
 * one tile of the record grid, while on pins which activity must be in front. Tests change server
 * data directly or by reflection to act as another device, and played and inRow read sound and row
 * state that the dump does not show. until pumps the main looper while background replies arrive.
 */
package com.alrevel.mdasist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alrevel.mdasist.backbone.MDApplication;
import com.alrevel.mdasist.ui.activites.ApplyMedActivity;
import com.alrevel.mdasist.ui.activites.BloodRequestActivity;
import com.alrevel.mdasist.ui.activites.PatientVerificationActivity;
import com.alrevel.mdasist.util.ProgressDialogs;
import com.alrevel.mdasist.webservice.WebServiceClient;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.symbol.emdk.barcode.Scanner;
import com.teknoritma.sarus.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.function.BooleanSupplier;

/** Blood transfusion, test verification and bedside medication. */
public class BedsideTest extends AppSession {

    /** Logs in as the nurse, opens the patient by apply number, closes its special-info dialog and taps a tile. */
    private String openTile(String applyNo, int tile) {
        login("hemsire");
        // the special-info dialog opens 400 ms after the record screen: "show" waits for it, "back" closes it
        assertShows(run("type applyno " + applyNo, "click getPatient", "item patientsListView 0", "show"), "-- dialog");
        // Back closes only the dialog and leaves the record screen in front, so the grid tap that
        // follows lands on the tile grid.
        return run("back", "item gridView " + tile);
    }

    /** The view with this id in row n of the list, as the list draws it. */
    private View inRow(String list, int row, int id) {
        ListView l = (ListView) device.view(list);
        // A null convertView makes the adapter inflate and bind a fresh row, so the result shows
        // how row n is bound even when that row is not laid out on screen.
        return l.getAdapter().getView(row, null, l).findViewById(id);
    }

    /** Whether the screen's sound (a MediaPlayer field) has played since the last look; rewinds it. */
    private boolean played(String sound) {
        // The field is read from the ApplyMedActivity that on returns, so the caller must have
        // that screen in front; the shadow exposes the player's state.
        ShadowMediaPlayer p = shadowOf((MediaPlayer) ReflectionHelpers.getField(on(ApplyMedActivity.class), sound));
        // let a sound still playing end first, so that its end does not count later
        if (p.getState() == ShadowMediaPlayer.State.STARTED) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Only PLAYBACK_COMPLETED counts as played; a player that never started stays PREPARED and
        // gives false.
        boolean started = p.getState() == ShadowMediaPlayer.State.PLAYBACK_COMPLETED;
        // Setting it back to PREPARED makes each call report only plays since the previous call,
        // so a test can assert one sound and then assert that the other did not play.
        p.setState(ShadowMediaPlayer.State.PREPARED);
        return started;
    }

    @Test
    public void bloodProductsStartAndEndTransfusion() throws Exception {
        // Today in the dd.MM.yyyy pattern the rows display, because a tap stamps the current date;
        // only this prefix is compared, since the time varies.
        String today = new SimpleDateFormat("dd.MM.yyyy").format(new Date());
        String s = openTile("2401004", 10);
        // Row 0 is not started and row 1 is started, which is why each row has exactly one of its
        // two buttons enabled.
        on(BloodRequestActivity.class);
        // not started: only Start; started: only Finish
        assertShows(s, "listView: 2 rows", "0: W1234 24 000123 | Eritrosit Süspansiyonu | A Rh(+) | Başlat | Bitir (disabled)",
                "1: W1234 24 000456 | Taze Donmuş Plazma | A Rh(+) | Başlat (disabled) | " + today + " 09:20 | Bitir\n");

        s = run("click btnStart");
        assertShows(s, "0: W1234 24 000123 | Eritrosit Süspansiyonu | A Rh(+) | Başlat (disabled) | " + today);
        // After Finish both buttons of the row are disabled, and the end time follows with today's
        // date.
        s = run("click btnFinish");
        assertShows(s, " | Bitir (disabled) | " + today + " ");
    }

    @Test
    public void bloodProductReplyOtherThanOneIsShown() throws Exception {
        openTile("2401004", 10);
        // another nurse's device starts the product while this list still offers Start
        assertEquals("1", new WebServiceClient(null, MDApplication.getServerUrl()).startTransfusion("k", 1, 2, null));
        String s = run("click btnStart");
        assertShows(s, "toast: Transfüzyon zaten başlatılmış.", "0: W1234 24 000123 | Eritrosit Süspansiyonu | A Rh(+) | Başlat | Bitir (disabled)");
    }

    @Test
    public void testVerificationVerifyAndReject() {
        String s = openTile("2401001", 11);
        on(PatientVerificationActivity.class);
        assertShows(s, "lvVerificationOperations: 3 rows",
                "0: Biyokimya Laboratuvarı | Uzm. Dr. Ayşe Yılmaz | Glukoz (Açlık) | Sonuçlandı | Yapıldı [x]",
                "1: Biyokimya Laboratuvarı | Uzm. Dr. Ayşe Yılmaz | HbA1c | Başlanmadı | Yapılmadı [ ]",
                "2: Radyoloji | Uzm. Dr. Ayşe Yılmaz | Akciğer Grafisi (PA) | Raporlandı | Yapılmadı [ ]");
        // Toggling row 0's switch sends the change to the server, and the row is drawn again as
        // not done.
        s = run("check swVerification");
        assertShows(s, "toast: İşleminiz başarılı bir şekilde gerçekleşmiştir.", "0: Biyokimya Laboratuvarı | Uzm. Dr. Ayşe Yılmaz | Glukoz (Açlık) | Sonuçlandı | Yapılmadı [ ]");
        // kept: the screen opened again reads it back
        assertShows(run("back", "item gridView 11"), "0: Biyokimya Laboratuvarı | Uzm. Dr. Ayşe Yılmaz | Glukoz (Açlık) | Sonuçlandı | Yapılmadı [ ]");
        // A second toggle restores the done state.
        s = run("check swVerification");
        assertShows(s, "toast: İşleminiz başarılı bir şekilde gerçekleşmiştir.", "0: Biyokimya Laboratuvarı | Uzm. Dr. Ayşe Yılmaz | Glukoz (Açlık) | Sonuçlandı | Yapıldı [x]");

        // a patient with nothing to verify
        s = run("back", "back", "back", "type applyno 2401002", "click getPatient", "item patientsListView 0", "item gridView 11");
        on(PatientVerificationActivity.class);
        assertShows(s, "toast: Hasta üzerinde işlem bulunamadı", "lvVerificationOperations: 0 rows");
    }

    @Test
    public void verificationListFollowsTheServerAfterATap() {
        openTile("2401001", 11);
        ListView list = (ListView) device.view("lvVerificationOperations");
        // meanwhile two of the patient's three requests go elsewhere on the server, then the last one too
        JsonArray ops = ((JsonObject) ReflectionHelpers.getField(ReflectionHelpers.getField(server, "data"), "root"))
                .getAsJsonArray("verificationOperations");
        ops.get(1).getAsJsonObject().addProperty("receptionId", 0);
        ops.get(2).getAsJsonObject().addProperty("receptionId", 0);
        // The tap makes the screen reload its list, and the two show commands give the reply time
        // to arrive and be bound.
        assertShows(run("check swVerification"), "toast: İşleminiz başarılı bir şekilde gerçekleşmiştir.");
        assertShows(run("show", "show"), "lvVerificationOperations: 1 rows",
                "0: Biyokimya Laboratuvarı | Uzm. Dr. Ayşe Yılmaz | Glukoz (Açlık) | Sonuçlandı | Yapılmadı [ ]");
        // getChildCount checks the views laid out in the ListView, not only the dump.
        assertEquals(1, list.getChildCount());
        ops.get(0).getAsJsonObject().addProperty("receptionId", 0);
        // Once the last request is gone, the reload reports that no operation was found and the
        // list is left empty.
        assertShows(run("check swVerification"), "toast: Hasta üzerinde işlem bulunamadı", "lvVerificationOperations: 0 rows");
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void bedsideMedicationFindCheckApplyAndReturn() {
        login("hemsire");
        String s = run("click apply_med", "type applyNoSearchBox 2409999", "click applyNoSearchBtn");
        assertShows(s, "toast: Hiç hasta bulunamadı");
        s = run("type applyNoSearchBox 2401001", "click applyNoSearchBtn");
        // The patient's four orders load after a successful search; rows 0 and 3 are insulin, and
        // row 3 is already applied.
        assertShows(s, "Ahmet Yıldız Erkek", "Klinik : Dahiliye Doktor Uzm. Dr. Ayşe Yılmaz", "orderInfosListView: 4 rows",
                "0: İnsülin Aspart 100 IU/ml | Bekliyor | Subkutan | ", "2: İzotonik NaCl %0,9 500 ml | Bekliyor | İntravenöz",
                "3: İnsülin Aspart 100 IU/ml | Uygulandı");
        assertEquals(View.VISIBLE, device.view("ivPatientOk").getVisibility());
        assertTrue(played("correctSound"));

        // a medicine the patient has no order of
        s = run("click MedicineBarcodeContainer", "scan 8699546090123");
        // An unknown medicine code gives the no-order toast and only the wrong sound.
        assertShows(s, "toast: Hiç order yok");
        assertTrue(played("wrongSound"));
        assertFalse(played("correctSound"));
        // the insulin: its three orders are marked, the usage is shown, OK sounds right
        s = run("click MedicineBarcodeContainer", "scan 8699546090789");
        assertShows(s, "-İLACIN KULLANIM ŞEKLİ-", "SUBKUTAN");
        run("dialog TAMAM");
        assertTrue(played("correctSound"));
        assertFalse(played("wrongSound"));
        // Rows 0, 1 and 3 are the insulin orders and show the check mark; row 2, the saline, stays
        // INVISIBLE rather than GONE.
        for (int row = 0; row < 4; row++)
            assertEquals("row " + row, row == 2 ? View.INVISIBLE : View.VISIBLE, inRow("orderInfosListView", row, R.id.ivTrueMedicine).getVisibility());

        s = run("click btnApply");
        assertShows(s, "İlacı uygulamak istediğinizden emin misiniz?");
        // The confirmation dialog must be accepted with Devam before the apply request is sent.
        assertShows(run("dialog Devam"), "toast: Uygulandı");
        // the list comes back a second later
        s = run("show", "show", "show");
        assertShows(s, "0: İnsülin Aspart 100 IU/ml | Uygulandı", "1: İnsülin Aspart 100 IU/ml | Bekliyor");
        // Once applied, row 0's Apply button is disabled, so the same order can't be applied
        // twice.
        assertFalse(inRow("orderInfosListView", 0, R.id.btnApply).isEnabled());

        // the other patient by scanned code, from the record screen's menu; return its second order (below the first on screen)
        s = run("back", "type applyno 2401004", "click getPatient", "item patientsListView 0", "show", "back", "menu apply_med",
                "click barcodeContainer", "scan 2401004");
        on(ApplyMedActivity.class);
        assertShows(s, "Hüseyin Aydın Erkek", "orderInfosListView: 2 rows", "0: Seftriakson 1 g Flakon | Bekliyor", "1: Pantoprazol 40 mg Flakon | Bekliyor");
        // btnRemand 1 presses the button in the second row, so only that order is returned.
        assertShows(run("click btnRemand 1", "dialog Devam"), "toast: İade Edildi");
        s = run("show", "show", "show");
        assertShows(s, "0: Seftriakson 1 g Flakon | Bekliyor", "1: Pantoprazol 40 mg Flakon | İade Edildi");
    }

    /** Runs the main looper until the app's background replies make the condition true. */
    private static void until(BooleanSupplier condition) throws InterruptedException {
        // At most 1000 rounds of 10 ms of looper time plus 10 ms of real sleep, about 10 s of wall
        // clock. The sleep gives background threads time to post their replies, and the looper
        // then runs them.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // Checked once more after the loop, so a condition that never came true fails the test
        // rather than letting it go on.
        assertTrue(condition.getAsBoolean());
    }

    /** The network drops while the patient's orders load: the error shows, and a medicine scanned then matches no order. */
    @Test
    public void bedsideMedicationOrdersNotLoaded() throws Exception {
        login("hemsire");
        run("click apply_med", "type applyNoSearchBox 2401001");
        // performClick is called directly, so the test can step in between the replies; run would
        // wait for all of them.
        device.view("applyNoSearchBtn").performClick();
        // the search's dialog closes when its reply came and the patient's record is asked for; then the network drops
        until(() -> ReflectionHelpers.getStaticField(ProgressDialogs.class, "progressDialog") == null);
        networkDown(true);
        // the patient is shown and the orders are asked for
        until(() -> ((TextView) device.view("infotxt1")).length() > 0);
        // The network is restored only after the orders request has already failed, so the later
        // steps work.
        networkDown(false);
        String s = device.command("show");
        assertShows(s, "Ahmet Yıldız Erkek", "toast: Hata : ");
        // With no orders loaded, a code that matched the insulin earlier now finds no order.
        s = run("click MedicineBarcodeContainer", "scan 8699546090789");
        on(ApplyMedActivity.class);
        assertShows(s, "toast: Hiç order yok");
        assertTrue(played("wrongSound"));
    }

    /** On a Zebra device the built-in scanner is let go when the system closes the screen without the back key. */
    @Test
    public void zebraScannerReleasedWhenScreenIsDestroyed() {
        // zebraDevice is set before the screens start, so they use the library's built-in Scanner.
        zebraDevice();
        login("hemsire");
        run("click apply_med", "click barcodeContainer");
        on(ApplyMedActivity.class);
        // device.close destroys the screen without a back key press.
        device.close();
        // Scanner.scan returns whether any scanner took the code; false means the closed screen's
        // scanner was released.
        assertFalse("a scanner of the closed screen still reads", Scanner.scan("2401001"));
    }
}
