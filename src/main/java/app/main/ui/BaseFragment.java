/*
 * Hilt base for MainFragment: inject casts the fragment component to MainFragmentInjector and
 * injects this fragment as a MainFragment.
 */
package app.main.ui;

import androidx.viewbinding.ViewBinding;

import app.gold.InjectableFragment;
import dagger.hilt.internal.UnsafeCasts;
import main.MainFragmentInjector;

/**
 * MainFragment's Hilt base: the same fragment component and view-model factory as the gold page's
 * base, injecting through MainFragmentInjector once per instance.
 */
public abstract class BaseFragment<VB extends ViewBinding> extends InjectableFragment<VB> {
    private boolean injected = false;

    @Override
    protected void inject() {
        // The flag is set before injecting, so any later call, even one made during injection,
        // returns at once.
        if (!injected) {
            injected = true;
            ((MainFragmentInjector) generatedComponent()).inject((MainFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
