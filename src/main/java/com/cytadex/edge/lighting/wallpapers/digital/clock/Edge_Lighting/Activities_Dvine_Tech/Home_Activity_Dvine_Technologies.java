/*
 * Home screen that ties the app's features together. On create it asks the in-app update library
 * for update info and starts an immediate update flow when one is available, then wires up a
 * banner ad, three feature buttons and a navigation drawer whose header holds the rate, feedback,
 * more-apps, privacy and share entries. The feature buttons and the privacy entry do not start
 * their activities directly: each builds an Intent and passes it to the interstitial ad helper.
 * The rating dialog routes on the whole-star value kept in the shared selectedRating field,
 * opening either a store dialog or the feedback dialog. onResume re-enters an immediate update
 * that is already running, and back must be pressed twice within two seconds to close the app.
 */
package com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Activities_Dvine_Tech;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.cytadex.edge.lighting.wallpapers.digital.clock.ADS.EdgeLightMyAppAds;
import com.cytadex.edge.lighting.wallpapers.digital.clock.ADS.EdgeLightMyAppShowAds;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Digital_Clockk.Digital_CLock_Wallpaper_Settings_Dvine_Technologies;
import com.cytadex.edge.lighting.wallpapers.digital.clock.R;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.willy.ratingbar.BaseRatingBar;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.Objects;

public class  Home_Activity_Dvine_Technologies extends AppCompatActivity {

    /**
     * Each home button passes a fixed id to Next_Activity_Intent: clock is 1, edge light is 2 and
     * wallpaper is 3.
     */
    LinearLayout digital_clock_home_button,wallpaper_home_button,edge_light_home_button;
    /**
     * Holds the adContainer child that loadAd fills with the banner, so it must be assigned before
     * loadAd runs.
     */
    LinearLayout smallAd;
    private NavigationView nv;
    /**
     * Toggle bound to dl, and consulted first by onOptionsItemSelected.
     */
    private ActionBarDrawerToggle t;
    private DrawerLayout dl;
    LinearLayout  navigation_opener_linear;
    /**
     * The drawer entries, looked up in the navigation header view rather than in the activity
     * layout.
     */
    LinearLayout privacy_policy_tv , rate_us_tv , feedback_tv , more_apps_tv , share_tv , app_name_tv_drawer ;
    /**
     * Whole-star part of the last rating bar value, for example 4.5 becomes 4. It is a field so
     * the submit listener can read what the rating listener wrote, and only that listener changes
     * it.
     */
    int selectedRating=0;
    /**
     * Replaced by a new Dialog on every open, from both the drawer feedback entry and the
     * low-rating path. It is kept in a field so the nested button listeners can cancel it.
     */
    Dialog dialog_feedback;
    Dialog dialog_rate_us;
    /**
     * A value of 1 means no recent back press and 2 means one press within the last two seconds.
     */
    int doubleBackToExitPressed = 1;

    AppUpdateManager appUpdateManager;
    private static final int MY_REQUEST_CODE = 1000;
    /**
     * Request code passed to both calls that start the update flow.
     */
    private static final int APP_UPDATE_REQUEST_CODE = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);


        // Kept in a field because onResume queries the same manager again.
        appUpdateManager = AppUpdateManagerFactory.create(Home_Activity_Dvine_Technologies.this);
        com.google.android.play.core.tasks.Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        // Acts only when an update is available and the immediate type is allowed. In every other
        // case nothing happens and the home screen stays usable. A failure to send the update
        // intent is only logged.
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
            && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                try {
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo,AppUpdateType.IMMEDIATE,Home_Activity_Dvine_Technologies.this,APP_UPDATE_REQUEST_CODE);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        });

        digital_clock_home_button = (LinearLayout)findViewById(R.id.digital_clock_home_button);
        edge_light_home_button = (LinearLayout)findViewById(R.id.edge_light_home_button);
        wallpaper_home_button = (LinearLayout)findViewById(R.id.wallpaper_home_button);
        smallAd = (LinearLayout) findViewById(R.id.smallAd);

        // Must come after smallAd is assigned, since loadAd searches inside it for the banner
        // container.
        loadAd();

        dl = (DrawerLayout)findViewById(R.id.drawer_layout);
        // The two string resources describe the open and close actions for accessibility.
        t = new ActionBarDrawerToggle(this, dl,R.string.Open, R.string.Close);
        nv = (NavigationView)findViewById(R.id.nv);

        dl.addDrawerListener(t);
        // Brings the toggle's indicator in line with the drawer's current open or closed state.
        t.syncState();

        navigation_opener_linear = findViewById(R.id.navigation_opener_linear);

        // The drawer entries live in the first header view of the navigation view, so they are
        // found there.
        View header = nv.getHeaderView(0);

        rate_us_tv = header.findViewById(R.id.rate_us_drawer);
        more_apps_tv = header.findViewById(R.id.more_apps_drawer);
        privacy_policy_tv = header.findViewById(R.id.privacy_policy_drawer);
        share_tv = header.findViewById(R.id.share_app_drawer);
        feedback_tv = header.findViewById(R.id.feed_back_drawer);

        // Closes the drawer and builds a fresh rating dialog on each tap. The transparent window
        // background lets the layout's own shape show through.
        rate_us_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dl.closeDrawers();
                dialog_rate_us = new Dialog(Home_Activity_Dvine_Technologies.this);
                dialog_rate_us.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog_rate_us.setContentView(R.layout.rate_us_dvine_technologies);

                final ImageView main_icon;
                final LinearLayout submit, later;

                main_icon = dialog_rate_us.findViewById(R.id.main_icon);
                submit = dialog_rate_us.findViewById(R.id.submit);
                later = dialog_rate_us.findViewById(R.id.later);

                ScaleRatingBar simpleRatingBar = (ScaleRatingBar)dialog_rate_us.findViewById(R.id.simpleRatingBar); // initiate a rating bar
                // The float rating is truncated toward zero, so 0.5 becomes 0, which later
                // triggers the "Please Rate First" toast, and 3.9 becomes 3, which leads to the
                // feedback dialog.
                simpleRatingBar.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
                    @Override
                    public void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
                        selectedRating = (int) rating;

                        if (selectedRating == 0) {
                        } else if (selectedRating == 1) {
                        } else if (selectedRating == 2) {
                        } else if (selectedRating == 3) {
                        } else if (selectedRating == 4) {
                        } else {
                        }

                    }
                });

                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // Ratings of 4 or 5 close the rating dialog and offer the store page. For
                        // example, 4.5 truncates to 4 and takes this branch.
                        if (selectedRating > 3) {
                            dialog_rate_us.cancel();
                            final Dialog dialog_store = new Dialog(Home_Activity_Dvine_Technologies.this);
                            dialog_store.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            dialog_store.setContentView(R.layout.rate_us_store_dvine_technologies);

                            final LinearLayout submit_go_to_store, later_store;

                            submit_go_to_store = dialog_store.findViewById(R.id.submit);
                            later_store = dialog_store.findViewById(R.id.later);

                            submit_go_to_store.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // The market scheme is handled by the store app, and the id is
                                    // this app's own package name.
                                    // Without a store app the link is not opened.
                                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                                    // Any exception here is dropped, so the tap does nothing more
                                    // than close the dialog.
                                    try {
                                        startActivity(i);
                                    } catch (Exception e) {
                                    }
                                    dialog_store.cancel();

                                }
                            });

                            later_store.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog_store.cancel();
                                }
                            });

                            dialog_store.show();

                        }

                        // With no rating chosen, a toast is shown and the rating dialog stays
                        // open.
                        if (selectedRating == 0) {
                            Toast.makeText(Home_Activity_Dvine_Technologies.this, "Please Rate First", Toast.LENGTH_SHORT).show();
                        }

                        // Ratings 1 to 3 close the rating dialog and open the feedback dialog
                        // instead of the store.
                        if(selectedRating>0 && selectedRating<=3){

                            dialog_rate_us.cancel();

                            dialog_feedback = new Dialog(Home_Activity_Dvine_Technologies.this);
                            // requireNonNull makes a dialog without a window fail here with a
                            // NullPointerException rather than at the call.
                            Objects.requireNonNull(dialog_feedback.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
                            dialog_feedback.setContentView(R.layout.feedback_layout_dvine_technologies);

                            final LinearLayout submit, later;

                            submit = dialog_feedback.findViewById(R.id.submit);
                            later = dialog_feedback.findViewById(R.id.later);

                            submit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // The mail chooser is started before the dialog is cancelled,
                                    // so the dialog closes whether or not a mail app is picked.
                                    send();
                                    dialog_feedback.cancel();
                                }
                            });

                            later.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog_feedback.cancel();
                                }
                            });

                            dialog_feedback.show();


                        }
                    }
                });

                later.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog_rate_us.cancel();
                    }
                });
                dialog_rate_us.show();
            }
        });

        // Opens the same feedback dialog used by the low-rating path, without going through the
        // rating step.
        feedback_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dl.closeDrawers();
                dialog_feedback = new Dialog(Home_Activity_Dvine_Technologies.this);
                Objects.requireNonNull(dialog_feedback.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
                dialog_feedback.setContentView(R.layout.feedback_layout_dvine_technologies);

                final LinearLayout submit, later;

                submit = dialog_feedback.findViewById(R.id.submit);
                later = dialog_feedback.findViewById(R.id.later);

                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        send();
                        dialog_feedback.cancel();
                    }
                });

                later.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog_feedback.cancel();
                    }
                });
                dialog_feedback.show();
            }
        });

        more_apps_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Any exception, such as no app being able to open the link, is swallowed and the
                // tap has no effect.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000")));
                } catch (Exception e) {
                }
            }
        });

        privacy_policy_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Home_Activity_Dvine_Technologies.this, Privacy_Policy_Activity_Dvine_Technologies.class);
                // The Intent is handed to the ad helper along with both interstitial objects,
                // instead of being started here.
                EdgeLightMyAppShowAds.meidationForClickEdgeLight(Home_Activity_Dvine_Technologies.this, EdgeLightMyAppAds.admobInterstitialAd, EdgeLightMyAppAds.maxInterstitialAdStreetViewST, intent);
            }
        });

        share_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Shares a plain-text store link built from this app's package name, with the
                    // app name as the subject, through a system chooser. Errors are swallowed.
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    String sAux = "https://play.google.com/store/apps/details?id=" + getPackageName();
                    i.putExtra(Intent.EXTRA_TEXT, sAux);
                    startActivity(Intent.createChooser(i, "choose one"));
                } catch (Exception e) {
                }
            }
        });

        nv.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                item.getItemId();
                return true;
            }
        });

        // This layout acts as the drawer button and opens the drawer from the start edge.
        navigation_opener_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dl.openDrawer(GravityCompat.START);
            }
        });

        digital_clock_home_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Next_Activity_Intent(1);
            }
        });

        edge_light_home_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Next_Activity_Intent(2);
            }
        });

        wallpaper_home_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Next_Activity_Intent(3);
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle claims the home or up item and opens or closes the drawer. Any other item
        // falls through to the default handling.
        if (t.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS means an immediate update started earlier is
        // still running. Starting the flow again returns the user to it on coming back to this
        // screen.
        appUpdateManager
                .getAppUpdateInfo()
                .addOnSuccessListener(appUpdateInfo -> {
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                        try {
                            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, Home_Activity_Dvine_Technologies.this, APP_UPDATE_REQUEST_CODE);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Creates the manager on first use if onCreate has not set it yet, and returns the same
     * instance afterwards.
     */
    public AppUpdateManager getAppUpdateManager() {
        if (appUpdateManager == null) {
            appUpdateManager = AppUpdateManagerFactory.create(this);
        }
        return appUpdateManager;
    }

    /**
     * Opens a mail chooser with a mailto address, the app name as the subject and an empty body.
     * Unlike the share and store actions, there is no try block around startActivity.
     */
    public void send() {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto: " + "support@feedback.example"));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
        emailIntent.putExtra(Intent.EXTRA_TEXT, "");
        startActivity(Intent.createChooser(emailIntent, "Send Feedback"));
    }

    /**
     * Maps the id to a target: 1 is the clock settings, 2 the themes screen and 3 the wallpaper
     * home. Each Intent goes to the ad helper. Any other value does nothing, and a null argument
     * throws while being unboxed for the comparison.
     */
    public void Next_Activity_Intent(Integer activity_intent_id)
    {
        if(activity_intent_id == 1)
        {
            Intent next_activity_intent = new Intent(Home_Activity_Dvine_Technologies.this, Digital_CLock_Wallpaper_Settings_Dvine_Technologies.class);

            EdgeLightMyAppShowAds.meidationForClickEdgeLight(Home_Activity_Dvine_Technologies.this, EdgeLightMyAppAds.admobInterstitialAd,EdgeLightMyAppAds.maxInterstitialAdStreetViewST,next_activity_intent);

        }
        else if(activity_intent_id == 2)
        {
            Intent next_activity_intent = new Intent(Home_Activity_Dvine_Technologies.this, ThemesActivityEdgeLight.class);

            EdgeLightMyAppShowAds.meidationForClickEdgeLight(Home_Activity_Dvine_Technologies.this, EdgeLightMyAppAds.admobInterstitialAd,EdgeLightMyAppAds.maxInterstitialAdStreetViewST,next_activity_intent);

        }
        else if(activity_intent_id == 3)
        {
            Intent next_activity_intent = new Intent(Home_Activity_Dvine_Technologies.this, Wallpaper_Home_Dvine_Technologies.class);

            EdgeLightMyAppShowAds.meidationForClickEdgeLight(Home_Activity_Dvine_Technologies.this, EdgeLightMyAppAds.admobInterstitialAd,EdgeLightMyAppAds.maxInterstitialAdStreetViewST,next_activity_intent);

        }

    }

    @Override
    public void onBackPressed() {
        // The first press raises the counter from 1 to 2 and shows a toast. A second press while
        // it is still 2 ends every activity in the task and then the process.
        if (doubleBackToExitPressed == 2) {
            finishAffinity();
            System.exit(0);
        } else {
            doubleBackToExitPressed++;
            Toast.makeText(this, "Please Press Back Again to Exit", Toast.LENGTH_SHORT).show();
        }

        // Every press posts a reset to 1 two seconds later. Pressing at 0 s and 1.5 s exits;
        // pressing at 0 s and 2.5 s finds the counter reset and shows the toast again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressed = 1;
            }
        }, 2000);
    }
    /**
     * Builds a standard banner for the in-app banner unit and passes it, with the container inside
     * smallAd, to the mediation loader in EdgeLightMyAppAds.
     */
    public void loadAd() {
        LinearLayout adContainer = (LinearLayout) smallAd.findViewById(R.id.adContainer);
        AdView adView = new AdView(Home_Activity_Dvine_Technologies.this);
        adView.setAdUnitId(EdgeLightMyAppAds.banner_admob_inApp);
        adView.setAdSize(AdSize.BANNER);
        EdgeLightMyAppAds.loadEdgeLightBannerForMainMediation(adContainer, adView, Home_Activity_Dvine_Technologies.this);
    }


}
