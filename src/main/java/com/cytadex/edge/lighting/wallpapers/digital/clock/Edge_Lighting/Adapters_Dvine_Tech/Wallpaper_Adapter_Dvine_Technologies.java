/*
 * Shows wallpapers in a list where position 0 is an empty spacer, each later multiple of 9 is a
 * native ad, and every other position maps back to a wallpaper entry. getItemCount adds the spacer
 * and ad slots to the data size, and onBindViewHolder subtracts them again to find the data index.
 * Each wallpaper is loaded through Glide from its numeric path. A tap opens the full-screen
 * activity, and every other data index first goes through interstitial mediation.
 */
package com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Adapters_Dvine_Tech;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cytadex.edge.lighting.wallpapers.digital.clock.ADS.EdgeLightMyAppAds;
import com.cytadex.edge.lighting.wallpapers.digital.clock.ADS.EdgeLightMyAppNativeAds;
import com.cytadex.edge.lighting.wallpapers.digital.clock.ADS.EdgeLightMyAppShowAds;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Activities_Dvine_Tech.Full_Wallpaper_Activity_Dvine_Technologies;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Models_Dvine_Tech.Wallpaper_Model_Class;
import com.cytadex.edge.lighting.wallpapers.digital.clock.R;

import java.util.ArrayList;

public class Wallpaper_Adapter_Dvine_Technologies extends RecyclerView.Adapter<Wallpaper_Adapter_Dvine_Technologies.ViewHolder> {

    ArrayList<Wallpaper_Model_Class> wallpaperData;
    Context context;
    ProgressDialog progressDialog;
    /**
     * Overwritten on each tap just before the activity starts, so it holds the last tapped path as
     * text.
     */
    String path_of_wallpaper;

    /**
     * View type codes shared by getItemViewType and onCreateViewHolder.
     */
    int typeAds = 0;
    int typePost = 1;
    int empty = 2;

    public Wallpaper_Adapter_Dvine_Technologies(ArrayList<Wallpaper_Model_Class> wallpaperData, Context context) {
        this.wallpaperData = wallpaperData;
        this.context = context;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView wallView;
        TextView wallName;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            wallView = itemView.findViewById(R.id.wallpaper_view);
            wallName = itemView.findViewById(R.id.wall_name);

        }
    }
    @NonNull
    @Override
    public Wallpaper_Adapter_Dvine_Technologies.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        if (viewType == typePost) {
            view = LayoutInflater.from(context).inflate(R.layout.item_layout_wallpaper_dvine_tech, parent, false);
        } else if (viewType == typeAds) {
            view = LayoutInflater.from(context).inflate(R.layout.logo_maker_native_layout_native_ads, parent, false);
            // The ad layout's root is cast to FrameLayout and the context to Activity, so both
            // must hold for the native ad to load.
            EdgeLightMyAppNativeAds.Companion.loadEdgeLightAdmobNativeAdPriority((Activity) context, (FrameLayout) view);
        } else if (viewType == empty) {
            view = LayoutInflater.from(context).inflate(R.layout.empty_layout, parent, false);
        }
        // Every view type is wrapped in the same holder; for the spacer and ad layouts, wallView
        // and wallName are only used if those layouts contain the ids.
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Wallpaper_Adapter_Dvine_Technologies.ViewHolder holder, int position) {
        // Position 0 is an empty spacer and every ninth position is an ad
        if (position == 0) {
            return;
        }
        if (position % 9 == 0) {
            return;
        }
        // Subtracts the spacer and the ad slots before this position: position 1 gives 1-(0+1)=0,
        // position 8 gives 7, position 10 gives 10-(1+1)=8 and position 17 gives 17-(1+1)=15.
        createResView(holder,position - (position / 9 + 1));

    }
    @Override
    public int getItemViewType(int position) {
if (position == 0) {
    return empty;
}else
        if (position % 9 == 0) {
            return typeAds;
        }else
        {
            return typePost;
        }
    }
    @Override
    public int getItemCount() {
        int size = wallpaperData.size();
        // Adds one spacer plus one ad slot per eight items. For 16 items this gives 16+2+1=19
        // positions, 0 to 18, with ads at 9 and 18 and data indices 0 to 15 between them. An empty
        // list still yields one position, the spacer.
        int newSize = size + (size / 8 + 1);
        return newSize;
    }


    private void createResView(@NonNull ViewHolder holder, int newPosition) {
        // The path is parsed with Integer.valueOf, so it must be numeric, and Glide treats an
        // Integer model as a resource id. The second request on the same view, with 30-pixel
        // rounded corners, replaces the first.
        Glide.with(context).load(Integer.valueOf(wallpaperData.get(newPosition).getPath())).into(holder.wallView);
        Glide.with(context).load(Integer.valueOf(wallpaperData.get(newPosition).getPath())).apply(RequestOptions.bitmapTransform(new RoundedCorners(30))).into(holder.wallView);
        holder.wallView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the path again at tap time, using the index captured when the row was
                // bound.
                path_of_wallpaper = String.valueOf(wallpaperData.get(newPosition).getPath());
                Intent intent = new Intent(context, Full_Wallpaper_Activity_Dvine_Technologies.class);
                intent.putExtra("value", path_of_wallpaper);
                // Even data indices go through interstitial mediation, which receives the intent,
                // while odd indices start the activity directly.
                if (newPosition % 2 == 0) {
                    EdgeLightMyAppShowAds.meidationForClickEdgeLight(context, EdgeLightMyAppAds.admobInterstitialAd, EdgeLightMyAppAds.maxInterstitialAdStreetViewST, intent);
                }else {
                    context.startActivity(intent);
                }

            }
        });
    }



}
