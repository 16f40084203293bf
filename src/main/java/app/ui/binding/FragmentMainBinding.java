/*
 * Wraps the fragment_main layout in a typed object that holds the ConstraintLayout root and forty
 * descendant views, each as a non-null final field. Construction runs one way: inflate builds the
 * view tree and passes its root to bind. bind looks up every required ID and either calls the
 * private constructor with all the views or throws. The constructor only stores them, and code
 * that already has an inflated tree can call bind directly. After that, callers read the public
 * fields and pass getRoot() to whatever hosts the layout; the class keeps no other state and the
 * references never change.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.drarilix.ade.R;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.card.MaterialCardView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * تطابق: fragment_main.xml
 */
public final class FragmentMainBinding implements ViewBinding {
    /**
     * Field declaration order carries no meaning here; each field is wired to its view only by its
     * position in the constructor's parameter list and the matching argument position in bind.
     */
    @NonNull public final LinearLayout marketLayout;
    @NonNull public final TextView buyText;

    /**
     * Kept private and exposed through getRoot; it is the same View object that bind received,
     * narrowed to ConstraintLayout.
     */
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final ConstraintLayout adsLayout;

    @NonNull public final MaterialCardView adsMiddleCard;

    @NonNull public final View banksDivider;

    @NonNull public final LinearLayout banksLayout;

    @NonNull public final TextView banksText;

    @NonNull public final LinearLayout chartLayout;

    /**
     * The three pagers come from R.id.customAds1Vp, customAds2Vp and customAds3Vp; this class
     * stores them but sets no adapter or page state.
     */
    @NonNull public final ViewPager2 customAds1Pager;

    @NonNull public final ViewPager2 customAds2Pager;

    @NonNull public final ViewPager2 customAds3Pager;

    /**
     * Each indicator is only held here; no call in this class connects a DotsIndicator to any of
     * the pagers, so that link is left to the code using the binding.
     */
    @NonNull public final DotsIndicator customAdsDots1;

    @NonNull public final DotsIndicator customAdsDots2;

    @NonNull public final DotsIndicator customAdsDots3;

    @NonNull public final TextView datePriceUpdateText;

    @NonNull public final View exchangersDivider;

    @NonNull public final LinearLayout exchangersLayout;

    @NonNull public final MaterialCardView exchangersOfficialPriceCard;

    @NonNull public final TextView exchangersTitleText;

    @NonNull public final TextView exchangersText;

    /**
     * Native-ad TemplateView from R.id.googleAdTV, bound like any plain view; the binding loads
     * nothing into it.
     */
    @NonNull public final TemplateView googleAdView;

    /**
     * Filled from R.id.lCard, not from an ID matching the field name, so searching the layout for
     * the field name will not find it.
     */
    @NonNull public final MaterialCardView marketCard;

    /**
     * The three images come from R.id.mImg, mImg2 and mImg24 in that order; all three share the
     * ImageView type, so swapping them in the constructor call would still compile.
     */
    @NonNull public final ImageView mainImage;

    @NonNull public final ImageView mainImage2;
    @NonNull public final ImageView mainImage24;

    /**
     * Filled from R.id.mUpdate; the lookup requires a LinearLayout there.
     */
    @NonNull public final LinearLayout mUpdateLayout;

    /**
     * FrameLayout from R.id.maxAdFl; the binding adds no child views to it.
     */
    @NonNull public final FrameLayout maxAdFrame;

    @NonNull public final ImageView notificationIcon;

    /**
     * Typed as ImageView although its ID is R.id.notificationSwitch, so the view in the layout
     * must be an ImageView or a subclass of it.
     */
    @NonNull public final ImageView notificationSwitch;

    @NonNull public final View officialPriceDivider;

    @NonNull public final LinearLayout officialPriceLayout;

    @NonNull public final TextView officialPriceText;

    @NonNull public final LinearLayout premiumLayout;

    @NonNull public final LinearLayout premiumOptionLayout;

    /**
     * Filled from R.id.rmv_ads_btn, typed as an ImageView rather than a Button.
     */
    @NonNull public final ImageView removeAdsButton;

    @NonNull public final TextView sellText;

    @NonNull public final LinearLayout shareAppLayout;

    @NonNull public final LinearLayout transferLayout;

    @NonNull public final TextView transferText;

    @NonNull public final ImageView updateIcon;

    /**
     * Private so that bind is the only way to create an instance, which guarantees every field was
     * checked non-null first. The 41 parameters are positional and many neighbours share a type
     * (TextView, LinearLayout, ImageView, View), so a mismatched argument order compiles and
     * silently wires a field to the wrong view.
     */
    private FragmentMainBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout adsLayout,
            @NonNull MaterialCardView adsMiddleCard,
            @NonNull View banksDivider,
            @NonNull LinearLayout banksLayout,
            @NonNull TextView banksText,
            @NonNull TextView buyText,
            @NonNull LinearLayout chartLayout,
            @NonNull ViewPager2 customAds1Pager,
            @NonNull ViewPager2 customAds2Pager,
            @NonNull ViewPager2 customAds3Pager,
            @NonNull DotsIndicator customAdsDots1,
            @NonNull DotsIndicator customAdsDots2,
            @NonNull DotsIndicator customAdsDots3,
            @NonNull TextView datePriceUpdateText,
            @NonNull View exchangersDivider,
            @NonNull LinearLayout exchangersLayout,
            @NonNull MaterialCardView exchangersOfficialPriceCard,
            @NonNull TextView exchangersTitleText,
            @NonNull TextView exchangersText,
            @NonNull TemplateView googleAdView,
            @NonNull MaterialCardView marketCard,
            @NonNull ImageView mainImage,
            @NonNull ImageView mainImage2,
            @NonNull ImageView mainImage24,
            @NonNull LinearLayout mUpdateLayout,
            @NonNull LinearLayout marketLayout,
            @NonNull FrameLayout maxAdFrame,
            @NonNull ImageView notificationIcon,
            @NonNull ImageView notificationSwitch,
            @NonNull View officialPriceDivider,
            @NonNull LinearLayout officialPriceLayout,
            @NonNull TextView officialPriceText,
            @NonNull LinearLayout premiumLayout,
            @NonNull LinearLayout premiumOptionLayout,
            @NonNull ImageView removeAdsButton,
            @NonNull TextView sellText,
            @NonNull LinearLayout shareAppLayout,
            @NonNull LinearLayout transferLayout,
            @NonNull TextView transferText,
            @NonNull ImageView updateIcon) {
        // Each field is assigned exactly once from the parameter of the same name; the order of
        // assignments is free, as none reads another.
        this.rootView = rootView;
        this.adsLayout = adsLayout;
        this.adsMiddleCard = adsMiddleCard;
        this.banksDivider = banksDivider;
        this.banksLayout = banksLayout;
        this.banksText = banksText;
        this.buyText = buyText;
        this.chartLayout = chartLayout;
        this.customAds1Pager = customAds1Pager;
        this.customAds2Pager = customAds2Pager;
        this.customAds3Pager = customAds3Pager;
        this.customAdsDots1 = customAdsDots1;
        this.customAdsDots2 = customAdsDots2;
        this.customAdsDots3 = customAdsDots3;
        this.datePriceUpdateText = datePriceUpdateText;
        this.exchangersDivider = exchangersDivider;
        this.exchangersLayout = exchangersLayout;
        this.exchangersOfficialPriceCard = exchangersOfficialPriceCard;
        this.exchangersTitleText = exchangersTitleText;
        this.exchangersText = exchangersText;
        this.googleAdView = googleAdView;
        this.marketCard = marketCard;
        this.mainImage = mainImage;
        this.mainImage2 = mainImage2;
        this.mainImage24 = mainImage24;
        this.mUpdateLayout = mUpdateLayout;
        this.marketLayout = marketLayout;
        this.maxAdFrame = maxAdFrame;
        this.notificationIcon = notificationIcon;
        this.notificationSwitch = notificationSwitch;
        this.officialPriceDivider = officialPriceDivider;
        this.officialPriceLayout = officialPriceLayout;
        this.officialPriceText = officialPriceText;
        this.premiumLayout = premiumLayout;
        this.premiumOptionLayout = premiumOptionLayout;
        this.removeAdsButton = removeAdsButton;
        this.sellText = sellText;
        this.shareAppLayout = shareAppLayout;
        this.transferLayout = transferLayout;
        this.transferText = transferText;
        this.updateIcon = updateIcon;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the layout root
     * without a cast; it is the root that inflate created or that bind was given.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Parent may be null only when attachToParent is false; with true, the addView call below
     * dereferences it and a null parent throws NullPointerException.
     */
    @NonNull
    public static FragmentMainBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToParent false so the inflater can build layout params
        // from the parent's type, keeping the root's layout_ attributes, while the attach step is
        // left to the explicit addView below; with a null parent those attributes are dropped.
        View root = inflater.inflate(R.layout.fragment_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Inflation succeeded, but bind still checks every required ID, so a layout lacking any of
        // them fails here instead of later.
        return bind(root);
    }

    /**
     * Looks up the forty required IDs under rootView one at a time in a fixed order and stops at
     * the first that is absent. findChildViewById infers its return type from the variable, so a
     * view that exists but has a different class fails with ClassCastException at that assignment
     * rather than with the missing-view message.
     */
    @NonNull
    public static FragmentMainBinding bind(@NonNull View rootView) {
        // Holds the ID about to be looked up, so after a break it still names the view that was
        // not found.
        int id;
        // Labeled block: every failed lookup breaks out of it to the throw below, and the only
        // normal exit is the return at its end, so a partly bound object is never produced.
        missingId:
        {
            id = R.id.adsLl;
            ConstraintLayout adsLayout = ViewBindings.findChildViewById(rootView, R.id.adsLl);
            if (adsLayout == null) break missingId;

            id = R.id.adsMiddleCv;
            MaterialCardView adsMiddleCard = ViewBindings.findChildViewById(rootView, R.id.adsMiddleCv);
            if (adsMiddleCard == null) break missingId;

            id = R.id.banksDividerV;
            View banksDivider = ViewBindings.findChildViewById(rootView, R.id.banksDividerV);
            if (banksDivider == null) break missingId;

            id = R.id.banksLl;
            LinearLayout banksLayout = ViewBindings.findChildViewById(rootView, R.id.banksLl);
            if (banksLayout == null) break missingId;

            id = R.id.banksTv;
            TextView banksText = ViewBindings.findChildViewById(rootView, R.id.banksTv);
            if (banksText == null) break missingId;

            id = R.id.buyTv;
            TextView buyText = ViewBindings.findChildViewById(rootView, R.id.buyTv);
            if (buyText == null) break missingId;

            // For a layout without R.id.chartLl: id is set to chartLl, the lookup returns null,
            // the break leaves id at chartLl, and the error names that entry while the later IDs
            // are never searched.
            id = R.id.chartLl;
            LinearLayout chartLayout = ViewBindings.findChildViewById(rootView, R.id.chartLl);
            if (chartLayout == null) break missingId;

            // customAds1Pager..customAds3Pager and customAdsDots1..customAdsDots3 are passed to
            // the constructor as groups of three in this order. Swapping two within a group still
            // compiles.
            id = R.id.customAds1Vp;
            ViewPager2 customAds1Pager = ViewBindings.findChildViewById(rootView, R.id.customAds1Vp);
            if (customAds1Pager == null) break missingId;
            id = R.id.customAds2Vp;
            ViewPager2 customAds2Pager = ViewBindings.findChildViewById(rootView, R.id.customAds2Vp);
            if (customAds2Pager == null) break missingId;
            id = R.id.customAds3Vp;
            ViewPager2 customAds3Pager = ViewBindings.findChildViewById(rootView, R.id.customAds3Vp);
            if (customAds3Pager == null) break missingId;

            id = R.id.customAdsDots1DI;
            DotsIndicator customAdsDots1 = ViewBindings.findChildViewById(rootView, R.id.customAdsDots1DI);
            if (customAdsDots1 == null) break missingId;
            id = R.id.customAdsDots2DI;
            DotsIndicator customAdsDots2 = ViewBindings.findChildViewById(rootView, R.id.customAdsDots2DI);
            if (customAdsDots2 == null) break missingId;
            id = R.id.customAdsDots3DI;
            DotsIndicator customAdsDots3 = ViewBindings.findChildViewById(rootView, R.id.customAdsDots3DI);
            if (customAdsDots3 == null) break missingId;

            id = R.id.datePriceUpdateTv;
            TextView datePriceUpdateText = ViewBindings.findChildViewById(rootView, R.id.datePriceUpdateTv);
            if (datePriceUpdateText == null) break missingId;

            id = R.id.exchangersDividerV;
            View exchangersDivider = ViewBindings.findChildViewById(rootView, R.id.exchangersDividerV);
            if (exchangersDivider == null) break missingId;

            id = R.id.exchangersLl;
            LinearLayout exchangersLayout = ViewBindings.findChildViewById(rootView, R.id.exchangersLl);
            if (exchangersLayout == null) break missingId;

            id = R.id.exchangers_officialPrice;
            MaterialCardView exchangersOfficialPriceCard = ViewBindings.findChildViewById(rootView, R.id.exchangers_officialPrice);
            if (exchangersOfficialPriceCard == null) break missingId;

            id = R.id.exchangersTitleTv;
            TextView exchangersTitleText = ViewBindings.findChildViewById(rootView, R.id.exchangersTitleTv);
            if (exchangersTitleText == null) break missingId;

            id = R.id.exchangersTv;
            TextView exchangersText = ViewBindings.findChildViewById(rootView, R.id.exchangersTv);
            if (exchangersText == null) break missingId;

            id = R.id.googleAdTV;
            TemplateView googleAdView = ViewBindings.findChildViewById(rootView, R.id.googleAdTV);
            if (googleAdView == null) break missingId;

            id = R.id.lCard;
            MaterialCardView marketCard = ViewBindings.findChildViewById(rootView, R.id.lCard);
            if (marketCard == null) break missingId;

            id = R.id.mImg;
            ImageView mainImage = ViewBindings.findChildViewById(rootView, R.id.mImg);
            if (mainImage == null) break missingId;

            id = R.id.mImg2;
            ImageView mainImage2 = ViewBindings.findChildViewById(rootView, R.id.mImg2);
            if (mainImage2 == null) break missingId;

            id = R.id.mImg24;
            ImageView mainImage24 = ViewBindings.findChildViewById(rootView, R.id.mImg24);
            if (mainImage24 == null) break missingId;

            id = R.id.mUpdate;
            LinearLayout mUpdateLayout = ViewBindings.findChildViewById(rootView, R.id.mUpdate);
            if (mUpdateLayout == null) break missingId;

            id = R.id.marketLl;
            LinearLayout marketLayout = ViewBindings.findChildViewById(rootView, R.id.marketLl);
            if (marketLayout == null) break missingId;

            id = R.id.maxAdFl;
            FrameLayout maxAdFrame = ViewBindings.findChildViewById(rootView, R.id.maxAdFl);
            if (maxAdFrame == null) break missingId;

            id = R.id.notificationIconIv;
            ImageView notificationIcon = ViewBindings.findChildViewById(rootView, R.id.notificationIconIv);
            if (notificationIcon == null) break missingId;

            id = R.id.notificationSwitch;
            ImageView notificationSwitch = ViewBindings.findChildViewById(rootView, R.id.notificationSwitch);
            if (notificationSwitch == null) break missingId;

            id = R.id.officialPriceDividerV;
            View officialPriceDivider = ViewBindings.findChildViewById(rootView, R.id.officialPriceDividerV);
            if (officialPriceDivider == null) break missingId;

            id = R.id.officialPriceLl;
            LinearLayout officialPriceLayout = ViewBindings.findChildViewById(rootView, R.id.officialPriceLl);
            if (officialPriceLayout == null) break missingId;

            id = R.id.officialPriceTv;
            TextView officialPriceText = ViewBindings.findChildViewById(rootView, R.id.officialPriceTv);
            if (officialPriceText == null) break missingId;

            id = R.id.premium_lay;
            LinearLayout premiumLayout = ViewBindings.findChildViewById(rootView, R.id.premium_lay);
            if (premiumLayout == null) break missingId;

            id = R.id.premiumOptionLl;
            LinearLayout premiumOptionLayout = ViewBindings.findChildViewById(rootView, R.id.premiumOptionLl);
            if (premiumOptionLayout == null) break missingId;

            id = R.id.rmv_ads_btn;
            ImageView removeAdsButton = ViewBindings.findChildViewById(rootView, R.id.rmv_ads_btn);
            if (removeAdsButton == null) break missingId;

            id = R.id.sellTv;
            TextView sellText = ViewBindings.findChildViewById(rootView, R.id.sellTv);
            if (sellText == null) break missingId;

            id = R.id.shareApp;
            LinearLayout shareAppLayout = ViewBindings.findChildViewById(rootView, R.id.shareApp);
            if (shareAppLayout == null) break missingId;

            id = R.id.transferLl;
            LinearLayout transferLayout = ViewBindings.findChildViewById(rootView, R.id.transferLl);
            if (transferLayout == null) break missingId;

            id = R.id.transferTv;
            TextView transferText = ViewBindings.findChildViewById(rootView, R.id.transferTv);
            if (transferText == null) break missingId;

            id = R.id.updateIv;
            ImageView updateIcon = ViewBindings.findChildViewById(rootView, R.id.updateIv);
            if (updateIcon == null) break missingId;

            // The root cast runs only after all lookups pass; if fragment_main's top element is
            // not a ConstraintLayout, this throws ClassCastException even though every child was
            // found.
            return new FragmentMainBinding(
                    (ConstraintLayout) rootView,
                    adsLayout,
                    adsMiddleCard,
                    banksDivider,
                    banksLayout,
                    banksText,
                    buyText,
                    chartLayout,
                    customAds1Pager, customAds2Pager, customAds3Pager,
                    customAdsDots1, customAdsDots2, customAdsDots3,
                    datePriceUpdateText,
                    exchangersDivider,
                    exchangersLayout,
                    exchangersOfficialPriceCard,
                    exchangersTitleText,
                    exchangersText,
                    googleAdView,
                    marketCard,
                    mainImage,
                    mainImage2,
                    mainImage24,
                    mUpdateLayout,
                    marketLayout,
                    maxAdFrame,
                    notificationIcon,
                    notificationSwitch,
                    officialPriceDivider,
                    officialPriceLayout,
                    officialPriceText,
                    premiumLayout,
                    premiumOptionLayout,
                    removeAdsButton,
                    sellText,
                    shareAppLayout,
                    transferLayout,
                    transferText,
                    updateIcon
            );
        }
        // Converts the integer held in id into its full resource name so the message points at the
        // layout entry rather than a number.
        String missingIdName = rootView.getResources().getResourceName(id);
        // Reached only through a break, so the message always names the first missing ID in lookup
        // order.
        throw new NullPointerException("Missing required view with ID: " + missingIdName);
    }
}
