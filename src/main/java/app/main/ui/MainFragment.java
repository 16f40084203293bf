/*
 * Drives the main price screen. When the view is created, it fills the views from cached session
 * state, subscribes to the price and ads results of a lazily created MainViewModel, and then asks
 * the view model to fetch both. A price result rewrites the six price texts and the update time,
 * stops the refresh spin and shows a snackbar. An ads result is split three ways to feed three
 * pagers, and the split decides whether the featured pager or a network ad slot (Google or MAX) is
 * shown. The native ad and its loader sit in static fields, shared through Companion, and both are
 * destroyed in onDestroy.
 */
package app.main.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewpager2.widget.ViewPager2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.drarilix.ade.R;
import com.drarilix.ade.data.api.dto.AdsDTO;
import com.drarilix.ade.data.api.dto.LatestPriceDTO;
import com.drarilix.ade.features.main.MainViewModel;
import com.drarilix.ade.features.main.chart.ChartActivity;
import com.google.android.gms.ads.AdLoader;
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import lifecycle.FragmentActivityCreationExtras;
import lifecycle.FragmentActivityViewModelFactory;
import lifecycle.FragmentActivityViewModelStore;
import lifecycle.ObserveResourceKt;

import app.links.LinkOpener;
import app.startup.NotificationSetup;
import app.di.BaseBindingFragment;
import app.ui.binding.FragmentMainBinding;

public final class MainFragment extends BaseFragment<FragmentMainBinding> {
    /**
     * Holds the MainViewModel provider. The view model is only obtained on the first getViewModel
     * call, never in the constructor.
     */
    private final Lazy viewModelLazy;
    /**
     * The pattern has no required integer digit, so 1234.5 formats as "1,234.50" and 0.5 as ".50".
     * English symbols keep the comma and dot whatever the device locale is.
     */
    private final DecimalFormat priceFormat;
    /**
     * Formats in the device's default zone on a 12-hour clock with an AM/PM marker, so UTC times
     * from the API are shown in local time.
     */
    private final SimpleDateFormat displayDateFormat;
    private final SimpleDateFormat apiDateFormat;
    /**
     * Created on each tap of the update row and ended in onLatestPrice. It stays null until the
     * first tap.
     */
    private ObjectAnimator updateAnimator;
    /**
     * Only read and written through the getter and setter below; nothing else in this class uses
     * it.
     */
    private AdLoader googleAdLoader;
    public static final Companion Companion = new Companion(null);
    /**
     * The static ad fields are shared by every MainFragment instance and are reached through
     * Companion.
     */
    public static MaxNativeAdLoader nativeAdLoader;
    public static MaxAd nativeAd;
    /**
     * Only handed out by Companion.getAdList; this class never adds to it.
     */
    public static ArrayList<AdsDTO.Item> adList = new ArrayList<>();

    public MainFragment() {
        // Local and anonymous classes have no canonical name, so this check rejects them before
        // the lazy provider is built.
        String canonicalName = MainViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MainViewModel.class), new FragmentActivityViewModelStore(this), new FragmentActivityViewModelFactory(this), new FragmentActivityCreationExtras(this));
        this.priceFormat = new DecimalFormat("###,###.00", new DecimalFormatSymbols(Locale.ENGLISH));
        this.displayDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.ENGLISH);
        // The quoted Z is matched as a literal character, not as a zone, so the formatter is set
        // to UTC, the zone that Z stands for.
        this.apiDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
        this.apiDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * The first call creates or looks up the view model; later calls return the same object.
     */
    private final MainViewModel getViewModel() {
        return (MainViewModel) this.viewModelLazy.getValue();
    }

    public final AdLoader getGoogleAdLoader() {
        return this.googleAdLoader;
    }

    public final void setGoogleAdLoader(AdLoader adLoader) {
        this.googleAdLoader = adLoader;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflation goes through InflateBindingFunction.INSTANCE. The layoutInflater argument is
        // only null-checked here and is not passed on.
        return BaseBindingFragment.createViewBindingDefault(this, viewGroup, InflateBindingFunction.INSTANCE, false, null, 12, null);
    }

    @Override
    public void onDestroy() {
        // The loaded ad is destroyed through the loader before the loader itself is destroyed, and
        // both happen before super.onDestroy.
        MaxAd loadedAd = Companion.getNativeAd();
        if (loadedAd != null) {
            MaxNativeAdLoader loader = Companion.getNativeAdLoader();
            if (loader != null) {
                loader.destroy(loadedAd);
            }
        }
        MaxNativeAdLoader loader = Companion.getNativeAdLoader();
        if (loader != null) {
            loader.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        setupViews();
        observeData();
        // The observers are registered before the two fetches are requested, so their results have
        // a listener to reach.
        getViewModel().fetchLatestPrice();
        getViewModel().fetchAds();
    }

    private final void setupViews() {
        // A cached price is shown at once, before any fetch returns. With no cached price, the
        // texts keep their layout defaults.
        LatestPriceDTO cachedPrice = getSession().getLatestPriceDTO();
        if (cachedPrice != null) {
            bindPrices(cachedPrice);
        }
        ((FragmentMainBinding) getBinding()).notificationSwitch.setSelected(getSession().isNotificationEnabled());
        ((FragmentMainBinding) getBinding()).notificationIcon.setSelected(getSession().isNotificationEnabled());
        if (getSession().isNotificationEnabled()) {
            ImageView notificationIcon = ((FragmentMainBinding) getBinding()).notificationIcon;
            Context context = getContext();
            // Without an attached context the tint list is set to null, which clears the tint
            // instead of colouring it.
            notificationIcon.setImageTintList(context != null ? context.getColorStateList(R.color.colorAccent) : null);
        } else {
            ImageView notificationIcon = ((FragmentMainBinding) getBinding()).notificationIcon;
            Context context = getContext();
            notificationIcon.setImageTintList(context != null ? context.getColorStateList(R.color.white) : null);
        }
        View notificationSwitch = ((FragmentMainBinding) getBinding()).notificationSwitch;
        Intrinsics.checkNotNullExpressionValue(notificationSwitch, "bindingR.notificationSwitch");
        notificationSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                Intrinsics.checkNotNullExpressionValue(clickedView, "it");
                ((FragmentMainBinding) MainFragment.this.getBinding()).notificationSwitch.setSelected(!((FragmentMainBinding) MainFragment.this.getBinding()).notificationSwitch.isSelected());
                ((FragmentMainBinding) MainFragment.this.getBinding()).notificationIcon.setSelected(!((FragmentMainBinding) MainFragment.this.getBinding()).notificationIcon.isSelected());
                // Both views flip their selected state. The tint is then picked as the inverse of
                // the session flag: accent when the session reports notifications off, white when
                // on.
                if (!MainFragment.this.getSession().isNotificationEnabled()) {
                    ImageView notificationIcon = ((FragmentMainBinding) MainFragment.this.getBinding()).notificationIcon;
                    Context context = MainFragment.this.getContext();
                    notificationIcon.setImageTintList(context != null ? context.getColorStateList(R.color.colorAccent) : null);
                } else {
                    ImageView notificationIcon = ((FragmentMainBinding) MainFragment.this.getBinding()).notificationIcon;
                    Context context = MainFragment.this.getContext();
                    notificationIcon.setImageTintList(context != null ? context.getColorStateList(R.color.white) : null);
                }
                // Runs on every tap with no-op success and failure callbacks, so nothing here
                // reacts to the outcome.
                NotificationSetup.fetchTokenOrSubscribe(NoOpTokenReceivedAction.INSTANCE, NoOpTokenFailedAction.INSTANCE);
            }
        });
        // The guide popup is anchored to the update row, and the flag is cleared right after, so
        // it shows once per session flag.
        if (getSession().getShouldShowGuide()) {
            LinearLayout popupAnchor = ((FragmentMainBinding) getBinding()).mUpdateLayout;
            Intrinsics.checkNotNullExpressionValue(popupAnchor, "bindingR.mUpdate");
            NativeAdsKt.showPopupWindow(this, popupAnchor);
            getSession().setShouldShowGuide(false);
        }
        // For Egypt, the exchangers row gets a different title, and the official price row, the
        // transfer row and two dividers are removed.
        if (getSession().isEgypt()) {
            ((FragmentMainBinding) getBinding()).exchangersTitleText.setText(getString(R.string.saga));
            View officialPriceLayout = ((FragmentMainBinding) getBinding()).officialPriceLayout;
            Intrinsics.checkNotNullExpressionValue(officialPriceLayout, "bindingR.officialPriceLl");
            // View.GONE, so hidden rows also give up their space in the layout.
            officialPriceLayout.setVisibility(View.GONE);
            View officialPriceDivider = ((FragmentMainBinding) getBinding()).officialPriceDivider;
            Intrinsics.checkNotNullExpressionValue(officialPriceDivider, "bindingR.officialPriceDividerV");
            officialPriceDivider.setVisibility(View.GONE);
            View transferLayout = ((FragmentMainBinding) getBinding()).transferLayout;
            Intrinsics.checkNotNullExpressionValue(transferLayout, "bindingR.transferLl");
            transferLayout.setVisibility(View.GONE);
            View banksDivider = ((FragmentMainBinding) getBinding()).banksDivider;
            Intrinsics.checkNotNullExpressionValue(banksDivider, "bindingR.banksDividerV");
            banksDivider.setVisibility(View.GONE);
        }
        View shareAppLayout = ((FragmentMainBinding) getBinding()).shareAppLayout;
        Intrinsics.checkNotNullExpressionValue(shareAppLayout, "bindingR.shareApp");
        shareAppLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                Intrinsics.checkNotNullExpressionValue(clickedView, "it");
                LinkOpener.openLink(MainFragment.this, "https://onelink.to/example-app");
            }
        });
        View chartLayout = ((FragmentMainBinding) getBinding()).chartLayout;
        Intrinsics.checkNotNullExpressionValue(chartLayout, "bindingR.chartLl");
        chartLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                Intrinsics.checkNotNullExpressionValue(clickedView, "it");
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the tap arrives.
                MainFragment.this.startActivity(new Intent(MainFragment.this.requireActivity(), ChartActivity.class));
            }
        });
        View marketLayout = ((FragmentMainBinding) getBinding()).marketLayout;
        Intrinsics.checkNotNullExpressionValue(marketLayout, "bindingR.marketLl");
        // The market and premium listeners only null-check the view and do nothing else.
        marketLayout.setOnClickListener(new MarketClickListener());
        View premiumOptionLayout = ((FragmentMainBinding) getBinding()).premiumOptionLayout;
        Intrinsics.checkNotNullExpressionValue(premiumOptionLayout, "bindingR.premiumOptionLl");
        premiumOptionLayout.setOnClickListener(new PremiumClickListener());
        View updateLayout = ((FragmentMainBinding) getBinding()).mUpdateLayout;
        Intrinsics.checkNotNullExpressionValue(updateLayout, "bindingR.mUpdate");
        updateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                ObjectAnimator spinAnimator;
                Intrinsics.checkNotNullExpressionValue(clickedView, "it");
                // Spin the update icon until the refreshed price arrives
                spinAnimator = ObjectAnimator.ofFloat(((FragmentMainBinding) MainFragment.this.getBinding()).updateIcon, "rotation", 0.0f, 360.0f);
                // Each full turn takes 1200 ms. INFINITE repeats it indefinitely, and RESTART
                // restarts each turn from 0 degrees.
                spinAnimator.setDuration(1200L);
                spinAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                spinAnimator.setRepeatMode(ObjectAnimator.RESTART);
                // Auto-cancel stops any running animator on the same icon and property when this
                // one starts, so repeated taps do not stack spins.
                spinAnimator.setAutoCancel(true);
                // Each tap replaces the field, so onLatestPrice only ever ends the newest
                // animator.
                MainFragment.this.updateAnimator = spinAnimator;
                ObjectAnimator animator = MainFragment.this.updateAnimator;
                if (animator != null) {
                    animator.start();
                }
                // The result arrives in onLatestPrice, which ends the spin.
                MainFragment.this.getViewModel().fetchLatestPrice();
            }
        });
        ImageView updateIcon = ((FragmentMainBinding) getBinding()).updateIcon;
        Intrinsics.checkNotNullExpressionValue(updateIcon, "bindingR.updateIv");
        // The pulse runs from setup, separately from the spin started by a tap.
        NativeAdsKt.startPulseAnimation(updateIcon);
    }

    private final void observeData() {
        // Each result is passed to a static helper together with this fragment, so the helpers can
        // reach the binding and session.
        ObserveResourceKt.observeInView(this, getViewModel().getLatestPrice(), new Function1() {
            @Override
            public final Object invoke(Object price) {
                return MainFragment.onLatestPrice(MainFragment.this, (LatestPriceDTO) price);
            }
        });
        ObserveResourceKt.observeInView(this, getViewModel().getAds(), new Function1() {
            @Override
            public final Object invoke(Object ads) {
                return MainFragment.onAdsLoaded(MainFragment.this, (AdsDTO) ads);
            }
        });
    }

    /**
     * Runs for every price delivery, including the one from the initial fetch, so the success
     * snackbar also shows on first load.
     */
    private static Unit onLatestPrice(MainFragment mainFragment, LatestPriceDTO latestPriceDTO) {
        Intrinsics.checkNotNullParameter(latestPriceDTO, "it");
        mainFragment.bindPrices(latestPriceDTO);
        ObjectAnimator animator = mainFragment.updateAnimator;
        if (animator != null) {
            // end() jumps the spin to its final value of 360 degrees, which looks the same as the
            // start, and stops the infinite repeat.
            animator.end();
        }
        ConstraintLayout root = ((FragmentMainBinding) mainFragment.getBinding()).getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "bindingR.root");
        String message = mainFragment.getString(R.string.price_updated_successfully);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.price_updated_successfully)");
        // The empty action text and the no-op action give a snackbar with no usable action.
        mainFragment.showSnackbarOn(root, message, "", NoOpSnackbarAction.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * Makes three passes over the same items: middle FALSE goes to pager 1, middle TRUE to pager
     * 2, and featured TRUE to the featured pager. For items A (middle false), B (middle true,
     * featured true) and C (middle null), pager 1 gets [A], pager 2 gets [B] and the featured list
     * gets [B]. C lands in neither of the first two pagers. An item can appear in both a middle
     * list and the featured list.
     */
    private static Unit onAdsLoaded(MainFragment mainFragment, final AdsDTO adsDTO) {
        List<AdsDTO.Item> nonMiddleItems;
        ArrayList middleItems;
        Intrinsics.checkNotNullParameter(adsDTO, "ads");
        List<AdsDTO.Item> itemsForNonMiddle = adsDTO.getItems();
        ArrayList featuredItems = null;
        if (itemsForNonMiddle != null) {
            ArrayList nonMiddle = new ArrayList();
            for (AdsDTO.Item item : itemsForNonMiddle) {
                if (Intrinsics.areEqual(item.getMiddle(), Boolean.FALSE)) {
                    nonMiddle.add(item);
                }
            }
            nonMiddleItems = nonMiddle;
        } else {
            nonMiddleItems = null;
        }
        List<AdsDTO.Item> itemsForMiddle = adsDTO.getItems();
        if (itemsForMiddle != null) {
            ArrayList middle = new ArrayList();
            for (AdsDTO.Item item : itemsForMiddle) {
                if (Intrinsics.areEqual(item.getMiddle(), Boolean.TRUE)) {
                    middle.add(item);
                }
            }
            middleItems = middle;
        } else {
            middleItems = null;
        }
        List<AdsDTO.Item> itemsForFeatured = adsDTO.getItems();
        if (itemsForFeatured != null) {
            ArrayList featured = new ArrayList();
            for (AdsDTO.Item item : itemsForFeatured) {
                if (Intrinsics.areEqual(item.getFeatured(), Boolean.TRUE)) {
                    featured.add(item);
                }
            }
            featuredItems = featured;
        }
        View adsMiddleCard = ((FragmentMainBinding) mainFragment.getBinding()).adsMiddleCard;
        Intrinsics.checkNotNullExpressionValue(adsMiddleCard, "bindingR.adsMiddleCv");
        // The middle card shows only when at least one middle item exists.
        adsMiddleCard.setVisibility(!(middleItems == null || middleItems.isEmpty()) ? View.VISIBLE : View.GONE);
        ViewPager2 ads1Pager = ((FragmentMainBinding) mainFragment.getBinding()).customAds1Pager;
        // A null list becomes an empty mutable list, so each adapter always receives a list.
        List nonMiddleListOrEmpty = nonMiddleItems != null ? CollectionsKt.toMutableList(nonMiddleItems) : null;
        if (nonMiddleListOrEmpty == null) {
            nonMiddleListOrEmpty = new ArrayList();
        }
        // Pager 1 uses the MAX-style adapter and pager 2 the native-ads adapter, each built from
        // its own copy of the split list.
        ads1Pager.setAdapter(NativeAdsKt.createMaxAdapter(mainFragment, nonMiddleListOrEmpty));
        // Dots and auto-scrolling are skipped when a pager holds exactly one ad
        if (nonMiddleItems == null || nonMiddleItems.size() != 1) {
            BaseDotsIndicator customAdsDots1 = ((FragmentMainBinding) mainFragment.getBinding()).customAdsDots1;
            ViewPager2 pagerForDots = ((FragmentMainBinding) mainFragment.getBinding()).customAds1Pager;
            Intrinsics.checkNotNullExpressionValue(pagerForDots, "bindingR.customAds1Vp");
            customAdsDots1.attachTo(pagerForDots);
        }
        ViewPager2 ads2Pager = ((FragmentMainBinding) mainFragment.getBinding()).customAds2Pager;
        List middleListOrEmpty = middleItems != null ? CollectionsKt.toMutableList(middleItems) : null;
        if (middleListOrEmpty == null) {
            middleListOrEmpty = new ArrayList();
        }
        ads2Pager.setAdapter(NativeAdsKt.createNativeAdsAdapter(mainFragment, middleListOrEmpty));
        // The size != 1 test is also true for zero items or a null list, so dots and auto-scroll
        // are attached to empty pagers as well.
        if (middleItems == null || middleItems.size() != 1) {
            BaseDotsIndicator customAdsDots2 = ((FragmentMainBinding) mainFragment.getBinding()).customAdsDots2;
            ViewPager2 pagerForDots = ((FragmentMainBinding) mainFragment.getBinding()).customAds2Pager;
            Intrinsics.checkNotNullExpressionValue(pagerForDots, "bindingR.customAds2Vp");
            customAdsDots2.attachTo(pagerForDots);
        }
        // Auto-scroll is started only after both dot indicators are attached, using the same size
        // rule as the dots.
        if (nonMiddleItems == null || nonMiddleItems.size() != 1) {
            ViewPager2 pagerToScroll = ((FragmentMainBinding) mainFragment.getBinding()).customAds1Pager;
            Intrinsics.checkNotNullExpressionValue(pagerToScroll, "bindingR.customAds1Vp");
            NativeAdsKt.autoScrollPager(mainFragment, pagerToScroll);
        }
        if (middleItems == null || middleItems.size() != 1) {
            ViewPager2 pagerToScroll = ((FragmentMainBinding) mainFragment.getBinding()).customAds2Pager;
            Intrinsics.checkNotNullExpressionValue(pagerToScroll, "bindingR.customAds2Vp");
            NativeAdsKt.autoScrollPager(mainFragment, pagerToScroll);
        }
        // Featured ads replace the network ad slot when there are any
        if (!(featuredItems == null || featuredItems.isEmpty())) {
            // Featured content takes over the slot: the Google and MAX views are hidden, and the
            // featured pager and its dots are shown.
            View googleAdView = ((FragmentMainBinding) mainFragment.getBinding()).googleAdView;
            Intrinsics.checkNotNullExpressionValue(googleAdView, "bindingR.googleAdTV");
            googleAdView.setVisibility(View.GONE);
            View maxAdFrame = ((FragmentMainBinding) mainFragment.getBinding()).maxAdFrame;
            Intrinsics.checkNotNullExpressionValue(maxAdFrame, "bindingR.maxAdFl");
            maxAdFrame.setVisibility(View.GONE);
            View featuredPager = ((FragmentMainBinding) mainFragment.getBinding()).customAds3Pager;
            Intrinsics.checkNotNullExpressionValue(featuredPager, "bindingR.customAds3Vp");
            featuredPager.setVisibility(View.VISIBLE);
            View featuredDots = ((FragmentMainBinding) mainFragment.getBinding()).customAdsDots3;
            Intrinsics.checkNotNullExpressionValue(featuredDots, "bindingR.customAdsDots3DI");
            featuredDots.setVisibility(View.VISIBLE);
            ((FragmentMainBinding) mainFragment.getBinding()).customAds3Pager.setAdapter(NativeAdsKt.createAdmobAdapter(mainFragment, CollectionsKt.toMutableList(featuredItems)));
            ViewPager2 pagerToScroll = ((FragmentMainBinding) mainFragment.getBinding()).customAds3Pager;
            Intrinsics.checkNotNullExpressionValue(pagerToScroll, "bindingR.customAds3Vp");
            NativeAdsKt.autoScrollPager(mainFragment, pagerToScroll);
            BaseDotsIndicator customAdsDots3 = ((FragmentMainBinding) mainFragment.getBinding()).customAdsDots3;
            ViewPager2 pagerForDots = ((FragmentMainBinding) mainFragment.getBinding()).customAds3Pager;
            Intrinsics.checkNotNullExpressionValue(pagerForDots, "bindingR.customAds3Vp");
            customAdsDots3.attachTo(pagerForDots);
        } else {
            // With no featured items, the slot falls back to the time-based choice between the
            // Google and MAX ads.
            updateAdVisibility(mainFragment);
        }
        return Unit.INSTANCE;
    }

    /**
     * Egypt prices use the local "###,###.00" format, and all other regions use
     * NotificationSetup.formatPrice. Either way, the same six texts are written.
     */
    private final void bindPrices(LatestPriceDTO latestPriceDTO) {
        String displayDate;
        Double changePercent;
        if (getSession().isEgypt()) {
            ((FragmentMainBinding) getBinding()).sellText.setText(this.priceFormat.format(latestPriceDTO.getMarketBuy()));
            ((FragmentMainBinding) getBinding()).buyText.setText(this.priceFormat.format(latestPriceDTO.getMarketSell()));
            ((FragmentMainBinding) getBinding()).exchangersText.setText(this.priceFormat.format(latestPriceDTO.getExchange()));
            ((FragmentMainBinding) getBinding()).officialPriceText.setText(this.priceFormat.format(latestPriceDTO.getOfficial()));
            ((FragmentMainBinding) getBinding()).banksText.setText(this.priceFormat.format(latestPriceDTO.getBank()));
            ((FragmentMainBinding) getBinding()).transferText.setText(this.priceFormat.format(latestPriceDTO.getTransfer()));
        } else {
            ((FragmentMainBinding) getBinding()).sellText.setText(NotificationSetup.formatPrice(this, latestPriceDTO.getMarketBuy()));
            ((FragmentMainBinding) getBinding()).buyText.setText(NotificationSetup.formatPrice(this, latestPriceDTO.getMarketSell()));
            ((FragmentMainBinding) getBinding()).exchangersText.setText(NotificationSetup.formatPrice(this, latestPriceDTO.getExchange()));
            ((FragmentMainBinding) getBinding()).officialPriceText.setText(NotificationSetup.formatPrice(this, latestPriceDTO.getOfficial()));
            ((FragmentMainBinding) getBinding()).banksText.setText(NotificationSetup.formatPrice(this, latestPriceDTO.getBank()));
            ((FragmentMainBinding) getBinding()).transferText.setText(NotificationSetup.formatPrice(this, latestPriceDTO.getTransfer()));
        }
        // Any exception while building the update line, including a failed parse, leaves the text
        // as it was and still lets the trend icon update below.
        try {
            TextView dateText = ((FragmentMainBinding) getBinding()).datePriceUpdateText;
            SpannableStringBuilder updateText = new SpannableStringBuilder();
            String label = getString(R.string.update_at);
            // The builder is new, so the span starts at 0 and covers exactly the label.
            int labelStart = updateText.length();
            updateText.append(label);
            // SPAN_INCLUSIVE_EXCLUSIVE: the colour covers only the label just appended, not the
            // space or the date after it.
            updateText.setSpan(new ForegroundColorSpan(requireContext().getColor(R.color.colorAccent)), labelStart, updateText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            updateText.append(" ");
            SimpleDateFormat apiFormat = this.apiDateFormat;
            String createdAt = latestPriceDTO.getCreatedAt();
            // A null createdAt parses as an empty string, which throws ParseException into the
            // catch below.
            Date createdDate = apiFormat.parse(createdAt == null ? "" : createdAt);
            if (createdDate != null) {
                Intrinsics.checkNotNullExpressionValue(createdDate, "parse(data.createdAt.orEmpty())");
                displayDate = this.displayDateFormat.format(createdDate);
            } else {
                displayDate = null;
            }
            updateText.append(displayDate);
            dateText.setText(new SpannedString(updateText));
        } catch (Exception e) {
            // The update time is left as it was when the date cannot be shown
        }
        // A null change percent makes checkNotNull throw NullPointerException. This sits outside
        // the try, so it is not caught here.
        changePercent = latestPriceDTO.getChangePercent();
        Intrinsics.checkNotNull(changePercent);
        // Only a strictly positive change shows the up icon; 0.0 or any negative value shows the
        // down icon.
        if (changePercent.floatValue() > 0.0f) {
            ((FragmentMainBinding) getBinding()).updateIcon.setImageResource(R.drawable.state_up);
        } else {
            ((FragmentMainBinding) getBinding()).updateIcon.setImageResource(R.drawable.state_down);
        }
    }

    /**
     * Static accessors for the shared ad fields. The only instance is MainFragment.Companion.
     */
    public static final class Companion {
        /**
         * The marker argument is ignored; the constructor only delegates to the private one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final MaxAd getNativeAd() {
            return MainFragment.nativeAd;
        }

        public final void setNativeAd(MaxAd maxAd) {
            MainFragment.nativeAd = maxAd;
        }

        public final MaxNativeAdLoader getNativeAdLoader() {
            return MainFragment.nativeAdLoader;
        }

        public final void setNativeAdLoader(MaxNativeAdLoader maxNativeAdLoader) {
            MainFragment.nativeAdLoader = maxNativeAdLoader;
        }

        /**
         * Returns the shared list itself, so callers modify the same list that every instance
         * sees.
         */
        public final ArrayList getAdList() {
            return MainFragment.adList;
        }
    }

    // Shows the Google ad once more than two hours have passed since the stored ad time, otherwise the MAX ad
    private final void applyAdVisibility() {
        long elapsedMs;
        // A stored value below 1 counts as unset, and elapsed time is fixed at 3,610,000 ms, which
        // is 3610 s. That is not above 7200, so an unset value always leads to the MAX branch.
        if (getSession().getAdConfigValue() < 1) {
            elapsedMs = 3610000;
        } else {
            // The stored value is treated as a millisecond timestamp and subtracted from the
            // current time.
            elapsedMs = System.currentTimeMillis() - getSession().getAdConfigValue();
        }
        // Integer division truncates, so 7,200,999 ms gives 7200 and keeps the MAX ad, while
        // 7,201,000 ms gives 7201 and switches to the Google ad.
        if (elapsedMs / 1000 > 7200) {
            View googleAdView = ((FragmentMainBinding) getBinding()).googleAdView;
            Intrinsics.checkNotNullExpressionValue(googleAdView, "bindingR.googleAdTV");
            googleAdView.setVisibility(View.VISIBLE);
            View maxAdFrame = ((FragmentMainBinding) getBinding()).maxAdFrame;
            Intrinsics.checkNotNullExpressionValue(maxAdFrame, "bindingR.maxAdFl");
            maxAdFrame.setVisibility(View.GONE);
            View featuredPager = ((FragmentMainBinding) getBinding()).customAds3Pager;
            Intrinsics.checkNotNullExpressionValue(featuredPager, "bindingR.customAds3Vp");
            featuredPager.setVisibility(View.GONE);
            View featuredDots = ((FragmentMainBinding) getBinding()).customAdsDots3;
            Intrinsics.checkNotNullExpressionValue(featuredDots, "bindingR.customAdsDots3DI");
            featuredDots.setVisibility(View.GONE);
            // The early return keeps the MAX setup below from also running.
            NativeAdsKt.setupADMobNativeAd(this);
            return;
        }
        View googleAdView = ((FragmentMainBinding) getBinding()).googleAdView;
        Intrinsics.checkNotNullExpressionValue(googleAdView, "bindingR.googleAdTV");
        googleAdView.setVisibility(View.GONE);
        View maxAdFrame = ((FragmentMainBinding) getBinding()).maxAdFrame;
        Intrinsics.checkNotNullExpressionValue(maxAdFrame, "bindingR.maxAdFl");
        maxAdFrame.setVisibility(View.VISIBLE);
        View featuredPager = ((FragmentMainBinding) getBinding()).customAds3Pager;
        Intrinsics.checkNotNullExpressionValue(featuredPager, "bindingR.customAds3Vp");
        featuredPager.setVisibility(View.GONE);
        View featuredDots = ((FragmentMainBinding) getBinding()).customAdsDots3;
        Intrinsics.checkNotNullExpressionValue(featuredDots, "bindingR.customAdsDots3DI");
        featuredDots.setVisibility(View.GONE);
        // Reached whenever 7200 s or less has passed, or when no stored time is set.
        NativeAdsKt.setupMaxNativeAd(this);
    }

    /**
     * Static entry point used by onAdsLoaded to reach the private instance method.
     */
    public static final void updateAdVisibility(MainFragment mainFragment) {
        mainFragment.applyAdVisibility();
    }
}
