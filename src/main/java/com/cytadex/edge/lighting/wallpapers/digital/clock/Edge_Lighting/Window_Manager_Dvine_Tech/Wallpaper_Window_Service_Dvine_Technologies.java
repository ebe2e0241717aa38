/*
 * Shows an edge-lighting view in a full-screen overlay window drawn over other apps, and keeps it
 * alive as a foreground service with a custom notification. onCreate inflates the layout and adds
 * it to the WindowManager once. Each non-null start intent either stops the service on
 * "test.action.stop" or restyles the edge view, resizes the window from its extras and goes
 * foreground. The first start also registers an inner receiver, which shares the same edge view
 * and restyles parts of it on broadcast. onDestroy removes the window and unregisters that
 * receiver.
 */
package com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Window_Manager_Dvine_Tech;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Activities_Dvine_Tech.ThemesActivityEdgeLight;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Ultis_Dvine_Tech.Constants_Dvine_Technologies;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Ultis_Dvine_Tech.My_Shared_Preferences_Dvine_Technologies;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Views_Dvine_Tech.Edge_Light_View_Dvine_Technologies;
import com.cytadex.edge.lighting.wallpapers.digital.clock.R;

public class Wallpaper_Window_Service_Dvine_Technologies extends Service {
    /**
     * Stays null until the first onStartCommand, so a null value means the receiver has not been
     * registered yet.
     */
    private ListenerChangeWindowManager changeWindowManager;
    private NotificationManager mNotificationManager;
    private int width;
    private int height;

    /**
     * Root of the overlay window. The same instance is added in initView, resized in
     * onStartCommand and onConfigurationChanged, and removed in onDestroy.
     */
    private View subView;


    private static final String FOREGROUND_CHANNEL_ID = "foreground_channel_id";
    /**
     * Shared layout of the overlay. onStartCommand overwrites its width and height, so a later
     * configuration change re-applies those sizes, not MATCH_PARENT.
     */
    private WindowManager.LayoutParams params;
    private WindowManager windowManager;
    /**
     * Every restyle call, from both the service and the receiver, goes through this view found
     * inside subView.
     */
    public Edge_Light_View_Dvine_Technologies edgeLightViewDvineTechnologies;

    int LAYOUT_FLAG;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so clients reach the service only through start intents and
        // broadcasts.
        return null;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        initView();
        Log.d("duongcv", "onCreate: service");
    }

    @SuppressLint("WrongConstant")
    private void initView() {

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        width = My_Shared_Preferences_Dvine_Technologies.getInt(My_Shared_Preferences_Dvine_Technologies.WIDTH, getBaseContext());
        height = My_Shared_Preferences_Dvine_Technologies.getInt(My_Shared_Preferences_Dvine_Technologies.HEIGHT, getBaseContext());

        Log.d("duongcv", "initView: " + width + " :" + height);

        subView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.window_manager_layout_dvine_tech, null);
        // From API 26 on, overlay windows drawn over other apps must use TYPE_APPLICATION_OVERLAY;
        // before that they use TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
        }

        // NOT_TOUCHABLE passes touches through to the apps below, and NOT_FOCUSABLE leaves key
        // input with them. TRANSLUCENT lets the transparent parts of the layout show the screen
        // underneath.
        params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, LAYOUT_FLAG, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // Hides the navigation bar and lets the view's layout extend beneath the system bars.
        subView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // The app needs the draw-over-other-apps permission, or the system rejects this window.
        windowManager.addView(subView, params);

        // Looked up once here. Because onCreate runs before onStartCommand, it is set before any
        // restyle call.
        edgeLightViewDvineTechnologies = subView.findViewById(R.id.edvLightColorWindow);


    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies the stored params after a rotation or other change, so the window keeps the
        // size onStartCommand last gave it.
        windowManager.updateViewLayout(subView, params);
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // Lets other components restyle parts of the running overlay by broadcasting
        // Action_ChangeWindownManager. It is registered on the first start only.
        if (changeWindowManager == null) {
            changeWindowManager = new ListenerChangeWindowManager();
            registerReceiver(changeWindowManager, new IntentFilter(Constants_Dvine_Technologies.Action_ChangeWindownManager));
        }

        // When the system restarts a sticky service, the intent is null. Then nothing is restyled
        // or resized, and the overlay keeps its state from onCreate.
        if (intent != null && intent.getAction() != null) {
            // Removes the notification and ends the service, and onDestroy then removes the
            // window.
            if ("test.action.stop".equals(intent.getAction())) {
                stopForeground(true);
                stopSelf();

            } else {
                // Any other non-null action applies every setting to the edge view.
                edgeLightViewDvineTechnologies.setShape(Constants_Dvine_Technologies.Action_DemoLiveWallpaper);
                edgeLightViewDvineTechnologies.changeColor(Constants_Dvine_Technologies.Action_DemoLiveWallpaper);
                edgeLightViewDvineTechnologies.changeInfility(Constants_Dvine_Technologies.Action_DemoLiveWallpaper);
                edgeLightViewDvineTechnologies.changeNotch(Constants_Dvine_Technologies.Action_DemoLiveWallpaper);
                edgeLightViewDvineTechnologies.changeHole(Constants_Dvine_Technologies.Action_DemoLiveWallpaper);
                edgeLightViewDvineTechnologies.changeSize(Constants_Dvine_Technologies.Action_DemoLiveWallpaper);
                edgeLightViewDvineTechnologies.changeSpeed(Constants_Dvine_Technologies.Action_DemoLiveWallpaper);
                edgeLightViewDvineTechnologies.changeRadius(Constants_Dvine_Technologies.Action_DemoLiveWallpaper);

                // A missing extra gives -1, which equals MATCH_PARENT, so that axis fills the
                // screen.
                params.width = intent.getIntExtra("width", -1);
                params.height = intent.getIntExtra("height", -1);
                windowManager.updateViewLayout(subView, params);

                // Runs on every non-stop start with the same id, so the notification is replaced
                // each time, not duplicated.
                startForeground(8466503, prepareNotification());
            }
        }

        // Asks the system to recreate the service after it is killed, with the null intent handled
        // above.
        return START_STICKY;
    }


    @Override
    public void onDestroy() {

        super.onDestroy();
        // Undoes the addView in initView and the registerReceiver in onStartCommand.
        windowManager.removeView(subView);
        unregisterReceiver(changeWindowManager);
        Log.d("duongcv", "onDestroy: service");

    }


    /**
     * Builds the foreground notification: it ensures the channel exists on API 26 and later, then
     * wires the tap intent into both the custom layout and the notification body.
     */
    private Notification prepareNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created only when absent. Once it exists, the system keeps its
            // settings and only the user can change them.
            NotificationChannel mChannel = mNotificationManager.getNotificationChannel(FOREGROUND_CHANNEL_ID);
            if (mChannel == null) {
                mChannel = new NotificationChannel(FOREGROUND_CHANNEL_ID, getString(R.string.text_name_notification), NotificationManager.IMPORTANCE_DEFAULT);
                mChannel.enableVibration(false);

                mNotificationManager.createNotificationChannel(mChannel);
            }
        }

        Intent intent = new Intent(this, ThemesActivityEdgeLight.class);
        intent.setAction("test.action.main");
        // NEW_TASK is required to start an activity from a service context. CLEAR_TASK discards
        // the app's existing task, so the themes screen opens fresh.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // IMMUTABLE stops the receiver from filling in the intent. UPDATE_CURRENT replaces the
        // extras of a matching pending intent. The tap intent can be sent again on every tap.
        int flag = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, flag);

        Intent stopIntent = new Intent(this, Wallpaper_Window_Service_Dvine_Technologies.class);
        stopIntent.setAction("test.action.stop");
        PendingIntent.getService(this, 0, stopIntent, flag);

        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification_service_layout_dvine_tech);
        // Tapping the lnOverlayWindow area of the custom layout opens the same activity as tapping
        // the notification.
        remoteViews.setOnClickPendingIntent(R.id.lnOverlayWindow, pendingIntent);


        NotificationCompat.Builder mBuilder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mBuilder = new NotificationCompat.Builder(this, FOREGROUND_CHANNEL_ID);

        } else {
            // Before API 26 there are no channels, so the builder takes no channel id.
            mBuilder = new NotificationCompat.Builder(this);
        }
        mBuilder.setContent(remoteViews)
                .setSmallIcon(R.drawable.icon)
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Shows the full content on the lock screen. The setter is applied only on API 21 and
            // later.
            mBuilder.setVisibility(Notification.VISIBILITY_PUBLIC);
        }
        return mBuilder.build();
    }


    /**
     * A non-static inner class, so it can reach the service's edge view directly.
     */
    public class ListenerChangeWindowManager extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals(Constants_Dvine_Technologies.Action_ChangeWindownManager)) {
                // The "ControlWindow" extra picks a group. "Color" changes only colour. "Border"
                // changes size, speed and radius. "Notch" changes infility, notch and hole. Any
                // other string changes all seven. A missing extra changes nothing.
                String text = intent.getStringExtra("ControlWindow");

                if (text != null) {

                    if (text.equals("Color")) {
                        edgeLightViewDvineTechnologies.changeColor(Constants_Dvine_Technologies.Action_DemoLiveWallpaper);
                    } else if (text.equals("Border")) {
                        edgeLightViewDvineTechnologies.changeSize(Constants_Dvine_Technologies.Action_DemoLiveWallpaper);
                        edgeLightViewDvineTechnologies.changeSpeed(Constants_Dvine_Technologies.Action_DemoLiveWallpaper);
                        edgeLightViewDvineTechnologies.changeRadius(Constants_Dvine_Technologies.Action_DemoLiveWallpaper);

                    } else if (text.equals("Notch")) {
                        edgeLightViewDvineTechnologies.changeInfility(Constants_Dvine_Technologies.Action_DemoLiveWallpaper);
                        edgeLightViewDvineTechnologies.changeNotch(Constants_Dvine_Technologies.Action_DemoLiveWallpaper);
                        edgeLightViewDvineTechnologies.changeHole(Constants_Dvine_Technologies.Action_DemoLiveWallpaper);
                    } else {

                        edgeLightViewDvineTechnologies.changeColor(Constants_Dvine_Technologies.Action_DemoLiveWallpaper);
                        edgeLightViewDvineTechnologies.changeSize(Constants_Dvine_Technologies.Action_DemoLiveWallpaper);
                        edgeLightViewDvineTechnologies.changeSpeed(Constants_Dvine_Technologies.Action_DemoLiveWallpaper);
                        edgeLightViewDvineTechnologies.changeRadius(Constants_Dvine_Technologies.Action_DemoLiveWallpaper);
                        edgeLightViewDvineTechnologies.changeInfility(Constants_Dvine_Technologies.Action_DemoLiveWallpaper);
                        edgeLightViewDvineTechnologies.changeNotch(Constants_Dvine_Technologies.Action_DemoLiveWallpaper);
                        edgeLightViewDvineTechnologies.changeHole(Constants_Dvine_Technologies.Action_DemoLiveWallpaper);
                    }

                    // Runs after whichever group was applied, for every non-null extra.
                    edgeLightViewDvineTechnologies.setShape(Constants_Dvine_Technologies.Action_DemoLiveWallpaper);
                }


            }
        }
    }
}
