/*
 * Sets up the main screen's ads. It loads one AdMob native ad into googleAdView and one AppLovin
 * MAX native ad into maxAdFrame, and builds list adapters whose rows load an ad image and open its
 * url on tap. It also adds a pulse animation, a dropdown popup and a pager auto-scroller. Both
 * native loaders choose their unit by session.isEgypt. The MAX loader and its current ad are held
 * in fields reached through MainFragment itself, and the MAX fetch is skipped whenever
 * MainFragment.adList holds a featured item.
 */
@file:JvmName("NativeAdsKt")

package app.main.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.imageloader.ImageLoaderHolder
import app.ui.adapter.BindingListAdapter
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.drarilix.ade.R
import com.drarilix.ade.data.api.dto.AdsDTO
import app.ui.binding.FragmentMainBinding
import app.ui.binding.ItemAdsBinding
import coil.request.ImageRequest
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Scales the view from 1 to 1.2 and back on both axes together over 1200 ms, repeating
 * indefinitely; the AnimatorSet is not returned or stored.
 */
fun View.startPulseAnimation() {
    val scaleX = ObjectAnimator.ofFloat(this, "scaleX", 1f, 1.2f, 1f)
    scaleX.duration = 1200
    scaleX.repeatCount = ObjectAnimator.INFINITE
    scaleX.repeatMode = ObjectAnimator.REVERSE

    val scaleY = ObjectAnimator.ofFloat(this, "scaleY", 1f, 1.2f, 1f)
    scaleY.duration = 1200
    scaleY.repeatCount = ObjectAnimator.INFINITE
    scaleY.repeatMode = ObjectAnimator.REVERSE

    AnimatorSet().apply {
        playTogether(scaleX, scaleY)
        start()
    }
}

/**
 * Builds one AdMob native ad request and stores the loader in googleAdLoader before calling loadAd
 * on it.
 */
fun MainFragment.setupADMobNativeAd() {

    val adStyle = NativeTemplateStyle.Builder()
        .withMainBackgroundColor(ColorDrawable(Color.WHITE))
        .withPrimaryTextColor(Color.WHITE)
        .withSecondaryTextColor(Color.WHITE)
        .withCallToActionTextColor(Color.WHITE)
        .withCallToActionBackgroundColor(ColorDrawable(Color.WHITE))
        .withPrimaryTextBackgroundColor(ColorDrawable(Color.WHITE))
        .withSecondaryTextBackgroundColor(ColorDrawable(Color.parseColor("#03A423")))
        .build()

    // Egypt sessions use the admob_egypt string resource as unit id; every other session uses
    // admob_lebanon.
    val adUnitId =
        if (session.isEgypt) getString(R.string.admob_egypt) else getString(R.string.admob_lebanon)

    // The binding is looked up again when the ad arrives, and the safe calls skip the view if
    // bindingOrNull is null by then, so a callback after the view is gone does nothing.
    val adLoader = AdLoader.Builder(requireActivity(), adUnitId).forNativeAd { loadedAd ->
            (bindingOrNull as FragmentMainBinding?)?.googleAdView?.setStyles(adStyle)
            (bindingOrNull as FragmentMainBinding?)?.googleAdView?.setNativeAd(loadedAd)
    }
        .withAdListener(object : AdListener() {
            // Load failures are neither retried nor reported here.
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)

            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                // Each successful load stores the current time in milliseconds through
                // session.setAdConfigValue.
                session.setAdConfigValue(System.currentTimeMillis())
            }
        })
        .build()

    this.googleAdLoader = adLoader
    this.googleAdLoader?.loadAd(AdRequest.Builder().build())

}

/**
 * Queues a load of imageURL into the row image through the shared image loader and sets a click
 * listener holding the item and this fragment; the native and MAX binders follow the same pattern.
 */
private fun MainFragment.bindAdmobRow(): (RecyclerView.ViewHolder, ItemAdsBinding, AdsDTO.Item, Int) -> Unit =
    { holder, binding, item, position ->
        val adImageView = binding.imageView
        ImageLoaderHolder.getImageLoader(adImageView.context)
            .enqueue(ImageRequest.Builder(adImageView.context).data(item.imageURL).target(adImageView).build())

        binding.root.setOnClickListener(AdmobClickListener(item,this))
    }

/**
 * AdmobInflater creates each row and bindAdmobRow fills it with the item's image and click
 * handler.
 */
fun MainFragment.createAdmobAdapter(ads: List<AdsDTO.Item>): BindingListAdapter =
    BindingListAdapter(AdmobInflater, ads).apply {
        onBindItem(this, bindAdmobRow())
    }

fun MainFragment.setupMaxNativeAd() {
    val adUnitId = if (session.isEgypt) getString(R.string.max_egypt)
    else getString(R.string.max_lebanon)

    // Each call replaces the loader held on MainFragment; the listener below reads that field
    // rather than a local copy.
    MainFragment.nativeAdLoader = MaxNativeAdLoader(
        if (session.isEgypt) "YOUR_EGYPT_MAX_AD_UNIT_ID" else "YOUR_LEBANON_MAX_AD_UNIT_ID",
        requireActivity()
    )

    // Each failed load lowers this counter by one, and a reload happens only once it is under 9.
    // For example, failures taking it to 11, 10 and 9 give no reload; the fourth brings it to 8
    // and reloads.
    var retries = 12

    MainFragment.nativeAdLoader?.setNativeAdListener(
        object : MaxNativeAdListener() {
            override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
                super.onNativeAdLoaded(nativeAdView, ad)
                // Destroys the previously held ad before storing the new one, so at most one MAX
                // ad is kept.
                if (MainFragment.nativeAd != null) {
                    MainFragment.nativeAdLoader?.destroy(MainFragment.nativeAd)
                }

                MainFragment.nativeAd = ad

                (bindingOrNull as FragmentMainBinding?)?.maxAdFrame?.removeAllViews()
                (bindingOrNull as FragmentMainBinding?)?.maxAdFrame?.addView(nativeAdView)

            }

            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                retries--
                if (retries < 9) {

                    // Reloads are skipped while adList contains any featured item.
                    if (!MainFragment.adList.any { it.featured == true }) {
                        // runBlocking holds the calling thread for 2000 ms before the reload is
                        // requested.
                        runBlocking {
                            delay(2000)
                        }
                        MainFragment.nativeAdLoader?.loadAd()
                    }
                }
            }

            override fun onNativeAdClicked(ad: MaxAd) {

            }

        })

    // The first load runs only when no item in adList is featured; otherwise the listener is set
    // but no ad is fetched.
    if (!MainFragment.adList.any { it.featured == true }) {
        MainFragment.nativeAdLoader?.loadAd()
    }
}

private fun MainFragment.bindNativeRow(): (RecyclerView.ViewHolder, ItemAdsBinding, AdsDTO.Item, Int) -> Unit =
    { holder, binding, item, position ->
        val adImageView = binding.imageView
        ImageLoaderHolder.getImageLoader(adImageView.context)
            .enqueue(ImageRequest.Builder(adImageView.context).data(item.imageURL).target(adImageView).build())

        binding.root.setOnClickListener(NativeClickListener(item,this))

    }

/**
 * Rows come from NativeInflater and are bound with NativeClickListener.
 */
fun MainFragment.createNativeAdsAdapter(ads: List<AdsDTO.Item>): BindingListAdapter =
    BindingListAdapter(NativeInflater, ads).apply {
        onBindItem(this, bindNativeRow())
    }


private fun MainFragment.bindMaxRow():
            (RecyclerView.ViewHolder, ItemAdsBinding, AdsDTO.Item, Int) -> Unit = { holder, binding, item, position ->
    val adImageView = binding.imageView
    ImageLoaderHolder.getImageLoader(adImageView.context)
        .enqueue(ImageRequest.Builder(adImageView.context).data(item.imageURL).target(adImageView).build())

    binding.root
        .setOnClickListener(MaxClickListener(item,this))
}

/**
 * Rows come from MaxInflater and are bound with MaxClickListener.
 */
fun MainFragment.createMaxAdapter(ads: List<AdsDTO.Item>): BindingListAdapter =
    BindingListAdapter(MaxInflater, ads).apply {
        onBindItem(this, bindMaxRow())
    }

/**
 * Shows popup_content as a full-width, content-height dropdown under anchor; because it is
 * focusable and outside-touchable, a tap outside the popup dismisses it.
 */
fun MainFragment.showPopupWindow(anchor: View) {
    val popupWindow = PopupWindow(requireActivity())
    val inflater = this.layoutInflater
    val contentView = inflater.inflate(R.layout.popup_content, null)

    popupWindow.contentView = contentView
    popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
    popupWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
    popupWindow.isOutsideTouchable = true
    popupWindow.isFocusable = true


    // Alpha 00 makes the popup background fully transparent.
    val colorDrawable = ColorDrawable(Color.parseColor("#00FFFFFF"))
    popupWindow.setBackgroundDrawable(colorDrawable)


    popupWindow.showAsDropDown(anchor)
}

/**
 * Moves the pager forward one page every 2000 ms after an initial 2500 ms wait, and wraps to page
 * 0 from the last page; with 3 items it goes 0, 1, 2, 0. With no adapter the target is always 0.
 * Running in viewLifecycleOwner's scope ends the loop when the view is destroyed.
 */
fun MainFragment.autoScrollPager(viewPager: ViewPager2) {
    viewLifecycleOwner.lifecycleScope.launch {
        delay(500)
        delay(2000) // Wait before sliding again
        while (isActive) {
            viewPager.setCurrentItem(
                if (viewPager.currentItem < (viewPager.adapter?.let { it.itemCount - 1 } ?: 0)) viewPager.currentItem + 1 else 0,
                true
            )
            delay(2000) // Wait before sliding again
        }
    }
}
