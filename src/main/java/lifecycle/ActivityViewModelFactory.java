/*
 * Wraps an activity as a Kotlin zero-argument function that returns its default
 * ViewModelProvider.Factory, fetched from the activity each time invoke runs rather than at
 * construction.
 */
package lifecycle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactory extends Lambda implements Function0 {
    public ActivityViewModelFactory(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    final ComponentActivity activity;

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        // Rejects a null factory with an exception that names the expression.
        Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
        return factory;
    }
}
