package com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Themes_Dvine_Tech;

/**
 * One app colour theme as shown in the theme list: a name and the three colours of its style.
 */
public class Theme_Dvine_Technologies {
    private String name;
    private int primaryColor;
    private int primaryDarkColor;
    private int accentColor;

    public Theme_Dvine_Technologies(String name, int primaryColor, int primaryDarkColor, int accentColor) {
        this.name = name;
        this.primaryColor = primaryColor;
        this.primaryDarkColor = primaryDarkColor;
        this.accentColor = accentColor;
    }

    public String getName() {
        return name;
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    public int getPrimaryDarkColor() {
        return primaryDarkColor;
    }

    public int getAccentColor() {
        return accentColor;
    }
}
