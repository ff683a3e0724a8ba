/*
 * Drives the app's entry screen. It loads an optional JSON service configuration from external
 * storage into preferences, animates the logo and login form into place, and then either forwards
 * an already logged-in user or lets them sign in with a username and password or with a scanned
 * code. Both sign-in paths store the returned user fields in preferences, fetch the user's
 * clinics, replace the local clinic store on a worker thread, and then open one of two screens
 * chosen by isUser(). Scanned codes arrive as bus events, so the activity registers itself at the
 * end of onCreate and unregisters in onDestroy. A hardware scanner, when present, is released on
 * pause and rebuilt on start or resume.
 */
package com.alrevel.mdasist.ui.activites;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;
import com.alrevel.mdasist.BarcodeScanner;
import com.alrevel.mdasist.backbone.BaseActivity;
import com.alrevel.mdasist.backbone.BuildFlags;
import com.alrevel.mdasist.backbone.MDApplication;
import com.alrevel.mdasist.backbone.events.FlaggedString;
import com.alrevel.mdasist.backbone.events.InstanceHolder;
import com.alrevel.mdasist.backbone.realm.RClinic;
import com.alrevel.mdasist.util.ProgressDialogs;
import com.alrevel.mdasist.webservice.ClinicInfo;
import com.alrevel.mdasist.webservice.ResponseCallback;
import com.alrevel.mdasist.webservice.UserInfo;
import com.alrevel.mdasist.webservice.WebServiceClient;
import com.alrevel.mdasist.retrofitobj.ServiceConfig;
import com.teknoritma.sarus.R;

import io.realm.Realm;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Vector;

public class SplashActivty extends BaseActivity {
    Button loginButton,scanButton;
    RelativeLayout loginContainer;
    TextView versionText;
    CheckBox rememberCheckBox;
    EditText usernameField;
    EditText passwordField;
    /**
     * Negative pixel offset applied to both the logo and the login container; onCreate sets it
     * from the screen orientation.
     */
    float translationY;
    ImageView logoView;
    private ImageView settingsIcon;
    AnimatorSet animatorSet;
    /**
     * Filled and persisted on the worker thread in saveClinics; nothing else in this activity
     * reads it.
     */
    ArrayList<RClinic> clinics;
    /**
     * Set in onCreate from the device manufacturer. When true, scanning uses the hardware scanner
     * object instead of opening the camera scanner screen.
     */
    public boolean isZebraDevice = false;
    /**
     * Stays null unless the manufacturer check matched, and becomes null again after onPause until
     * onStart or onResume rebuilds it.
     */
    BarcodeScanner scanner = null;

    /**
     * Attached to the slide-up set. When the one-second slide ends, the login container's alpha
     * runs from 0 to 1 over 500 ms, so the form shows only after it reaches its final position.
     */
    Animator.AnimatorListener fadeInListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(loginContainer, View.ALPHA, 0f, 1f);
            objectAnimator.setDuration(500);
            objectAnimator.start();
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_activty);
        loginButton = findViewById(R.id.loginbtn);
        scanButton  = findViewById(R.id.scanQr);
        versionText = findViewById(R.id.versText);
        rememberCheckBox = findViewById(R.id.checkbux);
        passwordField = findViewById(R.id.password);
        usernameField = findViewById(R.id.username);
        versionText.setText("1.1.07");
        logoView = findViewById(R.id.logo);
        settingsIcon = findViewById(R.id.setting);
        loginContainer = findViewById(R.id.loginCont);

        ServiceConfig serviceConfig = new ServiceConfig();

        // Outside development builds, a readable config file overwrites the stored server
        // addresses, wifi name and facility name, and the settings icon is hidden. If the file is
        // absent, empty or unparsable, serviceConfig becomes null and the icon stays visible.
        if (!BuildFlags.isDevelopment()) {
            serviceConfig = readServiceConfig();
            if (serviceConfig != null) {
                settingsIcon.setVisibility(View.GONE);

                getAppPreferences().setString("icip", serviceConfig.ic_ip);
                getAppPreferences().setString("disip", serviceConfig.dis_ip);
                getAppPreferences().setString("wifiname", serviceConfig.tesis_wifi);
                getAppPreferences().setString("facilityname", serviceConfig.tesis_adi);
            }
        }

        // Landscape lifts the views by 100 dp and portrait by 80 dp, each converted to pixels and
        // negated, since a negative Y translation moves a view upward.
        if (ProgressDialogs.isLandscape(this)) {
            translationY = ProgressDialogs.dpToPixels(100, this) * -1;
        } else {
            translationY = ProgressDialogs.dpToPixels(80, this) * -1;
        }

        // A manufacturer match enables the hardware scanner path and initializes it here. The
        // onStart that follows then sees a non-null scanner and does not build a second one.
        if (Build.MANUFACTURER.contains("Zebra Technologies") || Build.MANUFACTURER.contains("Motorola Solutions")) {
            isZebraDevice = true;
            scanner = new BarcodeScanner(getApplicationContext(), this);
            scanner.initialize();
        }

        // Development builds always overwrite the server addresses and prefill both credential
        // fields, whatever the config file held.
        if (BuildFlags.isDevelopment()) {
            getAppPreferences().setString("icip", "203.0.113.10:8889/");
            getAppPreferences().setString("disip", "203.0.113.10:8889/");

            usernameField.setText("demo_user");
            passwordField.setText("YOUR_PASSWORD");
        }

            if (serviceConfig != null && serviceConfig.product != null) {
                Picasso.with(SplashActivty.this).load(R.drawable.sarus_logo_original).placeholder(R.drawable.nulldrawable).into(logoView);
            } else {
                Picasso.with(SplashActivty.this).load(R.drawable.sarus_logo_original).placeholder(R.drawable.nulldrawable).into(logoView);
            }

        // Both views slide up by translationY together over 1000 ms, starting after a further 1000
        // ms delay posted to the main thread's handler.
        final ObjectAnimator logoAnimator = ObjectAnimator.ofFloat(logoView, View.TRANSLATION_Y,translationY);
        ObjectAnimator containerAnimator = ObjectAnimator.ofFloat(loginContainer, View.TRANSLATION_Y,translationY);
        animatorSet = new AnimatorSet();
        animatorSet.setDuration(1000);
        animatorSet.addListener(fadeInListener);
        animatorSet.playTogether(containerAnimator,logoAnimator);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                animatorSet.start();
            }
        }, 1000);


         Picasso.with(this).load(R.drawable.settings).placeholder(R.drawable.nulldrawable).into(settingsIcon);
        settingsIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SplashActivty.this,SettingsActivty.class));
            }
        });

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                login();
            }
        });

        // The literal "empty" marks that no saved name exists. Any other value is put back into
        // the username field with the remember box checked.
        String savedUsername = getAppPreferences().getString("userloginname");
        if (!savedUsername.equals("empty")) {
            usernameField.setText(savedUsername);
            rememberCheckBox.setChecked(true);
        }

        // A stored logged-in flag skips the form: isUser() selects TriajActivity, otherwise
        // PatientQueryActivity. finish() does not return from onCreate, so the listener setup and
        // bus registration below still run, and onDestroy undoes the registration.
        if (getAppPreferences().getBoolean("isloggedin") && !isUser()) {
            startActivity(new Intent(SplashActivty.this,PatientQueryActivity.class));
            finish();
        }


        if (getAppPreferences().getBoolean("isloggedin") && isUser()) {
            startActivity(new Intent(SplashActivty.this,TriajActivity.class));
            finish();
        }

        scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startScan();
            }

        });

        // Registration is what lets onBarcodeRead receive FlaggedString events, and the unregister
        // in onDestroy must balance it.
        InstanceHolder.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        InstanceHolder.getInstance().unregister(this);
    }

    /**
     * Only plain scans start a login; events flagged isMedScreenRepeat or isForMed are ignored
     * here.
     */
    @Subscribe
    public void onBarcodeRead(FlaggedString string) {
        if (!string.isMedScreenRepeat && !string.isForMed) {
            loginWithBarcode(string.text);
        }
    }

    /**
     * With the hardware scanner, the result comes back later as a bus event; otherwise
     * SimpleScannerActivity is opened.
     */
    private void startScan() {
        if (this.isZebraDevice)
            scanner.startScanning(false, false, false);
        else {
            startActivity(new Intent(this, SimpleScannerActivity.class));
        }
    }

    /**
     * Empty fields get an error mark. The request is sent only when the password is non-empty and
     * settingsMissing() reports no gap.
     */
    private void login() {
        hideKeyboard();

        if (usernameField.getText().toString().matches("")) {
            usernameField.setError("Bu alan boş geçilemez!");
        }

        if (passwordField.getText().toString().matches("")) {
            passwordField.setError("Bu alan boş geçilemez!");
        } else {
            if (!settingsMissing()) {
                ProgressDialogs.create(this, "Giriş...").show();
                String username = usernameField.getText().toString();
                String password = passwordField.getText().toString();

                // The remembered username is saved or cleared before the request is sent, so the
                // choice is kept even when sign-in fails.
                if (rememberCheckBox.isChecked()) {
                    getAppPreferences().setString("userloginname", username);
                } else {
                    getAppPreferences().setString("userloginname", null);
                }

                // Success arrives through onProgress as a UserInfo. A response lacking either the
                // full name or the title counts as a failed sign-in. A complete one stores the
                // user fields and chains into fetchClinics, and the progress dialog stays open
                // until saveClinics dismisses it.
                WebServiceClient serviceClient = new WebServiceClient(new ResponseCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onError(Exception e) {
                        e.printStackTrace();
                        // Dialog and toast work is posted with runOnUiThread so it runs on the
                        // main thread whatever thread delivers the error.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ProgressDialogs.dismiss();
                                Toast.makeText(SplashActivty.this, "Hatalı Kullanıcı Adı/Şifresi", Toast.LENGTH_LONG).show();
                            }
                        });
                    }

                    @Override
                    public void onProgress(String s, Object o) {
                        UserInfo userInfo = (UserInfo) o;
                        if (userInfo.userFullName != null && userInfo.title != null) {
                            getAppPreferences().setInt("logintype", userInfo.userType);
                            getAppPreferences().setInt("userpersonelid", userInfo.personnelId);
                            getAppPreferences().setInt("userid", userInfo.userId);
                            getAppPreferences().setString("username", userInfo.userFullName);
                            getAppPreferences().setString("usertitle", userInfo.title);
                            // onCreate checks this flag on the next launch to skip the login form.
                            getAppPreferences().setBoolean("isloggedin", true);
                            getAppPreferences().setBoolean("isuser.att", userInfo.mobileAttendancePermission);

                            fetchClinics();
                        } else {
                            ProgressDialogs.dismiss();
                            Toast.makeText(SplashActivty.this, "Hatalı Kullanıcı Adı/Şifresi!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }, MDApplication.getServerUrl());
                try {
                    serviceClient.validateUser("YOUR_SERVICE_KEY", username, password);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Uses the same result handling as login(), but the user is resolved from the scanned code and
     * no username is remembered.
     */
    private void loginWithBarcode(String barcode) {
        ProgressDialogs.create(this, "Giriş...").show();
        WebServiceClient serviceClient = new WebServiceClient(new ResponseCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ProgressDialogs.dismiss();
                        Toast.makeText(SplashActivty.this, "Bu koda ait bir kullanıcı bulunamadı!", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onProgress(String s, Object o) {
                UserInfo userInfo = (UserInfo) o;
                if (userInfo.userFullName != null && userInfo.title != null) {
                    getAppPreferences().setInt("logintype", userInfo.userType);
                    getAppPreferences().setInt("userpersonelid", userInfo.personnelId);
                    getAppPreferences().setInt("userid", userInfo.userId);
                    getAppPreferences().setString("username", userInfo.userFullName);
                    getAppPreferences().setString("usertitle", userInfo.title);
                    getAppPreferences().setBoolean("isloggedin", true);
                    getAppPreferences().setBoolean("isuser.att", userInfo.mobileAttendancePermission);
                    fetchClinics();
                } else {
                    ProgressDialogs.dismiss();
                    Toast.makeText(SplashActivty.this, "Bu koda ait bir kullanıcı bulunamadı!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onComplete() {

            }
        }, MDApplication.getServerUrl());
        try {
            serviceClient.validateUserViaQRCodeAsync("YOUR_SERVICE_KEY", barcode, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs only after a successful sign-in. It reads the userid that the onProgress handler stored
     * just before, so it must not run before that preference is written.
     */
    private void fetchClinics() {
        WebServiceClient serviceClient = new WebServiceClient(new ResponseCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ProgressDialogs.dismiss();
                        Toast.makeText(SplashActivty.this, "Hata", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onProgress(String s, Object o) {
                // The result is cast unchecked to a Vector of ClinicInfo and handed to
                // saveClinics, which finishes the flow.
                Vector<ClinicInfo> clinicInfo = (Vector<ClinicInfo>) o;
                saveClinics(clinicInfo);
            }

            @Override
            public void onComplete() {

            }
        }, MDApplication.getServerUrl());
        try {
            serviceClient.getRelatedClinicsAsync("YOUR_SERVICE_KEY", getAppPreferences().getInt("userid").intValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Conversion and database writes run on a new thread; only the dialog dismissal and navigation
     * return to the main thread.
     */
    private void saveClinics(final Vector<ClinicInfo> clinicInfoList) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<ClinicInfo> list = new ArrayList<ClinicInfo>(clinicInfoList);

                clinics = new ArrayList<RClinic>();

                for (ClinicInfo clinicInfo : list) {
                    // A zero clinicId is logged, but that clinic is still stored.
                    if (clinicInfo.clinicId == 0) {
                        Log.e("SplashActivty", "clinic ıd 0");
                    }
                    clinics.add(new RClinic(clinicInfo));
                }
                // Within one transaction every stored RClinic is deleted and the new list written,
                // so the store ends up holding exactly the latest server list. An empty result
                // leaves it empty.
                Realm realm = Realm.getInstance(SplashActivty.this, "clinics.realm");
                realm.beginTransaction();
                realm.clear(RClinic.class);
                realm.copyToRealmOrUpdate(clinics);
                realm.commitTransaction();
                realm.close();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ProgressDialogs.dismiss();

                        navigateToNextScreen();
                    }
                });
            }
        });
        thread.start();
    }

    /**
     * The hardware scanner is released before either screen opens, and finish() removes this
     * screen from the back stack.
     */
    private void navigateToNextScreen() {
        if (isUser()) {
            releaseScanner();
            startActivity(new Intent(SplashActivty.this, TriajActivity.class));
            finish();
        } else {
            releaseScanner();
            startActivity(new Intent(SplashActivty.this, PatientQueryActivity.class));
            finish();
        }
    }

    // Returns true (and shows an error dialog) when the IP or wifi settings are missing
    private boolean settingsMissing() {
        boolean error = false;
        // Any of the three preferences still holding the "empty" marker blocks sign-in;
        // facilityname is not checked.
        if (getAppPreferences().getString("icip").equals("empty") || getAppPreferences().getString("disip").equals("empty") || getAppPreferences().getString("wifiname").equals("empty")) {
            showSettingsError();
            error = true;
        }
        return error;
    }

    private void showSettingsError () {
        new MaterialDialog.Builder(this).title("Hata")
                .content("Uygulamanın çalışabilmesi için ayarlar ekranından iç ve dış IP adres bilgilerini girmelisiniz.")
                .positiveText("TAMAM")
                .show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing the scanner and nulling the field here lets onResume or onStart build a fresh
        // scanner when the screen returns.
        if (isZebraDevice) {
            releaseScanner();
            scanner = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPause dropped the scanner; a pause without a stop gets no onStart to rebuild it.
        if (scanner == null && isZebraDevice) {
            scanner = new BarcodeScanner(getApplicationContext(), this);
            scanner.initialize();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Covers returning from a stop. The null check prevents a second scanner when onCreate or
        // onResume already made one.
        if (scanner == null && isZebraDevice) {
            scanner = new BarcodeScanner(getApplicationContext(), this);
            scanner.initialize();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Stops any scan in progress and frees the scanner resources but leaves the field set. A
     * caller that wants the scanner rebuilt must also null it, as onPause does.
     */
    public void releaseScanner() {
        if (isZebraDevice && scanner != null) {
            scanner.stopScanning();
            scanner.releaseEmdk();
        }
    }

    // Reads the JSON service configuration from service_config.txt on external storage
    public ServiceConfig readServiceConfig() {
        // A missing or unreadable file is logged and leaves the text empty, which yields null
        // below. Lines are joined without separators, which JSON parsing tolerates.
        File root = Environment.getExternalStorageDirectory();
        File file = new File(root, "service_config.txt");

        StringBuilder text = new StringBuilder();
        try {
            BufferedReader br = new BufferedReader(new FileReader(file));
            String line;

            while ((line = br.readLine()) != null) {
                text.append(line);
            }
            br.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Malformed JSON is caught and also gives null, so callers only have to handle a null
        // result.
        try {
            if (!text.toString().equals("")) {
                return new Gson().fromJson(text.toString(), ServiceConfig.class);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Hides the soft keyboard for the windows of both fields before the login progress dialog
     * appears.
     */
    public void hideKeyboard()
    {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(usernameField.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(passwordField.getWindowToken(), 0);
    }
}
