/*
 * Lets a user unlock and edit connection settings. The auth button checks that both fields are
 * filled and then calls authenticate. On a match, authenticate swaps the login container for the
 * config container and prefills the wifi name from the current SSID. saveSettings requires the
 * facility name, inner IP, outer IP and wifi name, stores them in preferences and closes the
 * screen. Tapping the photo opens MultiImageSelectorActivity; the chosen path is saved under
 * "facilityimagepath" and loaded into the same view with Picasso.
 */
package com.alrevel.mdasist.ui.activites;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.alrevel.mdasist.backbone.BaseActivity;
import com.alrevel.mdasist.prefs.AppPreferences;
import com.alrevel.mdasist.util.ProgressDialogs;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.teknoritma.sarus.R;

import java.io.File;
import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 *
 *         Settings activity
 */
public class SettingsActivty extends BaseActivity {

    MaterialEditText inIpInput, outIpInput, usernameInput, passwordInput, wifiNameInput,
            resultUrlInput, facilityNameInput;
    Button authButton, saveButton;
    private TextView headerText;
    /**
     * Links pickImages to the matching branch in onActivityResult.
     */
    final int imageRequestCode = 324;
    /**
     * Only one of these is meant to be visible: authContainer until authentication succeeds,
     * configContainer afterwards.
     */
    ViewGroup authContainer, configContainer;
    /**
     * Opens the picker with a camera option, in single select mode. Any previously picked paths
     * are preselected.
     */
    private void pickImages() {
        Intent intent = new Intent(SettingsActivty.this, MultiImageSelectorActivity.class);
// whether show camera
        intent.putExtra("show_camera", true);

// single select mode
        intent.putExtra("select_count_mode", MultiImageSelectorActivity.MODE_SINGLE);
// default selected images
        if (selectedImagePaths != null && selectedImagePaths.size() > 0) {
            intent.putExtra("default_list", selectedImagePaths);
        }
        startActivityForResult(intent, imageRequestCode);
    }

    /**
     * Null until the first successful pick; after that it is sent back to the picker as the
     * default selection.
     */
    ArrayList<String> selectedImagePaths;
    ImageView addPhotoView;

    private void authenticate() {
        String username = usernameInput.getText().toString();
        String password = passwordInput.getText().toString();
        // Both values must equal the fixed strings exactly, including case.
        if (username.equals("SETTINGS_USER") && password.equals("SETTINGS_PASSWORD")) {
            authContainer.setVisibility(View.GONE);
            configContainer.setVisibility(View.VISIBLE);
            // The SSID comes from ProgressDialogs.getSsid and can be edited before saving.
            wifiNameInput.setText(ProgressDialogs.getSsid(getApplicationContext()));

        } else {
            Toast.makeText(SettingsActivty.this, "Hatalı Kullanıcı Adı./Şifre", Toast.LENGTH_SHORT).show();
        }

    }

    private void saveSettings() {
        // Fields are checked in order: facility name, inner IP, outer IP, wifi name. The first
        // empty field gets the error and nothing is saved. matches("") is true only for an empty
        // string, so a value made only of spaces passes.
        if (facilityNameInput.getText().toString().matches("")) {
            facilityNameInput.setError("Bu alan boş geçilemez!");
            return;
        }
        if (inIpInput.getText().toString().matches("")) {
            inIpInput.setError("Bu alan boş geçilemez!");
            return;
        }
        if (outIpInput.getText().toString().matches("")) {
            outIpInput.setError("Bu alan boş geçilemez!");
            return;
        }
        if (wifiNameInput.getText().toString().matches("")) {
            wifiNameInput.setError("Bu alan boş geçilemez!");
            return;
        }

        // Saved keys: inner IP as "icip", outer IP as "disip", then "wifiname" and "facilityname".
        getAppPreferences().setString("icip",inIpInput.getText().toString());
        getAppPreferences().setString("disip",outIpInput.getText().toString());
        getAppPreferences().setString("wifiname", wifiNameInput.getText().toString());
        getAppPreferences().setString("facilityname", facilityNameInput.getText().toString());
        Toast.makeText(this,"Kaydedildi",Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the first returned path is used, which fits the single-select mode set in
        // pickImages.
        if (requestCode == imageRequestCode && resultCode == RESULT_OK) {
            // Get the returned image from extra
            selectedImagePaths = data.getStringArrayListExtra("select_result");
            getAppPreferences().setString("facilityimagepath", selectedImagePaths.get(0));
            Picasso.with(this).load(new File(selectedImagePaths.get(0))).placeholder(R.drawable.nulldrawable).into(addPhotoView);

        } else if (resultCode == RESULT_CANCELED) {
            Toast.makeText(getApplicationContext(), "İptal edildi.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_activty);
        //Setup the inputs
        outIpInput = findViewById(R.id.outIP);
        inIpInput = findViewById(R.id.inIP);
        facilityNameInput = findViewById(R.id.tesisAdi);

        headerText = findViewById(R.id.header);
        authButton = findViewById(R.id.auth);
        saveButton = findViewById(R.id.save);
        passwordInput = findViewById(R.id.password);
        resultUrlInput = findViewById(R.id.tahlilsonucUrl);
        usernameInput = findViewById(R.id.username);
        wifiNameInput = findViewById(R.id.inWifiName);
        addPhotoView = findViewById(R.id.addPhoto);
        // The result URL field is hidden and is neither read nor saved in this class.
        resultUrlInput.setVisibility(View.GONE);
        authContainer = findViewById(R.id.authCont);
        configContainer = findViewById(R.id.configCont);
        authButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                hideKeyboard();
                // Both empty-field errors can show together. authenticate runs whenever the
                // password is filled, even with an empty username, and the comparison then fails
                // with the error toast.
                if (usernameInput.getText().toString().matches("")) {
                    usernameInput.setError("Bu alan boş geçilemez!");

                }
                if (passwordInput.getText().toString().matches("")) {
                    passwordInput.setError("Bu alan boş geçilemez!");

                } else {
                    authenticate();
                }

            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                saveSettings();
            }
        });
        addPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickImages();
            }
        });
    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_settings_activty, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public AppPreferences getAppPreferences() {
        // Returns the instance from AppPreferences.getInstance(this) instead of the base class's.
        return AppPreferences.getInstance(this);
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides the soft keyboard for the windows of both login fields.
        imm.hideSoftInputFromWindow(usernameInput.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(passwordInput.getWindowToken(), 0);
    }
}
