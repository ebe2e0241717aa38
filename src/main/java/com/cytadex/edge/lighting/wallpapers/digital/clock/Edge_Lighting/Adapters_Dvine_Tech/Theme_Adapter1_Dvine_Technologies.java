/*
 * Lists saved edge-light themes as previews, and each row draws its theme's border, hole, infility
 * and notch at half the stored dimensions, along with its background and title. One index, id,
 * marks the theme in use: that row's button shows txt_using while the others show txt_use_now.
 * Only changeId moves this index, since a tap on the button just reports the position through
 * lisenerGetPostion. The edit button opens MainActivityEdgeLight with the theme for updating. A
 * long press on a preview asks whether to delete the theme from the database and, on success, has
 * ThemesActivityEdgeLight reload the list.
 */
package com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Adapters_Dvine_Tech;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Activities_Dvine_Tech.MainActivityEdgeLight;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Activities_Dvine_Tech.ThemesActivityEdgeLight;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Database_Dvine_Tech.Custom_Themes_Data_Base_Dvine_Technologies;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Listener_Dvine_Tech.LisenerGetPostion;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Models_Dvine_Tech.Theme_Dvine_Technologies;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Ultis_Dvine_Tech.My_Shared_Preferences_Dvine_Technologies;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Views_Dvine_Tech.Edge_Light_View_Dvine_Technologies;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Views_Dvine_Tech.Radio_Image_View_Dvine_Technologies;
import com.cytadex.edge.lighting.wallpapers.digital.clock.R;

import java.util.List;

public class Theme_Adapter1_Dvine_Technologies extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Object> themeArrayList;
    public LisenerGetPostion lisenerGetPostion;
    public Context context;
    ProgressDialog simpleProgressBar;
    /**
     * Starts at -1, so no row shows as in use until changeId is called.
     */
    private int id = -1;

    /**
     * Items are typed as Object, but each must be a Theme_Dvine_Technologies, since bindData casts
     * every one.
     */
    public void changeList(List<Object> themeArrayList) {
        this.themeArrayList = themeArrayList;
        notifyDataSetChanged();
    }

    public void changeId(int id) {
        this.id = id;
        notifyDataSetChanged();
    }

    public Theme_Adapter1_Dvine_Technologies(List<Object> themeArrayList, Context context, LisenerGetPostion lisenerGetPostion) {
        this.themeArrayList = themeArrayList;
        this.lisenerGetPostion = lisenerGetPostion;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        simpleProgressBar = new ProgressDialog(context);
        return new GetViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.theme_item_dvine_tech, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindData(holder, position);
    }

    private void bindData(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever builds GetViewHolder.
        GetViewHolder holder1 = (GetViewHolder) holder;
        Theme_Dvine_Technologies themeDvineTechnologies = (Theme_Dvine_Technologies) themeArrayList.get(position);
        // Speed and top corner go to the preview unchanged while the size is halved; for example,
        // a stored size of 20 draws as 10.
        holder1.edgeLightViewDvineTechnologies.changeCustomTheme(
                themeDvineTechnologies.getSpeed(),
                themeDvineTechnologies.getSize() / 2,
                themeDvineTechnologies.getCornerTop(),
                themeDvineTechnologies.getColor(),
                themeDvineTechnologies.getShape()
        );
        // Every hole measurement is halved while the shape passes through as stored; for example,
        // a hole X of 40 and a radius X of 16 reach the view as 20 and 8.
        holder1.edgeLightViewDvineTechnologies.changeHole(
                themeDvineTechnologies.getHoleShape(),
                themeDvineTechnologies.getHoleX() / 2,
                themeDvineTechnologies.getHoleY() / 2,
                themeDvineTechnologies.getHoleRadiusX() / 2,
                themeDvineTechnologies.getHoleRadiusY() / 2,
                themeDvineTechnologies.getHoleCorner() / 2
        );

        // The infility and notch measurements are halved the same way, and the notch flag is
        // passed as stored.
        holder1.edgeLightViewDvineTechnologies.changeInfility(themeDvineTechnologies.getInfilityShape(), themeDvineTechnologies.getInfilityWidth() / 2,
                themeDvineTechnologies.getInfilityHeight() / 2, themeDvineTechnologies.getInfilityRadiusTop() / 2, themeDvineTechnologies.getInfilityRadiusBottom() / 2);

        holder1.edgeLightViewDvineTechnologies.changeNotch(themeDvineTechnologies.isNotchCheck(), themeDvineTechnologies.getNotchTop() / 2,
                themeDvineTechnologies.getNotchBottom() / 2, themeDvineTechnologies.getNotchHeight() / 2,
                themeDvineTechnologies.getNotchRadiusTop() / 2, themeDvineTechnologies.getNotchRadiusBottom() / 2);

        // Whether a background is drawn, its colour and its link all come from the theme and are
        // passed without scaling.
        holder1.radioImageViewDvineTechnologies.changeBitmap(themeDvineTechnologies.getCheckBackground(), themeDvineTechnologies.getColorBg(), themeDvineTechnologies.getLinkBg());
        // Both labels are set on each bind, so a recycled row never keeps the label of the row it
        // showed before.
        if (id == position) {
            holder1.txtUse.setText(R.string.txt_using);
        } else {
            holder1.txtUse.setText(R.string.txt_use_now);
        }
        holder1.tvName.setText(themeDvineTechnologies.getTitle());

        holder1.imgEditTheme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The theme travels as a Serializable under "theme" inside a bundle stored as
                // "bundle", and the "update" extra is also set, so the opened screen receives this
                // theme to edit.
                Intent intent = new Intent(context, MainActivityEdgeLight.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("theme", themeDvineTechnologies);
                intent.putExtra("bundle", bundle);
                intent.putExtra("update", "update");
                context.startActivity(intent);
                // The CHECKRUN preference is set to true only after the activity has been started.
                My_Shared_Preferences_Dvine_Technologies.putBoolean(My_Shared_Preferences_Dvine_Technologies.CHECKRUN, true, context);
            }
        });

        holder1.txtUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only reports the tapped position; the label itself changes only when changeId is
                // called.
                lisenerGetPostion.getPosition(position);
            }
        });

        holder1.edgeLightViewDvineTechnologies.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AlertDialog alertDialog = new AlertDialog.Builder(context)
                        .setCancelable(false)
                        .setTitle("Alert!")
                        .setMessage("Do you want to delete this theme?")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The database is opened under the name "ThemeDataBase" with
                                // version 1, and the theme id is passed to it as a string.
                                Custom_Themes_Data_Base_Dvine_Technologies db = new Custom_Themes_Data_Base_Dvine_Technologies(context, "ThemeDataBase", null, 1);
                                // A positive result counts as deleted, and the context must then
                                // be a ThemesActivityEdgeLight because it is cast to one to reload
                                // the list. A result of zero or less only shows the failure toast.
                                if (db.deleteTheme("" + themeDvineTechnologies.getId()) > 0) {
                                    Toast.makeText(context, "Theme is Deleted", Toast.LENGTH_SHORT).show();
                                    ((ThemesActivityEdgeLight) context).refreshList();
                                } else {
                                    Toast.makeText(context, "Theme is Not Deleted", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancelling closes the dialog and leaves the theme in place.
                                dialog.cancel();
                            }
                        })
                        .create();
                alertDialog.show();
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because its size is read directly.
        return themeArrayList.size();
    }

    public class GetViewHolder extends RecyclerView.ViewHolder {
        private CardView cardView;
        public Edge_Light_View_Dvine_Technologies edgeLightViewDvineTechnologies;
        public TextView txtUse,
                tvName;
        public LinearLayout imgEditTheme;
        public Radio_Image_View_Dvine_Technologies radioImageViewDvineTechnologies;

        public GetViewHolder(@NonNull View itemView) {
            super(itemView);
            edgeLightViewDvineTechnologies = itemView.findViewById(R.id.itemThemeEdlighting);
            txtUse = itemView.findViewById(R.id.txtItemUse);
            tvName = itemView.findViewById(R.id.tvName);
            radioImageViewDvineTechnologies = itemView.findViewById(R.id.imgBackground);
            imgEditTheme = itemView.findViewById(R.id.imgEditTheme);
        }
    }
}
