/*
 * Holds one shared integer constant, a negative code meaning resources could not be precached.
 */
package com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Activities_Dvine_Tech;

public class Req_Code {
    public static final int UNABLE_TO_PRECACHE_RESOURCES = -200;

}
