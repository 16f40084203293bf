package app.di;

import app.network.RestApiWrapper;

/**
 * Must run before getWrapper(), which throws while wrapper is unset.
 */
public abstract class WrapperInjector {

    public static void setWrapper(BaseBindingFragment target, RestApiWrapper wrapper) {
        target.wrapper = wrapper;
    }
}
