package com.cytadex.edge.lighting.wallpapers.digital.clock.Firebase_CM;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.cytadex.edge.lighting.wallpapers.digital.clock.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Random;

/**
 * This class shows the incoming messages from firebase cloud messaging as notifications.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "FCM Service";
    NotificationManager notificationManager;
    String ADMIN_CHANNEL_ID = "admin_channel";
    String NOTIFICATION_ID_EXTRA = "notificationId";

    /**
     * This method is overridden to handle the logic associated with the incoming notification/message
     *
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        NotificationCompat.Builder builder;
        // This field must be set before setupChannels runs, because that method creates the
        // channel through it.
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels are required only from API 26 on; older versions take the builder settings
        // directly.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            setupChannels();
        }

        // Generates a random ID against which we will show the notification
        // to the user when it is created
        int notificationID = new Random().nextInt(60000);

        Uri SoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);



        // Title and text come from the "title" and "message" keys of the data payload. A missing
        // key leaves that line of the notification empty.
        builder = new NotificationCompat.Builder(this, ADMIN_CHANNEL_ID)
                    .setSmallIcon(R.drawable.icon)
                     .setContentTitle(remoteMessage.getData().get("title"))
                     .setContentText(remoteMessage.getData().get("message"))
                     .setStyle(new NotificationCompat.BigPictureStyle()
                     )
                     .setAutoCancel(true)
                     .setSound(SoundUri);



        // Get an instance of NotificationManager
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The random ID lies in 0 to 59999, so new messages usually add a notification rather than
        // replace one. An ID that repeats replaces the earlier notification.
        notificationManager.notify(notificationID, builder.build());

    }

    /**
     * Method to create notification channels required for apps targeting Android 8.0 (API level 26) and higher
     */
    private void setupChannels(){
        CharSequence adminChannelName = getString(R.string.notifications_admin_channel_name);
        String adminChannelDescription = getString(R.string.notifications_admin_channel_description);

        NotificationChannel adminChannel;
        // On API 26 and later the channel, not the builder's setSound, decides the sound, and
        // IMPORTANCE_DEFAULT plays it. Once the channel exists, creating it again on each message
        // does not change its settings.
        adminChannel = new NotificationChannel(ADMIN_CHANNEL_ID, adminChannelName, NotificationManager.IMPORTANCE_DEFAULT);
        adminChannel.setDescription(adminChannelDescription);
        adminChannel.enableLights(true);
        adminChannel.setLightColor(Color.RED);
        adminChannel.enableVibration(true);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(adminChannel);
        }
    }


}
