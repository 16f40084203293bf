package app.locale2;

import com.drarilix.ade.util.locale.LocaleReceiver;

/**
 * The object returned by n9.e_2.a(context) must implement this, or the cast in LocaleAwareReceiver
 * fails.
 */
public interface LocaleReceiverInjector {
    void inject(LocaleReceiver localeReceiver);
}
