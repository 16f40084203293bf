/*
 * Manages messaging topics and the messaging token for the session's currency, using the shared
 * session from AppServiceLocator.instance. The session's isEgypt flag picks the EGP or LBP topic
 * list, and each list is rebuilt with five elements on every call. fetchToken subscribes each
 * topic in that list and attaches handlers to a TokenRequest; on success the handler marks
 * notifications enabled, stores the token and runs the caller's callback. subscribeToTopics
 * instead unsubscribes each topic, clears the enabled flag and attaches handlers to a TokenReset.
 * fetchTokenOrSubscribe reads the enabled flag to choose between these two paths, and formatPrice
 * is a separate number-formatting helper.
 */
package app.startup;

import app.di.BaseFragment;

import com.drarilix.ade.app.AppServiceLocator;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import messaging.TokenRequest;
import messaging.TokenReset;
import messaging.TokenResetFailure;
import messaging.TokenResetSuccess;
import messaging.TopicSubscription;
import messaging.TopicSubscriptionFailure;
import messaging.TopicSubscriptionSuccess;
import messaging.TopicUnsubscription;
import messaging.TopicUnsubscriptionFailure;
import messaging.TopicUnsubscriptionSuccess;

/**
 * Notification topic and token helpers.
 */
public abstract class NotificationSetup {

    /**
     * Re-applies the topics for the session's currency: the EGP list when isEgypt is true,
     * the LBP list otherwise. Neither callback of the fetch methods is involved.
     */
    public static final void subscribeToTopics() {
        // Every read and write of notification state here goes through this locator's session,
        // which fetchToken also updates.
        AppServiceLocator appSvc = AppServiceLocator.instance;
        // The two branches differ only in the topic list they walk.
        if (appSvc.getSession().isEgypt()) {
            // The flag is cleared before any unsubscription starts; fetchTokenOrSubscribe reads it
            // to choose between this method and fetchToken.
            appSvc.getSession().setNotificationEnabled(false);
            // The list is raw, so each element is cast to String; the EGP list yields five
            // TopicUnsubscription objects.
            for (Object topic : getEgpTopics()) {
                // Each topic gets its own TopicUnsubscription, whose handlers carry that topic's name.
                TopicUnsubscription unsubscription = new TopicUnsubscription();
                // Both handlers are attached before start is called on the same object.
                unsubscription.addOnSuccess(unsubscription, new TopicUnsubscriptionSuccess((String) topic));
                unsubscription.addOnFailure(unsubscription, new TopicUnsubscriptionFailure((String) topic));
                unsubscription.start((String) topic);
            }
            // The token reset uses the shared singleton handlers, since it carries no topic name.
            TokenReset tokenReset = new TokenReset();
            tokenReset.addOnSuccess(tokenReset, TokenResetSuccess.INSTANCE);
            tokenReset.addOnFailure(tokenReset, TokenResetFailure.INSTANCE);
        } else {
            appSvc.getSession().setNotificationEnabled(false);

            // The LBP list also begins with notify, so that topic is unsubscribed whichever branch
            // runs.
            for (Object topic : getLbpTopics()) {
                TopicUnsubscription unsubscription = new TopicUnsubscription();
                unsubscription.addOnSuccess(unsubscription, new TopicUnsubscriptionSuccess((String) topic));
                unsubscription.addOnFailure(unsubscription, new TopicUnsubscriptionFailure((String) topic));
                unsubscription.start((String) topic);
            }
            TokenReset tokenReset = new TokenReset();
            tokenReset.addOnSuccess(tokenReset, TokenResetSuccess.INSTANCE);
            tokenReset.addOnFailure(tokenReset, TokenResetFailure.INSTANCE);
        }
    }

    /**
     * Subscribes to the currency's topics, then requests the messaging token and stores it.
     *
     * @param onTokenReceived called after the token has been stored
     * @param onTokenFailed called when the token request fails
     */
    public static final void fetchToken(final Function0 onTokenReceived, final Function0 onTokenFailed) {
        // Both callbacks are null-checked before any topic or session state is touched.
        Intrinsics.checkNotNullParameter(onTokenReceived, "onTokenReceived");
        Intrinsics.checkNotNullParameter(onTokenFailed, "onTokenFailed");
        AppServiceLocator appSvc = AppServiceLocator.instance;

        if (appSvc.getSession().isEgypt()) {
            // Each topic gets its own TopicSubscription whose handlers carry that topic's name,
            // attached before start is called.
            for (Object topic : getEgpTopics()) {
                TopicSubscription subscription = new TopicSubscription();
                subscription.addOnSuccess(subscription, new TopicSubscriptionSuccess((String) topic));
                subscription.addOnFailure(subscription, new TopicSubscriptionFailure((String) topic));
                subscription.start((String) topic);
            }
            // One TokenRequest per call; its handlers are the local classes below, which capture
            // appSvc and the caller's callbacks.
            TokenRequest task = new TokenRequest();

            final class TokenSuccessHandler extends Lambda implements Function1 {
                TokenSuccessHandler() {
                    super(1);
                }

                @Override
                public Object invoke(Object token) {
                    // The untyped argument is cast to String; a non-String argument would throw
                    // ClassCastException.
                    handleToken((String) token);
                    return Unit.INSTANCE;
                }

                void handleToken(String token) {
                    // A null token is stored as an empty string, so setFcmToken always receives a
                    // non-null value.
                    String storedToken = token != null ? token : "";
                    // The enabled flag and the token are written before onTokenReceived runs, so
                    // the callback sees both already set.
                    appSvc.getSession().setNotificationEnabled(true);
                    appSvc.getSession().setFcmToken(storedToken);
                    onTokenReceived.invoke();
                }
            }
            task.addOnSuccess(task, new TokenSuccessHandler());
            final class TokenFailureHandler extends Lambda implements Function1 {
                TokenFailureHandler() {
                    super(1);
                }

                @Override
                public Object invoke(Object exception) {
                    // The exception is cast but not passed on; onTokenFailed receives no details.
                    handleError((Exception) exception);
                    return Unit.INSTANCE;
                }

                void handleError(Exception exception) {
                    onTokenFailed.invoke();

                }
            }
            task.addOnFailure(task, new TokenFailureHandler());

        } else {
            for (Object topic : getLbpTopics()) {
                TopicSubscription subscription = new TopicSubscription();
                subscription.addOnSuccess(subscription, new TopicSubscriptionSuccess((String) topic));
                subscription.addOnFailure(subscription, new TopicSubscriptionFailure((String) topic));
                subscription.start((String) topic);
            }
            TokenRequest task = new TokenRequest();

            final class TokenSuccessHandler extends Lambda implements Function1 {
                TokenSuccessHandler() {
                    super(1);
                }

                @Override
                public Object invoke(Object token) {
                    handleToken((String) token);
                    return Unit.INSTANCE;
                }

                void handleToken(String token) {
                    String storedToken = token != null ? token : "";

                    appSvc.getSession().setNotificationEnabled(true);
                    appSvc.getSession().setFcmToken(storedToken);
                    onTokenReceived.invoke();
                }
            }
            task.addOnSuccess(task, new TokenSuccessHandler());
            final class TokenFailureHandler extends Lambda implements Function1 {
                TokenFailureHandler() {
                    super(1);
                }

                @Override
                public Object invoke(Object exception) {
                    handleError((Exception) exception);
                    return Unit.INSTANCE;
                }

                void handleError(Exception exception) {
                    onTokenFailed.invoke();

                }
            }
            task.addOnFailure(task, new TokenFailureHandler());
        }
    }

    /**
     * Formats with Locale.ENGLISH grouping and NumberFormat's default of at most three fraction
     * digits: 1234.5678 gives 1,234.568, and null is treated as 0.0, giving 0.
     */
    public static final String formatPrice(BaseFragment fragment, Double number) {
        // The fragment is only null-checked and plays no part in the result.
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        String formattedString = NumberFormat.getNumberInstance(Locale.ENGLISH).format(number != null ? number.doubleValue() : 0.0);
        Intrinsics.checkNotNullExpressionValue(formattedString, "formatter.format(number ?: 0.0)");
        return formattedString;
    }

    public static final List getEgpTopics() {
        // Builds a new five-element list on each call; notify is the only topic shared with the
        // LBP list.
        return CollectionsKt.listOf(new String[]{"notify", "EGP_PRICE_", "EGP_FUEL_PRICES", "EGP_PROMOTION", "EGP_TEST"});
    }

    public static final List getLbpTopics() {
        return CollectionsKt.listOf(new String[]{"notify", "LBP_PRICE", "FUEL_PRICES", "PROMOTION", "LBP_TEST"});
    }

    /**
     * Callers pass both callbacks, but only the fetchToken path can invoke them.
     */
    public static final void fetchTokenOrSubscribe(final Function0 onTokenReceived, final Function0 onTokenFailed) {
        Intrinsics.checkNotNullParameter(onTokenReceived, "onTokenReceived");
        Intrinsics.checkNotNullParameter(onTokenFailed, "onTokenFailed");

        AppServiceLocator appSvc = AppServiceLocator.instance;
        // When the flag is set, the topics are unsubscribed and the flag is cleared, and this call
        // returns without invoking either callback.
        if (appSvc.getSession().isNotificationEnabled()) {
            subscribeToTopics();
        } else {
            // These wrappers only forward to the caller's callbacks.
            final class TokenSuccessCallback extends Lambda implements Function0 {
                TokenSuccessCallback() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    handleResult();
                    return Unit.INSTANCE;
                }

                void handleResult() {
                    onTokenReceived.invoke();
                }
            }

            final class TokenFailureCallback extends Lambda implements Function0 {
                TokenFailureCallback() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    handleResult();
                    return Unit.INSTANCE;
                }

                void handleResult() {
                    onTokenFailed.invoke();
                }
            }
            // fetchToken subscribes the topics and, on token success, sets the enabled flag that
            // this method checks.
            fetchToken(new TokenSuccessCallback(), new TokenFailureCallback());
        }
    }
}
