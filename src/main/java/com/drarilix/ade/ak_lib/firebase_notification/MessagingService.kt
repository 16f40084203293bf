/*
 * Turns incoming Firebase Cloud Messaging pushes into system notifications and saves refreshed
 * registration tokens to the app session. The companion object creates the shared
 * "notification_channel_default" channel. On Android 8.0 and later that channel must exist before
 * notifications posted to it can appear, and ensureChannel checks the API level first. Each
 * received message goes through showNotification, which builds a notification whose tap action
 * comes from createPendingIntent and posts it under an id taken from the clock.
 */
package com.drarilix.ade.ak_lib.firebase_notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.PendingIntentCompat

import com.drarilix.ade.R
import com.drarilix.ade.app.AppServiceLocator
import com.drarilix.ade.features.launch.RootActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MessagingService : FirebaseMessagingService() {

    companion object {
        fun ensureChannel(context: Context) {
            // NotificationChannel exists only from API 26, so older devices skip channel creation
            // and rely on the builder's own settings.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannel(context)
            }
        }
        fun createNotificationChannel(context: Context) {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Must match the id given to the builder in showNotification, or notifications on API
            // 26 and later have no channel to post to.
            val channelId = "notification_channel_default"

            val channelName = context.getString(R.string.app_name)

            val channelDescription = context.getString(R.string.app_name)

            val importance = NotificationManager.IMPORTANCE_DEFAULT

            val channel = NotificationChannel(channelId, channelName, importance).apply {
                description = channelDescription
                enableLights(true)
                lightColor = Color.GREEN
                enableVibration(true)
            }

            // Calling this again with an existing id does not reset the channel's importance,
            // lights or vibration; only its name and description can change that way.
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun showNotification(remoteMessage: RemoteMessage) {
        // Both are null for data-only messages, which leaves the notification without a title or
        // text.
        val title = remoteMessage.notification?.title
        val message = remoteMessage.notification?.body

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Keeps only the low 32 bits of the millisecond clock, so messages arriving at different
        // times usually get different ids and do not replace each other.
        val notificationId = System.currentTimeMillis().toInt()

        val notification = NotificationCompat
            .Builder(this, "notification_channel_default")
            .setContentTitle(title)
            .setContentText(message)
            .setSmallIcon(R.drawable.app_logo)
            .setContentIntent(createPendingIntent())
            .setTicker(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setChannelId("notification_channel_default")
            .build()
            .also {
                // Set after build so that tapping the notification also dismisses it.
                it.flags = it.flags or Notification.FLAG_AUTO_CANCEL
            }
        notificationManager.notify(notificationId, notification)
    }
    private fun createPendingIntent(): PendingIntent? {
        val intent = Intent(application, RootActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        // The fixed request code 1 and an identical intent mean every notification reuses one
        // PendingIntent. Passing isMutable as false makes that PendingIntent immutable.
        return PendingIntentCompat.getActivity(
            /* context = */ application,
            /* requestCode = */ 1,
            /* intent = */ intent,
            /* flags = */ 0,
            /* isMutable = */ false
        )
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        showNotification(remoteMessage)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Stores each refreshed token in the session taken from the service locator.
        AppServiceLocator.instance.getSession().setFcmToken(token)
    }
}
