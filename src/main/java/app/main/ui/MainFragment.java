package app.main.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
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

/**
 * Main price screen. It shows the cached price, then the fetched one, plus three ad pagers and one
 * network ad slot. The ad loader, loaded ad and ad list are static, so they are shared by every
 * instance of this fragment and outlive each view.
 */
public final class MainFragment extends BaseFragment<FragmentMainBinding> {
    private final Lazy viewModelLazy;
    private final DecimalFormat priceFormat;
    private final SimpleDateFormat displayDateFormat;
    private final SimpleDateFormat apiDateFormat;
    private ObjectAnimator updateAnimator;
    private AdLoader googleAdLoader;
    public static final Companion Companion = new Companion(null);
    public static MaxNativeAdLoader nativeAdLoader;
    public static MaxAd nativeAd;
    public static ArrayList<AdsDTO.Item> adList = new ArrayList<>();

    /**
     * The view model is not created here. It is resolved on the first getViewModel call, so it
     * must not be touched before the fragment is attached.
     */
    public MainFragment() {
        String canonicalName = MainViewModel.class.getCanonicalName();
        // getCanonicalName returns null only for local and anonymous classes, which cannot be used
        // as view model types.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        kotlin.reflect.KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(MainViewModel.class);
        FragmentActivityViewModelStore fragmentActivityViewModelStore = new FragmentActivityViewModelStore(this);
        FragmentActivityViewModelFactory fragmentActivityViewModelFactory = new FragmentActivityViewModelFactory(this);
        FragmentActivityCreationExtras fragmentActivityCreationExtras = new FragmentActivityCreationExtras(this);
        this.viewModelLazy = new ViewModelLazy(orCreateKotlinClass, fragmentActivityViewModelStore, fragmentActivityViewModelFactory, fragmentActivityCreationExtras);
        // Locale.ENGLISH keeps a comma for grouping and a dot for decimals on every device. For
        // example, 1234.5 becomes "1,234.50". Because the integer part is optional, 0.5 becomes
        // ".50".
        this.priceFormat = new DecimalFormat("###,###.00", new DecimalFormatSymbols(Locale.ENGLISH));
        // hh is the 12-hour clock, so the a marker is needed to tell morning from afternoon.
        this.displayDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.ENGLISH);
        // The quoted Z is matched as a literal character, not as a zone, so the formatter is set
        // to UTC, the zone that Z stands for.
        this.apiDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
        this.apiDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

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
        return BaseBindingFragment.createViewBindingDefault(this, viewGroup, InflateBindingFunction.INSTANCE, false, null, 12, null);
    }

    /**
     * The loaded ad is released through its loader before the loader itself is destroyed. Each
     * step is skipped when its static field is null.
     */
    @Override
    public void onDestroy() {
        MaxAd nativeAd2 = Companion.getNativeAd();
        if (nativeAd2 != null) {
            MaxNativeAdLoader nativeAdLoader2 = Companion.getNativeAdLoader();
            if (nativeAdLoader2 != null) {
                nativeAdLoader2.destroy(nativeAd2);
            }
        }
        MaxNativeAdLoader nativeAdLoader3 = Companion.getNativeAdLoader();
        if (nativeAdLoader3 != null) {
            nativeAdLoader3.destroy();
        }
        super.onDestroy();
    }

    /**
     * The cached price is bound first so the screen is filled before the network answers. The
     * observers are attached before either fetch starts.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        setupViews();
        observeData();
        getViewModel().fetchLatestPrice();
        getViewModel().fetchAds();
    }

    private final void setupViews() {
        // With nothing cached, the price fields keep their layout text until the first fetch
        // result arrives.
        LatestPriceDTO g2 = getSession().getLatestPriceDTO();
        if (g2 != null) {
            bindPrices(g2);
        }
        ((FragmentMainBinding) getBinding()).notificationSwitch.setSelected(getSession().isNotificationEnabled());
        ((FragmentMainBinding) getBinding()).notificationIcon.setSelected(getSession().isNotificationEnabled());
        if (getSession().isNotificationEnabled()) {
            ImageView imageView = ((FragmentMainBinding) getBinding()).notificationIcon;
            Context context = getContext();
            // getContext is null once the fragment is detached. In that case the tint is cleared
            // instead of coloured.
            imageView.setImageTintList(context != null ? context.getColorStateList(R.color.colorAccent) : null);
        } else {
            ImageView imageView2 = ((FragmentMainBinding) getBinding()).notificationIcon;
            Context context2 = getContext();
            imageView2.setImageTintList(context2 != null ? context2.getColorStateList(R.color.white) : null);
        }
        View view = ((FragmentMainBinding) getBinding()).notificationSwitch;
        Intrinsics.checkNotNullExpressionValue(view, "bindingR.notificationSwitch");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                Intrinsics.checkNotNullExpressionValue(view2, "it");
                ((FragmentMainBinding) MainFragment.this.getBinding()).notificationSwitch.setSelected(!((FragmentMainBinding) MainFragment.this.getBinding()).notificationSwitch.isSelected());
                ((FragmentMainBinding) MainFragment.this.getBinding()).notificationIcon.setSelected(!((FragmentMainBinding) MainFragment.this.getBinding()).notificationIcon.isSelected());
                // The session flag is read as stored, before any change from this tap. Accent is
                // applied when notifications were off, which matches the switch turning on.
                if (!MainFragment.this.getSession().isNotificationEnabled()) {
                    ImageView imageView3 = ((FragmentMainBinding) MainFragment.this.getBinding()).notificationIcon;
                    Context context3 = MainFragment.this.getContext();
                    imageView3.setImageTintList(context3 != null ? context3.getColorStateList(R.color.colorAccent) : null);
                } else {
                    ImageView imageView4 = ((FragmentMainBinding) MainFragment.this.getBinding()).notificationIcon;
                    Context context4 = MainFragment.this.getContext();
                    imageView4.setImageTintList(context4 != null ? context4.getColorStateList(R.color.white) : null);
                }
                // Both callbacks are no-ops, so the outcome of the token request is not reflected
                // in the view.
                NotificationSetup.fetchTokenOrSubscribe(NoOpActionTwo.INSTANCE, NoOpActionThree.INSTANCE);
            }
        });
        // The flag is cleared right after the popup is shown, so the popup appears on the first
        // launch only.
        if (getSession().getShouldShowGuide()) {
            LinearLayout linearLayout = ((FragmentMainBinding) getBinding()).mUpdateLayout;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "bindingR.mUpdate");
            NativeAdsKt.showPopupWindow(this, linearLayout);
            getSession().setShouldShowGuide(false);
        }
        if (getSession().isEgypt()) {
            ((FragmentMainBinding) getBinding()).exchangersTitleText.setText(getString(R.string.saga));
            View view2 = ((FragmentMainBinding) getBinding()).officialPriceLayout;
            Intrinsics.checkNotNullExpressionValue(view2, "bindingR.officialPriceLl");
            // 8 is View.GONE, so hidden rows also give up their space in the layout.
            view2.setVisibility(8);
            View view3 = ((FragmentMainBinding) getBinding()).officialPriceDivider;
            Intrinsics.checkNotNullExpressionValue(view3, "bindingR.officialPriceDividerV");
            view3.setVisibility(8);
            View view4 = ((FragmentMainBinding) getBinding()).transferLayout;
            Intrinsics.checkNotNullExpressionValue(view4, "bindingR.transferLl");
            view4.setVisibility(8);
            View view5 = ((FragmentMainBinding) getBinding()).banksDivider;
            Intrinsics.checkNotNullExpressionValue(view5, "bindingR.banksDividerV");
            view5.setVisibility(8);
        }
        View view6 = ((FragmentMainBinding) getBinding()).shareAppLayout;
        Intrinsics.checkNotNullExpressionValue(view6, "bindingR.shareApp");
        view6.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view7) {
                Intrinsics.checkNotNullExpressionValue(view7, "it");
                LinkOpener.openLink(MainFragment.this, "https://onelink.to/example-app");
            }
        });
        View view7 = ((FragmentMainBinding) getBinding()).chartLayout;
        Intrinsics.checkNotNullExpressionValue(view7, "bindingR.chartLl");
        view7.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view8) {
                Intrinsics.checkNotNullExpressionValue(view8, "it");
                MainFragment.this.startActivity(new Intent(MainFragment.this.requireActivity(), ChartActivity.class));
            }
        });
        View view8 = ((FragmentMainBinding) getBinding()).marketLayout;
        Intrinsics.checkNotNullExpressionValue(view8, "bindingR.marketLl");
        view8.setOnClickListener(new MarketClickListener());
        View view9 = ((FragmentMainBinding) getBinding()).premiumOptionLayout;
        Intrinsics.checkNotNullExpressionValue(view9, "bindingR.premiumOptionLl");
        view9.setOnClickListener(new PremiumClickListener());
        View view10 = ((FragmentMainBinding) getBinding()).mUpdateLayout;
        Intrinsics.checkNotNullExpressionValue(view10, "bindingR.mUpdate");
        view10.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view11) {
                ObjectAnimator ofFloat;
                Intrinsics.checkNotNullExpressionValue(view11, "it");
                MainFragment mainFragment = MainFragment.this;
                // Spin the update icon until the refreshed price arrives
                ofFloat = ObjectAnimator.ofFloat(((FragmentMainBinding) MainFragment.this.getBinding()).updateIcon, "rotation", 0.0f, 360.0f);
                // Each full turn takes 1200 ms. A repeat count of -1 repeats it indefinitely, and
                // mode 1 restarts each turn from 0 degrees.
                ofFloat.setDuration(1200L);
                ofFloat.setRepeatCount(-1);
                ofFloat.setRepeatMode(1);
                // Auto-cancel stops an earlier rotation on the same icon when a new one starts, so
                // repeated taps do not stack animators.
                ofFloat.setAutoCancel(true);
                mainFragment.updateAnimator = ofFloat;
                ObjectAnimator animator2 = MainFragment.this.updateAnimator;
                if (animator2 != null) {
                    animator2.start();
                }
                // The spin is ended only in onLatestPrice, when a new price is delivered.
                MainFragment.this.getViewModel().fetchLatestPrice();
            }
        });
        ImageView imageView3 = ((FragmentMainBinding) getBinding()).updateIcon;
        Intrinsics.checkNotNullExpressionValue(imageView3, "bindingR.updateIv");
        NativeAdsKt.startPulseAnimation(imageView3);
    }

    private final void observeData() {
        ObserveResourceKt.observeInView(this, getViewModel().getLatestPrice(), new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return MainFragment.onLatestPrice(MainFragment.this, (LatestPriceDTO) obj);
            }
        });
        ObserveResourceKt.observeInView(this, getViewModel().getAds(), new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return MainFragment.onAdsLoaded(MainFragment.this, (AdsDTO) obj);
            }
        });
    }

    /**
     * Binds the new price, stops the refresh spin and confirms with a snackbar. The snackbar's
     * action text is empty and its action does nothing.
     */
    private static Unit onLatestPrice(MainFragment mainFragment, LatestPriceDTO latestPriceDTO) {
        Intrinsics.checkNotNullParameter(latestPriceDTO, "it");
        mainFragment.bindPrices(latestPriceDTO);
        ObjectAnimator objectAnimator = mainFragment.updateAnimator;
        if (objectAnimator != null) {
            // end() jumps to the final value of 360 degrees, which looks the same as the starting
            // 0.
            objectAnimator.end();
        }
        ConstraintLayout root = ((FragmentMainBinding) mainFragment.getBinding()).getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "bindingR.root");
        String string = mainFragment.getString(R.string.price_updated_successfully);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.price_updated_successfully)");
        mainFragment.showSnackbarOn(root, string, "", NoOpActionOne.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * Splits the ad items into three lists. Items with middle false go to pager 1, middle true to
     * pager 2, and featured true to pager 3. A null flag matches neither true nor false. A
     * featured item can also appear in pager 1 or 2.
     */
    private static Unit onAdsLoaded(MainFragment mainFragment, final AdsDTO adsDTO) {
        List<AdsDTO.Item> items;
        ArrayList arrayList2;
        Intrinsics.checkNotNullParameter(adsDTO, "ads");
        List<AdsDTO.Item> items2 = adsDTO.getItems();
        ArrayList arrayList3 = null;
        if (items2 != null) {
            ArrayList arrayList4 = new ArrayList();
            for (AdsDTO.Item item : items2) {
                if (Intrinsics.areEqual(item.getMiddle(), Boolean.FALSE)) {
                    arrayList4.add(item);
                }
            }
            items = arrayList4;
        } else {
            items = null;
        }
        List<AdsDTO.Item> items4 = adsDTO.getItems();
        if (items4 != null) {
            ArrayList arrayList5 = new ArrayList();
            for (AdsDTO.Item item2 : items4) {
                if (Intrinsics.areEqual(item2.getMiddle(), Boolean.TRUE)) {
                    arrayList5.add(item2);
                }
            }
            arrayList2 = arrayList5;
        } else {
            arrayList2 = null;
        }
        List<AdsDTO.Item> items6 = adsDTO.getItems();
        if (items6 != null) {
            ArrayList arrayList6 = new ArrayList();
            for (AdsDTO.Item item3 : items6) {
                if (Intrinsics.areEqual(item3.getFeatured(), Boolean.TRUE)) {
                    arrayList6.add(item3);
                }
            }
            arrayList3 = arrayList6;
        }
        View adsMiddleCard = ((FragmentMainBinding) mainFragment.getBinding()).adsMiddleCard;
        Intrinsics.checkNotNullExpressionValue(adsMiddleCard, "bindingR.adsMiddleCv");
        // 0 is View.VISIBLE. The middle card shows only when at least one middle item exists.
        adsMiddleCard.setVisibility((arrayList2 == null || arrayList2.isEmpty()) ^ true ? 0 : 8);
        ViewPager2 viewPager2 = ((FragmentMainBinding) mainFragment.getBinding()).customAds1Pager;
        List listOrEmpty = items != null ? CollectionsKt.toMutableList(items) : null;
        // A null item list still gets an adapter, built from an empty list.
        if (listOrEmpty == null) {
            listOrEmpty = new ArrayList();
        }
        viewPager2.setAdapter(NativeAdsKt.createMaxAdapter(mainFragment, listOrEmpty));
        // Dots and auto-scrolling are skipped when a pager holds exactly one ad
        if (items == null || items.size() != 1) {
            // Null and empty lists also reach here, because only a size of exactly one is
            // excluded.
            BaseDotsIndicator customAdsDots1 = ((FragmentMainBinding) mainFragment.getBinding()).customAdsDots1;
            ViewPager2 viewPager22 = ((FragmentMainBinding) mainFragment.getBinding()).customAds1Pager;
            Intrinsics.checkNotNullExpressionValue(viewPager22, "bindingR.customAds1Vp");
            customAdsDots1.attachTo(viewPager22);
        }
        ViewPager2 viewPager23 = ((FragmentMainBinding) mainFragment.getBinding()).customAds2Pager;
        List listOrEmpty2 = arrayList2 != null ? CollectionsKt.toMutableList(arrayList2) : null;
        if (listOrEmpty2 == null) {
            listOrEmpty2 = new ArrayList();
        }
        viewPager23.setAdapter(NativeAdsKt.createNativeAdsAdapter(mainFragment, listOrEmpty2));
        if (arrayList2 == null || arrayList2.size() != 1) {
            BaseDotsIndicator customAdsDots2 = ((FragmentMainBinding) mainFragment.getBinding()).customAdsDots2;
            ViewPager2 viewPager24 = ((FragmentMainBinding) mainFragment.getBinding()).customAds2Pager;
            Intrinsics.checkNotNullExpressionValue(viewPager24, "bindingR.customAds2Vp");
            customAdsDots2.attachTo(viewPager24);
        }
        if (items == null || items.size() != 1) {
            ViewPager2 viewPager25 = ((FragmentMainBinding) mainFragment.getBinding()).customAds1Pager;
            Intrinsics.checkNotNullExpressionValue(viewPager25, "bindingR.customAds1Vp");
            NativeAdsKt.autoScrollPager(mainFragment, viewPager25);
        }
        if (arrayList2 == null || arrayList2.size() != 1) {
            ViewPager2 viewPager26 = ((FragmentMainBinding) mainFragment.getBinding()).customAds2Pager;
            Intrinsics.checkNotNullExpressionValue(viewPager26, "bindingR.customAds2Vp");
            NativeAdsKt.autoScrollPager(mainFragment, viewPager26);
        }
        // Featured ads replace the network ad slot when there are any
        if ((arrayList3 == null || arrayList3.isEmpty()) ^ true) {
            // The featured pager takes the slot, so both network ad views are hidden and no
            // network ad is loaded.
            View googleAdView = ((FragmentMainBinding) mainFragment.getBinding()).googleAdView;
            Intrinsics.checkNotNullExpressionValue(googleAdView, "bindingR.googleAdTV");
            googleAdView.setVisibility(8);
            View maxAdFrame = ((FragmentMainBinding) mainFragment.getBinding()).maxAdFrame;
            Intrinsics.checkNotNullExpressionValue(maxAdFrame, "bindingR.maxAdFl");
            maxAdFrame.setVisibility(8);
            View viewPager27 = ((FragmentMainBinding) mainFragment.getBinding()).customAds3Pager;
            Intrinsics.checkNotNullExpressionValue(viewPager27, "bindingR.customAds3Vp");
            viewPager27.setVisibility(0);
            View dotsIndicator3DI = ((FragmentMainBinding) mainFragment.getBinding()).customAdsDots3;
            Intrinsics.checkNotNullExpressionValue(dotsIndicator3DI, "bindingR.customAdsDots3DI");
            dotsIndicator3DI.setVisibility(0);
            ((FragmentMainBinding) mainFragment.getBinding()).customAds3Pager.setAdapter(NativeAdsKt.createAdmobAdapter(mainFragment, CollectionsKt.toMutableList(arrayList3)));
            ViewPager2 viewPager28 = ((FragmentMainBinding) mainFragment.getBinding()).customAds3Pager;
            Intrinsics.checkNotNullExpressionValue(viewPager28, "bindingR.customAds3Vp");
            NativeAdsKt.autoScrollPager(mainFragment, viewPager28);
            BaseDotsIndicator customAdsDots3 = ((FragmentMainBinding) mainFragment.getBinding()).customAdsDots3;
            ViewPager2 viewPager29 = ((FragmentMainBinding) mainFragment.getBinding()).customAds3Pager;
            Intrinsics.checkNotNullExpressionValue(viewPager29, "bindingR.customAds3Vp");
            customAdsDots3.attachTo(viewPager29);
        } else {
            // With no featured items, the elapsed time since the stored ad time decides which
            // network ad fills the slot.
            updateAdVisibility(mainFragment);
        }
        return Unit.INSTANCE;
    }

    /**
     * Saga mode formats each price with priceFormat. Otherwise formatting is left to
     * NotificationSetup.formatPrice.
     */
    private final void bindPrices(LatestPriceDTO latestPriceDTO) {
        String format;
        Double changePercent;
        if (getSession().isEgypt()) {
            ((FragmentMainBinding) getBinding()).sellText.setText(this.priceFormat.format(latestPriceDTO.getMarketBuy()).toString());
            ((FragmentMainBinding) getBinding()).buyText.setText(this.priceFormat.format(latestPriceDTO.getMarketSell()).toString());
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
        try {
            TextView textView = ((FragmentMainBinding) getBinding()).datePriceUpdateText;
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            String string = getString(R.string.update_at);
            int length = spannableStringBuilder.length();
            spannableStringBuilder.append((CharSequence) string);
            // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE. The colour covers only the label just appended,
            // not the space or the date after it.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(requireContext().getColor(R.color.colorAccent)), length, spannableStringBuilder.length(), 17);
            spannableStringBuilder.append((CharSequence) " ");
            SimpleDateFormat simpleDateFormat = this.apiDateFormat;
            String createdAt = latestPriceDTO.getCreatedAt();
            // A missing or unparseable createdAt throws here. The catch then leaves the previous
            // update text on screen. A detached fragment also fails at requireContext and ends up
            // in the same catch.
            Date parse = simpleDateFormat.parse(createdAt == null ? "" : createdAt);
            if (parse != null) {
                Intrinsics.checkNotNullExpressionValue(parse, "parse(data.createdAt.orEmpty())");
                format = this.displayDateFormat.format(parse);
            } else {
                format = null;
            }
            spannableStringBuilder.append((CharSequence) format);
            textView.setText(new SpannedString(spannableStringBuilder));
        } catch (Exception e2) {
            // The update time is left as it was when the date cannot be shown
        }
        changePercent = latestPriceDTO.getChangePercent();
        // changePercent must be present. A null value throws here, outside the try, and the error
        // escapes bindPrices.
        Intrinsics.checkNotNull(changePercent);
        // Only a strictly positive change shows the up icon. Zero and negative changes both show
        // the down icon.
        if (changePercent.floatValue() > 0.0f) {
            ((FragmentMainBinding) getBinding()).updateIcon.setImageResource(R.drawable.state_up);
        } else {
            ((FragmentMainBinding) getBinding()).updateIcon.setImageResource(R.drawable.state_down);
        }
    }

    /**
     * Static accessors for the shared ad state. adList is one list for all instances and is never
     * replaced.
     */
    public static final class Companion {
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

        public final ArrayList getAdList() {
            return MainFragment.adList;
        }
    }

    // Shows the Google ad once more than two hours have passed since the stored ad time, otherwise the MAX ad
    private final void applyAdVisibility() {
        long j2;
        // An unset or non-positive stored time counts as 3,610,000 ms elapsed, which is 3610 s.
        // That is under the limit, so the MAX ad is chosen.
        if (getSession().getAdConfigValue() < 1) {
            j2 = 3610000;
        } else {
            j2 = System.currentTimeMillis() - getSession().getAdConfigValue();
        }
        // Integer division drops milliseconds. For example, 7,200,999 ms gives 7200 s, which is
        // not over the limit. A stored time in the future gives a negative value and also picks
        // the MAX ad.
        if (j2 / 1000 > 7200) {
            View googleAdView = ((FragmentMainBinding) getBinding()).googleAdView;
            Intrinsics.checkNotNullExpressionValue(googleAdView, "bindingR.googleAdTV");
            googleAdView.setVisibility(0);
            View maxAdFrame = ((FragmentMainBinding) getBinding()).maxAdFrame;
            Intrinsics.checkNotNullExpressionValue(maxAdFrame, "bindingR.maxAdFl");
            maxAdFrame.setVisibility(8);
            View viewPager2 = ((FragmentMainBinding) getBinding()).customAds3Pager;
            Intrinsics.checkNotNullExpressionValue(viewPager2, "bindingR.customAds3Vp");
            viewPager2.setVisibility(8);
            View dotsIndicator3DI = ((FragmentMainBinding) getBinding()).customAdsDots3;
            Intrinsics.checkNotNullExpressionValue(dotsIndicator3DI, "bindingR.customAdsDots3DI");
            dotsIndicator3DI.setVisibility(8);
            NativeAdsKt.setupADMobNativeAd(this);
            return;
        }
        View googleAdView2 = ((FragmentMainBinding) getBinding()).googleAdView;
        Intrinsics.checkNotNullExpressionValue(googleAdView2, "bindingR.googleAdTV");
        googleAdView2.setVisibility(8);
        View maxAdFrame2 = ((FragmentMainBinding) getBinding()).maxAdFrame;
        Intrinsics.checkNotNullExpressionValue(maxAdFrame2, "bindingR.maxAdFl");
        maxAdFrame2.setVisibility(0);
        View viewPager22 = ((FragmentMainBinding) getBinding()).customAds3Pager;
        Intrinsics.checkNotNullExpressionValue(viewPager22, "bindingR.customAds3Vp");
        viewPager22.setVisibility(8);
        View dotsIndicator3DI2 = ((FragmentMainBinding) getBinding()).customAdsDots3;
        Intrinsics.checkNotNullExpressionValue(dotsIndicator3DI2, "bindingR.customAdsDots3DI");
        dotsIndicator3DI2.setVisibility(8);
        NativeAdsKt.setupMaxNativeAd(this);
    }

    /**
     * Static entry point that lets onAdsLoaded run the time-based ad choice.
     */
    public static final void updateAdVisibility(MainFragment mainFragment) {
        mainFragment.applyAdVisibility();
    }
}
