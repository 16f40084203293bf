/*
 * Runs a chain of root checks and returns true at the first one that hits, otherwise false. In
 * order, the checks are the Crashlytics root helper, test-keys in the build tags, installed
 * packages matched against a fixed list of root and root-hiding tools, su binaries at known paths,
 * the debuggable and secure properties from getprop, and finally whether an su command can be
 * launched. showRootedDialog pairs with it as a non-cancellable dialog whose OK closes the
 * activity stack.
 */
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
import java.util.Iterator;
import java.util.List;
import java.util.Scanner;

import kotlin.io.CloseableKt;
import kotlin.io.ConstantsKt;
import kotlin.text.StringsKt;

public abstract class RootDetector {
    public static final boolean isDeviceRooted(Activity activity) {
        boolean hasTestKeys;
        List<ApplicationInfo> installedApplications;
        List<String> result;
        Scanner scanner;
        if (CommonUtils.isRooted()) {
            return true;
        }
        String buildTags = Build.TAGS;
        // The match is case-sensitive, and a null tag string counts as having no test keys.
        if (buildTags == null || !StringsKt.contains(buildTags, "test-keys", false)) {
            hasTestKeys = false;
        } else {
            hasTestKeys = true;
        }
        if (hasTestKeys) {
            return true;
        }
        // API 33 and later take the flags wrapped in ApplicationInfoFlags, while older levels take
        // the plain int; both ask for metadata.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            installedApplications = activity.getPackageManager().getInstalledApplications(PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA));
        } else {
            installedApplications = activity.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
        }
        List suspiciousPackages = CollectionsKt.listOf(new String[]{"com.noshufou.android.su", "com.noshufou.android.su.elite", "com.thirdparty.superuser", "com.koushikdutta.superuser", "me.phh.superuser", "com.topjohnwu.magisk", "eu.chainfire.supersu", "com.yellowes.su", "com.kingroot.kinguser", "com.kingo.root", "com.smedialink.oneclickroot", "com.zhiqupk.root.global", "com.alephzain.framaroot", "com.devadvance.rootcloak", "com.devadvance.rootcloakplus", "de.robv.android.xposed.installer", "com.saurik.substrate", "com.zachspong.temprootremovejb", "com.amphoras.hidemyroot", "com.amphoras.hidemyrootadfree", "com.formyhm.hiderootPremium", "com.formyhm.hideroot"});
        boolean found = false;
        if (!installedApplications.isEmpty()) {
            Iterator<ApplicationInfo> iterator = installedApplications.iterator();
            // Stops at the first installed package whose name is in the list; an empty installed
            // list leaves found false.
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                } else if (suspiciousPackages.contains(iterator.next().packageName)) {
                    found = true;
                    break;
                }
            }
        }
        if (found) {
            return true;
        }
        try {
            // Each path is only tested for existence, in array order, and the first one that
            // exists returns true.
            String[] suPaths = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su", "/system/bin/.ext/.su", "/system/usr/we-need-root/su-backup", "/system/xbin/mu"};
            int i = 0;
            while (true) {
                if (i >= suPaths.length) {
                    break;
                } else if (new File(suPaths[i]).exists()) {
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
            InputStream inputStream = stream instanceof BufferedInputStream ? stream : new BufferedInputStream(stream, ConstantsKt.DEFAULT_BUFFER_SIZE);
            // The \\A delimiter makes the whole output a single token. Empty output makes next()
            // throw, which the outer catch turns into an empty list, so the property checks are
            // skipped.
            Closeable closeable = new Scanner(inputStream).useDelimiter("\\A");
            try {
                scanner = (Scanner) closeable;
                String output = scanner.next();
                result = CollectionsKt.toList(StringsKt.split(output, new String[]{"\n"}, false, 0));
            } catch (Throwable th) {
                // The Scanner is closed here on failure and below on success before the exception
                // or result moves on.
                CloseableKt.closeFinally(closeable, th);
                throw th;
            }
            CloseableKt.closeFinally(closeable, null);
        } catch (Exception e) {
            result = CollectionsKt.emptyList();
        }
        // getprop prints lines such as [ro.secure]: [0]. A line naming ro.debuggable returns true
        // only when it holds [1] and is never tested for ro.secure. Any other line returns true
        // when it names ro.secure and holds [0], so [ro.debuggable]: [0] is skipped and
        // [ro.secure]: [0] returns true.
        for (String line : result) {
            if (StringsKt.contains(line, "ro.debuggable", false)) {
                if (StringsKt.contains(line, "[1]", false)) {
                    return true;
                }
            } else if (StringsKt.contains(line, "ro.secure", false) && StringsKt.contains(line, "[0]", false)) {
                return true;
            }
        }
        try {
            // Counts as rooted once exec returns, whatever the started process then does. An
            // IOException, as when no su can be started, means not rooted.
            Runtime.getRuntime().exec("su");
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static final void showRootedDialog(Activity activity) {
        new MaterialAlertDialogBuilder(activity).setMessage("Your device is rooted. You cannot enter the app.").setPositiveButton(android.R.string.ok, (dialog, which) -> exitOnRootDialogOk(activity, dialog, which)).setCancelable(false).show();
    }

    private static final void exitOnRootDialogOk(Activity activity, DialogInterface dialog, int which) {
        // Finishes this activity and the ones below it in the task that share its affinity.
        activity.finishAffinity();
    }
}
