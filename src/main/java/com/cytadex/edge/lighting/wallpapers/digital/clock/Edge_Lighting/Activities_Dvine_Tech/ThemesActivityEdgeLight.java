/*
 * Shows the edge-lighting theme picker: theme rows live in a local SQLite table, load off the main
 * thread into two horizontal lists, and a tapped row is written into shared preferences for the
 * overlay service and the live wallpaper to read. onCreate sets up the toolbar, the overlay switch
 * and the banner, then init records the screen size and createDatabase seeds nine default rows
 * once. Each onResume sends a stop broadcast if this app's live wallpaper is current, and after
 * 300 ms it reloads the table through GetDataFromDataBase. That task's onPostExecute rebuilds both
 * adapters and then marks the row in use. useTheme either updates the running overlay by
 * broadcast, or stores the theme for the live wallpaper and opens the system chooser. Positions 0
 * to 8 are the first nine loaded rows and positions from 9 on are the rest, and both lists and the
 * in-use index depend on that split.
 */
package com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Activities_Dvine_Tech;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.edge.lighting.wallpapers.digital.clock.ADS.EdgeLightMyAppAds;
import com.cytadex.edge.lighting.wallpapers.digital.clock.ADS.EdgeLightMyAppShowAds;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Adapters_Dvine_Tech.Theme_Adapter1_Dvine_Technologies;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Adapters_Dvine_Tech.Theme_Adapter_Dvine_Technologies;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Database_Dvine_Tech.Custom_Themes_Data_Base_Dvine_Technologies;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Listener_Dvine_Tech.LisenerGetPostion;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Llivewallpaper_Dvine_Tech.MyWallpaperService;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Models_Dvine_Tech.Theme_Dvine_Technologies;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Themes_Dvine_Tech.Theme_Util_Dvine_Technologies;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Ultis_Dvine_Tech.Constants_Dvine_Technologies;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Ultis_Dvine_Tech.My_Shared_Preferences_Dvine_Technologies;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Window_Manager_Dvine_Tech.Wallpaper_Window_Service_Dvine_Technologies;
import com.cytadex.edge.lighting.wallpapers.digital.clock.R;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends the app's base activity, whose mTheme field onResume reads as a default and then
 * overwrites.
 */
public class ThemesActivityEdgeLight extends Edge_Light_Base_Activity_Dvine_Technologies {
    /**
     * Request code that onActivityResult matches to recognise the return from the
     * overlay-permission settings page; any value works if no other request of this activity uses
     * it.
     */
    private static final int ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE = 5469;
    /**
     * Theme style index last read from the "spAT" preference in onResume; it is static, so it
     * reads 0 until the first resume and keeps its value after this activity is gone.
     */
    public static int selectedTheme;
    /**
     * Static handle behind getArrayList. onPostExecute first replaces it with an empty list and at
     * the end points it at the very same object as themeArrayList, so it is null until the first
     * load in the process completes.
     */
    public static List<Object> themeArrayList1;
    /**
     * Add button; its listener from eventClick opens the editor with a template theme.
     */
    public Button addThemeg;
    /**
     * Open helper for the "ThemeDataBase" database, created in createDatabase during onCreate and
     * queried on the background thread by GetDataFromDataBase.
     */
    public Custom_Themes_Data_Base_Dvine_Technologies customThemesDataBaseDvineTechnologies;
    public ProgressDialog progressDialog;
    /**
     * Top list: the first nine loaded rows plus a trailing null item, ten positions in all.
     */
    public RecyclerView rclTheme;
    /**
     * Lower list: every loaded row after the first nine, empty when only the seeded rows exist.
     */
    public RecyclerView rclTheme1;
    /**
     * Wrapper layout whose adContainer child receives the banner built in loadAd.
     */
    LinearLayout smallAd;
    /**
     * Overlay on/off switch; its checked state is set from the running window service before the
     * listener is attached.
     */
    public Switch swEnableOverlayApp;
    /**
     * Adapter of the lower list, rebuilt on every load; changeId receives the in-use index minus
     * 9.
     */
    public Theme_Adapter1_Dvine_Technologies themeAdapter1DvineTechnologies;
    /**
     * Adapter of the top list, rebuilt on every load; changeId receives the in-use index
     * unchanged.
     */
    public Theme_Adapter_Dvine_Technologies themeAdapterDvineTechnologies;
    /**
     * All loaded theme rows in the order getAllData returns them; indices 0 to 8 feed the top list
     * and 9 on feed the lower list. Each load replaces it with a new list instead of clearing it.
     */
    public List<Object> themeArrayList;
    private DrawerLayout drawer;
    /**
     * Copy of the CHECKRUN preference taken in onStop; when it is false, the stop sends the "run"
     * broadcast.
     */
    private boolean checkExit = false;
    /**
     * False while this app's live wallpaper is the current wallpaper and true otherwise;
     * checkSetupCreate sets it on every resume.
     */
    public boolean checkSwichWallpaper = true;
    /**
     * Index into themeArrayList of the row whose colors and shape match the applied overlay
     * preferences, or -1. compareMang also returns it as the running result of the scan.
     */
    private int id = -1;
    /**
     * Main-thread handler created with the activity; it carries the delayed reload posted in
     * onResume.
     */
    private Handler handler = new Handler();
    /**
     * Screen width in pixels, 0 until init runs. Default themes derive their notch and hole
     * positions from it.
     */
    public int width = 0;
    public int oncreate_or_button_click=0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_themes);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Themes");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the superclass back handling directly, so the toolbar arrow skips this
                // class's onBackPressed and its ad helper.
                ThemesActivityEdgeLight.super.onBackPressed();
            }
        });

        // Views come from activity_themes; smallAd must contain an adContainer layout for loadAd
        // to find.
        rclTheme = (RecyclerView) findViewById(R.id.rclTheme);
        rclTheme1 = (RecyclerView) findViewById(R.id.rclTheme1);
        addThemeg = (Button) findViewById(R.id.addThemeg);
        smallAd = (LinearLayout) findViewById(R.id.smallAd);
        swEnableOverlayApp = (Switch) findViewById(R.id.swEnableOverlayApp);
        // Shows whether the overlay runs; set before the listener so opening the screen starts nothing.
        swEnableOverlayApp.setChecked(isMyServiceRunning(Wallpaper_Window_Service_Dvine_Technologies.class));
        swEnableOverlayApp.setOnCheckedChangeListener((button, isChecked) -> {
            if (!isChecked) {
                // Turning off delivers the "test.action.stop" action to the window service through
                // startService rather than stopService, and stops the floating view service
                // directly.
                startService(new Intent(this, Wallpaper_Window_Service_Dvine_Technologies.class).setAction("test.action.stop"));
                stopService(new Intent(this, Edge_Floating_ViewService_Dvine_Technologies.class));
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this)) {
                // Reached below API 23, where overlays need no runtime grant and canDrawOverlays
                // does not exist, or once the grant is held; the window service gets the start
                // action and the floating view service is started.
                startService(new Intent(this, Wallpaper_Window_Service_Dvine_Technologies.class).setAction("test.action.start"));
                startService(new Intent(this, Edge_Floating_ViewService_Dvine_Technologies.class));
            } else {
                // Stays off until onActivityResult finds the permission granted.
                button.setChecked(false);
                // The listener reaches this point only at API 23 or above without the grant, so
                // this call always takes the settings-page branch of checkPermission.
                checkPermission();
            }
        });


        loadAd();
        // init must store width before createDatabase seeds rows from it. eventClick reads width
        // only when the button is tapped, so its place after init does not affect that value.
        init();

        eventClick();

    }

    /**
     * Asks for the draw-over-other-apps grant and returns at once below API 23. Without the grant
     * it opens the system settings page for this package, and the answer arrives in
     * onActivityResult. With the grant already held it only records ControlWindowManager as true.
     */
    public void checkPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }

        if (!Settings.canDrawOverlays(this)) {

            // The "package:" URI with this app's package name opens the overlay setting for this
            // app directly instead of the full app list.
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE);


        } else {

            My_Shared_Preferences_Dvine_Technologies.putBoolean(My_Shared_Preferences_Dvine_Technologies.ControlWindowManager, true, this);

        }


    }






    /**
     * Returns the list built by the most recent onPostExecute in the process, the same object as
     * that activity's themeArrayList, or null before any load has finished.
     */
    public static List<Object> getArrayList() {
        return themeArrayList1;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the overlay-permission request is handled. The grant is read again from
        // Settings.canDrawOverlays instead of being taken from resultCode.
        switch (requestCode) {
            case ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Turning the switch on now starts the overlay and the floating icon.
                    swEnableOverlayApp.setChecked(Settings.canDrawOverlays(this));
                }
                break;
        }
    }






    /**
     * Sets up the add button to open the editor with a fresh template theme. The template matches
     * the one in Next_Activity_Intent, but the intent goes to the ad helper instead of
     * startActivity.
     */
    private void eventClick() {
        addThemeg.setOnClickListener(v -> {

            // Template notch top and bottom are half the screen width minus 200. For width 1080
            // both are 340, and hole X is width / 2 = 540. Widths below 400 px give negative notch
            // values, for example 399 gives -1.
            int with = (width / 2) - 200;
            int height = (width / 2) - 200;

            // Arguments follow the table's column order after Id: speed 5, size 20, zero corners,
            // then a seven-entry color array whose last entry repeats the first, as every loaded
            // theme's array does. Next come shape "line", background off with "#000000" and an
            // empty link, the notch values, notch check false, the hole at (width / 2, 100), and
            // the 'infility' values.
            Theme_Dvine_Technologies theme_model = new Theme_Dvine_Technologies(0, "Custem color  ", 5, 20, 0, 0, new int[]{Color.parseColor("#EB1111"), Color.parseColor("#1A11EB"), Color.parseColor("#EB11DA"), Color.parseColor("#11D6EB"), Color.parseColor("#EBDA11"), Color.parseColor("#11EB37"), Color.parseColor("#EB1111")},
                    "line", 0, "#000000"
                    , "", with, height, 150, 50, 50
                    , false, width / 2, 100, 60, 60,50,"No",100,50,30,30,"No");

            // The template travels serialized inside a nested Bundle under "theme", with "update"
            // set to "create"; the receiving screen has to read those same keys.
            Intent intent = new Intent(this, MainActivityEdgeLight.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("theme", theme_model);
            intent.putExtra("bundle", bundle);
            intent.putExtra("update", "create");

            // There is no startActivity call here. The prepared intent goes to the ad helper
            // together with both interstitial references, and launching it is left to that helper.
            EdgeLightMyAppShowAds.meidationForClickEdgeLight(ThemesActivityEdgeLight.this, EdgeLightMyAppAds.admobInterstitialAd, EdgeLightMyAppAds.maxInterstitialAdStreetViewST, intent);
        });
    }

    @Override
    public void onBackPressed() {

        // super.onBackPressed is not called, so leaving the screen by the back key depends on what
        // the ad helper does with this activity.
        EdgeLightMyAppShowAds.mediationBackPressedEdgeLight(ThemesActivityEdgeLight.this, EdgeLightMyAppAds.admobInterstitialAd, EdgeLightMyAppAds.maxInterstitialAdStreetViewST
        );


    }



    /**
     * Reloads the table immediately on a new task. An AsyncTask instance may execute only once, so
     * every refresh needs its own instance.
     */
    public void refreshList() {
        GetDataFromDataBase getDataFromDataBase = new GetDataFromDataBase();
        getDataFromDataBase.execute("");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Updates checkSwichWallpaper, and sends the stop broadcast if this app's wallpaper is
        // current, before any reload is scheduled.
        checkSetupCreate();
        // Schedules a full reload 300 ms later on the main handler. The task reads the database
        // off the main thread, then onPostExecute rebuilds both adapters and calls
        // checkThemeUsing, so rows added or edited while away appear on return.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                GetDataFromDataBase getDataFromDataBase = new GetDataFromDataBase();
                getDataFromDataBase.execute("");
            }
        }, 300);


        WallpaperInfo wallpaperInfo = WallpaperManager.getInstance(this)
                .getWallpaperInfo();
        // getWallpaperInfo returns null for a static wallpaper, so this broadcast goes out only
        // when a live wallpaper from this package is current.
        if (wallpaperInfo != null
                && wallpaperInfo.getPackageName().equals(getPackageName())
        ) {
            //tôi set live wallpaper được rồi
            Intent intent = new Intent(Constants_Dvine_Technologies.Action_SetLiveWallpaper);
            intent.putExtra(Constants_Dvine_Technologies.Action_StopLiveWallpaper, "stop");
            sendBroadcast(intent);
        }

        getSharedPreferences("spAW", Context.MODE_PRIVATE)
                .getBoolean("spAWId", false);
        // The saved style index, defaulting to the inherited mTheme, is copied to mTheme and to
        // the static selectedTheme before Theme_Util_Dvine_Technologies maps it to a style
        // resource for setTheme.
        int spAT = getSharedPreferences("spAT", Context.MODE_PRIVATE)
                .getInt("spATId", mTheme);
        mTheme = spAT;
        selectedTheme = spAT;

        setTheme(Theme_Util_Dvine_Technologies.getThemeId(spAT));


    }

    @Override
    public void onStop() {
        super.onStop();
        // CHECKRUN is read here and reset to false below. A stop therefore sends "run" unless
        // other code has set the flag true since the previous stop.
        checkExit = My_Shared_Preferences_Dvine_Technologies.getBooleanValue(My_Shared_Preferences_Dvine_Technologies.CHECKRUN, this);
        if (!checkExit) {
            // The "run" extra on Action_SetLiveWallpaper is the counterpart of the "stop" extra
            // sent from onResume.
            Intent intent = new Intent(Constants_Dvine_Technologies.Action_SetLiveWallpaper);
            intent.putExtra(Constants_Dvine_Technologies.Action_StopLiveWallpaper, "run");
            sendBroadcast(intent);
        }

        My_Shared_Preferences_Dvine_Technologies.putBoolean(My_Shared_Preferences_Dvine_Technologies.CHECKRUN, false, this);

    }

    /**
     * Opens database "ThemeDataBase" at version 1, creates the Themes table only if it is absent
     * so later launches keep their rows, then seeds defaults. The 33 columns are positional:
     * insertDataBase writes them with VALUES in this order and doInBackground reads them by index
     * 0 to 32, so adding, removing or reordering a column means changing all three places
     * together.
     */
    private void createDatabase() {

        customThemesDataBaseDvineTechnologies = new Custom_Themes_Data_Base_Dvine_Technologies(ThemesActivityEdgeLight.this,
                "ThemeDataBase",
                null, 1);
        // The six colors and the background color are stored as bare hex without '#';
        // doInBackground adds the prefix when it parses them.
        customThemesDataBaseDvineTechnologies.queryData("CREATE TABLE IF NOT EXISTS Themes(" +
                "Id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "title TEXT, " +
                "speed INTEGER, " +
                "size INTEGER," +
                "cornerTop INTEGER, " +
                "cornerBottom INTEGER, " +
                "color1 TEXT, " +
                "color2 TEXT, " +
                "color3 TEXT, " +
                "color4 TEXT, " +
                "color5 TEXT, " +
                "color6 TEXT, " +
                "shape TEXT, " +
                "checkBackground INTEGER, " +
                "colorBg TEXT, " +
                "linkBg TEXT, " +
                "notchTop INTEGER, " +
                "notchBottom INTEGER, " +
                "notchHeight INTEGER, " +
                "notchRadiusBottom INTEGER, " +
                "notchRadiusTop INTEGER, " +
                "notchCheck INTEGER, " +
                "holeX INTEGER, " +
                "holeY INTEGER, " +
                "holeRadiusX INTEGER, " +
                "holeRadiusY INTEGER, " +
                "holeCorner INTEGER, " +
                "holeShape TEXT, " +
                "infilityWidth INTEGER, " +
                "infilityHeight INTEGER, " +
                "infilityRadiusTop INTEGER, " +
                "infilityRadiusBottom INTEGER, " +
                "infilityShape TEXT)");
        insertDataBase();

    }

    /**
     * Seeds nine default rows the first time only. START_DATABASE is set true after the last
     * insert, so if the run stops part way the flag stays false and a later run inserts all nine
     * again beside the rows already written.
     */
    private void insertDataBase() {

        boolean chkDataBase = My_Shared_Preferences_Dvine_Technologies.getBooleanValue(My_Shared_Preferences_Dvine_Technologies.START_DATABASE, ThemesActivityEdgeLight.this);
        if (!chkDataBase) {
            // Notch top and bottom for every seeded row are width / 2 - 200, e.g. 340 on a 1080 px
            // screen, and hole X is width / 2, i.e. 540. width must already be set by init.
            int with = (this.width / 2) - 200;
            int height = with;

            // Every value is quoted. SQLite's INTEGER affinity stores numeric text such as '7' as
            // the integer 7, which getInt later reads. getString here is the private String
            // overload that returns its argument unchanged. After the title come speed 7, size 40,
            // corners 50 and 50, six colors, shape "line", background 0, color "000000", link
            // "link", then the notch, hole and 'infility' fields in column order.
            customThemesDataBaseDvineTechnologies.queryData("INSERT INTO Themes VALUES(null,"
                    + "'" + "Default 0" + "'" + ","
                    + "'" + "7" + "'" + ","
                    + "'" + "40" + "'" + ","
                    + "'" + "50" + "'" + ","
                    + "'" + "50" + "'" + ","
                    + "'" + getString("EB1111") + "'" + ","
                    + "'" + getString("1A11EB") + "'" + ","
                    + "'" + getString("EB11DA") + "'" + ","
                    + "'" + getString("11D6EB") + "'" + ","
                    + "'" + getString("EBDA11") + "'" + ","
                    + "'" + getString("11EB37") + "'" + ","
                    + "'" + getString("line") + "'" + ","
                    + "'" + "0" + "'" + ","
                    + "'" + getString("000000") + "'" + ","
                    + "'" + getString("link") + "'" + ","
                    + "'" + with + "'" + ","
                    + "'" + height + "'" + ","
                    + "'" + "150" + "'" + ","
                    + "'" + "50" + "'" + ","
                    + "'" + "50" + "'" + ","
                    + "'" + "0" + "'" + ","
                    + "'" + this.width / 2 + "'" + ","
                    + "'" + "100" + "'" + ","
                    + "'" + "60" + "'" + ","
                    + "'" + "60" + "'" + ","
                    + "'" + "50" + "'" + ","
                    + "'" + getString("No") + "'"
                    + "," + "'" + "100" + "'"
                    + "," + "'" + "50" + "'"
                    + "," + "'" + "30" + "'"
                    + "," + "'" + "30" + "'"
                    + "," + "'" + getString("No") + "'"
                    + ")");
            // Ids follow the order of these statements, not the number in the title: this row,
            // titled "Default 2", is inserted second. Each later insert differs from the first
            // only in title, colors and shape.
            customThemesDataBaseDvineTechnologies.queryData("INSERT INTO Themes VALUES(null,"
                    + "'" + "Default 2" + "'" + ","
                    + "'" + "7" + "'" + ","
                    + "'" + "40" + "'" + ","
                    + "'" + "50" + "'" + ","
                    + "'" + "50" + "'" + ","
                    + "'" + getString("ff1926") + "'" + ","
                    + "'" + getString("ff1926") + "'" + ","
                    + "'" + getString("ff1926") + "'" + ","
                    + "'" + getString("ff28af") + "'" + ","
                    + "'" + getString("ff28af") + "'" + ","
                    + "'" + getString("ff28af") + "'" + ","
                    + "'" + getString("dot") + "'" + ","
                    + "'" + "0" + "'" + ","
                    + "'" + getString("000000") + "'" + ","
                    + "'" + getString("link") + "'" + ","
                    + "'" + with + "'" + ","
                    + "'" + height + "'" + ","
                    + "'" + "150" + "'" + ","
                    + "'" + "50" + "'" + ","
                    + "'" + "50" + "'" + ","
                    + "'" + "0" + "'" + ","
                    + "'" + this.width / 2 + "'" + ","
                    + "'" + "100" + "'" + ","
                    + "'" + "60" + "'" + ","
                    + "'" + "60" + "'" + ","
                    + "'" + "50" + "'" + ","
                    + "'" + getString("No") + "'"
                    + "," + "'" + "100" + "'"
                    + "," + "'" + "50" + "'"
                    + "," + "'" + "30" + "'"
                    + "," + "'" + "30" + "'"
                    + "," + "'" + getString("No") + "'"
                    + ")");
            // Shape "heart" with two colors alternating across the six color columns.
            customThemesDataBaseDvineTechnologies.queryData("INSERT INTO Themes VALUES(null,"
                    + "'" + "Default 1" + "'" + ","
                    + "'" + "7" + "'" + ","
                    + "'" + "40" + "'" + ","
                    + "'" + "50" + "'" + ","
                    + "'" + "50" + "'" + ","
                    + "'" + getString("ee0979") + "'" + ","
                    + "'" + getString("ff6a00") + "'" + ","
                    + "'" + getString("ee0979") + "'" + ","
                    + "'" + getString("ff6a00") + "'" + ","
                    + "'" + getString("ee0979") + "'" + ","
                    + "'" + getString("ff6a00") + "'" + ","
                    + "'" + getString("heart") + "'" + ","
                    + "'" + "0" + "'" + ","
                    + "'" + getString("000000") + "'" + ","
                    + "'" + getString("link") + "'" + ","
                    + "'" + with + "'" + ","
                    + "'" + height + "'" + ","
                    + "'" + "150" + "'" + ","
                    + "'" + "50" + "'" + ","
                    + "'" + "50" + "'" + ","
                    + "'" + "0" + "'" + ","
                    + "'" + this.width / 2 + "'" + ","
                    + "'" + "100" + "'" + ","
                    + "'" + "60" + "'" + ","
                    + "'" + "60" + "'" + ","
                    + "'" + "50" + "'" + ","
                    + "'" + getString("No") + "'"
                    + "," + "'" + "100" + "'"
                    + "," + "'" + "50" + "'"
                    + "," + "'" + "30" + "'"
                    + "," + "'" + "30" + "'"
                    + "," + "'" + getString("No") + "'"
                    + ")");
            customThemesDataBaseDvineTechnologies.queryData("INSERT INTO Themes VALUES(null,"
                    + "'" + "Default 3" + "'" + ","
                    + "'" + "7" + "'" + ","
                    + "'" + "40" + "'" + ","
                    + "'" + "50" + "'" + ","
                    + "'" + "50" + "'" + ","
                    + "'" + getString("00fdff") + "'" + ","
                    + "'" + getString("00fdff") + "'" + ","
                    + "'" + getString("00fdff") + "'" + ","
                    + "'" + getString("b7f348") + "'" + ","
                    + "'" + getString("00fdff") + "'" + ","
                    + "'" + getString("00fdff") + "'" + ","
                    + "'" + getString("sun") + "'" + ","
                    + "'" + "0" + "'" + ","
                    + "'" + getString("000000") + "'" + ","
                    + "'" + getString("link") + "'" + ","
                    + "'" + with + "'" + ","
                    + "'" + height + "'" + ","
                    + "'" + "150" + "'" + ","
                    + "'" + "50" + "'" + ","
                    + "'" + "50" + "'" + ","
                    + "'" + "0" + "'" + ","
                    + "'" + this.width / 2 + "'" + ","
                    + "'" + "100" + "'" + ","
                    + "'" + "60" + "'" + ","
                    + "'" + "60" + "'" + ","
                    + "'" + "50" + "'" + ","
                    + "'" + getString("No") + "'"
                    + "," + "'" + "100" + "'"
                    + "," + "'" + "50" + "'"
                    + "," + "'" + "30" + "'"
                    + "," + "'" + "30" + "'"
                    + "," + "'" + getString("No") + "'"
                    + ")");
            customThemesDataBaseDvineTechnologies.queryData("INSERT INTO Themes VALUES(null,"
                    + "'" + "Default 4" + "'" + ","
                    + "'" + "7" + "'" + ","
                    + "'" + "40" + "'" + ","
                    + "'" + "50" + "'" + ","
                    + "'" + "50" + "'" + ","
                    + "'" + getString("f9b642") + "'" + ","
                    + "'" + getString("f9b642") + "'" + ","
                    + "'" + getString("f9b642") + "'" + ","
                    + "'" + getString("9c5c04") + "'" + ","
                    + "'" + getString("f9b642") + "'" + ","
                    + "'" + getString("f9b642") + "'" + ","
                    + "'" + getString("moon") + "'" + ","
                    + "'" + "0" + "'" + ","
                    + "'" + getString("000000") + "'" + ","
                    + "'" + getString("link") + "'" + ","
                    + "'" + with + "'" + ","
                    + "'" + height + "'" + ","
                    + "'" + "150" + "'" + ","
                    + "'" + "50" + "'" + ","
                    + "'" + "50" + "'" + ","
                    + "'" + "0" + "'" + ","
                    + "'" + this.width / 2 + "'" + ","
                    + "'" + "100" + "'" + ","
                    + "'" + "60" + "'" + ","
                    + "'" + "60" + "'" + ","
                    + "'" + "50" + "'" + ","
                    + "'" + getString("No") + "'"
                    + "," + "'" + "100" + "'"
                    + "," + "'" + "50" + "'"
                    + "," + "'" + "30" + "'"
                    + "," + "'" + "30" + "'"
                    + "," + "'" + getString("No") + "'"
                    + ")");
            customThemesDataBaseDvineTechnologies.queryData("INSERT INTO Themes VALUES(null,"
                    + "'" + "Default 5" + "'" + ","
                    + "'" + "7" + "'" + ","
                    + "'" + "40" + "'" + ","
                    + "'" + "50" + "'" + ","
                    + "'" + "50" + "'" + ","
                    + "'" + getString("7303c0") + "'" + ","
                    + "'" + getString("ec38bc") + "'" + ","
                    + "'" + getString("fdeff9") + "'" + ","
                    + "'" + getString("7303c0") + "'" + ","
                    + "'" + getString("ec38bc") + "'" + ","
                    + "'" + getString("fdeff9") + "'" + ","
                    + "'" + getString("snow") + "'" + ","
                    + "'" + "0" + "'" + ","
                    + "'" + getString("000000") + "'" + ","
                    + "'" + getString("link") + "'" + ","
                    + "'" + with + "'" + ","
                    + "'" + height + "'" + ","
                    + "'" + "150" + "'" + ","
                    + "'" + "50" + "'" + ","
                    + "'" + "50" + "'" + ","
                    + "'" + "0" + "'" + ","
                    + "'" + this.width / 2 + "'" + ","
                    + "'" + "100" + "'" + ","
                    + "'" + "60" + "'" + ","
                    + "'" + "60" + "'" + ","
                    + "'" + "50" + "'" + ","
                    + "'" + getString("No") + "'"
                    + "," + "'" + "100" + "'"
                    + "," + "'" + "50" + "'"
                    + "," + "'" + "30" + "'"
                    + "," + "'" + "30" + "'"
                    + "," + "'" + getString("No") + "'"
                    + ")");

            // The titles skip "Default 6"; the count of inserts, nine, is what fills top-list
            // positions 0 to 8.
            customThemesDataBaseDvineTechnologies.queryData("INSERT INTO Themes VALUES(null,"
                    + "'" + "Default 7" + "'" + ","
                    + "'" + "7" + "'" + ","
                    + "'" + "40" + "'" + ","
                    + "'" + "50" + "'" + ","
                    + "'" + "50" + "'" + ","
                    + "'" + getString("40E0D0") + "'" + ","
                    + "'" + getString("FF8C00") + "'" + ","
                    + "'" + getString("FF0080") + "'" + ","
                    + "'" + getString("40E0D0") + "'" + ","
                    + "'" + getString("FF8C00") + "'" + ","
                    + "'" + getString("FF0080") + "'" + ","
                    + "'" + getString("heart") + "'" + ","
                    + "'" + "0" + "'" + ","
                    + "'" + getString("000000") + "'" + ","
                    + "'" + getString("link") + "'" + ","
                    + "'" + with + "'" + ","
                    + "'" + height + "'" + ","
                    + "'" + "150" + "'" + ","
                    + "'" + "50" + "'" + ","
                    + "'" + "50" + "'" + ","
                    + "'" + "0" + "'" + ","
                    + "'" + this.width / 2 + "'" + ","
                    + "'" + "100" + "'" + ","
                    + "'" + "60" + "'" + ","
                    + "'" + "60" + "'" + ","
                    + "'" + "50" + "'" + ","
                    + "'" + getString("No") + "'"
                    + "," + "'" + "100" + "'"
                    + "," + "'" + "50" + "'"
                    + "," + "'" + "30" + "'"
                    + "," + "'" + "30" + "'"
                    + "," + "'" + getString("No") + "'"
                    + ")");
            customThemesDataBaseDvineTechnologies.queryData("INSERT INTO Themes VALUES(null,"
                    + "'" + "Default 8" + "'" + ","
                    + "'" + "7" + "'" + ","
                    + "'" + "40" + "'" + ","
                    + "'" + "50" + "'" + ","
                    + "'" + "50" + "'" + ","
                    + "'" + getString("1E9600") + "'" + ","
                    + "'" + getString("FFF200") + "'" + ","
                    + "'" + getString("FF0080") + "'" + ","
                    + "'" + getString("1E9600") + "'" + ","
                    + "'" + getString("FFF200") + "'" + ","
                    + "'" + getString("FF0080") + "'" + ","
                    + "'" + getString("sun") + "'" + ","
                    + "'" + "0" + "'" + ","
                    + "'" + getString("000000") + "'" + ","
                    + "'" + getString("link") + "'" + ","
                    + "'" + with + "'" + ","
                    + "'" + height + "'" + ","
                    + "'" + "150" + "'" + ","
                    + "'" + "50" + "'" + ","
                    + "'" + "50" + "'" + ","
                    + "'" + "0" + "'" + ","
                    + "'" + this.width / 2 + "'" + ","
                    + "'" + "100" + "'" + ","
                    + "'" + "60" + "'" + ","
                    + "'" + "60" + "'" + ","
                    + "'" + "50" + "'" + ","
                    + "'" + getString("No") + "'"
                    + "," + "'" + "100" + "'"
                    + "," + "'" + "50" + "'"
                    + "," + "'" + "30" + "'"
                    + "," + "'" + "30" + "'"
                    + "," + "'" + getString("No") + "'"
                    + ")");
            // Last of the nine seeded rows; any row inserted later, such as one saved from the
            // editor, falls into the lower list.
            customThemesDataBaseDvineTechnologies.queryData("INSERT INTO Themes VALUES(null,"
                    + "'" + "Default 9" + "'" + ","
                    + "'" + "7" + "'" + ","
                    + "'" + "40" + "'" + ","
                    + "'" + "50" + "'" + ","
                    + "'" + "50" + "'" + ","
                    + "'" + getString("12c2e9") + "'" + ","
                    + "'" + getString("c471ed") + "'" + ","
                    + "'" + getString("f64f59") + "'" + ","
                    + "'" + getString("12c2e9") + "'" + ","
                    + "'" + getString("c471ed") + "'" + ","
                    + "'" + getString("f64f59") + "'" + ","
                    + "'" + getString("snow") + "'" + ","
                    + "'" + "0" + "'" + ","
                    + "'" + getString("000000") + "'" + ","
                    + "'" + getString("link") + "'" + ","
                    + "'" + with + "'" + ","
                    + "'" + height + "'" + ","
                    + "'" + "150" + "'" + ","
                    + "'" + "50" + "'" + ","
                    + "'" + "50" + "'" + ","
                    + "'" + "0" + "'" + ","
                    + "'" + this.width / 2 + "'" + ","
                    + "'" + "100" + "'" + ","
                    + "'" + "60" + "'" + ","
                    + "'" + "60" + "'" + ","
                    + "'" + "50" + "'" + ","
                    + "'" + getString("No") + "'"
                    + "," + "'" + "100" + "'"
                    + "," + "'" + "50" + "'"
                    + "," + "'" + "30" + "'"
                    + "," + "'" + "30" + "'"
                    + "," + "'" + getString("No") + "'"
                    + ")");


            // Set only after all nine inserts, so seeding runs once for the app's data as long as
            // it completes.
            My_Shared_Preferences_Dvine_Technologies.putBoolean(My_Shared_Preferences_Dvine_Technologies.START_DATABASE, true, ThemesActivityEdgeLight.this);
        }
    }

    /**
     * Reads the display size and stores WIDTH and HEIGHT in preferences, then creates and seeds
     * the database. createDatabase must come after width is set because the seeded geometry
     * depends on it.
     */
    private void init() {

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        width = displayMetrics.widthPixels;
        My_Shared_Preferences_Dvine_Technologies.setInt(My_Shared_Preferences_Dvine_Technologies.WIDTH, width, this);
        My_Shared_Preferences_Dvine_Technologies.setInt(My_Shared_Preferences_Dvine_Technologies.HEIGHT, displayMetrics.heightPixels, this);

        createDatabase();

    }


    /**
     * Loads every row on a background thread and builds the two lists on the main thread. It is a
     * non-static inner class, so it uses the activity's helper and views directly and keeps the
     * activity referenced until it finishes.
     */
    public class GetDataFromDataBase extends AsyncTask<String, Void, List<Object>> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        public List<Object> doInBackground(String... strings) {
            // The row order of getAllData becomes list order, which decides which rows land in the
            // top list.
            Cursor cursor = customThemesDataBaseDvineTechnologies.getAllData();
            List<Object> list = new ArrayList<>();
            while (cursor.moveToNext()) {
                // Columns 6 to 11 hold six hex colors, and the seventh entry repeats color1 to
                // give the seven-entry layout that compareMang checks. Color.parseColor throws
                // IllegalArgumentException on a malformed value, and nothing in this method
                // catches it.
                int[] color = new int[]{
                        Color.parseColor("#" + cursor.getString(6)),
                        Color.parseColor("#" + cursor.getString(7)),
                        Color.parseColor("#" + cursor.getString(8)),
                        Color.parseColor("#" + cursor.getString(9)),
                        Color.parseColor("#" + cursor.getString(10)),
                        Color.parseColor("#" + cursor.getString(11)),
                        Color.parseColor("#" + cursor.getString(6))
                };

                boolean notchCheck;
                // notchCheck is stored as an integer; only 1 means true, and any other value means
                // false.
                if (cursor.getInt(21) == 1) {
                    notchCheck = true;
                } else {
                    notchCheck = false;
                }
                // Constructor arguments are positional and mirror the column order. Column 14, the
                // background color, gains '#' like the colors, while column 15, the link, is
                // passed as stored.
                list.add(new Theme_Dvine_Technologies(cursor.getInt(0), cursor.getString(1),
                        cursor.getInt(2), cursor.getInt(3),
                        cursor.getInt(4), cursor.getInt(5),

                        color
                        , cursor.getString(12)

                        , cursor.getInt(13), "#" + cursor.getString(14)
                        , cursor.getString(15)
                        , cursor.getInt(16)  /*notchTop*/
                        , cursor.getInt(17)   /*notchBottom*/
                        , cursor.getInt(18) /*notchHeight*/
                        , cursor.getInt(19) /*notchRadiusBottom*/
                        , cursor.getInt(20) /*notchRadiusTop*/
                        , notchCheck /*notchCheck*/,
                        cursor.getInt(22), /*holeX*/
                        cursor.getInt(23), /*holeY*/
                        cursor.getInt(24), /*holeRadiusX*/
                        cursor.getInt(25), /*holeRadiusY*/
                        cursor.getInt(26), /*holeCorner*/
                        cursor.getString(27), /*holeShape*/
                        cursor.getInt(28), /*infilityWidth*/
                        cursor.getInt(29), /*infilityHeight*/
                        cursor.getInt(30), /*infilityRadiusTop*/
                        cursor.getInt(31), /*infilityRadiusBottom*/
                        cursor.getString(32)  /*infilityShape*/
                ));
            }
            // Closed once every row has been converted, before the list is handed to
            // onPostExecute.
            cursor.close();


            return list;
        }

        @Override
        public void onPostExecute(List<Object> theme_models) {
            super.onPostExecute(theme_models);
            // Fresh lists on every load. themeArrayList1 stays an empty list until the end of this
            // method points it at themeArrayList.
            themeArrayList = new ArrayList<>();
            themeArrayList1 = new ArrayList<>();
            for (int i = 0; i < theme_models.size(); i++) {
                themeArrayList.add(i, theme_models.get(i));
            }


            // Top list: themeArrayList indices 0 to 8, then a null at position 9. get(i) needs at
            // least nine loaded rows, otherwise it throws IndexOutOfBoundsException.
            List<Object> objectList = new ArrayList<>();
            for (int i = 0; i <= 9; i++) {
                if (i == 9) {
                    objectList.add(null);
                } else {
                    objectList.add(themeArrayList.get(i));
                }

            }

            // A tap position in the top list equals the index in themeArrayList, so pos goes to
            // useTheme unchanged.
            themeAdapterDvineTechnologies = new Theme_Adapter_Dvine_Technologies(objectList, ThemesActivityEdgeLight.this, new LisenerGetPostion() {
                @Override
                public void getPosition(int pos) {
                    useTheme((Theme_Dvine_Technologies) objectList.get(pos), pos);
                }
            });
            LinearLayoutManager layoutManager = new LinearLayoutManager(ThemesActivityEdgeLight.this, LinearLayoutManager.HORIZONTAL, false);

            rclTheme.setLayoutManager(layoutManager);
            rclTheme.setAdapter(themeAdapterDvineTechnologies);

            // Lower list: every row from index 9 on; with only the nine seeded rows it is empty.
            List<Object> objectList1 = new ArrayList<>();
            for (int i = 9; i < themeArrayList.size(); i++) {
                objectList1.add(themeArrayList.get(i));
            }

            themeAdapter1DvineTechnologies = new Theme_Adapter1_Dvine_Technologies(objectList1, ThemesActivityEdgeLight.this, new LisenerGetPostion() {
                @Override
                public void getPosition(int pos) {
                    // Adds 9 to turn a lower-list position back into a themeArrayList index, so
                    // lower row 2 becomes index 11.
                    useTheme((Theme_Dvine_Technologies) objectList1.get(pos), pos + 9);
                }
            });
            LinearLayoutManager layoutManager1 = new LinearLayoutManager(ThemesActivityEdgeLight.this, LinearLayoutManager.HORIZONTAL, false);
            rclTheme1.setLayoutManager(layoutManager1);
            rclTheme1.setAdapter(themeAdapter1DvineTechnologies);


            ViewCompat.setNestedScrollingEnabled(rclTheme1, true);
            // From here getArrayList returns the same list object this activity uses.
            themeArrayList1 = themeArrayList;

            // Runs last because it calls changeId on both adapters, which exist only from this
            // point.
            checkThemeUsing();


        }
    }

    /**
     * Finds which loaded row is applied and highlights it. Only when this app's live wallpaper is
     * current or the overlay service runs does it compare the overlay preferences COLOR1 to COLOR6
     * and SHAPE, written by applyBorderOverlay, with every row. Otherwise id stays -1 and no row
     * is marked.
     */
    public void checkThemeUsing() {
        id = -1;
        WallpaperInfo wallpaperInfo = WallpaperManager.getInstance(this)
                .getWallpaperInfo();
        boolean serviceRunning = isMyServiceRunning(Wallpaper_Window_Service_Dvine_Technologies.class);
        if ((wallpaperInfo != null
                && wallpaperInfo.getPackageName().equals(getPackageName()))
                || serviceRunning) {
            String color1 = My_Shared_Preferences_Dvine_Technologies.getString(My_Shared_Preferences_Dvine_Technologies.COLOR1, this);
            String color2 = My_Shared_Preferences_Dvine_Technologies.getString(My_Shared_Preferences_Dvine_Technologies.COLOR2, this);
            String color3 = My_Shared_Preferences_Dvine_Technologies.getString(My_Shared_Preferences_Dvine_Technologies.COLOR3, this);
            String color4 = My_Shared_Preferences_Dvine_Technologies.getString(My_Shared_Preferences_Dvine_Technologies.COLOR4, this);
            String color5 = My_Shared_Preferences_Dvine_Technologies.getString(My_Shared_Preferences_Dvine_Technologies.COLOR5, this);
            String color6 = My_Shared_Preferences_Dvine_Technologies.getString(My_Shared_Preferences_Dvine_Technologies.COLOR6, this);
            String shape = My_Shared_Preferences_Dvine_Technologies.getString(My_Shared_Preferences_Dvine_Technologies.SHAPE, this);

            // Any exception, such as a missing or malformed saved color or a null saved shape, is
            // swallowed, and id keeps whatever value the scan had reached.
            try {


                int[] color;
                // Six saved colors plus color1 again, the seven-entry layout built in
                // doInBackground. Saved values are "#RRGGBB" without alpha and parse as opaque, as
                // the table colors do, so equal hex gives equal ints whatever the letter case.
                color = new int[]{Color.parseColor(color1), Color.parseColor(color2), Color.parseColor(color3), Color.parseColor(color4), Color.parseColor(color5), Color.parseColor(color6), Color.parseColor(color1)};
                // Scans every row. compareMang returns i on a match and the current id otherwise,
                // so the last matching row wins: if rows 2 and 11 both match, id ends at 11.
                for (int i = 0; i < themeArrayList.size(); i++) {
                    Theme_Dvine_Technologies theme_model = (Theme_Dvine_Technologies) themeArrayList.get(i);

                    id = compareMang(color, theme_model.getColor(), shape, theme_model.getShape(), i);
                }
            } catch (Exception e) {
            }

        }
        // id indexes themeArrayList: 0-8 are top rows, 9 and on are custom rows 0 and on.
        themeAdapterDvineTechnologies.changeId(id);
        // Worked values: id 11 marks lower row 2; id 3 gives -6 and id -1 gives -10, which match
        // no lower row. The top adapter likewise receives indices above 9 unchanged.
        themeAdapter1DvineTechnologies.changeId(id - 9);
    }

    /**
     * Returns i when all seven colors match and shape1 equals shape2; otherwise it returns the
     * field id, so a caller that assigns the result back keeps an earlier match. Both arrays need
     * at least seven entries and shape1 must be non-null. The shape test does not depend on j, so
     * a shape mismatch fails on the first pass.
     */
    private int compareMang(int[] a, int[] b, String shape1, String shape2, int i) {
        boolean bl = true;
        for (int j = 0; j < 7; j++) {
            if (a[j] != b[j] || !shape1.equals(shape2)) {
                bl = false;
                break;
            }
        }
        if (bl) {
            return i;
        } else {
            return id;
        }
    }

    /**
     * Matches by fully qualified class name against the services ActivityManager reports, and the
     * large maximum asks for every entry. From API 26 getRunningServices lists only the caller's
     * own services, which still covers this app's services.
     */
    public boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(999999999)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only when the current wallpaper is a live wallpaper from this app's package; a static
     * wallpaper gives null info and false.
     */
    private boolean checkSetupLiveWallpaper() {
        WallpaperInfo wallpaperInfo = WallpaperManager.getInstance(this)
                .getWallpaperInfo();
        if (wallpaperInfo != null
                && wallpaperInfo.getPackageName().equals(getPackageName())
        ) {
            return true;
        }
        return false;
    }

    /**
     * Applies a theme tapped in either list. position is its index in themeArrayList (custom rows
     * from 9 on) and marks the row in use in both adapters.
     */
    public void useTheme(Theme_Dvine_Technologies theme, int position) {
        boolean serviceRunning = isMyServiceRunning(Wallpaper_Window_Service_Dvine_Technologies.class);
        // With the overlay running, only the overlay preferences are rewritten, and the window
        // service is notified by broadcast with ControlWindow "All". The live wallpaper's FINISH_
        // values keep their previous theme.
        if (serviceRunning) {
            //window manager đang chạy
            applyBorderOverlay(theme);

            Intent intent = new Intent(Constants_Dvine_Technologies.Action_ChangeWindownManager);
            intent.putExtra("ControlWindow", "All");
            sendBroadcast(intent);
            themeAdapterDvineTechnologies.changeId(position);
            themeAdapter1DvineTechnologies.changeId(position - 9);
            return;
        }

        // Without the overlay, both preference sets are written: the FINISH_ set and the overlay
        // set that checkThemeUsing compares against.
        applyBorderLiveWallpaper(theme);
        applyBorderOverlay(theme);

        boolean b = checkSetupLiveWallpaper();
        // When this app's wallpaper is already current, the rows are marked now. Otherwise nothing
        // is marked here; after the chooser, the reload in onResume lets checkThemeUsing mark the
        // row once the wallpaper is set.
        if (b) {
            themeAdapterDvineTechnologies.changeId(position);
            themeAdapter1DvineTechnologies.changeId(position - 9);
        } else {
            try {
                // Resets the system wallpaper before the picker; an IOException is only logged.
                WallpaperManager.getInstance(this).clear();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Opens the system live wallpaper preview with MyWallpaperService preselected.
            Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(this, MyWallpaperService.class));
            startActivity(intent);

        }


    }


    /**
     * Stores the theme under the FINISH_ keys. FINISH_HOLERADIUS takes hole radius X and
     * FINISH_INFILITYRADIUS takes the 'infility' radius top. Only the first six colors are saved,
     * since the seventh only repeats the first.
     */
    private void applyBorderLiveWallpaper(Theme_Dvine_Technologies theme) {
        My_Shared_Preferences_Dvine_Technologies.setInt(My_Shared_Preferences_Dvine_Technologies.FINISH_SIZE, theme.getSize(), this);
        My_Shared_Preferences_Dvine_Technologies.setInt(My_Shared_Preferences_Dvine_Technologies.FINISH_RADIUSTOP, theme.getCornerTop(), this);
        My_Shared_Preferences_Dvine_Technologies.setInt(My_Shared_Preferences_Dvine_Technologies.FINISH_RADIUSBOTTOM, theme.getCornerBottom(), this);


        My_Shared_Preferences_Dvine_Technologies.setInt(My_Shared_Preferences_Dvine_Technologies.FINISH_NOTCHTOP, theme.getNotchTop(), this);
        My_Shared_Preferences_Dvine_Technologies.setInt(My_Shared_Preferences_Dvine_Technologies.FINISH_NOTCHRADIUSTOP, theme.getNotchRadiusTop(), this);
        My_Shared_Preferences_Dvine_Technologies.setInt(My_Shared_Preferences_Dvine_Technologies.FINISH_NOTCHRADIUSBOTTOM, theme.getNotchRadiusBottom(), this);
        My_Shared_Preferences_Dvine_Technologies.setInt(My_Shared_Preferences_Dvine_Technologies.FINISH_NOTCHBOTTOM, theme.getNotchBottom(), this);
        My_Shared_Preferences_Dvine_Technologies.setInt(My_Shared_Preferences_Dvine_Technologies.FINISH_NOTCHHEIGHT, theme.getNotchHeight(), this);

        My_Shared_Preferences_Dvine_Technologies.setInt(My_Shared_Preferences_Dvine_Technologies.FINISH_HOLEX, theme.getHoleX(), this);
        My_Shared_Preferences_Dvine_Technologies.setInt(My_Shared_Preferences_Dvine_Technologies.FINISH_HOLEY, theme.getHoleY(), this);
        My_Shared_Preferences_Dvine_Technologies.setInt(My_Shared_Preferences_Dvine_Technologies.FINISH_HOLERADIUS, theme.getHoleRadiusX(), this);
        My_Shared_Preferences_Dvine_Technologies.setInt(My_Shared_Preferences_Dvine_Technologies.FINISH_HOLERADIUSY, theme.getHoleRadiusY(), this);
        My_Shared_Preferences_Dvine_Technologies.setInt(My_Shared_Preferences_Dvine_Technologies.FINISH_HOLECORNER, theme.getHoleCorner(), this);

        My_Shared_Preferences_Dvine_Technologies.setInt(My_Shared_Preferences_Dvine_Technologies.FINISH_INFILITYWIDTH, theme.getInfilityWidth(), this);
        My_Shared_Preferences_Dvine_Technologies.setInt(My_Shared_Preferences_Dvine_Technologies.FINISH_INFILITYHEIGHT, theme.getInfilityHeight(), this);
        My_Shared_Preferences_Dvine_Technologies.setInt(My_Shared_Preferences_Dvine_Technologies.FINISH_INFILITYRADIUS, theme.getInfilityRadiusTop(), this);
        My_Shared_Preferences_Dvine_Technologies.setInt(My_Shared_Preferences_Dvine_Technologies.FINISH_INFILITYRADIUSB, theme.getInfilityRadiusBottom(), this);

        // Each color is saved as "#RRGGBB" text through convertIntToString.
        int[] color = theme.getColor();

        String col1 = convertIntToString(color[0]);
        String col2 = convertIntToString(color[1]);
        String col3 = convertIntToString(color[2]);
        String col4 = convertIntToString(color[3]);
        String col5 = convertIntToString(color[4]);
        String col6 = convertIntToString(color[5]);
        My_Shared_Preferences_Dvine_Technologies.setString(this, My_Shared_Preferences_Dvine_Technologies.FINISH_COLOR1, col1);
        My_Shared_Preferences_Dvine_Technologies.setString(this, My_Shared_Preferences_Dvine_Technologies.FINISH_COLOR2, col2);
        My_Shared_Preferences_Dvine_Technologies.setString(this, My_Shared_Preferences_Dvine_Technologies.FINISH_COLOR3, col3);
        My_Shared_Preferences_Dvine_Technologies.setString(this, My_Shared_Preferences_Dvine_Technologies.FINISH_COLOR4, col4);
        My_Shared_Preferences_Dvine_Technologies.setString(this, My_Shared_Preferences_Dvine_Technologies.FINISH_COLOR5, col5);
        My_Shared_Preferences_Dvine_Technologies.setString(this, My_Shared_Preferences_Dvine_Technologies.FINISH_COLOR6, col6);

        My_Shared_Preferences_Dvine_Technologies.setString(this, My_Shared_Preferences_Dvine_Technologies.FINISH_HOLESHARP, theme.getHoleShape());
        My_Shared_Preferences_Dvine_Technologies.setString(this, My_Shared_Preferences_Dvine_Technologies.FINISH_INFILITYSHARP, theme.getInfilityShape());
        My_Shared_Preferences_Dvine_Technologies.setInt(My_Shared_Preferences_Dvine_Technologies.FINISH_SPEED, theme.getSpeed(), this);
        My_Shared_Preferences_Dvine_Technologies.putBoolean(My_Shared_Preferences_Dvine_Technologies.FINISH_CHECKNOTCH, theme.isNotchCheck(), this);

        My_Shared_Preferences_Dvine_Technologies.setString(this, My_Shared_Preferences_Dvine_Technologies.FINISH_SHAPE, theme.getShape());
        My_Shared_Preferences_Dvine_Technologies.setInt(My_Shared_Preferences_Dvine_Technologies.FINISH_BACKGROUND, theme.getCheckBackground(), this);
        My_Shared_Preferences_Dvine_Technologies.setString(this, My_Shared_Preferences_Dvine_Technologies.FINISH_BACKGROUNDCOLOR, theme.getColorBg());
        My_Shared_Preferences_Dvine_Technologies.setString(this, My_Shared_Preferences_Dvine_Technologies.FINISH_BACKGROUNDLINK, theme.getLinkBg());


    }


    /**
     * Writes the same fields as applyBorderLiveWallpaper under the unprefixed keys.
     * checkThemeUsing reads COLOR1 to COLOR6 and SHAPE from this set to find the row in use.
     */
    private void applyBorderOverlay(Theme_Dvine_Technologies theme) {
        My_Shared_Preferences_Dvine_Technologies.setInt(My_Shared_Preferences_Dvine_Technologies.SIZE, theme.getSize(), this);
        My_Shared_Preferences_Dvine_Technologies.setInt(My_Shared_Preferences_Dvine_Technologies.RADIUSTOP, theme.getCornerTop(), this);
        My_Shared_Preferences_Dvine_Technologies.setInt(My_Shared_Preferences_Dvine_Technologies.RADIUSBOTTOM, theme.getCornerBottom(), this);


        My_Shared_Preferences_Dvine_Technologies.setInt(My_Shared_Preferences_Dvine_Technologies.NOTCHTOP, theme.getNotchTop(), this);
        My_Shared_Preferences_Dvine_Technologies.setInt(My_Shared_Preferences_Dvine_Technologies.NOTCHRADIUSTOP, theme.getNotchRadiusTop(), this);
        My_Shared_Preferences_Dvine_Technologies.setInt(My_Shared_Preferences_Dvine_Technologies.NOTCHRADIUSBOTTOM, theme.getNotchRadiusBottom(), this);
        My_Shared_Preferences_Dvine_Technologies.setInt(My_Shared_Preferences_Dvine_Technologies.NOTCHBOTTOM, theme.getNotchBottom(), this);
        My_Shared_Preferences_Dvine_Technologies.setInt(My_Shared_Preferences_Dvine_Technologies.NOTCHHEIGHT, theme.getNotchHeight(), this);

        My_Shared_Preferences_Dvine_Technologies.setInt(My_Shared_Preferences_Dvine_Technologies.HOLEX, theme.getHoleX(), this);
        My_Shared_Preferences_Dvine_Technologies.setInt(My_Shared_Preferences_Dvine_Technologies.HOLEY, theme.getHoleY(), this);
        My_Shared_Preferences_Dvine_Technologies.setInt(My_Shared_Preferences_Dvine_Technologies.HOLERADIUS, theme.getHoleRadiusX(), this);
        My_Shared_Preferences_Dvine_Technologies.setInt(My_Shared_Preferences_Dvine_Technologies.HOLERADIUSY, theme.getHoleRadiusY(), this);
        My_Shared_Preferences_Dvine_Technologies.setInt(My_Shared_Preferences_Dvine_Technologies.HOLECORNER, theme.getHoleCorner(), this);

        My_Shared_Preferences_Dvine_Technologies.setInt(My_Shared_Preferences_Dvine_Technologies.INFILITYWIDTH, theme.getInfilityWidth(), this);
        My_Shared_Preferences_Dvine_Technologies.setInt(My_Shared_Preferences_Dvine_Technologies.INFILITYHEIGHT, theme.getInfilityHeight(), this);
        My_Shared_Preferences_Dvine_Technologies.setInt(My_Shared_Preferences_Dvine_Technologies.INFILITYRADIUS, theme.getInfilityRadiusTop(), this);
        My_Shared_Preferences_Dvine_Technologies.setInt(My_Shared_Preferences_Dvine_Technologies.INFILITYRADIUSB, theme.getInfilityRadiusBottom(), this);

        int[] color = theme.getColor();

        String col1 = convertIntToString(color[0]);
        String col2 = convertIntToString(color[1]);
        String col3 = convertIntToString(color[2]);
        String col4 = convertIntToString(color[3]);
        String col5 = convertIntToString(color[4]);
        String col6 = convertIntToString(color[5]);
        My_Shared_Preferences_Dvine_Technologies.setString(this, My_Shared_Preferences_Dvine_Technologies.COLOR1, col1);
        My_Shared_Preferences_Dvine_Technologies.setString(this, My_Shared_Preferences_Dvine_Technologies.COLOR2, col2);
        My_Shared_Preferences_Dvine_Technologies.setString(this, My_Shared_Preferences_Dvine_Technologies.COLOR3, col3);
        My_Shared_Preferences_Dvine_Technologies.setString(this, My_Shared_Preferences_Dvine_Technologies.COLOR4, col4);
        My_Shared_Preferences_Dvine_Technologies.setString(this, My_Shared_Preferences_Dvine_Technologies.COLOR5, col5);
        My_Shared_Preferences_Dvine_Technologies.setString(this, My_Shared_Preferences_Dvine_Technologies.COLOR6, col6);

        My_Shared_Preferences_Dvine_Technologies.setString(this, My_Shared_Preferences_Dvine_Technologies.HOLESHARP, theme.getHoleShape());
        My_Shared_Preferences_Dvine_Technologies.setString(this, My_Shared_Preferences_Dvine_Technologies.INFILITYSHARP, theme.getInfilityShape());
        My_Shared_Preferences_Dvine_Technologies.setInt(My_Shared_Preferences_Dvine_Technologies.SPEED, theme.getSpeed(), this);
        My_Shared_Preferences_Dvine_Technologies.putBoolean(My_Shared_Preferences_Dvine_Technologies.CHECKNOTCH, theme.isNotchCheck(), this);

        My_Shared_Preferences_Dvine_Technologies.setString(this, My_Shared_Preferences_Dvine_Technologies.SHAPE, theme.getShape());
        My_Shared_Preferences_Dvine_Technologies.setInt(My_Shared_Preferences_Dvine_Technologies.BACKGROUND, theme.getCheckBackground(), this);
        My_Shared_Preferences_Dvine_Technologies.setString(this, My_Shared_Preferences_Dvine_Technologies.BACKGROUNDCOLOR, theme.getColorBg());
        My_Shared_Preferences_Dvine_Technologies.setString(this, My_Shared_Preferences_Dvine_Technologies.BACKGROUNDLINK, theme.getLinkBg());


    }

    /**
     * Drops the alpha byte and formats six uppercase hex digits: 0xFFEB1111 becomes "#EB1111", and
     * a half-transparent 0x80EB1111 also becomes "#EB1111", so alpha does not survive a save.
     */
    private String convertIntToString(int color) {
        String colorHex = String.format("#%06X", (0xFFFFFF & color));
        return colorHex;
    }


    /**
     * When this app's live wallpaper is current, sets checkSwichWallpaper false and sends the
     * "stop" extra on Action_SetLiveWallpaper; otherwise it sets the flag true.
     */
    private void checkSetupCreate(){
        WallpaperInfo wallpaperInfo = WallpaperManager.getInstance(this)
                .getWallpaperInfo();
        if (wallpaperInfo != null
                && wallpaperInfo.getPackageName().equals(getPackageName())
        ) {
            //tôi set live wallpaper được rồi.
            checkSwichWallpaper=false;


            Intent intent = new Intent(Constants_Dvine_Technologies.Action_SetLiveWallpaper);
            intent.putExtra(Constants_Dvine_Technologies.Action_StopLiveWallpaper, "stop");
            sendBroadcast(intent);
        } else {
            //tôi chưa set
            checkSwichWallpaper=true;
        }
    }

    /**
     * Builds the same template theme as the add button's listener, with the same width-based notch
     * and hole values, but starts the editor directly without going through the ad helper.
     */
    public void Next_Activity_Intent() {


        int with = (width / 2) - 200;
        int height = (width / 2) - 200;

            Theme_Dvine_Technologies theme_model = new Theme_Dvine_Technologies(0, "Custem color  ", 5, 20, 0, 0, new int[]{Color.parseColor("#EB1111"), Color.parseColor("#1A11EB"), Color.parseColor("#EB11DA"), Color.parseColor("#11D6EB"), Color.parseColor("#EBDA11"), Color.parseColor("#11EB37"), Color.parseColor("#EB1111")},
                    "line", 0, "#000000"
                    , "", with, height, 150, 50, 50
                    , false, width / 2, 100, 60, 60,50,"No",100,50,30,30,"No");

            Intent intent = new Intent(this, MainActivityEdgeLight.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("theme", theme_model);
            intent.putExtra("bundle", bundle);
            intent.putExtra("update", "create");



        startActivity(intent);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Builds a banner AdView with its unit id and size set before any load, as AdView requires. It
     * then hands the view and the adContainer inside smallAd to the shared loading helper, which
     * decides how the banner is placed.
     */
    public void loadAd(){
        LinearLayout banner = smallAd.findViewById(R.id.adContainer);
        AdView adView = new AdView(this);
        adView.setAdUnitId(EdgeLightMyAppAds.banner_admob_inApp);
        adView.setAdSize(AdSize.BANNER);
        EdgeLightMyAppAds.loadEdgeLightBannerForMainMediation(banner,adView,this);

    }
    /**
     * Returns its argument unchanged. It overloads Context.getString(int) by parameter type, so
     * the string literals in insertDataBase pass through exactly as written.
     */
    private String getString(String msg){
        return  msg;
    }

    public String getPlacementTag() {
        return "st_interstital_ad_native";
    }


}
