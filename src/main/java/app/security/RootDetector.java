package app.security;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.crashlytics.internal.common.CommonUtils;

import kotlin.collections.CollectionsKt;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Scanner;

import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;

public abstract class RootDetector {
    /**
     * Checks run from cheapest to costliest, and the first positive result returns true. Only a
     * device that passes every check reaches false.
     */
    public static final boolean isDeviceRooted(Activity $this$isDeviceRooted) {
        boolean isRooted;
        List<ApplicationInfo> installedApplications;
        List<String> result;
        Scanner it;
        if (CommonUtils.isRooted()) {
            return true;
        }
        String str = Build.TAGS;
        // Build.TAGS may be null. The match is case-sensitive.
        if (str == null || !StringsKt.contains(str, "test-keys", false)) {
            isRooted = false;
        } else {
            isRooted = true;
        }
        if (isRooted) {
            return true;
        }
        // API 33 added the ApplicationInfoFlags overload. Both branches pass the same flag value.
        if (Build.VERSION.SDK_INT >= 33) {
            installedApplications = $this$isDeviceRooted.getPackageManager().getInstalledApplications(PackageManager.ApplicationInfoFlags.of(128));
        } else {
            installedApplications = $this$isDeviceRooted.getPackageManager().getInstalledApplications(128);
        }
        List suspiciousPackages = CollectionsKt.listOf(new String[]{"com.noshufou.android.su", "com.noshufou.android.su.elite", "com.thirdparty.superuser", "com.koushikdutta.superuser", "me.phh.superuser", "com.topjohnwu.magisk", "eu.chainfire.supersu", "com.yellowes.su", "com.kingroot.kinguser", "com.kingo.root", "com.smedialink.oneclickroot", "com.zhiqupk.root.global", "com.alephzain.framaroot", "com.devadvance.rootcloak", "com.devadvance.rootcloakplus", "de.robv.android.xposed.installer", "com.saurik.substrate", "com.zachspong.temprootremovejb", "com.amphoras.hidemyroot", "com.amphoras.hidemyrootadfree", "com.formyhm.hiderootPremium", "com.formyhm.hideroot"});
        Iterable<ApplicationInfo> $this$any$iv = installedApplications;
        boolean found = false;
        // An empty collection skips the scan. The loop stops at the first installed package found
        // in the list.
        if (!($this$any$iv instanceof Collection) || !((Collection) $this$any$iv).isEmpty()) {
            Iterator<ApplicationInfo> iterator = $this$any$iv.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                } else if (suspiciousPackages.contains(((ApplicationInfo) iterator.next()).packageName)) {
                    found = true;
                    break;
                }
            }
        }
        if (found) {
            return true;
        }
        try {
            String[] strArr = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su", "/system/bin/.ext/.su", "/system/usr/we-need-root/su-backup", "/system/xbin/mu"};
            int i = 0;
            while (true) {
                // The bound 7 equals the length of strArr. Adding a path means raising it.
                if (i >= 7) {
                    break;
                } else if (new File(strArr[i]).exists()) {
                    return true;
                } else {
                    i++;
                }
            }
        } catch (Throwable th) {
            // A path that cannot be checked ends the file scan
        }
        try {
            Process process = Runtime.getRuntime().exec("getprop");
            InputStream stream = process.getInputStream();
            InputStream inputStream = stream instanceof BufferedInputStream ? (BufferedInputStream) stream : new BufferedInputStream(stream, 8192);
            // The "\A" delimiter makes next() return the whole output as one token.
            Closeable closeable = new Scanner(inputStream).useDelimiter("\\A");
            try {
                it = (Scanner) closeable;
                String output = it.next();
                // Splits into lines such as "[ro.secure]: [0]".
                result = CollectionsKt.toList(StringsKt.split(output, new String[]{"\n"}, false, 0));
            } catch (Throwable th) {
                CloseableKt.closeFinally(closeable, th);
                throw th;
            }
            CloseableKt.closeFinally(closeable, null);
        } catch (Exception e) {
            // Any failure, including empty output where next() throws, yields an empty list, so
            // the property checks find nothing.
            result = CollectionsKt.emptyList();
        }
        for (String line : result) {
            // A ro.debuggable line is never tested for ro.secure. It flags root only with the
            // value [1].
            if (StringsKt.contains(line, "ro.debuggable", false)) {
                if (StringsKt.contains(line, "[1]", false)) {
                    return true;
                }
            } else if (StringsKt.contains(line, "ro.secure", false) && StringsKt.contains(line, "[0]", false)) {
                return true;
            }
        }
        try {
            // A successful start of su counts as rooted. Only an IOException means not rooted.
            // Other exceptions reach the caller.
            Runtime.getRuntime().exec("su");
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static final void showRootedDialog(Activity $this$showRootedDialog) {
        new MaterialAlertDialogBuilder($this$showRootedDialog).setMessage("Your device is rooted. You cannot enter the app.").setPositiveButton(android.R.string.ok, (dialog, which) -> exitOnRootDialogOk($this$showRootedDialog, dialog, which)).setCancelable(false).show();
    }

    /**
     * finishAffinity closes this activity and those below it in the task with the same affinity,
     * so the user cannot go back into the app.
     */
    private static final void exitOnRootDialogOk(Activity $this_showRootedDialog, DialogInterface dialog, int which) {
        $this_showRootedDialog.finishAffinity();
    }
}
