// Stand-in for the Yalantis camera module's initializer (com.yalantis.cameramodule.ManagerInitializer,
// called as ManagerInitializer.i.init(context) from the Application). The stand-in camera needs no managers.
package com.yalantis.cameramodule;

import android.content.Context;

public enum ManagerInitializer {
    i;

    public void init(Context context) {
    }
}
