/*
 * Callback through which a listener receives an integer position.
 */
package com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Listener_Dvine_Tech;

public interface LisenerGetPostion {
    void getPosition(int pos);
}
