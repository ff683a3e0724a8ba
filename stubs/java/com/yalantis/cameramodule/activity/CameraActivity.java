// Stand-in for the Yalantis camera module's com.yalantis.cameramodule.activity.CameraActivity (a device: the
// camera). Started for result, it "takes" a photo at once: a small solid-colour JPEG written into the directory
// given by the "path" extra, named by the "filename" extra (else by the time) plus ".jpg", and finishes with
// RESULT_OK and the photo file's path in the "path" extra (RESULT_CANCELED if the file cannot be written).
// "open_photo_preview" and "use_front_camera" are accepted; the stand-in has no preview and no second camera.
package com.yalantis.cameramodule.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CameraActivity extends Activity {
    public static final String PATH = "path";
    public static final String OPEN_PHOTO_PREVIEW = "open_photo_preview";
    public static final String USE_FRONT_CAMERA = "use_front_camera";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String name = getIntent().getStringExtra("filename");
        if (name == null) {
            name = "IMG_" + System.currentTimeMillis();
        }
        File photo = new File(getIntent().getStringExtra(PATH), name + ".jpg");
        photo.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(120, 144, 156));
        try {
            FileOutputStream out = new FileOutputStream(photo);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
            setResult(RESULT_OK, new Intent().putExtra(PATH, photo.getPath()));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
