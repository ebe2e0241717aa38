package com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Models_Dvine_Tech;

/**
 * A built-in wallpaper: a name and the drawable resource id of its image.
 */
public class Wallpaper_Model_Class {
    private String name;
    private int path;

    public Wallpaper_Model_Class(String name, int path) {
        this.name = name;
        this.path = path;
    }

    public int getPath() {
        return path;
    }
}
