/*
 * Drives the app's Firebase messaging service directly and checks its two effects. A notification
 * message becomes a posted notification, and a new registration token is saved in the default
 * preferences under fcmToken. deliver finds the service class in the manifest by the
 * MESSAGING_EVENT action, so both tests follow whichever class the manifest names. It then runs
 * one create, start and destroy cycle with the given intent.
 */
package com.drarilix.ade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.drarilix.ade.features.launch.RootActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** FCM delivers a message or a new token to the manifest's messaging service. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void messageIsShownAsANotificationThatOpensTheApp() throws Exception {
        // Granted first, since posting a notification needs this runtime permission on recent
        // Android versions.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // gcm.n.title and gcm.n.body are the extras that carry a notification payload's title and
        // body in an FCM message.
        deliver(new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("gcm.n.title", "Dollar up").putExtra("gcm.n.body", "Market buy 50.10"));

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Exactly one, so the message is posted once and not twice.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Dollar up", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Market buy 50.10", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // posted on the channel App created at start, dismissed when tapped, and the tap opens the app
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(RootActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void newTokenIsSaved() throws Exception {
        // The token event reaches the same service that deliver resolves; only the intent's action
        // and extra differ.
        deliver(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-token-2"));

        assertEquals("fcm-token-2", app.getSharedPreferences(app.getPackageName() + "_preferences",
                Context.MODE_PRIVATE).getString("fcmToken", null));
    }

    /** Starts the service the manifest declares for FCM events with this intent, as Play services does. */
    private void deliver(Intent intent) throws Exception {
        ResolveInfo target = app.getPackageManager().resolveService(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        // The explicit component routes the intent to that class while keeping its own action,
        // which is how the service tells a message from a new token.
        intent.setClassName(app, target.serviceInfo.name);
        Class<? extends Service> type = Class.forName(target.serviceInfo.name).asSubclass(Service.class);
        // Flags 0 and start id 1. destroy completes the lifecycle of a started service, so one
        // delivery is one full run.
        Robolectric.buildService(type, intent).create().startCommand(0, 1).destroy();
    }
}
