/*
 * Checks the app's own copies of library code against the library classes beside them: the
 * event-store factories, WebViewCompat, a Reed-Solomon encoder compared with ZXing's, the
 * install-referrer binder interface, and a view model factory built from initializers. A last test
 * gets the settings view model through a real RootActivity. Each test builds its objects directly
 * in the Robolectric application, with no AppDriver or API server.
 */
package com.drarilix.ade;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.webkit.WebView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

import com.drarilix.ade.features.launch.RootActivity;
import com.drarilix.ade.features.settings.SettingsViewModel;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_DbNameFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_SchemaVersionFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_StoreConfigFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;
import com.google.zxing.common.reedsolomon.GenericGF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.Random;
import java.util.Set;

import app.eventstore.PackageNameFactory;
import app.eventstore.SQLiteEventStoreFactory;
import app.eventstore.SchemaManagerFactory;
import app.ecc.ReedSolomonEncoder;
import app.referrer.InstallReferrerService;
import app.viewmodel.CreationExtras;
import app.viewmodel.InitializerBuilder;
import app.webkit.WebViewCompat;
import kotlin.jvm.internal.Reflection;

/** The in-tree copies of library code, and the settings view model. */
@RunWith(RobolectricTestRunner.class)
public class LibraryCopiesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    @Test
    public void eventStoreFactoriesBuildAWorkingStore() throws Exception {
        // Each factory takes providers, here lambdas, and its get() builds the value, so the store
        // is put together from these parts.
        String packageName = PackageNameFactory.create(() -> app).get();
        // The library's own database name and schema version, so the copied schema manager opens
        // the same database the library would.
        SQLiteOpenHelper schema = SchemaManagerFactory.create(() -> app, EventStoreModule_DbNameFactory::dbName,
                EventStoreModule_SchemaVersionFactory::schemaVersion).get();
        // One system clock serves both clock providers of the store.
        Clock clock = System::currentTimeMillis;
        SQLiteEventStore store = SQLiteEventStoreFactory.create(() -> clock, () -> clock, EventStoreModule_StoreConfigFactory.create(),
                () -> schema, () -> packageName).get();

        // One event persisted for the cct backend must leave it pending and come back in the next
        // batch under its transport name.
        TransportContext backend = TransportContext.builder().setBackendName("cct").build();
        store.persist(backend, EventInternal.builder().setTransportName("ade").setEventMillis(1).setUptimeMillis(2)
                .setEncodedPayload(new EncodedPayload(Encoding.of("json"), "{}".getBytes())).build());
        assertTrue(store.hasPendingEventsFor(backend));
        assertEquals("ade", store.loadBatch(backend).iterator().next().getEvent().getTransportName());
        store.close();
    }

    @Test
    public void webViewCompatReportsTheWebViewAndRefusesWhatItLacks() {
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.google.android.webview";
        // Robolectric reports this package as the current WebView, and the copy must return it
        // unchanged.
        ShadowWebView.setCurrentWebViewPackage(webView);
        assertEquals("com.google.android.webview", WebViewCompat.getCurrentWebViewPackage().packageName);

        WebView view = new WebView(app);
        // The call must throw UnsupportedOperationException; the listener's fail() guards against
        // a message being delivered instead.
        assertThrows(UnsupportedOperationException.class, () -> WebViewCompat.postWebMessage(view, "bridge",
                Set.of("https://example.com"), (v, message, origin, mainFrame, reply) -> fail()));
    }

    @Test
    public void reedSolomonSymbolsEqualZxings() {
        // A fixed seed, so every run encodes the same messages.
        Random random = new Random(7);
        // Both 256-element fields are tried, since their field polynomials differ.
        for (GenericGF field : new GenericGF[] {GenericGF.QR_CODE_FIELD_256, GenericGF.DATA_MATRIX_FIELD_256}) {
            ReedSolomonEncoder ours = new ReedSolomonEncoder(field);
            com.google.zxing.common.reedsolomon.ReedSolomonEncoder zxing =
                    new com.google.zxing.common.reedsolomon.ReedSolomonEncoder(field);
            // growing, cached and longer generators; an all-zero message has a short remainder
            for (int ecBytes : new int[] {10, 7, 16, 12}) {
                // Both encoders write in place: the first 30 minus ecBytes symbols are data, and
                // the last ecBytes receive the check symbols. With ecBytes 10, symbols 0 to 19 are
                // data and 20 to 29 are filled.
                int[] message = new int[30];
                for (int i = 0; i < message.length; i++) {
                    // For ecBytes 12, all 18 data symbols are zero.
                    message[i] = ecBytes == 12 && i < 18 ? 0 : random.nextInt(256);
                }
                // Cloned before either encoder writes into its array.
                int[] expected = message.clone();
                zxing.encode(expected, ecBytes);
                ours.encode(message, ecBytes);
                assertArrayEquals(field + " ecBytes " + ecBytes, expected, message);
            }
        }
    }

    /** The app's referrer AIDL talks to the library's own stub and proxy across a binder. */
    @Test
    public void installReferrerBundleCrossesTheBinder() throws RemoteException {
        IGetInstallReferrerService.Stub store = new IGetInstallReferrerService.Stub() {
            @Override
            public Bundle c(Bundle request) {
                // Replies with the request's package name inside, so the answer shows the bundle
                // crossed the binder in both directions.
                return referrer("utm_source=" + request.getString("package_name"));
            }
        };
        Bundle request = new Bundle();
        request.putString("package_name", "com.drarilix.ade");
        // The app's asInterface gets a binder with no local interface, so it must return a proxy
        // that marshals the call to the library's stub.
        assertEquals("utm_source=com.drarilix.ade", InstallReferrerService.Stub.asInterface(remote(store))
                .getInstallReferrer(request).getString("install_referrer"));

        // The reverse direction: the app's stub serves, and the library's side calls it through
        // the wrapped binder.
        InstallReferrerService.Stub ours = new InstallReferrerService.Stub() {
            @Override
            public Bundle getInstallReferrer(Bundle bundle) {
                return referrer("utm_medium=" + bundle.getString("package_name"));
            }
        };
        assertEquals("utm_medium=com.drarilix.ade",
                IGetInstallReferrerService.Stub.b(remote(ours)).c(request).getString("install_referrer"));
    }

    @Test
    public void initializerFactoryBuildsTheRegisteredViewModelFromExtras() {
        InitializerBuilder builder = new InitializerBuilder();
        // The initializer reads NAME from whatever creation extras the provider hands the factory.
        builder.addInitializer(Reflection.getOrCreateKotlinClass(Named.class), extras -> new Named(extras.get(NAME)));
        MutableCreationExtras extras = new MutableCreationExtras();
        extras.set(NAME, "rates");
        // Extras passed at construction reach the factory on every get.
        ViewModelProvider provider = new ViewModelProvider(new ViewModelStore(), builder.build(), extras);

        assertEquals("rates", provider.get(Named.class).name);
        // A class with no initializer makes the factory throw.
        assertThrows(IllegalArgumentException.class, () -> provider.get(Unregistered.class));
    }

    @Test
    public void settingsViewModelIsBuiltByTheComponent() {
        // A real launch, so SettingsViewModel comes from the activity's default factory rather
        // than one built here.
        RootActivity root = Robolectric.buildActivity(RootActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        assertNotNull(new ViewModelProvider(root).get(SettingsViewModel.class));
    }

    public static final class Named extends ViewModel {
        final String name;

        Named(String name) {
            this.name = name;
        }
    }

    public static final class Unregistered extends ViewModel {
    }

    /**
     * An anonymous class with no equals, so keys compare by identity, and the same instance must
     * set and read the value.
     */
    private static final CreationExtras.Key<String> NAME = new CreationExtras.Key<String>() {
    };

    private static Bundle referrer(String value) {
        Bundle bundle = new Bundle();
        bundle.putString("install_referrer", value);
        return bundle;
    }

    /** The service binder as another process sees it: transactions only, no local interface. */
    private static IBinder remote(Binder service) {
        // Only onTransact is overridden and no interface is attached, so queryLocalInterface finds
        // nothing and every call goes through transact and a Parcel.
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return service.transact(code, data, reply, flags);
            }
        };
    }
}
