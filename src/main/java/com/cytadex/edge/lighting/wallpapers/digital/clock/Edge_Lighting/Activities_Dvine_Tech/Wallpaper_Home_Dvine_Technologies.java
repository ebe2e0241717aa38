/*
 * Shows a scrollable two-column grid of wallpaper thumbnails taken from a fixed, in-code list of
 * drawable resources, plus a banner ad. onCreate sets up the toolbar, then recycler() wires the
 * adapter and grid layout, then loadAd() requests the banner, and only after that fills wallList.
 * Because the list is filled after it is handed to the adapter, the grid shows these entries only
 * if the adapter keeps reading the list object it was given rather than a copy. Both the toolbar
 * arrow and the system back key go through an ad helper.
 */
package com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Activities_Dvine_Tech;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.edge.lighting.wallpapers.digital.clock.ADS.EdgeLightMyAppAds;
import com.cytadex.edge.lighting.wallpapers.digital.clock.ADS.EdgeLightMyAppShowAds;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Adapters_Dvine_Tech.Wallpaper_Adapter_Dvine_Technologies;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Models_Dvine_Tech.Wallpaper_Model_Class;
import com.cytadex.edge.lighting.wallpapers.digital.clock.R;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class Wallpaper_Home_Dvine_Technologies extends AppCompatActivity{
    /**
     * Assigned in recycler(), so it is null until onCreate has called that method.
     */
    RecyclerView recyclerView;
    LinearLayout mainBg,smallAd;
    ProgressDialog progressDialog;

    /**
     * Created empty with the activity and passed to the adapter in recycler(). The order of the
     * add calls in onCreate is the order of the data handed to the adapter.
     */
    ArrayList<Wallpaper_Model_Class> wallList=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_home_dvine_tech);

        Toolbar toolbar=(Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar() is non-null here only because setSupportActionBar was called just
        // above; moving these calls earlier would throw a NullPointerException.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setDisplayShowHomeEnabled(true);

        getSupportActionBar().setTitle("Wallpapers");

        // Sends the toolbar arrow through this activity's onBackPressed, so the arrow and the back
        // key both take the same ad path.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Must run after setContentView, because it looks up R.id.rc_view; it runs before the list
        // below is filled.
        recycler();

        mainBg=(LinearLayout)findViewById(R.id.main_background);
        // smallAd must be assigned before loadAd(), which calls smallAd.findViewById and would
        // throw if smallAd were still null.
        smallAd=(LinearLayout)findViewById(R.id.smallAd);
        loadAd();


        // Each entry pairs a string label with a drawable id. Labels are not unique: most entries
        // use "17", so nothing should treat the label as a key. The adds in this method total 110
        // entries.
        wallList.add(new Wallpaper_Model_Class("8",R.drawable.a9));
        wallList.add(new Wallpaper_Model_Class("9",R.drawable.a10_1));
        wallList.add(new Wallpaper_Model_Class("10",R.drawable.a111));
        wallList.add(new Wallpaper_Model_Class("11",R.drawable.a12));
        wallList.add(new Wallpaper_Model_Class("12",R.drawable.a13));
        wallList.add(new Wallpaper_Model_Class("13",R.drawable.a14));
        wallList.add(new Wallpaper_Model_Class("14",R.drawable.a15));
        wallList.add(new Wallpaper_Model_Class("15",R.drawable.a16));
        wallList.add(new Wallpaper_Model_Class("16",R.drawable.a17));
        wallList.add(new Wallpaper_Model_Class("17",R.drawable.a18));

        wallList.add(new Wallpaper_Model_Class("17",R.drawable.g1));
        wallList.add(new Wallpaper_Model_Class("17",R.drawable.g2));
        wallList.add(new Wallpaper_Model_Class("17",R.drawable.g3));
        wallList.add(new Wallpaper_Model_Class("17",R.drawable.g4));
        wallList.add(new Wallpaper_Model_Class("17",R.drawable.g5));
        wallList.add(new Wallpaper_Model_Class("17",R.drawable.g6));
        wallList.add(new Wallpaper_Model_Class("17",R.drawable.g7));
        wallList.add(new Wallpaper_Model_Class("17",R.drawable.g8));
        wallList.add(new Wallpaper_Model_Class("17",R.drawable.g9));
        wallList.add(new Wallpaper_Model_Class("17",R.drawable.g10));

        wallList.add(new Wallpaper_Model_Class("17",R.drawable.g13));
        wallList.add(new Wallpaper_Model_Class("17",R.drawable.g14));


        // The entries labelled "0" to "7" come after those labelled "8" to "17", so list order
        // does not follow label order.
        wallList.add(new Wallpaper_Model_Class("0",R.drawable.a11_2));
        wallList.add(new Wallpaper_Model_Class("1",R.drawable.a22));
        wallList.add(new Wallpaper_Model_Class("2",R.drawable.a333));
        wallList.add(new Wallpaper_Model_Class("3",R.drawable.a44));
        wallList.add(new Wallpaper_Model_Class("4",R.drawable.a55));
        wallList.add(new Wallpaper_Model_Class("5",R.drawable.a66));
        wallList.add(new Wallpaper_Model_Class("6",R.drawable.a77));
        wallList.add(new Wallpaper_Model_Class("7",R.drawable.a88));

        wallList.add(new Wallpaper_Model_Class("17",R.drawable.g11));
        wallList.add(new Wallpaper_Model_Class("17",R.drawable.g12));

        wallList.add(new Wallpaper_Model_Class("17",R.drawable.a19));
        wallList.add(new Wallpaper_Model_Class("17",R.drawable.a20));
        wallList.add(new Wallpaper_Model_Class("17",R.drawable.a21));
        wallList.add(new Wallpaper_Model_Class("17",R.drawable.a222));
        wallList.add(new Wallpaper_Model_Class("17",R.drawable.a23));
        wallList.add(new Wallpaper_Model_Class("17",R.drawable.a24));
        wallList.add(new Wallpaper_Model_Class("17",R.drawable.a25));
        wallList.add(new Wallpaper_Model_Class("17",R.drawable.a26));
        wallList.add(new Wallpaper_Model_Class("17",R.drawable.a27));
        wallList.add(new Wallpaper_Model_Class("17",R.drawable.a28));
        wallList.add(new Wallpaper_Model_Class("17",R.drawable.a29));
        wallList.add(new Wallpaper_Model_Class("17",R.drawable.a30));
        wallList.add(new Wallpaper_Model_Class("17",R.drawable.a31));
        wallList.add(new Wallpaper_Model_Class("17",R.drawable.a32));
        wallList.add(new Wallpaper_Model_Class("17",R.drawable.a33));
        wallList.add(new Wallpaper_Model_Class("17",R.drawable.a34));

        // This run holds the h-series drawables in ascending order, 62 entries in all.
        wallList.add(new Wallpaper_Model_Class("17", R.drawable.h1));
        wallList.add(new Wallpaper_Model_Class("17", R.drawable.h2));
        wallList.add(new Wallpaper_Model_Class("17", R.drawable.h3));
        wallList.add(new Wallpaper_Model_Class("17", R.drawable.h4));
        wallList.add(new Wallpaper_Model_Class("17", R.drawable.h5));
        wallList.add(new Wallpaper_Model_Class("17", R.drawable.h6));
        wallList.add(new Wallpaper_Model_Class("17", R.drawable.h7));
        wallList.add(new Wallpaper_Model_Class("17", R.drawable.h8));
        wallList.add(new Wallpaper_Model_Class("17", R.drawable.h9));
        wallList.add(new Wallpaper_Model_Class("17", R.drawable.h10));
        wallList.add(new Wallpaper_Model_Class("17", R.drawable.h11));
        wallList.add(new Wallpaper_Model_Class("17", R.drawable.h12));
        wallList.add(new Wallpaper_Model_Class("17", R.drawable.h13));
        wallList.add(new Wallpaper_Model_Class("17", R.drawable.h14));
        wallList.add(new Wallpaper_Model_Class("17", R.drawable.h15));
        wallList.add(new Wallpaper_Model_Class("17", R.drawable.h16));
        wallList.add(new Wallpaper_Model_Class("17", R.drawable.h17));
        wallList.add(new Wallpaper_Model_Class("17", R.drawable.h18));
        wallList.add(new Wallpaper_Model_Class("17", R.drawable.h19));
        wallList.add(new Wallpaper_Model_Class("17", R.drawable.h20));
        wallList.add(new Wallpaper_Model_Class("17", R.drawable.h21));
        wallList.add(new Wallpaper_Model_Class("17", R.drawable.h22));
        wallList.add(new Wallpaper_Model_Class("17", R.drawable.h23));
        wallList.add(new Wallpaper_Model_Class("17", R.drawable.h24));
        wallList.add(new Wallpaper_Model_Class("17", R.drawable.h25));
        wallList.add(new Wallpaper_Model_Class("17", R.drawable.h26));
        wallList.add(new Wallpaper_Model_Class("17", R.drawable.h27));
        wallList.add(new Wallpaper_Model_Class("17", R.drawable.h28));
        wallList.add(new Wallpaper_Model_Class("17", R.drawable.h29));
        wallList.add(new Wallpaper_Model_Class("17", R.drawable.h30));
        wallList.add(new Wallpaper_Model_Class("17", R.drawable.h31));
        wallList.add(new Wallpaper_Model_Class("17", R.drawable.h32));
        wallList.add(new Wallpaper_Model_Class("17", R.drawable.h33));
        wallList.add(new Wallpaper_Model_Class("17", R.drawable.h34));
        wallList.add(new Wallpaper_Model_Class("17", R.drawable.h35));
        wallList.add(new Wallpaper_Model_Class("17", R.drawable.h36));
        wallList.add(new Wallpaper_Model_Class("17", R.drawable.h37));
        wallList.add(new Wallpaper_Model_Class("17", R.drawable.h38));
        wallList.add(new Wallpaper_Model_Class("17", R.drawable.h39));
        wallList.add(new Wallpaper_Model_Class("17", R.drawable.h40));
        wallList.add(new Wallpaper_Model_Class("17", R.drawable.h41));
        wallList.add(new Wallpaper_Model_Class("17", R.drawable.h42));
        wallList.add(new Wallpaper_Model_Class("17", R.drawable.h43));
        wallList.add(new Wallpaper_Model_Class("17", R.drawable.h44));
        wallList.add(new Wallpaper_Model_Class("17", R.drawable.h46));
        wallList.add(new Wallpaper_Model_Class("17", R.drawable.h47));
        wallList.add(new Wallpaper_Model_Class("17", R.drawable.h48));
        wallList.add(new Wallpaper_Model_Class("17", R.drawable.h49));
        wallList.add(new Wallpaper_Model_Class("17", R.drawable.h50));
        wallList.add(new Wallpaper_Model_Class("17", R.drawable.h51));
        wallList.add(new Wallpaper_Model_Class("17", R.drawable.h52));
        wallList.add(new Wallpaper_Model_Class("17", R.drawable.h53));
        wallList.add(new Wallpaper_Model_Class("17", R.drawable.h54));
        wallList.add(new Wallpaper_Model_Class("17", R.drawable.h56));
        wallList.add(new Wallpaper_Model_Class("17", R.drawable.h57));
        wallList.add(new Wallpaper_Model_Class("17", R.drawable.h58));
        wallList.add(new Wallpaper_Model_Class("17", R.drawable.h59));
        wallList.add(new Wallpaper_Model_Class("17", R.drawable.h60));
        wallList.add(new Wallpaper_Model_Class("17", R.drawable.h61));
        wallList.add(new Wallpaper_Model_Class("17", R.drawable.h62));
        wallList.add(new Wallpaper_Model_Class("17", R.drawable.h63));
        wallList.add(new Wallpaper_Model_Class("17", R.drawable.h64));
    }

    @Override
    public void onBackPressed() {
        // Does not call super.onBackPressed(), so whether the activity closes is left entirely to
        // the helper. The helper receives both stored interstitial ad references.
        EdgeLightMyAppShowAds.mediationBackPressedEdgeLight(Wallpaper_Home_Dvine_Technologies.this, EdgeLightMyAppAds.admobInterstitialAd, EdgeLightMyAppAds.maxInterstitialAdStreetViewST);
    }

    /**
     * Builds the adapter over wallList and installs a two-column grid whose span per item depends
     * on the adapter's view type.
     */
    public void recycler(){
        recyclerView=(RecyclerView)findViewById(R.id.rc_view);
        Wallpaper_Adapter_Dvine_Technologies adapter = new Wallpaper_Adapter_Dvine_Technologies(wallList, this);

        // The span count of 2 must match the value 2 returned for full-width items below; if the
        // column count changes, both must change together.
        final GridLayoutManager layoutManager=new GridLayoutManager(this,2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup()
        {
            @Override
            public int getSpanSize(int position)
            {
                // Asks the adapter for each position's view type, so span sizes follow whatever
                // types the adapter reports. For example, types 0, 1, 1, 2 lay out as: position 0
                // alone in row one, positions 1 and 2 side by side in row two, position 3 alone in
                // row three.
                int viewType = adapter.getItemViewType(position);

                // view types 0 and 2 take the full row width
                if (viewType == 0 || viewType == 2)
                    return 2;

                else
                    return 1;

            }
        });

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Tells RecyclerView that its own size does not change with adapter contents, so item
        // changes need no relayout of the view itself.
        recyclerView.setHasFixedSize(true);
    }

    public void loadAd() {
        // Searches only inside smallAd, so adContainer must be a descendant of that layout, not
        // just anywhere in the activity.
        LinearLayout adContainer = (LinearLayout) smallAd.findViewById(R.id.adContainer);
        // Built in code rather than in the layout. The Mobile Ads SDK requires the ad unit id and
        // size to be set before any load, and the id can be set only once per AdView.
        AdView adView = new AdView(this);
        adView.setAdUnitId(EdgeLightMyAppAds.banner_admob_inApp);
        adView.setAdSize(AdSize.BANNER);
        // Hands the container, the configured AdView and this activity to the shared helper, which
        // does the actual loading.
        EdgeLightMyAppAds.loadEdgeLightBannerForMainMediation(adContainer, adView, this);
    }

}
