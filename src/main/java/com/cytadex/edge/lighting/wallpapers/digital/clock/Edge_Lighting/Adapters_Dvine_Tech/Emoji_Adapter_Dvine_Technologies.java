/*
 * Shows a grid of emoji images, loaded by Glide from string sources, and tracks one selected index
 * in id. The selected item is tinted with the primary colour and every other item is tinted white.
 * A tap tints the tapped image at once, reports its position through lisenerGetPostion, then
 * stores it as id and rebinds all rows. Callers can also set the selection with changeId or swap
 * the data with changeList, and both of these rebind every row.
 */
package com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Adapters_Dvine_Tech;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Listener_Dvine_Tech.LisenerGetPostion;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Views_Dvine_Tech.Square_Image_View_Dvine_Technologies;
import com.cytadex.edge.lighting.wallpapers.digital.clock.R;

import java.util.ArrayList;

public class Emoji_Adapter_Dvine_Technologies extends RecyclerView.Adapter<Emoji_Adapter_Dvine_Technologies.GetViewHolder> {
    private ArrayList<String> stringArrayList;
    private Context context;

    public LisenerGetPostion lisenerGetPostion;
    /**
     * Starts at -1, so no position matches and no emoji is tinted as selected until a tap or a
     * changeId call.
     */
    public int id = -1;

    public void changeId(int id) {
        this.id = id;
        notifyDataSetChanged();
    }

    public void changeList(ArrayList<String> stringArrayList) {
        this.stringArrayList = stringArrayList;
        notifyDataSetChanged();
    }

    public Emoji_Adapter_Dvine_Technologies(ArrayList<String> stringArrayList, Context context, LisenerGetPostion lisenerGetPostion) {
        this.stringArrayList = stringArrayList;
        this.context = context;

        this.lisenerGetPostion = lisenerGetPostion;
    }

    @NonNull
    @Override
    public Emoji_Adapter_Dvine_Technologies.GetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GetViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emoji_dvine_tech, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Emoji_Adapter_Dvine_Technologies.GetViewHolder holder, int position) {
        // Each string in the list is handed to Glide as the image source and loaded with the
        // adapter's stored context.
        Glide.with(context).load(stringArrayList.get(position)).into(holder.imgEmoji);
        // Every bind sets the tint, primary for the chosen image and white for the rest, because a
        // recycled holder may still carry the tint from an earlier click.
        holder.imgEmoji.setColorFilter(id == position ? context.getResources().getColor(R.color.primary_color) : Color.WHITE);
        holder.imgEmoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The tap tints at once, and the rebind below then recolours every row from id, so
                // a tap on an unselected item leaves only that item primary.
                holder.imgEmoji.setColorFilter(context.getResources().getColor(R.color.primary_color));
                lisenerGetPostion.getPosition(position);

                notifyDataSetChanged();
                // Only a new position updates id; tapping the emoji that is already selected still
                // reports it to the listener.
                if (id != position) {
                    id = position;
                    notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor or changeList must not be null, since its size is
        // read directly.
        return stringArrayList.size();
    }

    public class GetViewHolder extends RecyclerView.ViewHolder {
        public Square_Image_View_Dvine_Technologies imgEmoji;

        public GetViewHolder(@NonNull View itemView) {
            super(itemView);
            imgEmoji = itemView.findViewById(R.id.imgEmoji);
        }
    }
}
