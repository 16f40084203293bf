/*
 * Builds a fresh interstitial for the current activity on each call. The listener is set before
 * loadAd so the load callback is not missed.
 */
package base

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.drarilix.ade.R
import com.drarilix.ade.features.launch.SplashFragment

/**
 * For a returning user: loads the country's interstitial and shows it as soon as it is loaded
 * (which stops the splash timer's own move to main); main opens when the ad closes or cannot show.
 */
fun SplashFragment.prepareLaunch() {
    // The ad unit depends on session.isEgypt: one string resource when it is true, the other for
    // every other session.
    val adUnitId = getString(if (session.isEgypt) R.string.max_egypt else R.string.max_lebanon)
    interstitialAd = MaxInterstitialAd(adUnitId, requireActivity())
    interstitialAd.setListener(object : MaxAdListener {
        override fun onAdLoaded(ad: MaxAd) {
            adShown = true
            interstitialAd.showAd()
        }

        override fun onAdDisplayed(ad: MaxAd) {}

        override fun onAdHidden(ad: MaxAd) {
            navigateToMain()
        }

        override fun onAdClicked(ad: MaxAd) {}

        // A failed load leaves adShown false, so the splash timer's own move to main still runs.
        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {}

        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            navigateToMain()
        }
    })
    interstitialAd.loadAd()
}
