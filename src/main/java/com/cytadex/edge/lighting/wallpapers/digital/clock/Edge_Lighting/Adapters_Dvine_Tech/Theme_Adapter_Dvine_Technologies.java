/*
 * Shows a list of edge-lighting themes as cards, each with a live preview, a name and a use
 * button, and puts one native ad cell at position 9. The adapter holds the list and the selected
 * position, and changeList and changeId swap these and rebind every row. Binding casts the element
 * at a position to a theme and passes its values into the preview views. Tapping the use button
 * reports the position to the listener, while tapping edit opens the editor activity with the
 * theme attached.
 */
package com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Adapters_Dvine_Tech;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.edge.lighting.wallpapers.digital.clock.ADS.EdgeLightMyAppAds;
import com.cytadex.edge.lighting.wallpapers.digital.clock.ADS.EdgeLightMyAppNativeAds;
import com.cytadex.edge.lighting.wallpapers.digital.clock.ADS.EdgeLightMyAppShowAds;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Activities_Dvine_Tech.MainActivityEdgeLight;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Listener_Dvine_Tech.LisenerGetPostion;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Models_Dvine_Tech.Theme_Dvine_Technologies;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Ultis_Dvine_Tech.My_Shared_Preferences_Dvine_Technologies;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Views_Dvine_Tech.Edge_Light_View_Dvine_Technologies;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Views_Dvine_Tech.Radio_Image_View_Dvine_Technologies;
import com.cytadex.edge.lighting.wallpapers.digital.clock.R;

import java.util.List;

public class Theme_Adapter_Dvine_Technologies extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Elements are typed as Object, but every position except 9 is cast to a theme when bound, so
     * each of those elements must be a theme.
     */
    private List<Object> themeArrayList;
    /**
     * Position shown as in use; -1 matches no row, so every row starts with the use-now label
     * until changeId is called.
     */
    private int selectedId = -1;

    public LisenerGetPostion lisenerGetPostion;
    public Context context;
    ProgressDialog simpleProgressBar;

    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder; this
     * adapter's getItemViewType only ever returns typeAds or typePost.
     */
    int typeAds = 0;
    int typePost = 1;
    int empty = 2;

    /**
     * Keeps the given list reference instead of copying it, and rebinds all rows because no
     * finer-grained change is reported.
     */
    public void changeList(List<Object> arrayList) {
        themeArrayList = arrayList;
        notifyDataSetChanged();
    }

    public void changeId(int id) {
        selectedId = id;
        notifyDataSetChanged();
    }

    public Theme_Adapter_Dvine_Technologies(List<Object> themeArrayList, Context context, LisenerGetPostion lisenerGetPostion) {
        this.themeArrayList = themeArrayList;
        this.lisenerGetPostion = lisenerGetPostion;
        this.context = context;
    }

    public class GetViewHolder extends RecyclerView.ViewHolder {
        public Edge_Light_View_Dvine_Technologies edgeLightViewDvineTechnologies;
        public Radio_Image_View_Dvine_Technologies radioImageViewDvineTechnologies;
        public TextView txtUse, tvName;
        public LinearLayout imgEditTheme;
        private CardView cardView;


        public GetViewHolder(View itemView) {
            super(itemView);
            edgeLightViewDvineTechnologies = itemView.findViewById(R.id.itemThemeEdlighting);
            txtUse = itemView.findViewById(R.id.txtItemUse);
            tvName = itemView.findViewById(R.id.tvName);

            radioImageViewDvineTechnologies = itemView.findViewById(R.id.imgBackground);
            imgEditTheme = itemView.findViewById(R.id.imgEditTheme);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        simpleProgressBar = new ProgressDialog(context);
        if (viewType == typePost) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.theme_item_dvine_tech, parent, false);
        } else if (viewType == typeAds) {
            view = LayoutInflater.from(context).inflate(R.layout.logo_maker_native_layout_native_ads, parent, false);
            // The inflated ad layout is cast to FrameLayout and the context to Activity, so the ad
            // layout's root must be a FrameLayout and the adapter must be built with an Activity.
            EdgeLightMyAppNativeAds.Companion.loadEdgeLightAdmobNativeAdPriority((Activity) context, (FrameLayout) view);
        } else if (viewType == empty) {
            view = LayoutInflater.from(context).inflate(R.layout.empty_layout, parent, false);
        }
        // Every view type, including the ad cell, is wrapped in the same holder class.
        return new GetViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Position 9 holds the native ad
        if (position == 9){
            return;
        }
        bindData(holder, position);
    }


    @Override
    public int getItemViewType(int position) {
        // Only position 9 is an ad; the element at index 9 is still counted by getItemCount but is
        // never bound.
        if (position == 9) {
            return typeAds;
        } else {
            return typePost;
        }
    }

    @Override
    public int getItemCount() {
        // Counts list elements directly, with no extra slot added for the ad at position 9.
        return themeArrayList.size();
    }

    private void bindData(RecyclerView.ViewHolder holder, int position) {
        GetViewHolder viewHolder = (GetViewHolder) holder;
        Theme_Dvine_Technologies themeDvineTechnologies = (Theme_Dvine_Technologies) themeArrayList.get(position);
        // Speed, color and shape pass through unchanged, while size is halved, as are the hole,
        // infility and notch dimensions below, so the card preview draws at half the stored scale.
        viewHolder.edgeLightViewDvineTechnologies.changeCustomTheme(themeDvineTechnologies.getSpeed(), themeDvineTechnologies.getSize() / 2, themeDvineTechnologies.getCornerTop(), themeDvineTechnologies.getColor(), themeDvineTechnologies.getShape());
        viewHolder.edgeLightViewDvineTechnologies.changeHole(themeDvineTechnologies.getHoleShape(), themeDvineTechnologies.getHoleX() / 2, themeDvineTechnologies.getHoleY() / 2, themeDvineTechnologies.getHoleRadiusX() / 2, themeDvineTechnologies.getHoleRadiusY() / 2, themeDvineTechnologies.getHoleCorner() / 2);
        viewHolder.edgeLightViewDvineTechnologies.changeInfility(themeDvineTechnologies.getInfilityShape(), themeDvineTechnologies.getInfilityWidth() / 2, themeDvineTechnologies.getInfilityHeight() / 2, themeDvineTechnologies.getInfilityRadiusTop() / 2, themeDvineTechnologies.getInfilityRadiusBottom() / 2);
        viewHolder.edgeLightViewDvineTechnologies.changeNotch(themeDvineTechnologies.isNotchCheck(), themeDvineTechnologies.getNotchTop() / 2, themeDvineTechnologies.getNotchBottom() / 2, themeDvineTechnologies.getNotchHeight() / 2, themeDvineTechnologies.getNotchRadiusTop() / 2, themeDvineTechnologies.getNotchRadiusBottom() / 2);
        viewHolder.radioImageViewDvineTechnologies.changeBitmap(themeDvineTechnologies.getCheckBackground(), themeDvineTechnologies.getColorBg(), themeDvineTechnologies.getLinkBg());
        // Compares the selected id with the adapter position, so changeId must be given a position
        // for the label to match.
        if (selectedId == position) {
            viewHolder.txtUse.setText(R.string.txt_using);
        } else {
            viewHolder.txtUse.setText(R.string.txt_use_now);
        }

        // Names come from the position rather than the theme, so position 0 shows Default 1.
        viewHolder.tvName.setText("Default " + (position + 1));

        viewHolder.imgEditTheme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The theme goes into a Bundle as a Serializable under "theme", and the "update"
                // extra marks this as an edit; the intent is handed to the ad mediation call
                // instead of being started here.
                Intent intent = new Intent(context, MainActivityEdgeLight.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("theme", themeDvineTechnologies);
                intent.putExtra("bundle", bundle);
                intent.putExtra("update", "update");
                EdgeLightMyAppShowAds.meidationForClickEdgeLight(context, EdgeLightMyAppAds.admobInterstitialAd, EdgeLightMyAppAds.maxInterstitialAdStreetViewST, intent);
                // The CHECKRUN flag is set to true after the intent has been passed on.
                My_Shared_Preferences_Dvine_Technologies.putBoolean(My_Shared_Preferences_Dvine_Technologies.CHECKRUN, true, context);
            }
        });
        viewHolder.txtUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position this row was bound with, and the listener decides what
                // selecting it means.
                lisenerGetPostion.getPosition(position);
            }
        });
    }
}
