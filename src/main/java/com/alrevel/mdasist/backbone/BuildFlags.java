package com.alrevel.mdasist.backbone;

public class BuildFlags {

    // The build type is fixed to "release" here, so this is always false.
    public static boolean isDevelopment() {
        return "release".equals("development");
    }
}
