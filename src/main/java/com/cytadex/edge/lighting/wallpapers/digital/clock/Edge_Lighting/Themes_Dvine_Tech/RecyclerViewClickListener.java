/*
 * Callback through which a list row reports a tap, with the tapped view and its adapter position.
 */
package com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Themes_Dvine_Tech;

import android.view.View;

public interface RecyclerViewClickListener
{
    void onClick(View view, int position);
}
