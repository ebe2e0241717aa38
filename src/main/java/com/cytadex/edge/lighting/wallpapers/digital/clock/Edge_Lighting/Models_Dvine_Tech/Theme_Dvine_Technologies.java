/*
 * Holds one theme's settings as plain fields: speed, size, corners, a color array, shape and
 * background strings, and groups of notch, hole and infility values. Values go in through one
 * constructor that takes every field, and each field has a getter and a setter that store or
 * return it unchanged, with no checks or defaults. Implementing Serializable lets a whole theme
 * pass through Java serialization, which works because every field is an int, a boolean, a String
 * or an int array.
 */
package com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Models_Dvine_Tech;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure; adding, removing
 * or retyping a field makes earlier serialized instances fail to read back.
 */
public class Theme_Dvine_Technologies implements Serializable {
    private int id;
    private String title;
    private int speed;
    private int size;
    private int cornerTop;
    private int cornerBottom;
    /**
     * Holds the array reference passed in, so the theme and the caller share one array.
     */
    private int[] color;
    private String shape;
    private int checkBackground;
    private String colorBg;
    private String linkBg;

    /**
     * Notch values are stored as given; no code here relates notchTop, notchBottom or notchHeight
     * to each other.
     */
    private int notchTop;
    private int notchBottom;
    private int notchHeight;
    private int notchRadiusBottom;
    private int notchRadiusTop;
    /**
     * The only boolean field, so its getter is named isNotchCheck rather than getNotchCheck.
     */
    private boolean notchCheck;

    /**
     * Hole values follow the same store-and-return pattern as the notch group, with no range
     * limits.
     */
    private int holeX;
    private int holeY;
    private int holeRadiusX;
    private int holeRadiusY;
    private int holeCorner;
    private String holeShape;

    private int infilityWidth;
    private int infilityHeight;
    private int infilityRadiusTop;
    private int infilityRadiusBottom;
    private String infilityShape;

    /**
     * Takes all 28 fields in order. Many neighbours share a type, so swapping two ints compiles
     * without warning. The notch radii come bottom then top, while cornerTop and the infility
     * radii come top then bottom. A call that passes notch radii as 10, 20 stores
     * notchRadiusBottom 10 and notchRadiusTop 20.
     */
    public Theme_Dvine_Technologies(int id, String title, int speed, int size, int cornerTop, int cornerBottom, int[] color, String shape, int checkBackground, String colorBg, String linkBg,
                       int notchTop, int notchBottom, int notchHeight, int notchRadiusBottom, int notchRadiusTop, boolean notchCheck,
                       int holeX, int holeY, int holeRadiusX, int holeRadiusY, int holeCorner, String holeShape,
                       int infilityWidth, int infilityHeight, int infilityRadiusTop, int infilityRadiusBottom, String infilityShape) {
        this.id = id;
        this.title = title;
        this.speed = speed;
        this.size = size;
        this.cornerTop = cornerTop;
        this.cornerBottom = cornerBottom;
        // No copy is made, so later writes to the caller's array show through getColor.
        this.color = color;
        this.shape = shape;
        this.checkBackground = checkBackground;
        this.colorBg = colorBg;
        this.linkBg = linkBg;
        this.notchTop = notchTop;
        this.notchBottom = notchBottom;
        this.notchHeight = notchHeight;
        this.notchRadiusBottom = notchRadiusBottom;
        this.notchRadiusTop = notchRadiusTop;
        this.notchCheck = notchCheck;
        this.holeX = holeX;
        this.holeY = holeY;
        this.holeRadiusX = holeRadiusX;
        this.holeRadiusY = holeRadiusY;
        this.holeCorner = holeCorner;
        this.holeShape = holeShape;
        this.infilityWidth = infilityWidth;
        this.infilityHeight = infilityHeight;
        this.infilityRadiusTop = infilityRadiusTop;
        this.infilityRadiusBottom = infilityRadiusBottom;
        this.infilityShape = infilityShape;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getCornerTop() {
        return cornerTop;
    }

    public void setCornerTop(int cornerTop) {
        this.cornerTop = cornerTop;
    }

    public int getCornerBottom() {
        return cornerBottom;
    }

    public void setCornerBottom(int cornerBottom) {
        this.cornerBottom = cornerBottom;
    }

    /**
     * Returns the stored array itself, so a caller who changes its elements changes this theme.
     */
    public int[] getColor() {
        return color;
    }

    /**
     * Replaces the reference only; the array given is shared from then on.
     */
    public void setColor(int[] color) {
        this.color = color;
    }

    public String getShape() {
        return shape;
    }

    public void setShape(String shape) {
        this.shape = shape;
    }

    public int getCheckBackground() {
        return checkBackground;
    }

    public void setCheckBackground(int checkBackground) {
        this.checkBackground = checkBackground;
    }

    public String getColorBg() {
        return colorBg;
    }

    public void setColorBg(String colorBg) {
        this.colorBg = colorBg;
    }

    public String getLinkBg() {
        return linkBg;
    }

    public void setLinkBg(String linkBg) {
        this.linkBg = linkBg;
    }

    public int getNotchTop() {
        return notchTop;
    }

    public void setNotchTop(int notchTop) {
        this.notchTop = notchTop;
    }

    public int getNotchBottom() {
        return notchBottom;
    }

    public void setNotchBottom(int notchBottom) {
        this.notchBottom = notchBottom;
    }

    public int getNotchHeight() {
        return notchHeight;
    }

    public void setNotchHeight(int notchHeight) {
        this.notchHeight = notchHeight;
    }

    public int getNotchRadiusBottom() {
        return notchRadiusBottom;
    }

    public void setNotchRadiusBottom(int notchRadiusBottom) {
        this.notchRadiusBottom = notchRadiusBottom;
    }

    public int getNotchRadiusTop() {
        return notchRadiusTop;
    }

    public void setNotchRadiusTop(int notchRadiusTop) {
        this.notchRadiusTop = notchRadiusTop;
    }

    public boolean isNotchCheck() {
        return notchCheck;
    }

    public void setNotchCheck(boolean notchCheck) {
        this.notchCheck = notchCheck;
    }

    public int getHoleX() {
        return holeX;
    }

    public void setHoleX(int holeX) {
        this.holeX = holeX;
    }

    public int getHoleY() {
        return holeY;
    }

    public void setHoleY(int holeY) {
        this.holeY = holeY;
    }

    public int getHoleRadiusX() {
        return holeRadiusX;
    }

    public void setHoleRadiusX(int holeRadiusX) {
        this.holeRadiusX = holeRadiusX;
    }

    public int getHoleRadiusY() {
        return holeRadiusY;
    }

    public void setHoleRadiusY(int holeRadiusY) {
        this.holeRadiusY = holeRadiusY;
    }

    public int getHoleCorner() {
        return holeCorner;
    }

    public void setHoleCorner(int holeCorner) {
        this.holeCorner = holeCorner;
    }

    public String getHoleShape() {
        return holeShape;
    }

    public void setHoleShape(String holeShape) {
        this.holeShape = holeShape;
    }

    /**
     * Like every accessor here, this returns the stored value unchanged; zero comes back when zero
     * was passed in.
     */
    public int getInfilityWidth() {
        return infilityWidth;
    }

    public void setInfilityWidth(int infilityWidth) {
        this.infilityWidth = infilityWidth;
    }

    public int getInfilityHeight() {
        return infilityHeight;
    }

    public void setInfilityHeight(int infilityHeight) {
        this.infilityHeight = infilityHeight;
    }

    public int getInfilityRadiusTop() {
        return infilityRadiusTop;
    }

    public void setInfilityRadiusTop(int infilityRadiusTop) {
        this.infilityRadiusTop = infilityRadiusTop;
    }

    public int getInfilityRadiusBottom() {
        return infilityRadiusBottom;
    }

    public void setInfilityRadiusBottom(int infilityRadiusBottom) {
        this.infilityRadiusBottom = infilityRadiusBottom;
    }

    public String getInfilityShape() {
        return infilityShape;
    }

    /**
     * Null is accepted and stored like any other value.
     */
    public void setInfilityShape(String infilityShape) {
        this.infilityShape = infilityShape;
    }
}
