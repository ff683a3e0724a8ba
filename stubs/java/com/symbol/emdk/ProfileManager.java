// Stand-in for Symbol EMDK's com.symbol.emdk.ProfileManager: applies a profile of the app's EMDK configuration
// (assets/EMDKConfig.xml). The stand-in scanner needs no settings from it, so SET only checks that the file names
// the profile (as a quoted value, e.g. <parm name="ProfileName" value="Profile1"/>): SUCCESS if so, else FAILURE.
package com.symbol.emdk;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ProfileManager {

    public enum PROFILE_FLAG {
        SET
    }

    private final Context context;

    ProfileManager(Context context) {
        this.context = context;
    }

    public EMDKResults processProfile(String profileName, PROFILE_FLAG profileFlag, String[] extraData) {
        try {
            InputStream in = context.getAssets().open("EMDKConfig.xml");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } finally {
                in.close();
            }
            if (out.toString("UTF-8").contains("\"" + profileName + "\"")) {
                return new EMDKResults(EMDKResults.STATUS_CODE.SUCCESS);
            }
        } catch (IOException e) {
            // no configuration file: no profile
        }
        return new EMDKResults(EMDKResults.STATUS_CODE.FAILURE);
    }
}
