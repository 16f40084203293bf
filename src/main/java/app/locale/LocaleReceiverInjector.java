package app.locale;

import com.drarilix.ade.util.locale.LocaleReceiver;

/**
 * The object returned by BroadcastReceiverComponentManager.generatedComponent(context) must
 * implement this, or the cast in LocaleAwareReceiver
 * fails.
 */
public interface LocaleReceiverInjector {
    void inject(LocaleReceiver localeReceiver);
}
