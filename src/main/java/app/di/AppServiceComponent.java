package app.di;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;
import app.dalnelio.ChangeIconServiceInjector;

/**
 * A service-level component for ChangeIconService injection.
 */
public abstract class AppServiceComponent implements ChangeIconServiceInjector, ServiceComponent, GeneratedComponent {
}
