/*
 * Covers the anamnesis, diagnosis and consultation tiles of a patient. Each test logs in as a
 * doctor or a nurse, opens a patient by apply number, taps a tile and drives the screens with run
 * commands. It checks the returned text with assertShows and assertFalse. Most changes are checked
 * twice: on the screen that made them and again after leaving and reopening the tile. One test
 * works the fragment manager directly to close the consultation dialog before its doctor list is
 * in.
 */
package com.alrevel.mdasist;

import static org.junit.Assert.assertFalse;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.widget.ListView;

import com.alrevel.mdasist.ui.activites.AddNewDiagnosisActivity;
import com.alrevel.mdasist.ui.activites.AnemnesisActivity;
import com.alrevel.mdasist.ui.activites.ConsultationsActivity;
import com.alrevel.mdasist.ui.activites.DiagnosisActivty;

import org.junit.Test;

/** Patient record tiles: anamnesis (reception 2401002), diagnoses and consultations (2401001). */
public class RecordTest extends AppSession {

    /**
     * Positions in gridView, passed to openTile and used again when a test reopens the same tile.
     */
    private static final int ANAMNESIS = 0, DIAGNOSES = 1, CONSULTATIONS = 2;

    /** Logs in, opens the patient by apply number and taps the tile; returns that screen. */
    private String openTile(String user, String applyNo, int tile) {
        login(user);
        return run("type applyno " + applyNo, "click getPatient", "item patientsListView 0", "item gridView " + tile);
    }

    /**
     * Defaults to apply number 2401001, the patient of the diagnosis and consultation tests.
     */
    private String openTile(String user, int tile) {
        return openTile(user, "2401001", tile);
    }

    @Test
    public void anamnesisIsShownSavedAndShownAgain() {
        // reception 2 (user 1): a save that went to the wrong reception would not come back here
        String s = openTile("doktor", "2401002", ANAMNESIS);
        on(AnemnesisActivity.class);
        assertShows(s, "chiefComplaint: [Baş ağrısı]", "familyDiseases: []", "pastMedicalHistory: [Migren]",
                "usingTobacco: Sigara kullanıyor [ ]", "usingAlcohol: Alkol kullanıyor [ ]");

        // Typing chiefComplaint with no text empties it, and usingTobacco is ticked, so the
        // reopened screen must show an empty complaint and a ticked box.
        s = run("type familyDiseases Annede migren", "type chiefComplaint", "check usingTobacco", "click save");
        assertShows(s, "toast: Kaydedildi");

        // Reopening reads the record again: the untouched history and the clear alcohol box must
        // come back unchanged.
        s = run("back", "item gridView " + ANAMNESIS);
        on(AnemnesisActivity.class);
        assertShows(s, "chiefComplaint: []", "familyDiseases: [Annede migren]", "pastMedicalHistory: [Migren]",
                "usingTobacco: Sigara kullanıyor [x]", "usingAlcohol: Alkol kullanıyor [ ]");
    }

    @Test
    public void diagnosesAreListedAddedFromSearchAndDeleted() {
        String s = openTile("doktor", DIAGNOSES);
        on(DiagnosisActivty.class);
        assertShows(s, "listView: 2 rows", "0: Kesin Tanı | E11 - Tip 2 diabetes mellitus",
                "1: Ön Tanı | I10 - Esansiyel (primer) hipertansiyon");

        s = run("menu add_new", "type query ağrı");
        on(AddNewDiagnosisActivity.class);
        assertShows(s, "listView: 2 rows", "0: R51 | Baş ağrısı", "1: R10 | Karın ve pelvis ağrısı");
        // The second search hit is given the Kesin Tanı type, and the screen returns to the list
        // with the hit appended as row 2.
        s = run("item listView 1", "dialog Kesin Tanı");
        on(DiagnosisActivty.class);
        assertShows(s, "toast: Kaydedildi", "listView: 3 rows", "2: Kesin Tanı | R10 - Karın ve pelvis ağrısı");

        // Deleting row 0 moves the others up, I10 to 0 and R10 to 1, and no E11 text is left.
        s = run("longitem listView 0", "dialog Evet");
        assertShows(s, "toast: Silindi", "listView: 2 rows", "0: Ön Tanı | I10", "1: Kesin Tanı | R10");
        assertFalse(s, s.contains("E11"));

        s = run("back", "item gridView " + DIAGNOSES);
        on(DiagnosisActivty.class);
        assertShows(s, "listView: 2 rows", "0: Ön Tanı | I10", "1: Kesin Tanı | R10");
    }

    @Test
    public void consultationsAreAnsweredRequestedAndDeleted() {
        String s = openTile("doktor", CONSULTATIONS);
        on(ConsultationsActivity.class);
        assertShows(s, "listView: 3 rows", "0: Gndrln Brm : Kardiyoloji | Gndrln Doktor : Doç. Dr. Mehmet Kaya",
                "Durumu : Sırada", "Durumu : Takipte", "Durumu : Bitirildi");

        // answer: finishing needs a result
        s = run("item listView 0", "click radio_bitirildi", "click save");
        assertShows(s, "toast: Lütfen sonucunu yazın", "radio_bitirildi: Bitirildi [x]");
        // After the save, row 0 names the logged-in doctor as the answering one and shows the
        // finished state.
        s = run("type bilgis Ritim normal, ek tetkik gerekmiyor.", "click save");
        assertShows(s, "toast: Kaydedildi",
                "0: Gndrln Brm : Kardiyoloji | Gndrln Doktor : Uzm. Dr. Ayşe Yılmaz | Tarihi : ", "Durumu : Bitirildi");

        // request
        s = run("menu add_new", "click consClinic", "dialog Kardiyoloji", "click consDoctor", "dialog Doç. Dr. Mehmet Kaya",
                "type consReason Çarpıntı", "check consUrgent", "click consSend");
        assertShows(s, "toast: Konsültasyon istendi", "listView: 4 rows",
                "3: Gndrln Brm : Kardiyoloji | Gndrln Doktor : Doç. Dr. Mehmet Kaya", "Durumu : Sırada");

        // delete the request
        s = run("longitem listView 3", "dialog Evet");
        // No queued row is left: row 0 was the only queued one before it was answered, so row 3 is
        // the one removed.
        assertShows(s, "listView: 3 rows");
        assertFalse(s, s.contains("Durumu : Sırada"));

        // kept: opened again, the answered one shows its result
        s = run("back", "item gridView " + CONSULTATIONS, "item listView 0");
        // The finished consultation opens read-only, with the earlier result shown and the result
        // field, radio button and save button all disabled.
        assertShows(s, "listView: 3 rows", "bilgis: [Ritim normal, ek tetkik gerekmiyor.] (disabled)",
                "radio_bitirildi: Bitirildi [x] (disabled)", "save: Kaydet (disabled)");
    }

    @Test
    public void diagnosisSearchNeedsTwoLettersAndADuplicateIsRefused() {
        openTile("doktor", DIAGNOSES);
        // A single letter lists nothing.
        String s = run("menu add_new", "type query E");
        assertShows(s, "listView: 0 rows");

        // E11 is already on the list, so choosing it again is refused in a dialog and the search
        // stays open.
        s = run("type query E11", "item listView 0", "dialog Kesin Tanı");
        on(AddNewDiagnosisActivity.class);
        assertShows(s, "md_content: Bu tanı zaten ekli.");

        // The first back closes the refusal and the second leaves the search; two rows are still
        // listed.
        s = run("back", "back");
        on(DiagnosisActivty.class);
        assertShows(s, "listView: 2 rows");
    }

    @Test
    public void nurseAnswersWithADoctorOfTheConsultedClinic() {
        openTile("hemsire", CONSULTATIONS);
        // For a nurse, docArrow lists the doctors of the consulted clinic.
        String s = run("item listView 0", "click docArrow");
        assertShows(s, "doc_list: drop-down 2 rows", "0: Uzm. Dr. Ayşe Yılmaz", "1: Doç. Dr. Mehmet Kaya");

        s = run("click radio_bitirildi", "type bilgis Sonuç", "click save");
        assertShows(s, "toast: Lütfen doktor seçin!");
        // the refused answer leaves the list as the server has it
        s = run("back");
        assertShows(s, "0: Gndrln Brm : Kardiyoloji | Gndrln Doktor : Doç. Dr. Mehmet Kaya | Tarihi : ", "Durumu : Sırada");

        // With the first listed doctor chosen, the answer is kept and row 0 names that doctor.
        s = run("item listView 0", "click docArrow", "item doc_list 0", "click radio_bitirildi",
                "type bilgis Bulgu yok.", "click save");
        assertShows(s, "toast: Kaydedildi",
                "0: Gndrln Brm : Kardiyoloji | Gndrln Doktor : Uzm. Dr. Ayşe Yılmaz | Tarihi : ", "Durumu : Bitirildi");
    }

    @Test
    public void answerClosedBeforeItsDoctorsArrive() {
        openTile("hemsire", CONSULTATIONS);
        FragmentManager fm = on(ConsultationsActivity.class).getSupportFragmentManager();
        ListView list = (ListView) device.view("listView");
        // the dialog opens and asks for the clinic's doctors; the nurse closes it before they arrive
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        fm.executePendingTransactions();
        ((DialogFragment) fm.findFragmentByTag("consultationEdit")).dismiss();
        fm.executePendingTransactions();
        // Once the dismissal has run, show reads the screen, which must still list row 0 as
        // queued.
        String s = run("show");
        on(ConsultationsActivity.class);
        assertShows(s, "listView: 3 rows", "Durumu : Sırada");
    }

    @Test
    public void aRequestNeedsAClinicAndAFinishedConsultationStays() {
        openTile("doktor", CONSULTATIONS);
        // Sending without a clinic is refused even with a reason typed.
        String s = run("menu add_new", "type consReason Çarpıntı", "click consSend");
        assertShows(s, "toast: Lütfen klinik seçin!", "listView: 3 rows");

        // Row 2 is the finished consultation: its deletion is refused and all three rows stay.
        s = run("longitem listView 2", "dialog Evet");
        assertShows(s, "md_content: Bitirildi durumundaki konsültasyonlar silinemez.", "listView: 3 rows");
    }
}
