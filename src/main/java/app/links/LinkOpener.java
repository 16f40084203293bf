/*
 * Stateless helper: the url string goes through Uri.parse into an ACTION_VIEW intent that the
 * fragment starts.
 */
package app.links;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

/**
 * Opens a link in the app that handles it, such as the browser.
 */
public final class LinkOpener {
    private LinkOpener() {
    }

    public static void openLink(Fragment fragment, String url) {
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
