/*
 * Base for the app's screens. On creation it fixes the orientation, keeps the soft keyboard hidden
 * and takes a ReceptionRecord from the "reception" intent extra when present. Subclasses get
 * status checks on that record, which toast a message and return a boolean, plus accessors for
 * login data kept in AppPreferences. It also tracks whether it is resumed and dismisses its error
 * dialog on stop.
 */
package com.alrevel.mdasist.backbone;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alrevel.mdasist.prefs.AppPreferences;
import com.alrevel.mdasist.util.ProgressDialogs;
import com.alrevel.mdasist.webservice.ReceptionRecord;

public class BaseActivity extends android.support.v7.app.AppCompatActivity {

    /**
     * True between onResume and onPause.
     */
    protected boolean resumed;
    MaterialDialog dialog;
    /**
     * Null when the intent has no "reception" extra; checkPatientStatus, showNoticeIfAny and
     * showStatusWarning dereference it, so they need that extra.
     */
    protected ReceptionRecord reception;

    /**
     * Returns true, after a toast, for every status except "Başlanmadı" and "İstekte" in any case;
     * status must be non-null.
     */
    protected boolean isStatusBlocked(String status) {
        if (!status.equalsIgnoreCase("Başlanmadı") && !status.equalsIgnoreCase("İstekte") && !status.equalsIgnoreCase("istekte")) {

            Toast.makeText(this, status + " durumundaki işlemleri silemezsiniz.", Toast.LENGTH_SHORT).show();
            return true;
        }

        return false;
    }

    /**
     * Every '&' in the message becomes a line break, and the dialog is kept in the field so onStop
     * can dismiss it.
     */
    protected void showError(String msg) {
        dialog = new MaterialDialog.Builder(this)
                .title("Hata")
                .content(msg.replace("&", "\n"))
                .titleGravity(GravityEnum.END).neutralText("TAMAM").build();

        dialog.show();
    }


    public boolean isUser() {
        return getAppPreferences().getBoolean("isuser.att");
    }

    /**
     * Only "Takipte" or "Yatıyor", ignoring case, pass; any other status shows the warning and
     * returns false.
     */
    protected boolean checkPatientStatus() {
        if (reception.receptionStatus.equalsIgnoreCase("Takipte") || reception.receptionStatus.equalsIgnoreCase("Yatıyor")) {
            return true;

        }

        showStatusWarning();
        return false;
    }

    protected boolean showNoticeIfAny() {

        // A null or empty patientDebitStatus means there is no notice and nothing is shown.
        if (reception.patientDebitStatus != null && !reception.patientDebitStatus.equals("")) {
            Toast.makeText(this, reception.patientDebitStatus, Toast.LENGTH_SHORT).show();
            return true;
        } else {
            return false;
        }

    }

    protected void showStatusWarning() {

        Toast.makeText(this, reception.receptionStatus + " hastalara işlem yapamazsınız", Toast.LENGTH_LONG).show();
    }

    protected boolean isLoginTypeOne() {
        // getInt gives 0 for a missing key, so with no stored login type both this and
        // isLoginTypeTwo are false.
        return getAppPreferences().getInt("logintype") == 1;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (ProgressDialogs.isTablet(this)) {
            int deviceWidth = getResources().getDisplayMetrics().widthPixels;

            // Example: a tablet 600 px wide stays portrait, one 800 px wide turns landscape;
            // phones are always portrait.
            if (deviceWidth < 601) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        if (getIntent().getExtras() != null && getIntent().getExtras().getSerializable("reception") != null)
            reception = (ReceptionRecord) getIntent().getExtras().getSerializable("reception");

    }

    @Override
    protected void onPause() {
        super.onPause();

        resumed = false;

    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;

    }

    @Override
    protected void onStart() {
        super.onStart();

        Log.i("Opening Screen", getLocalClassName());
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Closes a dialog from showError so it does not stay up after the screen leaves view.
        if (dialog != null && dialog.isShowing())

            dialog.dismiss();
    }

    protected boolean isLoginTypeTwo() {
        return getAppPreferences().getInt("logintype") == 2;
    }

    public AppPreferences getAppPreferences() {
        return AppPreferences.getInstance(this);
    }

    public int getUserId() {
        return getAppPreferences().getInt("userid");
    }


    public boolean isActivityResumed() {
        return resumed;
    }

}
