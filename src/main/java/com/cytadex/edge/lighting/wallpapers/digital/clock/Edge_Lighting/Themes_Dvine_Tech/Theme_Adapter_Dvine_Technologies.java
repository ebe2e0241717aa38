/*
 * Binds a list of theme entries to RecyclerView rows and tracks one selected row in the static
 * ThemesActivityEdgeLight.selectedTheme. Each row's holder first passes taps to the
 * RecyclerViewClickListener given to the constructor. It then records the tapped position, redraws
 * every row and saves ThemesActivityEdgeLight.mTheme to the private preferences file "spAT".
 * onBindViewHolder compares each position with selectedTheme, so after the redraw only the tapped
 * row shows as activated. The Context used for saving is captured when rows are created.
 */
package com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Themes_Dvine_Tech;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Activities_Dvine_Tech.ThemesActivityEdgeLight;
import com.cytadex.edge.lighting.wallpapers.digital.clock.R;

import java.util.List;

public class Theme_Adapter_Dvine_Technologies extends RecyclerView.Adapter<Theme_Adapter_Dvine_Technologies.MyViewHolder>
{
    private List<Theme_Dvine_Technologies> themeDvineTechnologiesList;
    private RecyclerViewClickListener mRecyclerViewClickListener;
    /**
     * Set from the parent in onCreateViewHolder, and holders read it on click, so it is filled
     * once any row exists.
     */
    Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        public Theme_View_Dvine_Technologies themeViewDvineTechnologies;

        private RecyclerViewClickListener mListener;

        public MyViewHolder(View view, RecyclerViewClickListener mListener)
        {
            super(view);
            this.mListener = mListener;
            themeViewDvineTechnologies = (Theme_View_Dvine_Technologies) view.findViewById(R.id.themeView);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            // The listener runs before selectedTheme changes, so at this point the static field
            // still holds the previous selection.
            mListener.onClick(view, getAdapterPosition());

            ThemesActivityEdgeLight.selectedTheme = getAdapterPosition();
            themeViewDvineTechnologies.setActivated(true);
            // Rebinds every row, so onBindViewHolder turns off the row that was activated before.
            notifyDataSetChanged();
            SharedPreferences.Editor editor = context.getSharedPreferences(
                    "spAT", Context.MODE_PRIVATE).edit();
            // Stores mTheme, not the tapped position, under the key "spATId".
            editor.putInt("spATId", ThemesActivityEdgeLight.mTheme);
            editor.apply();
        }
    }


    public Theme_Adapter_Dvine_Technologies(List<Theme_Dvine_Technologies> themeDvineTechnologiesList, RecyclerViewClickListener mRecyclerViewClickListener) {
        this.themeDvineTechnologiesList = themeDvineTechnologiesList;
        this.mRecyclerViewClickListener = mRecyclerViewClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_theme_dvine_tech, parent, false);
        context = parent.getContext();

        return new MyViewHolder(itemView, mRecyclerViewClickListener);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.themeViewDvineTechnologies.setTheme(themeDvineTechnologiesList.get(position));

            // Both branches are needed because a recycled holder keeps the activated state of the
            // row it showed last.
            if (ThemesActivityEdgeLight.selectedTheme == position) {
                holder.themeViewDvineTechnologies.setActivated(true);
            } else {
                holder.themeViewDvineTechnologies.setActivated(false);
            }
    }


    @Override
    public int getItemCount() {
        return themeDvineTechnologiesList.size();
    }
}
