// Stand-in for Fabric (io.fabric.sdk.android.Fabric), the crash-reporting service's entry point. There is no
// reporting service here: with() accepts the kits and starts nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    private Fabric() {
    }

    public static Fabric with(Context context, Kit... kits) {
        return new Fabric();
    }
}
