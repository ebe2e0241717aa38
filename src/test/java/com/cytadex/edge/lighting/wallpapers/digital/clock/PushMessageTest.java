/*
 * Feeds data bundles straight into the messaging service's onMessageReceived and inspects what the
 * shadow notification manager recorded. A helper builds a fresh service for each message and
 * requires that exactly one notification was posted, on a channel that it also checks was created.
 * The tests then check that the title and message data keys become the notification's title and
 * text, and that a bundle without them still posts, with both texts null.
 */
package com.cytadex.edge.lighting.wallpapers.digital.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.cytadex.edge.lighting.wallpapers.digital.clock.Firebase_CM.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/** Push messages (job 15): each message posts a notification on channel admin_channel. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    /**
     * The notification manager belongs to the application, so a count of one means this message
     * posted exactly once; the first registered channel must be the one the notification uses.
     */
    private static Notification receive(Bundle data) {
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        ShadowNotificationManager shadow = shadowOf((NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
        assertEquals(1, shadow.getAllNotifications().size());
        assertEquals("admin_channel", shadow.getNotificationChannels().get(0).getId());
        Notification notification = shadow.getAllNotifications().get(0);
        assertEquals("admin_channel", notification.getChannelId());
        return notification;
    }

    @Test
    public void titleAndMessageAreShown() {
        // The data keys title and message map to the notification's title and text.
        Bundle data = new Bundle();
        data.putString("title", "Sale");
        data.putString("message", "New themes today");
        Notification notification = receive(data);
        assertEquals("Sale", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("New themes today", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void messageWithoutTextsStillPosts() {
        // An empty bundle still posts a notification, and both texts are null rather than empty
        // strings.
        Notification notification = receive(new Bundle());
        assertNull(notification.extras.getCharSequence(Notification.EXTRA_TITLE));
        assertNull(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
    }
}
