package app.di;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import app.dalnelio.RootActivityInjector;
import service.ServiceInjector;
import app.startup.MainActivityListener;

/**
 * Activity-level component type. It joins the activity injectors with the Hilt entry points for
 * view-model factories and fragment component builders, and declares nothing itself.
 */
public abstract class CompositeBaseInjector implements RootActivityInjector, MainActivityListener, ServiceInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
}
