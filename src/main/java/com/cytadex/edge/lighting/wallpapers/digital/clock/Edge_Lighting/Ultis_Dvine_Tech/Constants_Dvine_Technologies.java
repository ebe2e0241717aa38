package com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Ultis_Dvine_Tech;

/**
 * Action strings shared by the themes screen, the live wallpaper and the overlay service.
 * Action_DemoLiveWallpaper and Action_FinishLiveWallpaper are also passed to the wallpaper
 * listener to choose the unprefixed (overlay/preview) or the FINISH_ (live wallpaper) keys.
 */
public class Constants_Dvine_Technologies {
    private static final String PACKAGE = "com.cytadex.edge.lighting.wallpapers.digital.clock";

    /** Broadcast action received by the overlay service to reload its settings. */
    public static final String Action_ChangeWindownManager = PACKAGE + ".ACTION_CHANGE_WINDOW_MANAGER";
    /** Selects the unprefixed keys. */
    public static final String Action_DemoLiveWallpaper = PACKAGE + ".ACTION_DEMO_LIVE_WALLPAPER";
    /** Selects the FINISH_ keys. */
    public static final String Action_FinishLiveWallpaper = PACKAGE + ".ACTION_FINISH_LIVE_WALLPAPER";
    /** Broadcast action received by the live wallpaper engine. */
    public static final String Action_SetLiveWallpaper = PACKAGE + ".ACTION_SET_LIVE_WALLPAPER";
    /** Extra key of Action_SetLiveWallpaper; its value is "stop" or "run". */
    public static final String Action_StopLiveWallpaper = PACKAGE + ".ACTION_STOP_LIVE_WALLPAPER";
}
