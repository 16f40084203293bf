package app.di;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;
import app.dalnelio.ChangeIconServiceInjector;

/**
 * Despite its name, this is a service-level component for ChangeIconService injection.
 */
public abstract class BaseFragmentMixins implements ChangeIconServiceInjector, ServiceComponent, GeneratedComponent {
}
