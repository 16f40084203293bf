package app.currency;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.BaseBindingFragment;

import n9.g_2;

/**
 * Base fragment that sets up its context wrapper and member injection when it is attached.
 */
public abstract class HiltBaseFragment<VB extends u1.a_2> extends BaseBindingFragment<VB> implements p9.b_2 {
    /**
     * Volatile because getComponentManager reads it outside the lock; otherwise another thread
     * could see a half-built manager.
     */
    private volatile g_2 componentManager;
    private ContextWrapper contextWrapper;
    private boolean contextReady;
    private final Object componentLock = new Object();
    private boolean injectionDone = false;

    /**
     * Built once; later calls keep the first wrapper and the first contextReady value.
     */
    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = g_2.c(super.getContext(), this);
            this.contextReady = j9.a_2.a(super.getContext());
        }
    }

    public final g_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    // Member injection runs only once per instance
    protected void inject() {
        // The flag is set before injecting, so the two onAttach overloads together inject only
        // once.
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((CurrencyFragment_GeneratedInjector) b()).injectCurrencyFragment((CurrencyFragment) p9.d_2.a(this));
        }
    }

    @Override
    public Context getContext() {
        // Gives null only when there is no base context and contextReady is false; otherwise the
        // wrapper.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment use a clone bound to the context from g_2.d, not the
        // host's inflater context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(g_2.d(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails if an earlier wrapper belongs to a different activity, so a fragment kept across
        // activities is rejected.
        p9.c_2.d(contextWrapper == null || g_2.e(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    protected g_2 createComponentManager() {
        return new g_2(this);
    }

    @Override
    public final Object b() {
        return getComponentManager().b();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return m9.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }
}
