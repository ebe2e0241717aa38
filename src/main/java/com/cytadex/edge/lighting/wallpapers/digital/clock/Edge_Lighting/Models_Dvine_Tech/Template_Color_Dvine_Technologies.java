package com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Models_Dvine_Tech;

/**
 * A colour preset offered by the editor: a title, the border speed, size and corner radius, and
 * seven colours (the last normally repeats the first, so the gradient closes).
 */
public class Template_Color_Dvine_Technologies {
    private String title;
    private int speed;
    private int size;
    private int corner;
    private int[] color;

    public Template_Color_Dvine_Technologies(String title, int speed, int size, int corner, int[] color) {
        this.title = title;
        this.speed = speed;
        this.size = size;
        this.corner = corner;
        this.color = color;
    }

    public String getTitle() {
        return title;
    }

    public int getSpeed() {
        return speed;
    }

    public int getSize() {
        return size;
    }

    public int getCorner() {
        return corner;
    }

    public int[] getColor() {
        return color;
    }
}
