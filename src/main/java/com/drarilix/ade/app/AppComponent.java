package com.drarilix.ade.app;

import android.app.Activity;
import android.app.Service;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.drarilix.ade.data.analytics.AnalyticsHandler;
import com.drarilix.ade.data.api.RestApi;
import com.drarilix.ade.data.crashlytics.CrashlyticsHandler;
import com.drarilix.ade.features.launch.ChangeIconService;
import com.drarilix.ade.features.launch.RootActivity;
import com.drarilix.ade.features.launch.SplashFragment;
import com.drarilix.ade.features.launch.SplashViewModel;
import com.drarilix.ade.features.main.MainActivity;
import com.drarilix.ade.features.main.MainViewModel;
import com.drarilix.ade.features.main.chart.ChartActivity;
import com.drarilix.ade.features.settings.SettingsViewModel;
import com.drarilix.ade.util.locale.LocaleReceiver;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;

import java.util.Map;
import java.util.Set;

import app.currencies.CurrenciesFragment;
import di.AliasManagerProvider;
import app.di.AppProvider;
import di.AppSchedulers;
import app.di.BaseActivityMixins;
import app.di.BaseDelegatingInjector;
import app.di.BaseFragmentMixins;
import app.di.BaseServiceMixins;
import app.di.BaseViewHolderMixins;
import app.di.ChangeIconServiceProvider;
import app.di.CompositeBaseInjector;
import app.di.FragmentInjector;
import app.di.SchedulersProvider;
import app.di.SessionExpiredHandler;
import app.di.StringProvider;
import app.di.StringResourcesProvider;
import app.di.WrapperInjector;
import app.gold.GoldFragment;
import home.HomeFragment;
import app.dalnelio.AliasManager;
import app.dalnelio.ChangeIconServiceFieldInjector;
import app.dalnelio.RootActivityFieldInjector;
import app.dalnelio.SplashFragmentFieldInjector;
import dalnelio.SplashViewModelKey;
import launchdata.LaunchRepository;
import launchdata.VersionRepository;
import app.locale2.LocaleReceiverInjection;
import logging.Logger;
import maindata.CoinsRepository;
import maindata.ConfigRepository;
import maindata.CurrenciesRepository;
import maindata.GoldRepository;
import maindata.NewsRepository;
import maindata.PricesRepository;
import maindata.RatesRepository;
import mainkeys.MainViewModelKey;
import app.main.ui.MainFragment;
import modules.AnalyticsModule;
import modules.CacheModule;
import modules.ClientModule;
import modules.CrashlyticsModule;
import modules.GsonModule;
import modules.LoggerModule;
import modules.SettingsStoreModule;
import modules.SharedPreferencesModule;
import app.network.GsonProvider;
import app.network.OkHttpClientProvider;
import app.network.RestApiProvider;
import app.network.RestApiWrapper;
import app.network.RestApiWrapperProvider;
import app.network.RetrofitProvider;
import prefs.PreferenceStore;
import rates.RatesFragment;
import session.SessionManager;
import app.session.SessionPrefs;
import sessionstate.SessionState;
import settingsdata.SettingsRepository;
import settingskeys.SettingsViewModelKey;
import storage.SettingsStore;
import token.TokenInterceptor;
import token.TokenInterceptors;
import tokenconfig.TokenModule;

import qb.z_2;

/**
 * Entry point for the app-level graph. The only input is the app module, and build() returns the
 * graph typed as BaseServiceMixins.
 */
public abstract class AppComponent {
    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    /**
     * The constructor is private, so this builder is reached only through AppComponent.builder().
     */
    public static final class AppComponentBuilder {
        private o9.a_2 appModule;

        public AppComponentBuilder appModule(o9.a_2 appModule) {
            this.appModule = (o9.a_2) q9.b_2.b(appModule);
            return this;
        }

        /**
         * Each call creates a separate AppComponentImpl with its own provider fields. Bindings
         * therefore never carry over between two built graphs.
         */
        public BaseServiceMixins build() {
            q9.b_2.a(appModule, o9.a_2.class);
            return new AppComponentImpl(appModule);
        }

        private AppComponentBuilder() {

        }
    }

    /**
     * Takes the Service through a(...) before build(). Every service component it builds reads its
     * bindings from the one app component given here.
     */
    private static final class ServiceComponentBuilder implements l9.d_2 {
        private Service service;
        private final AppComponentImpl appComponentImpl;

        private ServiceComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public BaseFragmentMixins build() {
            q9.b_2.a(service, Service.class);
            return new ServiceComponentImpl(appComponentImpl, service);
        }

        @Override
        public ServiceComponentBuilder a(Service serviceInstance) {
            this.service = (Service) q9.b_2.b(serviceInstance);
            return this;
        }
    }

    /**
     * Needs no input. The retained component it builds becomes the parent of activity and
     * view-model components.
     */
    private static final class ActivityRetainedComponentBuilder implements l9.b_2 {
        private final AppComponentImpl appComponentImpl;

        private ActivityRetainedComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public BaseDelegatingInjector build() {
            return new ActivityRetainedComponentImpl(appComponentImpl);
        }
    }

    /**
     * The activity must be supplied through a(...) before build(). The new component shares the
     * app and retained components this builder was created from.
     */
    private static final class ActivityComponentBuilder implements l9.a_2 {
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedComponentImpl activityRetainedImpl;
        private Activity activity;

        private ActivityComponentBuilder(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedImpl = activityRetainedImpl;
        }

        @Override
        public ActivityComponentBuilder a(Activity activityInstance) {
            this.activity = (Activity) q9.b_2.b(activityInstance);
            return this;
        }

        @Override
        public CompositeBaseInjector build() {
            q9.b_2.a(activity, Activity.class);
            return new ActivityComponentImpl(appComponentImpl, activityRetainedImpl, activity);
        }
    }

    /**
     * The fragment must be supplied through a(...) before build(). The result keeps links to its
     * activity, retained and app components.
     */
    private static final class FragmentComponentBuilder implements l9.c_2 {
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedComponentImpl activityRetainedImpl;
        private final ActivityComponentImpl activityImpl;
        private Fragment fragment;

        private FragmentComponentBuilder(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedImpl, ActivityComponentImpl activityImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedImpl = activityRetainedImpl;
            this.activityImpl = activityImpl;
        }

        @Override
        public FragmentComponentBuilder a(Fragment fragmentInstance) {
            this.fragment = (Fragment) q9.b_2.b(fragmentInstance);
            return this;
        }

        @Override
        public BaseActivityMixins build() {
            q9.b_2.a(fragment, Fragment.class);
            return new FragmentComponentImpl(appComponentImpl, activityRetainedImpl, activityImpl, fragment);
        }
    }

    /**
     * Needs both a SavedStateHandle, through b(...), and an h9.c_2, through a(...), before
     * build(). The two setters are independent, so their order does not matter.
     */
    private static final class ViewModelComponentBuilder implements l9.e_2 {
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedComponentImpl activityRetainedImpl;
        private SavedStateHandle savedStateHandle;
        private h9.c_2 viewModelModule;

        private ViewModelComponentBuilder(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedImpl = activityRetainedImpl;
        }

        @Override
        public ViewModelComponentBuilder b(SavedStateHandle handle) {
            this.savedStateHandle = (SavedStateHandle) q9.b_2.b(handle);
            return this;
        }

        @Override
        public ViewModelComponentBuilder a(h9.c_2 lifecycle) {
            this.viewModelModule = (h9.c_2) q9.b_2.b(lifecycle);
            return this;
        }

        @Override
        public BaseViewHolderMixins build() {
            q9.b_2.a(savedStateHandle, SavedStateHandle.class);
            q9.b_2.a(viewModelModule, h9.c_2.class);
            return new ViewModelComponentImpl(appComponentImpl, activityRetainedImpl, savedStateHandle, viewModelModule);
        }
    }

    /**
     * Serves the three view models through providers keyed by class name. Repositories are built
     * per request, while app-level values come from the app component.
     */
    private static final class ViewModelComponentImpl extends BaseViewHolderMixins {
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedComponentImpl activityRetainedImpl;
        private final ViewModelComponentImpl viewModelComponentImpl = this;
        private fa.a_2 mainViewModelProvider;
        private fa.a_2 settingsViewModelProvider;
        private fa.a_2 splashViewModelProvider;

        private ViewModelComponentImpl(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedImpl, SavedStateHandle savedStateHandleParam, h9.c_2 viewModelModuleParam) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedImpl = activityRetainedImpl;
            initialize(savedStateHandleParam, viewModelModuleParam);
        }

        @Override
        public Map getViewModelMap() {
            // Keys are plain strings holding fully qualified class names, so the compiler does not
            // catch a key left behind when one of these classes is renamed or moved. Guava's
            // ImmutableMap.of throws on a duplicate key or a null value. All three providers are
            // assigned in initialize during construction, so none is null here.
            return ImmutableMap.of("com.drarilix.ade.features.main.MainViewModel", mainViewModelProvider, "com.drarilix.ade.features.settings.SettingsViewModel", settingsViewModelProvider, "com.drarilix.ade.features.launch.SplashViewModel", splashViewModelProvider);
        }

        /**
         * Ids 0, 1 and 2 must match the cases in ViewModelSwitchingProvider.get. An id with no
         * case there throws AssertionError on its first get().
         */
        private void initialize(final SavedStateHandle savedStateHandleParam, final h9.c_2 viewModelModuleParam) {
            this.mainViewModelProvider = new ViewModelSwitchingProvider(appComponentImpl, activityRetainedImpl, viewModelComponentImpl, 0);
            this.settingsViewModelProvider = new ViewModelSwitchingProvider(appComponentImpl, activityRetainedImpl, viewModelComponentImpl, 1);
            this.splashViewModelProvider = new ViewModelSwitchingProvider(appComponentImpl, activityRetainedImpl, viewModelComponentImpl, 2);
        }

        /**
         * One class serves every view model, choosing by id. Each get() constructs a new view
         * model.
         */
        private static final class ViewModelSwitchingProvider implements fa.a_2 {
            private final AppComponentImpl appComponentImpl;
            private final ActivityRetainedComponentImpl activityRetainedImpl;
            private final ViewModelComponentImpl viewModelComponentImpl;
            private final int id;

            ViewModelSwitchingProvider(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedImpl, ViewModelComponentImpl viewModelComponentImpl, int id) {
                this.appComponentImpl = appComponentImpl;
                this.activityRetainedImpl = activityRetainedImpl;
                this.viewModelComponentImpl = viewModelComponentImpl;
                this.id = id;
            }

            @Override
            @SuppressWarnings("unchecked")
            public Object get() {
                switch (id) {
                    case 0:
                        return (Object) (new MainViewModel(viewModelComponentImpl.getCurrenciesRepository(), viewModelComponentImpl.getGoldRepository(), viewModelComponentImpl.getRatesRepository(), viewModelComponentImpl.getConfigRepository(), viewModelComponentImpl.getCoinsRepository(), viewModelComponentImpl.getNewsRepository(), viewModelComponentImpl.getPricesRepository()));
                    case 1:
                        return (Object) (new SettingsViewModel(viewModelComponentImpl.getSettingsRepository()));
                    case 2:
                        // Session state and session manager come from the app-level providers for
                        // ids 12 and 3, unlike the repositories, which are built anew on every
                        // call.
                        return (Object) (new SplashViewModel(viewModelComponentImpl.getLaunchRepository(), viewModelComponentImpl.getVersionRepository(), (SessionState) appComponentImpl.sessionProvider.get(), (SessionManager) appComponentImpl.mapperProvider.get()));
                    default:
                        throw new AssertionError(id);
                }
            }
        }

        /**
         * Each repository getter constructs a new repository on every call, so no two view models
         * receive the same repository instance.
         */
        PricesRepository getPricesRepository() {
            return new PricesRepository(appComponentImpl.getRestApi());
        }

        NewsRepository getNewsRepository() {
            return new NewsRepository(appComponentImpl.getRestApi());
        }

        CurrenciesRepository getCurrenciesRepository() {
            return new CurrenciesRepository(appComponentImpl.getRestApi());
        }

        VersionRepository getVersionRepository() {
            return new VersionRepository(appComponentImpl.getRestApi());
        }

        CoinsRepository getCoinsRepository() {
            return new CoinsRepository(appComponentImpl.getRestApi());
        }

        GoldRepository getGoldRepository() {
            return new GoldRepository(appComponentImpl.getRestApi());
        }

        RatesRepository getRatesRepository() {
            return new RatesRepository(appComponentImpl.getRestApi());
        }

        ConfigRepository getConfigRepository() {
            return new ConfigRepository(appComponentImpl.getRestApi());
        }

        LaunchRepository getLaunchRepository() {
            // Also receives AppSchedulers from bindingProvider, which is id 21.
            return new LaunchRepository(appComponentImpl.getRestApi(), (AppSchedulers) appComponentImpl.bindingProvider.get());
        }

        SettingsRepository getSettingsRepository() {
            // The SessionManager here is whatever id 3 builds, a SessionPrefs, read through
            // mapperProvider. The cast fails at runtime if SessionPrefs stops being a
            // SessionManager.
            return new SettingsRepository(appComponentImpl.getRestApi(), (SessionManager) appComponentImpl.mapperProvider.get(), (AnalyticsHandler) appComponentImpl.analyticsProvider.get(), (CrashlyticsHandler) appComponentImpl.crashlyticsProvider.get(), (AppSchedulers) appComponentImpl.bindingProvider.get());
        }
    }

    /**
     * Parent of every activity component it builds. View-model components requested from those
     * activities also hang off this object rather than off the activity.
     */
    private static final class ActivityRetainedComponentImpl extends BaseDelegatingInjector {
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;
        private fa.a_2 lifecycleProvider;

        private ActivityRetainedComponentImpl(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            initialize();
        }

        @Override
        public h9.a_2 getActivityRetainedLifecycle() {
            return (h9.a_2) lifecycleProvider.get();
        }

        @Override
        public l9.a_2 activityComponentBuilder() {
            return new ActivityComponentBuilder(appComponentImpl, activityRetainedComponentImpl);
        }

        private void initialize() {
            // Id 0 is the only case ActivityRetainedSwitchingProvider.get handles.
            this.lifecycleProvider = q9.a_2.b(new ActivityRetainedSwitchingProvider(appComponentImpl, activityRetainedComponentImpl, 0));
        }

        private static final class ActivityRetainedSwitchingProvider implements fa.a_2 {
            private final AppComponentImpl appComponentImpl;
            private final ActivityRetainedComponentImpl activityRetainedImpl;
            private final int id;

            ActivityRetainedSwitchingProvider(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
                this.appComponentImpl = appComponentImpl;
                this.activityRetainedImpl = activityRetainedComponentImpl;
                this.id = id;
            }

            @Override
            @SuppressWarnings("unchecked")
            public Object get() {
                switch (id) {
                    case 0:
                        return (Object) (n9.c_2.a());
                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }

    private static final class ActivityComponentImpl extends CompositeBaseInjector {
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedComponentImpl activityRetainedImpl;
        private final ActivityComponentImpl activityComponentImpl = this;

        private ActivityComponentImpl(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedImpl, Activity activityParam) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedImpl = activityRetainedImpl;
        }

        public Set getViewModelClasses() {
            // These three keys must name the same view models as the string keys in
            // ViewModelComponentImpl.getViewModelMap. Adding a view model means updating both
            // places, plus a new id and switch case.
            return ImmutableSet.of(MainViewModelKey.provide(), SettingsViewModelKey.provide(), SplashViewModelKey.provide());
        }

        @Override
        public m9.a_2.c_2 getViewModelKeys() {
            // A new ViewModelComponentBuilder is created on every call, bound to the retained
            // component rather than to this activity component.
            return m9.b_2.a(getViewModelClasses(), new ViewModelComponentBuilder(appComponentImpl, activityRetainedImpl));
        }

        @Override
        public void injectChartActivity(ChartActivity activity) {
        }

        @Override
        public void injectMainActivity(MainActivity activity) {
        }

        @Override
        public void inject(RootActivity rootActivity) {
            injectRootActivity(rootActivity);
        }

        @Override
        public l9.c_2 fragmentComponentBuilder() {
            return new FragmentComponentBuilder(appComponentImpl, activityRetainedImpl, activityComponentImpl);
        }

        private RootActivity injectRootActivity(RootActivity instance) {
            // RootActivity, ChangeIconService and SplashFragment all take their AliasManager from
            // remoteConfigProvider, which builds id 18.
            RootActivityFieldInjector.injectAliasManager(instance, (AliasManager) appComponentImpl.remoteConfigProvider.get());
            return instance;
        }
    }

    private static final class ServiceComponentImpl extends BaseFragmentMixins {
        private final AppComponentImpl appComponentImpl;
        private final ServiceComponentImpl serviceComponentImpl = this;

        private ServiceComponentImpl(AppComponentImpl appComponentImpl, Service serviceParam) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(ChangeIconService changeIconService) {
            injectChangeIconService(changeIconService);
        }

        private ChangeIconService injectChangeIconService(ChangeIconService instance) {
            ChangeIconServiceFieldInjector.injectAliasManager(instance, (AliasManager) appComponentImpl.remoteConfigProvider.get());
            return instance;
        }
    }

    private static final class FragmentComponentImpl extends BaseActivityMixins {
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedComponentImpl activityRetainedImpl;
        private final ActivityComponentImpl activityImpl;
        private final FragmentComponentImpl fragmentComponentImpl = this;

        private FragmentComponentImpl(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedImpl, ActivityComponentImpl activityImpl, Fragment fragmentParam) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedImpl = activityRetainedImpl;
            this.activityImpl = activityImpl;
        }

        @Override
        public m9.a_2.c_2 getViewModelKeys() {
            // Fragments reuse the owning activity's view-model keys and builder instead of keeping
            // their own.
            return activityImpl.getViewModelKeys();
        }

        @Override
        public void inject(MainFragment fragment) {
            injectMainFragment(fragment);
        }

        @Override
        public void inject(SplashFragment splashFragment) {
            injectSplashFragment(splashFragment);
        }

        @Override
        public void inject(GoldFragment fragment) {
            injectGoldFragment(fragment);
        }

        @Override
        public void inject(RatesFragment fragment) {
            injectRatesFragment(fragment);
        }

        @Override
        public void inject(CurrenciesFragment fragment) {
            injectCurrenciesFragment(fragment);
        }

        @Override
        public void inject(HomeFragment fragment) {
            injectHomeFragment(fragment);
        }

        /**
         * All six fragment injectors set analytics, session and wrapper in the same order.
         * SplashFragment alone also receives an AliasManager.
         */
        private HomeFragment injectHomeFragment(HomeFragment instance) {
            FragmentInjector.setAnalytics(instance, (AnalyticsHandler) appComponentImpl.analyticsProvider.get());
            FragmentInjector.setSession(instance, (SessionManager) appComponentImpl.mapperProvider.get());
            WrapperInjector.setWrapper(instance, (RestApiWrapper) appComponentImpl.restApiProvider.get());
            return instance;
        }

        private CurrenciesFragment injectCurrenciesFragment(CurrenciesFragment instance) {
            FragmentInjector.setAnalytics(instance, (AnalyticsHandler) appComponentImpl.analyticsProvider.get());
            FragmentInjector.setSession(instance, (SessionManager) appComponentImpl.mapperProvider.get());
            WrapperInjector.setWrapper(instance, (RestApiWrapper) appComponentImpl.restApiProvider.get());
            return instance;
        }

        private RatesFragment injectRatesFragment(RatesFragment instance) {
            FragmentInjector.setAnalytics(instance, (AnalyticsHandler) appComponentImpl.analyticsProvider.get());
            FragmentInjector.setSession(instance, (SessionManager) appComponentImpl.mapperProvider.get());
            WrapperInjector.setWrapper(instance, (RestApiWrapper) appComponentImpl.restApiProvider.get());
            return instance;
        }

        private GoldFragment injectGoldFragment(GoldFragment instance) {
            FragmentInjector.setAnalytics(instance, (AnalyticsHandler) appComponentImpl.analyticsProvider.get());
            FragmentInjector.setSession(instance, (SessionManager) appComponentImpl.mapperProvider.get());
            WrapperInjector.setWrapper(instance, (RestApiWrapper) appComponentImpl.restApiProvider.get());
            return instance;
        }

        private MainFragment injectMainFragment(MainFragment instance) {
            FragmentInjector.setAnalytics(instance, (AnalyticsHandler) appComponentImpl.analyticsProvider.get());
            FragmentInjector.setSession(instance, (SessionManager) appComponentImpl.mapperProvider.get());
            WrapperInjector.setWrapper(instance, (RestApiWrapper) appComponentImpl.restApiProvider.get());
            return instance;
        }

        private SplashFragment injectSplashFragment(SplashFragment instance) {
            FragmentInjector.setAnalytics(instance, (AnalyticsHandler) appComponentImpl.analyticsProvider.get());
            FragmentInjector.setSession(instance, (SessionManager) appComponentImpl.mapperProvider.get());
            WrapperInjector.setWrapper(instance, (RestApiWrapper) appComponentImpl.restApiProvider.get());
            SplashFragmentFieldInjector.injectAliasManager(instance, (AliasManager) appComponentImpl.remoteConfigProvider.get());
            return instance;
        }
    }

    /**
     * Provider field names do not always match what they hold, so go by the id each is built with
     * in initialize. mapperProvider is SessionPrefs (3), repositoryProvider is the PreferenceStore
     * (4), httpClientProvider is id 0 and clientProvider is id 1. notificationProvider is the
     * SessionExpiredHandler (16), appBindingProvider the AppData.DataHolder (10) and
     * remoteConfigProvider the AliasManager (18). restApiProvider is the RestApiWrapper (19),
     * retrofitServiceProvider is id 20 and bindingProvider the AppSchedulers (21).
     */
    private static final class AppComponentImpl extends BaseServiceMixins {
        private final AppComponentImpl appComponentImpl = this;
        private final o9.a_2 appModule;
        private fa.a_2 cacheProvider;
        private fa.a_2 clientProvider;
        private fa.a_2 sharedPreferencesProvider;
        private fa.a_2 settingsStoreProvider;
        private fa.a_2 repositoryProvider;
        private fa.a_2 prefsGsonProvider;
        private fa.a_2 mapperProvider;
        private fa.a_2 httpClientProvider;
        private fa.a_2 analyticsProvider;
        private fa.a_2 crashlyticsProvider;
        private fa.a_2 gsonProvider;
        private fa.a_2 appProvider;
        private fa.a_2 stringProvider;
        private fa.a_2 logProvider;
        private fa.a_2 sessionProvider;
        private fa.a_2 notificationProvider;
        private fa.a_2 changeIconProvider;
        private fa.a_2 remoteConfigProvider;
        private fa.a_2 retrofitServiceProvider;
        private fa.a_2 restApiProvider;
        private fa.a_2 bindingProvider;

        private AppComponentImpl(o9.a_2 appModuleParam) {
            this.appModule = appModuleParam;
            initialize(appModuleParam);
        }

        @Override
        public void inject(App app) {
            injectApp(app);
        }

        @Override
        public void inject(LocaleReceiver localeReceiver) {
            injectLocaleReceiver(localeReceiver);
        }

        @Override
        public Set getEmptySet() {
            return ImmutableSet.of();
        }

        @Override
        public l9.b_2 activityRetainedComponentBuilder() {
            return new ActivityRetainedComponentBuilder(appComponentImpl);
        }

        @Override
        public l9.d_2 serviceComponentBuilder() {
            return new ServiceComponentBuilder(appComponentImpl);
        }

        // Creates the binding selected by id.
        private static final class AppSwitchingProvider implements fa.a_2 {
            private final AppComponentImpl appComponentImpl;
            private final int id;

            AppSwitchingProvider(AppComponentImpl appComponentImpl, int id) {
                this.appComponentImpl = appComponentImpl;
                this.id = id;
            }

            @Override
            @SuppressWarnings("unchecked")
            public Object get() {
                // Dependencies are read through sibling provider fields when get() runs, not when
                // this object is made, so every field must be set before the first get(). For
                // example, id 0 needs 1 and 3, and 1 needs 2. Id 3 needs 4, 7 and a token
                // interceptor, 4 needs 5, and 5 needs 6. A case that reads a field not yet
                // assigned fails only when first called.
                switch (id) {
                    case 0:
                        // Cases 0 and 1 both yield a value read as z_2. Id 1 feeds id 0, and only
                        // id 0's result reaches the application and Retrofit (id 20).
                        return (Object) (OkHttpClientProvider.provideClient((z_2) appComponentImpl.clientProvider.get(), (SessionManager) appComponentImpl.mapperProvider.get()));
                    case 1:
                        return (Object) (ClientModule.provideClient((qb.c_2) appComponentImpl.cacheProvider.get()));
                    case 2:
                        return (Object) (CacheModule.provideCache(o9.b_2.a(appComponentImpl.appModule)));
                    case 3:
                        // The token interceptor is built fresh by getTokenInterceptor, not taken
                        // from a provider.
                        return (Object) (new SessionPrefs((PreferenceStore) appComponentImpl.repositoryProvider.get(), (Gson) appComponentImpl.prefsGsonProvider.get(), appComponentImpl.getTokenInterceptor()));
                    case 4:
                        return (Object) (new PreferenceStore((SettingsStore) appComponentImpl.settingsStoreProvider.get()));
                    case 5:
                        return (Object) (SettingsStoreModule.provideSettingsStore((SharedPreferences) appComponentImpl.sharedPreferencesProvider.get()));
                    case 6:
                        return (Object) (SharedPreferencesModule.provideSharedPreferences(o9.b_2.a(appComponentImpl.appModule)));
                    case 7:
                        // Two Gson bindings exist. Id 7 goes to SessionPrefs, and id 11 goes to
                        // SessionState and Retrofit. DataHolder receives both.
                        return (Object) (GsonModule.provideGson());
                    case 8:
                        return (Object) (AnalyticsModule.provideAnalyticsHandler(o9.b_2.a(appComponentImpl.appModule)));
                    case 9:
                        return (Object) (CrashlyticsModule.provideCrashlyticsHandler(o9.b_2.a(appComponentImpl.appModule)));
                    case 10:
                        // The provider fields are passed through q9.a_2.a instead of through
                        // get(), so this case calls get() on ids 7, 11, 12, 16 and 3 itself at no
                        // point.
                        return (Object) (new AppData.DataHolder(o9.b_2.a(appComponentImpl.appModule), q9.a_2.a(appComponentImpl.prefsGsonProvider), q9.a_2.a(appComponentImpl.gsonProvider), q9.a_2.a(appComponentImpl.sessionProvider), q9.a_2.a(appComponentImpl.notificationProvider), q9.a_2.a(appComponentImpl.mapperProvider)));
                    case 11:
                        return (Object) (GsonProvider.provideGson());
                    case 12:
                        return (Object) (new SessionState((StringProvider) appComponentImpl.stringProvider.get(), (Gson) appComponentImpl.gsonProvider.get(), (Logger) appComponentImpl.logProvider.get()));
                    case 13:
                        return (Object) (StringResourcesProvider.provideStringProvider((App) appComponentImpl.appProvider.get()));
                    case 14:
                        return (Object) (AppProvider.provideApp(o9.b_2.a(appComponentImpl.appModule)));
                    case 15:
                        return (Object) (LoggerModule.provideLogger((CrashlyticsHandler) appComponentImpl.crashlyticsProvider.get()));
                    case 16:
                        return (Object) (new SessionExpiredHandler((SessionManager) appComponentImpl.mapperProvider.get(), o9.b_2.a(appComponentImpl.appModule)));
                    case 17:
                        return (Object) (ChangeIconServiceProvider.provideChangeIconService());
                    case 18:
                        return (Object) (AliasManagerProvider.provideAliasManager(o9.b_2.a(appComponentImpl.appModule)));
                    case 19:
                        // Receives the Retrofit provider itself, not a built instance. Id 20 is
                        // the one binding left unwrapped in initialize.
                        return (Object) (RestApiWrapperProvider.provideRestApiWrapper(appComponentImpl.retrofitServiceProvider));
                    case 20:
                        return (Object) (RetrofitProvider.provideRetrofit((z_2) appComponentImpl.httpClientProvider.get(), (Gson) appComponentImpl.gsonProvider.get()));
                    case 21:
                        return (Object) (SchedulersProvider.provideSchedulers());
                    default:
                        throw new AssertionError(id);
                }
            }
        }

        /**
         * Builds a new TokenModule and interceptor on every call. Only id 3 calls it.
         */
        TokenInterceptor getTokenInterceptor() {
            return TokenInterceptors.create(new TokenModule());
        }

        private LocaleReceiver injectLocaleReceiver(LocaleReceiver instance) {
            LocaleReceiverInjection.injectApp(instance, (App) appProvider.get());
            return instance;
        }

        private App injectApp(App instance) {
            // The z_2 set here is id 0's result, so injecting the app pulls in ids 1, 2 and 3
            // along with the preferences chain behind 3.
            AppInjector.setInjector(instance, (z_2) httpClientProvider.get());
            AppInjector.setSession(instance, (SessionManager) mapperProvider.get());
            AppInjector.setAnalytics(instance, (AnalyticsHandler) analyticsProvider.get());
            AppInjector.setCrashlytics(instance, (CrashlyticsHandler) crashlyticsProvider.get());
            AppInjector.setDataHolder(instance, (AppData.DataHolder) appBindingProvider.get());
            AppInjector.setChangeIconService(instance, (ChangeIconService) changeIconProvider.get());
            return instance;
        }

        private fa.a_2 appBindingProvider;

        /**
         * Called once for every repository a view-model getter builds.
         */
        private RestApi getRestApi() {
            return RestApiProvider.provideRestApi((RestApiWrapper) restApiProvider.get());
        }

        /**
         * Each id from 0 to 21 appears exactly once. A new binding needs the next free id here and
         * a matching case in AppSwitchingProvider.get, or get() throws AssertionError.
         */
        private void initialize(o9.a_2 appModuleParam) {
            this.cacheProvider = q9.a_2.b(new AppSwitchingProvider(appComponentImpl, 2));
            this.clientProvider = q9.a_2.b(new AppSwitchingProvider(appComponentImpl, 1));
            this.sharedPreferencesProvider = q9.a_2.b(new AppSwitchingProvider(appComponentImpl, 6));
            this.settingsStoreProvider = q9.a_2.b(new AppSwitchingProvider(appComponentImpl, 5));
            this.repositoryProvider = q9.a_2.b(new AppSwitchingProvider(appComponentImpl, 4));
            this.prefsGsonProvider = q9.a_2.b(new AppSwitchingProvider(appComponentImpl, 7));
            this.mapperProvider = q9.a_2.b(new AppSwitchingProvider(appComponentImpl, 3));
            this.httpClientProvider = q9.a_2.b(new AppSwitchingProvider(appComponentImpl, 0));
            this.analyticsProvider = q9.a_2.b(new AppSwitchingProvider(appComponentImpl, 8));
            this.crashlyticsProvider = q9.a_2.b(new AppSwitchingProvider(appComponentImpl, 9));
            this.gsonProvider = q9.a_2.b(new AppSwitchingProvider(appComponentImpl, 11));
            this.appProvider = q9.a_2.b(new AppSwitchingProvider(appComponentImpl, 14));
            this.stringProvider = q9.a_2.b(new AppSwitchingProvider(appComponentImpl, 13));
            this.logProvider = q9.a_2.b(new AppSwitchingProvider(appComponentImpl, 15));
            this.sessionProvider = q9.a_2.b(new AppSwitchingProvider(appComponentImpl, 12));
            // The only provider wrapped with q9.c_2.a rather than q9.a_2.b.
            this.notificationProvider = q9.c_2.a(new AppSwitchingProvider(appComponentImpl, 16));
            this.appBindingProvider = q9.a_2.b(new AppSwitchingProvider(appComponentImpl, 10));
            this.changeIconProvider = q9.a_2.b(new AppSwitchingProvider(appComponentImpl, 17));
            this.remoteConfigProvider = q9.a_2.b(new AppSwitchingProvider(appComponentImpl, 18));
            // Left unwrapped because id 19 takes this provider itself as its argument.
            this.retrofitServiceProvider = new AppSwitchingProvider(appComponentImpl, 20);
            this.restApiProvider = q9.a_2.b(new AppSwitchingProvider(appComponentImpl, 19));
            this.bindingProvider = q9.a_2.b(new AppSwitchingProvider(appComponentImpl, 21));
        }
    }
}
