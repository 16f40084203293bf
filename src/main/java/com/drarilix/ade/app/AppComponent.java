/*
 * Assembles the app's dependency graph and hands it out as components. AppComponentBuilder takes
 * the application context module and builds AppComponentImpl, which holds one provider field per
 * app-wide binding. From it come retained-activity, activity, fragment, service and view-model
 * components, each keeping references to its parents and reading shared bindings through the
 * parents' provider fields. Integer ids choose which constructor or module method a switching
 * provider calls, and DoubleCheck wrapping caches most app-wide results, so every child sees the
 * same instance. Injection methods then push those instances into App, LocaleReceiver,
 * RootActivity, ChangeIconService and the fragments through static field-injector helpers.
 */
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
import app.di.AppProvider;
import app.di.Schedulers;
import app.di.AppFragmentComponent;
import app.di.AppActivityRetainedComponent;
import app.di.AppServiceComponent;
import app.di.AppSingletonComponent;
import app.di.AppViewModelComponent;
import app.di.ChangeIconServiceProvider;
import app.di.AppActivityComponent;
import app.di.FragmentInjector;
import app.di.SchedulersProvider;
import app.di.SessionExpiredHandler;
import app.di.StringProvider;
import app.di.StringResourcesProvider;
import app.di.WrapperInjector;
import app.gold.GoldFragment;
import app.currency.CurrencyFragment;
import app.dalnelio.AliasManager;
import app.dalnelio.ChangeIconServiceFieldInjector;
import app.dalnelio.RootActivityFieldInjector;
import app.dalnelio.SplashFragmentFieldInjector;
import app.dalnelio.SplashViewModelResolver;
import usecase.GetAppSettingsUseCase;
import usecase.LoginUseCase;
import app.locale.LocaleReceiverInjection;
import logging.Logger;
import usecase.GetCryptoCurrenciesUseCase;
import usecase.GetFuelUseCase;
import usecase.GetCurrenciesUseCase;
import usecase.GetMetalUseCase;
import usecase.GetAdsUseCase;
import usecase.GetLatestPriceUseCase;
import usecase.GetChartUseCase;
import app.startup.MainViewModelProvider;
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
import data.prefs.PreferenceStore;
import fuel.FuelFragment;
import session.SessionRepository;
import app.session.SessionPrefs;
import errors.AppExceptionFactory;
import usecase.LogoutUseCase;
import app.di.AliasManagerProvider;
import settingskeys.SettingsViewModelKey;
import settings.PreferenceSource;
import crypto.Encryptor;
import token.TokenEncryptorFactory;
import tokenconfig.TokenModule;

import javax.inject.Provider;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * Entry point for the app-level graph. The only input is the app module, and build() returns the
 * graph typed as AppSingletonComponent.
 */
public abstract class AppComponent {
    /**
     * Each call returns a fresh builder, and each graph built from one has its own provider
     * fields, so two built graphs share no cached instances.
     */
    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    public static final class AppComponentBuilder {
        /**
         * Stays null until the setter runs, and build() refuses to go on without it.
         */
        private ApplicationContextModule applicationContextModule;

        public AppComponentBuilder applicationContextModule(ApplicationContextModule applicationContextModule) {
            // checkNotNull throws a NullPointerException right here on a null module, so the
            // failure points at the caller instead of showing up later in build().
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        public AppSingletonComponent build() {
            // Throws an IllegalStateException naming ApplicationContextModule if the setter was
            // never called.
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            return new AppComponentImpl(applicationContextModule);
        }

        /**
         * Private, so builder() is the only way to get one.
         */
        private AppComponentBuilder() {

        }
    }

    /**
     * Takes the Service through service(...) before build(). Every service component it builds reads its
     * bindings from the one app component given here.
     */
    private static final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
        /**
         * Null until service(...) runs.
         */
        private Service service;
        private final AppComponentImpl appComponentImpl;

        private ServiceComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AppServiceComponent build() {
            // Throws an IllegalStateException when service(...) was skipped. The
            // ServiceComponentImpl constructor takes the service but keeps only the app component.
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceComponentImpl(appComponentImpl, service);
        }

        @Override
        public ServiceComponentBuilder service(Service serviceInstance) {
            this.service = Preconditions.checkNotNull(serviceInstance);
            return this;
        }
    }

    /**
     * Needs no input, so build() can be called at once. Every call creates a new retained
     * component with its own cached lifecycle.
     */
    private static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        private final AppComponentImpl appComponentImpl;

        private ActivityRetainedComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AppActivityRetainedComponent build() {
            return new ActivityRetainedComponentImpl(appComponentImpl);
        }
    }

    /**
     * The activity must be supplied through activity(...) before build(). The new component shares the
     * app and retained components this builder was created from.
     */
    private static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        private final AppComponentImpl appComponentImpl;
        /**
         * The retained component that the resulting activity component hands on to its fragment
         * and view-model builders.
         */
        private final ActivityRetainedComponentImpl activityRetainedImpl;
        private Activity activity;

        private ActivityComponentBuilder(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedImpl = activityRetainedImpl;
        }

        @Override
        public ActivityComponentBuilder activity(Activity activityInstance) {
            this.activity = Preconditions.checkNotNull(activityInstance);
            return this;
        }

        @Override
        public AppActivityComponent build() {
            // Throws an IllegalStateException when activity(...) was skipped.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityComponentImpl(appComponentImpl, activityRetainedImpl, activity);
        }
    }

    /**
     * The fragment must be supplied through fragment(...) before build(). The result keeps links to its
     * activity, retained and app components.
     */
    private static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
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
        public FragmentComponentBuilder fragment(Fragment fragmentInstance) {
            this.fragment = Preconditions.checkNotNull(fragmentInstance);
            return this;
        }

        @Override
        public AppFragmentComponent build() {
            // Same check as the other builders: an IllegalStateException if fragment(...) was
            // never called.
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentComponentImpl(appComponentImpl, activityRetainedImpl, activityImpl, fragment);
        }
    }

    /**
     * Needs both a SavedStateHandle, through savedStateHandle(...), and a ViewModelLifecycle,
     * through viewModelLifecycle(...), before build(). The two setters are independent, so their
     * order does not matter.
     */
    private static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedComponentImpl activityRetainedImpl;
        private SavedStateHandle savedStateHandle;
        private ViewModelLifecycle viewModelLifecycle;

        private ViewModelComponentBuilder(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedImpl = activityRetainedImpl;
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
            this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
            return this;
        }

        @Override
        public AppViewModelComponent build() {
            // Each missing input throws its own IllegalStateException, and the handle is checked
            // first, so a builder with neither input set reports the SavedStateHandle.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            return new ViewModelComponentImpl(appComponentImpl, activityRetainedImpl, savedStateHandle, viewModelLifecycle);
        }
    }

    /**
     * Serves the three view models through providers keyed by class name. Use cases are built
     * per request, while app-level values come from the app component.
     */
    private static final class ViewModelComponentImpl extends AppViewModelComponent {
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedComponentImpl activityRetainedImpl;
        /**
         * Passed to each switching provider so the view-model cases can call this component's
         * use-case getters.
         */
        private final ViewModelComponentImpl viewModelComponentImpl = this;
        /**
         * These three providers are not wrapped in DoubleCheck, so each get() runs the switch
         * again and builds a new view model.
         */
        private Provider mainViewModelProvider;
        private Provider settingsViewModelProvider;
        private Provider splashViewModelProvider;

        private ViewModelComponentImpl(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedImpl, SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedImpl = activityRetainedImpl;
            // initialize runs before the constructor returns, so getHiltViewModelMap never sees a
            // null provider.
            initialize(savedStateHandleParam, viewModelLifecycleParam);
        }

        @Override
        public Map getHiltViewModelMap() {
            // Keys are fully qualified class names. ImmutableMap.of rejects duplicate keys, and a
            // lookup by any other name returns null.
            return ImmutableMap.of("com.drarilix.ade.features.main.MainViewModel", mainViewModelProvider, "com.drarilix.ade.features.settings.SettingsViewModel", settingsViewModelProvider, "com.drarilix.ade.features.launch.SplashViewModel", splashViewModelProvider);
        }

        private void initialize(final SavedStateHandle savedStateHandleParam, final ViewModelLifecycle viewModelLifecycleParam) {
            // Ids 0, 1 and 2 match the cases in ViewModelSwitchingProvider.get. Changing one side
            // without the other yields the wrong view model or an AssertionError.
            this.mainViewModelProvider = new ViewModelSwitchingProvider(appComponentImpl, activityRetainedImpl, viewModelComponentImpl, 0);
            this.settingsViewModelProvider = new ViewModelSwitchingProvider(appComponentImpl, activityRetainedImpl, viewModelComponentImpl, 1);
            this.splashViewModelProvider = new ViewModelSwitchingProvider(appComponentImpl, activityRetainedImpl, viewModelComponentImpl, 2);
        }

        private static final class ViewModelSwitchingProvider implements Provider {
            private final AppComponentImpl appComponentImpl;
            private final ActivityRetainedComponentImpl activityRetainedImpl;
            private final ViewModelComponentImpl viewModelComponentImpl;
            /**
             * Selects the switch case in get() and is fixed at construction.
             */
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
                        // Seven use cases, each created here by its getter, so one MainViewModel
                        // causes seven getRestApi calls and seven reads of the cached
                        // RestApiWrapper.
                        return new MainViewModel(viewModelComponentImpl.getLatestPriceUseCase(), viewModelComponentImpl.getCurrenciesUseCase(), viewModelComponentImpl.getCryptoCurrenciesUseCase(), viewModelComponentImpl.getChartUseCase(), viewModelComponentImpl.getFuelUseCase(), viewModelComponentImpl.getMetalUseCase(), viewModelComponentImpl.getAdsUseCase());
                    case 1:
                        // Besides the RestApi, LogoutUseCase pulls four cached app-wide values;
                        // see getLogoutUseCase.
                        return new SettingsViewModel(viewModelComponentImpl.getLogoutUseCase());
                    case 2:
                        // Session state and session manager come from the app-level providers for
                        // ids 12 and 3, unlike the use cases, which are built anew on every
                        // call.
                        return new SplashViewModel(viewModelComponentImpl.getAppSettingsUseCase(), viewModelComponentImpl.getLoginUseCase(), (AppExceptionFactory) appComponentImpl.exceptionFactoryProvider.get(), (SessionRepository) appComponentImpl.sessionPrefsProvider.get());
                    default:
                        // Reached only for an id other than 0 to 2, and the AssertionError carries
                        // that id.
                        throw new AssertionError(id);
                }
            }
        }

        /**
         * Each use-case getter constructs a new use case on every call, so no two view models
         * receive the same use-case instance.
         */
        GetLatestPriceUseCase getLatestPriceUseCase() {
            return new GetLatestPriceUseCase(appComponentImpl.getRestApi());
        }

        GetAdsUseCase getAdsUseCase() {
            return new GetAdsUseCase(appComponentImpl.getRestApi());
        }

        GetCurrenciesUseCase getCurrenciesUseCase() {
            return new GetCurrenciesUseCase(appComponentImpl.getRestApi());
        }

        /**
         * Used only by the splash view model in case 2.
         */
        LoginUseCase getLoginUseCase() {
            return new LoginUseCase(appComponentImpl.getRestApi());
        }

        GetCryptoCurrenciesUseCase getCryptoCurrenciesUseCase() {
            return new GetCryptoCurrenciesUseCase(appComponentImpl.getRestApi());
        }

        GetMetalUseCase getMetalUseCase() {
            return new GetMetalUseCase(appComponentImpl.getRestApi());
        }

        GetChartUseCase getChartUseCase() {
            return new GetChartUseCase(appComponentImpl.getRestApi());
        }

        GetFuelUseCase getFuelUseCase() {
            return new GetFuelUseCase(appComponentImpl.getRestApi());
        }

        GetAppSettingsUseCase getAppSettingsUseCase() {
            // Also receives the Schedulers from schedulersProvider, which is id 21.
            return new GetAppSettingsUseCase(appComponentImpl.getRestApi(), (Schedulers) appComponentImpl.schedulersProvider.get());
        }

        LogoutUseCase getLogoutUseCase() {
            // The SessionRepository here is whatever id 3 builds, a SessionPrefs, read through
            // sessionPrefsProvider. The cast fails at runtime if SessionPrefs stops being a
            // SessionRepository.
            return new LogoutUseCase(appComponentImpl.getRestApi(), (SessionRepository) appComponentImpl.sessionPrefsProvider.get(), (AnalyticsHandler) appComponentImpl.analyticsProvider.get(), (CrashlyticsHandler) appComponentImpl.crashlyticsProvider.get(), (Schedulers) appComponentImpl.schedulersProvider.get());
        }
    }

    /**
     * Holds a single ActivityRetainedLifecycle for as long as this component lives, and creates
     * activity components that share it.
     */
    private static final class ActivityRetainedComponentImpl extends AppActivityRetainedComponent {
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;
        private Provider lifecycleProvider;

        private ActivityRetainedComponentImpl(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            // The lifecycle provider is set before the constructor returns, so
            // getActivityRetainedLifecycle never reads a null field.
            initialize();
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // The DoubleCheck wrapper set in initialize makes every call return the lifecycle
            // created on the first call.
            return (ActivityRetainedLifecycle) lifecycleProvider.get();
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // A new builder per call, and every activity component it makes points back to this
            // same retained component.
            return new ActivityComponentBuilder(appComponentImpl, activityRetainedComponentImpl);
        }

        private void initialize() {
            // Cached, so the lifecycle object is created once per retained component, even when
            // first calls run on several threads.
            this.lifecycleProvider = DoubleCheck.provider(new ActivityRetainedSwitchingProvider(appComponentImpl, activityRetainedComponentImpl, 0));
        }

        private static final class ActivityRetainedSwitchingProvider implements Provider {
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
                        return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
                    default:
                        // Only id 0 exists here, and any other id throws.
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Serves one activity: it builds the view-model factory from the key set, injects RootActivity
     * and creates fragment components that point back to it.
     */
    private static final class ActivityComponentImpl extends AppActivityComponent {
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedComponentImpl activityRetainedImpl;
        private final ActivityComponentImpl activityComponentImpl = this;

        private ActivityComponentImpl(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedImpl, Activity activityParam) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedImpl = activityRetainedImpl;
        }

        public Set getViewModelKeys() {
            // These three keys must name the same view models as the string keys in
            // ViewModelComponentImpl.getHiltViewModelMap. Adding a view model means updating both
            // places, plus a new id and switch case.
            return ImmutableSet.of(MainViewModelProvider.getMainViewModel(), SettingsViewModelKey.provide(), SplashViewModelResolver.getViewModelClassName());
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Every call builds a new factory holding a new ViewModelComponentBuilder, so each
            // view model gets a view-model component built from its own SavedStateHandle and
            // lifecycle.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilder(appComponentImpl, activityRetainedImpl));
        }

        /**
         * Nothing is set on a ChartActivity, and the call returns without touching it.
         */
        @Override
        public void injectChartActivity(ChartActivity activity) {
        }

        /**
         * Likewise, no fields are set on a MainActivity.
         */
        @Override
        public void injectMainActivity(MainActivity activity) {
        }

        @Override
        public void inject(RootActivity rootActivity) {
            // Delegates to the private helper, which returns the instance; that return value is
            // dropped here.
            injectRootActivity(rootActivity);
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            // Each fragment component built from this keeps this activity component and uses it
            // for the view-model factory.
            return new FragmentComponentBuilder(appComponentImpl, activityRetainedImpl, activityComponentImpl);
        }

        private RootActivity injectRootActivity(RootActivity instance) {
            // RootActivity, ChangeIconService and SplashFragment all take their AliasManager from
            // aliasManagerProvider, which builds id 18.
            RootActivityFieldInjector.injectAliasManager(instance, (AliasManager) appComponentImpl.aliasManagerProvider.get());
            return instance;
        }
    }

    /**
     * Injects services using only app-wide bindings and keeps no service-level state.
     */
    private static final class ServiceComponentImpl extends AppServiceComponent {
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
            // The AliasManager comes from the DoubleCheck-cached id 18, so this service,
            // RootActivity and SplashFragment all receive one instance per graph.
            ChangeIconServiceFieldInjector.injectAliasManager(instance, (AliasManager) appComponentImpl.aliasManagerProvider.get());
            return instance;
        }
    }

    /**
     * Injects six fragment types, each with the same three app-wide values. SplashFragment also
     * gets the AliasManager.
     */
    private static final class FragmentComponentImpl extends AppFragmentComponent {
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
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Uses the owning activity's factory, so fragments and their activity resolve view
            // models from the same three-key set.
            return activityImpl.getHiltInternalFactoryFactory();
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
        public void inject(FuelFragment fragment) {
            injectFuelFragment(fragment);
        }

        @Override
        public void inject(CurrenciesFragment fragment) {
            injectCurrenciesFragment(fragment);
        }

        @Override
        public void inject(CurrencyFragment fragment) {
            injectCurrencyFragment(fragment);
        }

        /**
         * These are the same three setters used for every fragment here: the analytics handler (id
         * 8), SessionPrefs read as SessionRepository (id 3) and the RestApiWrapper (id 19). All
         * are DoubleCheck-cached, so every fragment shares the same three instances.
         */
        private CurrencyFragment injectCurrencyFragment(CurrencyFragment instance) {
            FragmentInjector.setAnalytics(instance, (AnalyticsHandler) appComponentImpl.analyticsProvider.get());
            FragmentInjector.setSession(instance, (SessionRepository) appComponentImpl.sessionPrefsProvider.get());
            WrapperInjector.setWrapper(instance, (RestApiWrapper) appComponentImpl.restApiWrapperProvider.get());
            return instance;
        }

        private CurrenciesFragment injectCurrenciesFragment(CurrenciesFragment instance) {
            FragmentInjector.setAnalytics(instance, (AnalyticsHandler) appComponentImpl.analyticsProvider.get());
            FragmentInjector.setSession(instance, (SessionRepository) appComponentImpl.sessionPrefsProvider.get());
            WrapperInjector.setWrapper(instance, (RestApiWrapper) appComponentImpl.restApiWrapperProvider.get());
            return instance;
        }

        private FuelFragment injectFuelFragment(FuelFragment instance) {
            FragmentInjector.setAnalytics(instance, (AnalyticsHandler) appComponentImpl.analyticsProvider.get());
            FragmentInjector.setSession(instance, (SessionRepository) appComponentImpl.sessionPrefsProvider.get());
            WrapperInjector.setWrapper(instance, (RestApiWrapper) appComponentImpl.restApiWrapperProvider.get());
            return instance;
        }

        private GoldFragment injectGoldFragment(GoldFragment instance) {
            FragmentInjector.setAnalytics(instance, (AnalyticsHandler) appComponentImpl.analyticsProvider.get());
            FragmentInjector.setSession(instance, (SessionRepository) appComponentImpl.sessionPrefsProvider.get());
            WrapperInjector.setWrapper(instance, (RestApiWrapper) appComponentImpl.restApiWrapperProvider.get());
            return instance;
        }

        private MainFragment injectMainFragment(MainFragment instance) {
            FragmentInjector.setAnalytics(instance, (AnalyticsHandler) appComponentImpl.analyticsProvider.get());
            FragmentInjector.setSession(instance, (SessionRepository) appComponentImpl.sessionPrefsProvider.get());
            WrapperInjector.setWrapper(instance, (RestApiWrapper) appComponentImpl.restApiWrapperProvider.get());
            return instance;
        }

        private SplashFragment injectSplashFragment(SplashFragment instance) {
            FragmentInjector.setAnalytics(instance, (AnalyticsHandler) appComponentImpl.analyticsProvider.get());
            FragmentInjector.setSession(instance, (SessionRepository) appComponentImpl.sessionPrefsProvider.get());
            WrapperInjector.setWrapper(instance, (RestApiWrapper) appComponentImpl.restApiWrapperProvider.get());
            // This extra step is what sets SplashFragment apart from the other five fragments.
            SplashFragmentFieldInjector.injectAliasManager(instance, (AliasManager) appComponentImpl.aliasManagerProvider.get());
            return instance;
        }
    }

    /**
     * Each provider field is built with an id in initialize. sessionPrefsProvider is SessionPrefs
     * (3), preferenceStoreProvider is the PreferenceStore (4), apiClientProvider is id 0 and
     * baseClientProvider is id 1. sessionExpiredHandlerProvider is the SessionExpiredHandler (16),
     * dataHolderProvider the AppServiceLocator.DataHolder (10) and aliasManagerProvider the
     * AliasManager (18). restApiWrapperProvider is the RestApiWrapper (19), retrofitProvider is id
     * 20 and schedulersProvider the Schedulers (21).
     */
    private static final class AppComponentImpl extends AppSingletonComponent {
        private final AppComponentImpl appComponentImpl = this;
        private final ApplicationContextModule applicationContextModule;
        /**
         * Id 2, the OkHttp Cache built from the application context; it feeds id 1.
         */
        private Provider cacheProvider;
        private Provider baseClientProvider;
        /**
         * Id 6, SharedPreferences from the application; it feeds id 5.
         */
        private Provider sharedPreferencesProvider;
        /**
         * Id 5, the settings store built on SharedPreferences; id 4 casts it to PreferenceSource.
         */
        private Provider settingsStoreProvider;
        private Provider preferenceStoreProvider;
        /**
         * Id 7, the Gson used by SessionPrefs and handed lazily to DataHolder.
         */
        private Provider prefsGsonProvider;
        private Provider sessionPrefsProvider;
        private Provider apiClientProvider;
        /**
         * Id 8, the analytics handler, received by App, LogoutUseCase and every fragment.
         */
        private Provider analyticsProvider;
        /**
         * Id 9, the crashlytics handler, which is also the input of the logger (id 15).
         */
        private Provider crashlyticsProvider;
        /**
         * Id 11, the Gson used by Retrofit and AppExceptionFactory.
         */
        private Provider apiGsonProvider;
        /**
         * Id 14, the App obtained from the application context; it feeds id 13 and LocaleReceiver.
         */
        private Provider appProvider;
        /**
         * Id 13, string lookup built from the App; it feeds id 12.
         */
        private Provider stringProvider;
        /**
         * Id 15, the Logger built on the crashlytics handler.
         */
        private Provider logProvider;
        /**
         * Id 12, the AppExceptionFactory used by SplashViewModel and DataHolder.
         */
        private Provider exceptionFactoryProvider;
        private Provider sessionExpiredHandlerProvider;
        /**
         * Id 17, the ChangeIconService handed to App.
         */
        private Provider changeIconProvider;
        private Provider aliasManagerProvider;
        private Provider retrofitProvider;
        private Provider restApiWrapperProvider;
        private Provider schedulersProvider;

        /**
         * initialize sets every provider field before the constructor returns, so no get() through
         * this object can meet a null field.
         */
        private AppComponentImpl(ApplicationContextModule applicationContextModuleParam) {
            this.applicationContextModule = applicationContextModuleParam;
            initialize(applicationContextModuleParam);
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
        public Set getDisableFragmentGetContextFix() {
            // An empty set, so no fragment type is exempted here.
            return ImmutableSet.of();
        }

        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            // A new builder per call, and each build on it makes a separate retained component.
            return new ActivityRetainedComponentBuilder(appComponentImpl);
        }

        @Override
        public ServiceComponentBuilder serviceComponentBuilder() {
            // Each service component built from this one reads the AliasManager from this graph.
            return new ServiceComponentBuilder(appComponentImpl);
        }

        // Creates the binding selected by id.
        private static final class AppSwitchingProvider implements Provider {
            private final AppComponentImpl appComponentImpl;
            private final int id;

            AppSwitchingProvider(AppComponentImpl appComponentImpl, int id) {
                this.appComponentImpl = appComponentImpl;
                this.id = id;
            }

            @Override
            @SuppressWarnings("unchecked")
            public Object get() {
                // Each case reads its dependencies through the component's provider fields, so
                // they are built on demand in the order the case calls get(). A
                // DoubleCheck-wrapped field returns its first result on every later call.
                switch (id) {
                    case 0:
                        // Cases 0 and 1 both yield a value read as OkHttpClient. Id 1 feeds id 0, and only
                        // id 0's result reaches the application and Retrofit (id 20).
                        return OkHttpClientProvider.provideClient((OkHttpClient) appComponentImpl.baseClientProvider.get(), (SessionRepository) appComponentImpl.sessionPrefsProvider.get());
                    case 1:
                        // The base client is built around the cached Cache from id 2.
                        return ClientModule.provideClient((Cache) appComponentImpl.cacheProvider.get());
                    case 2:
                        // The cache is tied to the application context held by the module.
                        return CacheModule.provideCache(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule));
                    case 3:
                        // On a first call, id 4 pulls id 5, which pulls id 6 and the application.
                        // Then id 7 builds a Gson and getTokenInterceptor builds an Encryptor, and
                        // only then is SessionPrefs created and cached.
                        return new SessionPrefs((PreferenceStore) appComponentImpl.preferenceStoreProvider.get(), (Gson) appComponentImpl.prefsGsonProvider.get(), appComponentImpl.getTokenInterceptor());
                    case 4:
                        // The settings store is cast to PreferenceSource, and the cast throws if
                        // id 5 returns another type.
                        return new PreferenceStore((PreferenceSource) appComponentImpl.settingsStoreProvider.get());
                    case 5:
                        return SettingsStoreModule.provideSettingsStore((SharedPreferences) appComponentImpl.sharedPreferencesProvider.get());
                    case 6:
                        return SharedPreferencesModule.provideSharedPreferences(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule));
                    case 7:
                        // Two Gson bindings exist. Id 7 goes to SessionPrefs, and id 11 goes to
                        // AppExceptionFactory and Retrofit. DataHolder receives both.
                        return GsonModule.provideGson();
                    case 8:
                        return AnalyticsModule.provideAnalyticsHandler(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule));
                    case 9:
                        return CrashlyticsModule.provideCrashlyticsHandler(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule));
                    case 10:
                        // The provider fields are passed through DoubleCheck.lazy instead of through
                        // get(), so this case calls get() on ids 7, 11, 12, 16 and 3 itself at no
                        // point.
                        return new AppServiceLocator.DataHolder(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule), DoubleCheck.lazy(appComponentImpl.prefsGsonProvider), DoubleCheck.lazy(appComponentImpl.apiGsonProvider), DoubleCheck.lazy(appComponentImpl.exceptionFactoryProvider), DoubleCheck.lazy(appComponentImpl.sessionExpiredHandlerProvider), DoubleCheck.lazy(appComponentImpl.sessionPrefsProvider));
                    case 11:
                        return GsonProvider.provideGson();
                    case 12:
                        // A first call pulls id 13, which pulls id 14 and the application, then id
                        // 11, then id 15, which pulls id 9.
                        return new AppExceptionFactory((StringProvider) appComponentImpl.stringProvider.get(), (Gson) appComponentImpl.apiGsonProvider.get(), (Logger) appComponentImpl.logProvider.get());
                    case 13:
                        return StringResourcesProvider.provideStringProvider((App) appComponentImpl.appProvider.get());
                    case 14:
                        return AppProvider.provideApp(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule));
                    case 15:
                        // The logger is tied to the crashlytics handler from id 9.
                        return LoggerModule.provideLogger((CrashlyticsHandler) appComponentImpl.crashlyticsProvider.get());
                    case 16:
                        // Built on the cached SessionPrefs (id 3) and the application. Its
                        // provider uses SingleCheck, which caches without locking, so concurrent
                        // first calls can each build a handler.
                        return new SessionExpiredHandler((SessionRepository) appComponentImpl.sessionPrefsProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule));
                    case 17:
                        return ChangeIconServiceProvider.provideChangeIconService();
                    case 18:
                        // Cached through id 18's DoubleCheck, so RootActivity, ChangeIconService
                        // and SplashFragment share one AliasManager.
                        return AliasManagerProvider.provideAliasManager(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule));
                    case 19:
                        // Passes the provider itself, not its value, so no Retrofit is built until
                        // the wrapper calls get(). That field is not wrapped, so each such call
                        // runs RetrofitProvider.provideRetrofit again.
                        return RestApiWrapperProvider.provideRestApiWrapper(appComponentImpl.retrofitProvider);
                    case 20:
                        // Uses id 0's client, which carries the session from id 3, and the API
                        // Gson from id 11.
                        return RetrofitProvider.provideRetrofit((OkHttpClient) appComponentImpl.apiClientProvider.get(), (Gson) appComponentImpl.apiGsonProvider.get());
                    case 21:
                        return SchedulersProvider.provideSchedulers();
                    default:
                        // Reached only for an id outside 0 to 21.
                        throw new AssertionError(id);
                }
            }
        }

        /**
         * Builds a new TokenModule and Encryptor on every call. Id 3 is its only caller and is
         * cached, so this runs once per graph.
         */
        Encryptor getTokenInterceptor() {
            return TokenEncryptorFactory.create(new TokenModule());
        }

        private LocaleReceiver injectLocaleReceiver(LocaleReceiver instance) {
            // The App comes from id 14, so every LocaleReceiver gets the same App object.
            LocaleReceiverInjection.injectApp(instance, (App) appProvider.get());
            return instance;
        }

        private App injectApp(App instance) {
            // The OkHttpClient set here is id 0's result, so injecting the app pulls in ids 1, 2 and 3
            // along with the preferences chain behind 3.
            AppFieldInjector.setHttpClient(instance, (OkHttpClient) apiClientProvider.get());
            AppFieldInjector.setSession(instance, (SessionRepository) sessionPrefsProvider.get());
            AppFieldInjector.setAnalytics(instance, (AnalyticsHandler) analyticsProvider.get());
            AppFieldInjector.setCrashlytics(instance, (CrashlyticsHandler) crashlyticsProvider.get());
            AppFieldInjector.setDataHolder(instance, (AppServiceLocator.DataHolder) dataHolderProvider.get());
            // The ChangeIconService comes from id 17 and is cached per graph.
            AppFieldInjector.setChangeIconService(instance, (ChangeIconService) changeIconProvider.get());
            return instance;
        }

        /**
         * Declared after the methods but set in initialize with the rest, so it is non-null before
         * any injection runs.
         */
        private Provider dataHolderProvider;

        /**
         * Called once for every use case a view-model getter builds.
         */
        private RestApi getRestApi() {
            return RestApiProvider.provideRestApi((RestApiWrapper) restApiWrapperProvider.get());
        }

        /**
         * Wrapping a provider never calls get(), so the order of these assignments does not
         * matter. What matters is that all of them are set before the first get(), because cases
         * read sibling fields directly.
         */
        private void initialize(ApplicationContextModule applicationContextModuleParam) {
            this.cacheProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponentImpl, 2));
            this.baseClientProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponentImpl, 1));
            this.sharedPreferencesProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponentImpl, 6));
            this.settingsStoreProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponentImpl, 5));
            this.preferenceStoreProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponentImpl, 4));
            this.prefsGsonProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponentImpl, 7));
            this.sessionPrefsProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponentImpl, 3));
            this.apiClientProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponentImpl, 0));
            this.analyticsProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponentImpl, 8));
            this.crashlyticsProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponentImpl, 9));
            this.apiGsonProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponentImpl, 11));
            this.appProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponentImpl, 14));
            this.stringProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponentImpl, 13));
            this.logProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponentImpl, 15));
            this.exceptionFactoryProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponentImpl, 12));
            // The only provider wrapped with SingleCheck.provider rather than DoubleCheck.provider.
            this.sessionExpiredHandlerProvider = SingleCheck.provider(new AppSwitchingProvider(appComponentImpl, 16));
            this.dataHolderProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponentImpl, 10));
            this.changeIconProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponentImpl, 17));
            this.aliasManagerProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponentImpl, 18));
            // Left unwrapped, unlike the others, so every get() reaches case 20 afresh. Id 19
            // holds this provider rather than a Retrofit.
            this.retrofitProvider = new AppSwitchingProvider(appComponentImpl, 20);
            // Cached, so getRestApi and every fragment receive the same wrapper.
            this.restApiWrapperProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponentImpl, 19));
            this.schedulersProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponentImpl, 21));
        }
    }
}
