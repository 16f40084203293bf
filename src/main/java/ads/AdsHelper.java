/*
 * Keeps one app-wide interstitial tied to the activity it was built for. The first call, or a call
 * from a different activity, builds a fresh ad and starts loading it. A call from the same
 * activity shows the ad only when isReady is true, and otherwise does nothing.
 */
package ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

/**
 * Shows the MAX interstitial. The first call for an activity starts loading it, later calls show
 * it once it is ready, and a closed ad loads the next one.
 */
public final class AdsHelper {
    /**
     * Static, so the ad and its activity are shared by every caller until a different activity
     * replaces both.
     */
    private static MaxInterstitialAd interstitialAd;
    private static Activity adActivity;

    private AdsHelper() {
    }

    public static void showAd(Activity activity) {
        if (interstitialAd == null || adActivity != activity) {
            adActivity = activity;
            interstitialAd = new MaxInterstitialAd("YOUR_MAX_INTERSTITIAL_AD_UNIT_ID", activity);
            // The listener captures this local ad, so its reloads reach the instance it was set on
            // even after the field points to a newer one.
            final MaxInterstitialAd ad = interstitialAd;
            ad.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd maxAd) {
                }

                @Override
                public void onAdDisplayed(MaxAd maxAd) {
                }

                @Override
                public void onAdHidden(MaxAd maxAd) {
                    ad.loadAd();
                }

                @Override
                public void onAdClicked(MaxAd maxAd) {
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                }

                @Override
                public void onAdDisplayFailed(MaxAd maxAd, MaxError error) {
                    ad.loadAd();
                }
            });
            ad.loadAd();
        } else if (interstitialAd.isReady()) {
            interstitialAd.showAd();
        }
    }
}
