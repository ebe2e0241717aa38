/*
 * Runs a foreground service that puts a floating icon over other apps through FloatingViewManager.
 * Tapping the icon opens ThemesActivityEdgeLight. onStartCommand builds the manager only while
 * mFloatingViewManager is null, so later starts return early without adding a second icon. When
 * the library calls onFinishFloatingView, the service stops itself. onDestroy then removes the
 * views and clears the field, so a fresh start builds everything again.
 */
package com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Activities_Dvine_Tech;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.cytadex.edge.lighting.wallpapers.digital.clock.R;

import jp.co.recruit_lifestyle.android.floatingview.FloatingViewListener;
import jp.co.recruit_lifestyle.android.floatingview.FloatingViewManager;

public class Edge_Floating_ViewService_Dvine_Technologies extends Service implements FloatingViewListener {

    /**
     * Used only on the pre-O path. The O and later path posts its notification with id 2.
     */
    private static final int NOTIFICATION_ID = 9083150;

    /**
     * Key of the cutout safe area (Rect) in the start intent.
     */
    public static final String EXTRA_CUTOUT_SAFE_AREA = "cutout_safe_area";

    private FloatingViewManager mFloatingViewManager;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

            // An existing manager means the icon is already on screen. This early return also
            // skips the startForeground call for this start.
            if (mFloatingViewManager != null) {
                return Service.START_STICKY;
            }
            final DisplayMetrics metrics = new DisplayMetrics();
            final WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            // Only metrics.density is read, for the margin below.
            windowManager.getDefaultDisplay().getMetrics(metrics);
            final LayoutInflater inflater = LayoutInflater.from(this);
            // Inflated with no parent because the manager attaches the view to the window itself.
            final LinearLayout iconView = (LinearLayout) inflater.inflate(R.layout.floating_view_layout_dvine_tech, null, false);
            iconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i=new Intent(Edge_Floating_ViewService_Dvine_Technologies.this, ThemesActivityEdgeLight.class);
                    // A Service context has no task of its own, so starting an activity from it
                    // needs FLAG_ACTIVITY_NEW_TASK.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                }
            });


            mFloatingViewManager = new FloatingViewManager(this, this);
            mFloatingViewManager.setFixedTrashIconImage(R.drawable.ic_dot);
            mFloatingViewManager.setActionTrashIconImage(R.drawable.ic_set_as_wallpaper);
            // The Rect must be put in the starting intent under EXTRA_CUTOUT_SAFE_AREA by whoever
            // starts the service.
            final Rect cutoutSafeArea = intent.getParcelableExtra(EXTRA_CUTOUT_SAFE_AREA);
            mFloatingViewManager.setSafeInsetRect(cutoutSafeArea);

            FloatingViewManager.Options options = new FloatingViewManager.Options();
            // Converts 16 dp to pixels. For example, density 2.0 gives 32, and density 2.625 gives
            // 42.0, which the cast keeps as 42.
            options.overMargin = (int) (16 * metrics.density);
            mFloatingViewManager.addViewToWindow(iconView, options);

        // On O and later a notification needs a channel, so that path creates one first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startMyOwnForeground();
        }else {
            startForeground(NOTIFICATION_ID, createNotification(this));
        }

        // If the process is killed, the system restarts the service and delivers the last intent
        // again, so the cutout Rect extra is available once more.
        return START_REDELIVER_INTENT;
    }



    /**
     * Creates a channel with IMPORTANCE_NONE, builds an ongoing service-category notification on
     * it, and promotes the service to the foreground under id 2.
     */
    private void startMyOwnForeground(){
        String NOTIFICATION_CHANNEL_ID = "com.example.simpleapp";
        String channelName = "My Background Service";
        // The caller already guarantees O or later. Creating a channel whose id already exists
        // does not add a duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_NONE);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(chan);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        Notification  notification = notificationBuilder.setOngoing(true)
                .setSmallIcon(R.drawable.icon)
                .setContentTitle("Photo Phone Dialer")
                .setContentText("Photo phone dialer is running in background")
                .setPriority(NotificationManager.IMPORTANCE_MIN)
                .setCategory(Notification.CATEGORY_SERVICE)
                .build();
        startForeground(2, notification);
    }


    @Override
    public void onDestroy() {
        // Views are removed before super.onDestroy so the window no longer holds them once the
        // service is gone.
        this.removeFloatingViews();
        super.onDestroy();
    }

    @Override
    public void onFinishFloatingView() {
        stopSelf();
    }

    /**
     * Left empty. Touch-end events need no handling here.
     */
    @Override
    public void onTouchFinished(boolean isFinishing, int x, int y) {
    }



    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind. The service only runs through
        // startService-style starts.
        return null;
    }

    /**
     * The null check makes repeat calls harmless. Clearing the field lets a later onStartCommand
     * rebuild the icon.
     */
    private void removeFloatingViews() {
        if (mFloatingViewManager != null) {
            mFloatingViewManager.removeAllViewToWindow();
            mFloatingViewManager = null;
        }
    }

    /**
     * Used only below O. There NotificationCompat ignores the channel id taken from resources, so
     * no channel has to exist.
     */
    private static Notification createNotification(Context context) {
        final NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, context.getString(R.string.default_floatingview_channel_id));
        builder.setWhen(System.currentTimeMillis());
        builder.setSmallIcon(R.drawable.icon);
        builder.setContentTitle("Edge Lighting");

        builder.setContentText("Edge Lighting is running in background");
        builder.setOngoing(true);
        builder.setPriority(NotificationCompat.PRIORITY_MIN);
        builder.setCategory(Notification.CATEGORY_SERVICE);
        return builder.build();
    }
}
