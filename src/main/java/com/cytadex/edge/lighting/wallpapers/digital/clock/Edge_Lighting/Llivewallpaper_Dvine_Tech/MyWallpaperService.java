/*
 * Runs a live wallpaper whose engine redraws continuously by reposting one Runnable to a Handler
 * with no delay. Each pass locks the surface canvas, lets the animation object draw on it and
 * posts it back. On the first pass after checkCavas is set, it first calls the seven
 * change-listener methods with the finish action. A broadcast receiver, registered in the engine
 * constructor and unregistered in onDestroy, either halts the loop through checkRun or sets
 * checkCavas and restarts it.
 */
package com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Llivewallpaper_Dvine_Tech;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.SurfaceHolder;

import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Edgelight_Dvine_Tech.EdgeLightInterfaceDvineTechnologiesAnimate;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Listener_Dvine_Tech.Listener_Change_Wallpaper_Dvine_Technologies;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Ultis_Dvine_Tech.Constants_Dvine_Technologies;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Ultis_Dvine_Tech.My_Shared_Preferences_Dvine_Technologies;

public class MyWallpaperService extends WallpaperService {
    @Override
    public Engine onCreateEngine() {
        return new MyWallpaperEngine();
    }

    /**
     * Engine state is read and written by the Handler loop, the surface callbacks and the
     * broadcast receiver.
     */
    private class MyWallpaperEngine extends Engine {

        private int width = 0;
        private int height = 0;
        /**
         * Stays false until onCreate, so draw does nothing while the loop is already reposting
         * itself.
         */
        boolean  drawOk ;
        private EdgeLightInterfaceDvineTechnologiesAnimate animate;
        private Listener_Change_Wallpaper_Dvine_Technologies changeWallpaper;

        /**
         * While true, the next draw with a canvas calls the listener methods once and then clears
         * it; the receiver sets it again.
         */
        public boolean checkCavas = true;
        private LisenerSetLiveWallpaper liveWallpaperBroadcast;
        public boolean checkRun = true;


        /**
         * Checks checkRun before doing anything, so clearing that flag ends the loop after the
         * current pass without reposting.
         */
        public final Runnable drawRunner = new Runnable() {
            @Override
            public void run() {
                if(checkRun){
                    try {
                        draw();
                    } catch (Throwable e) {
                        // Errors from draw are printed and swallowed so that one failed frame does
                        // not end the loop.
                        e.printStackTrace();
                    }
                    // Removing first keeps at most one copy queued; a delay of 0 queues the next
                    // frame at once, so frames follow as fast as the looper runs them.
                    handler.removeCallbacks(drawRunner);
                    handler.postDelayed(drawRunner, 0L);
                }

            }
        };


        /**
         * Field initializers run before the constructor body, so this Handler exists when the
         * constructor first posts drawRunner.
         */
        public final Handler handler = new Handler();

        public MyWallpaperEngine() {
            super();
            // The first pass may run before onCreate; draw then returns at once because drawOk is
            // still false.
            handler.removeCallbacks(drawRunner);
            handler.post(drawRunner);
            liveWallpaperBroadcast = new LisenerSetLiveWallpaper();
            registerReceiver(liveWallpaperBroadcast, new IntentFilter(Constants_Dvine_Technologies.Action_SetLiveWallpaper));
            animate = new EdgeLightInterfaceDvineTechnologiesAnimate(getApplicationContext());
            getResources().getDimensionPixelSize(getResources().getIdentifier("navigation_bar_height", "dimen", "android"));
            // These stored sizes feed the listener; the animation gets the real surface size later
            // through onSurfaceChanged.
            width = My_Shared_Preferences_Dvine_Technologies.getInt(My_Shared_Preferences_Dvine_Technologies.WIDTH, getBaseContext());
            height = My_Shared_Preferences_Dvine_Technologies.getInt(My_Shared_Preferences_Dvine_Technologies.HEIGHT, getBaseContext());
            Log.d("edgelight", "MyWallpaperEngine: " + width + " :" + height);
            changeWallpaper = new Listener_Change_Wallpaper_Dvine_Technologies(animate,getApplicationContext(),width,height);

        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            // Restarts the loop on every visibility change, whether the wallpaper is shown or
            // hidden.
            handler.removeCallbacks(drawRunner);
            handler.post(drawRunner);
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // Drops the queued frame, but a later visibility change or broadcast posts drawRunner
            // again.
            handler.removeCallbacks(drawRunner);
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // Passes the new surface size to the animation before the base class handles the
            // change.
            if (animate != null) {
                animate.onLayout(width, height);
            }
            super.onSurfaceChanged(holder, format, width, height);
        }


        @Override
        public void onCreate(SurfaceHolder holder) {
            super.onCreate(holder);
            drawOk = true;
        }

        public void draw() throws Throwable {
            if(drawOk){
                try {
                    SurfaceHolder holder = getSurfaceHolder();
                    Canvas canvas = holder.lockCanvas();
                    // lockCanvas gives null when the surface is not ready; the frame is then
                    // skipped and nothing is unlocked.
                    if (canvas != null) {
                        if (animate != null ) {
                            // Re-applies the settings only once per set of checkCavas, not on
                            // every frame.
                            if(checkCavas == true){
                                changeWallpaper.lisenerChangeType(Constants_Dvine_Technologies.Action_FinishLiveWallpaper);
                                changeWallpaper.lisenerChangeBackground(Constants_Dvine_Technologies.Action_FinishLiveWallpaper);
                                changeWallpaper.lisenerChangeHole(Constants_Dvine_Technologies.Action_FinishLiveWallpaper);
                                changeWallpaper.lisenerChangeInfility(Constants_Dvine_Technologies.Action_FinishLiveWallpaper);
                                changeWallpaper.lisenerChangeNotch(Constants_Dvine_Technologies.Action_FinishLiveWallpaper);
                                changeWallpaper.lisenerChangeBorder(Constants_Dvine_Technologies.Action_FinishLiveWallpaper);
                                changeWallpaper.lisenerChangeColor(Constants_Dvine_Technologies.Action_FinishLiveWallpaper);
                                checkCavas = false;
                            }
                        }
                        animate.onDraw(canvas);
                    }
                    // Only a canvas that was locked is posted back; any exception in this block is
                    // dropped silently.
                    if (canvas != null) {
                        holder.unlockCanvasAndPost(canvas);
                    }
                } catch (Exception e) {
                }

            }
        }

        @Override
        public void onDestroy() {
            // Undoes the registration made in the constructor and ends the draw loop.
            super.onDestroy();
            unregisterReceiver(liveWallpaperBroadcast);
            handler.removeCallbacks(drawRunner);
        }
        public class LisenerSetLiveWallpaper extends BroadcastReceiver {

            /**
             * Stops drawing on "stop", otherwise reloads the settings and restarts drawing.
             */
            @Override
            public void onReceive(Context context, Intent intent) {

                // Ignores broadcasts whose action differs from the one the filter was registered
                // for.
                if (!intent.getAction().equals(Constants_Dvine_Technologies.Action_SetLiveWallpaper))
                    return;

                if(intent.getStringExtra(Constants_Dvine_Technologies.Action_StopLiveWallpaper).equals("stop")){
                    handler.removeCallbacks(drawRunner);
                    checkRun = false;
                } else {
                    // Setting checkCavas before restarting makes the first new frame call the
                    // listener methods again.
                    checkCavas = true;
                    handler.removeCallbacks(drawRunner);
                    // checkRun is set after the post, which is fine because drawRunner runs later
                    // on the Handler's thread and reads it then.
                    handler.postDelayed(drawRunner, 1L);
                    checkRun = true;
                }


            }
        }


    }
}
