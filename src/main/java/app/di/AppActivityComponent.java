/*
 * Gathers into one activity-level Hilt component the injectors of the root, main and chart
 * activities, Hilt's default view-model factory entry point and the entry point that builds
 * fragment components.
 */
package app.di;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import app.dalnelio.RootActivityInjector;
import com.drarilix.ade.features.main.chart.ChartActivityInjector;
import app.startup.MainActivityInjector;

public abstract class AppActivityComponent implements RootActivityInjector, MainActivityInjector, ChartActivityInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
}
