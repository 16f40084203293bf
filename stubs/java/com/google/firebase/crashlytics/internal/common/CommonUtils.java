package com.google.firebase.crashlytics.internal.common;

import android.os.Build;

import java.io.File;

/** Stands in for Crashlytics' CommonUtils: its root check of the device. */
public final class CommonUtils {
    private CommonUtils() {
    }

    /**
     * True for a build signed with test keys, a superuser app or su binary at the known system
     * paths, or an su binary in a folder of the PATH.
     */
    public static boolean isRooted() {
        String tags = Build.TAGS;
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        for (String path : new String[]{"/system/app/Superuser.apk", "/system/xbin/su", "/system/bin/su", "/sbin/su"}) {
            if (new File(path).exists()) {
                return true;
            }
        }
        // The PATH search goes past Crashlytics' own check, which looks only at fixed paths.
        String pathVariable = System.getenv("PATH");
        if (pathVariable != null) {
            for (String dir : pathVariable.split(File.pathSeparator)) {
                if (!dir.isEmpty() && new File(dir, "su").exists()) {
                    return true;
                }
            }
        }
        return false;
    }
}
