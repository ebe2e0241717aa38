/*
 * Lists edge-light colour templates, and each row shows a title and an edge-light preview set from
 * the template's speed, size, corner and colour. One index, id, marks the chosen template, whose
 * title is drawn red while the others are white. Tapping a preview makes it the chosen index,
 * reports the position through lisenerGetPostion and rebinds all rows. changeId sets the choice
 * from outside.
 */
package com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Adapters_Dvine_Tech;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Listener_Dvine_Tech.LisenerGetPostion;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Models_Dvine_Tech.Template_Color_Dvine_Technologies;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Views_Dvine_Tech.Edge_Light_View_Dvine_Technologies;
import com.cytadex.edge.lighting.wallpapers.digital.clock.R;

import java.util.ArrayList;

public class Template_Color_Adapter_Dvine_Technologies extends RecyclerView.Adapter<Template_Color_Adapter_Dvine_Technologies.GetViewHolder> {
    private ArrayList<Template_Color_Dvine_Technologies> templateColorDvineTechnologies;
    public LisenerGetPostion lisenerGetPostion;
    /**
     * Starts at 0, so the first template shows as selected before any tap or changeId call.
     */
    public int id = 0;

    public void changeId(int id) {
        this.id = id;
        notifyDataSetChanged();
    }

    public Template_Color_Adapter_Dvine_Technologies(ArrayList<Template_Color_Dvine_Technologies> templateColorDvineTechnologies, LisenerGetPostion lisenerGetPostion) {
        this.templateColorDvineTechnologies = templateColorDvineTechnologies;
        this.lisenerGetPostion = lisenerGetPostion;
    }

    @NonNull
    @Override
    public Template_Color_Adapter_Dvine_Technologies.GetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GetViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_template_color_dvine_tech, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Template_Color_Adapter_Dvine_Technologies.GetViewHolder holder, int position) {
        Template_Color_Dvine_Technologies template_color_dvineTechnologies = templateColorDvineTechnologies.get(position);
        holder.txtTitle.setText(template_color_dvineTechnologies.getTitle());
        // Every bind pushes the template's values into the preview, so a recycled preview always
        // shows the template of its current position.
        holder.edgeLightViewDvineTechnologies.changeCustomTemplate(template_color_dvineTechnologies.getSpeed(), template_color_dvineTechnologies.getSize(), template_color_dvineTechnologies.getCorner(), template_color_dvineTechnologies.getColor());
        // Both branches set the colour because a recycled holder keeps whatever title colour its
        // previous row had.
        if (id == position) {
            holder.txtTitle.setTextColor(Color.RED);
        } else {
            holder.txtTitle.setTextColor(Color.WHITE);
        }
        holder.edgeLightViewDvineTechnologies.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a new tap this branch sets white and updates id, but the
                // notifyDataSetChanged below rebinds every row, so the tapped title ends red and
                // the old one white; for example, with id 0, a tap on row 2 gives id 2.
                if (id == position) {
                    holder.txtTitle.setTextColor(Color.RED);
                } else {
                    holder.txtTitle.setTextColor(Color.WHITE);
                    id = position;
                }
                // The listener is called on every tap, including a tap on the row that is already
                // chosen.
                lisenerGetPostion.getPosition(position);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because its size is read directly.
        return templateColorDvineTechnologies.size();
    }

    public class GetViewHolder extends RecyclerView.ViewHolder {
        public TextView txtTitle;
        public Edge_Light_View_Dvine_Technologies edgeLightViewDvineTechnologies;

        public GetViewHolder(@NonNull View itemView) {
            super(itemView);
            edgeLightViewDvineTechnologies = itemView.findViewById(R.id.itemEdlight);
            txtTitle = itemView.findViewById(R.id.txtTitle);
        }
    }
}
