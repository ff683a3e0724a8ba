// Stand-in for the Yalantis camera module's com.yalantis.cameramodule.util.PhotoUtil: deletes a photo file.
package com.yalantis.cameramodule.util;

import java.io.File;

public class PhotoUtil {

    public static boolean deletePhoto(String path) {
        return new File(path).delete();
    }
}
