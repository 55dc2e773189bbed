package com.qualetro.home.model;

/**
 * One entry of the home page's function grid: its label, which also tells the click handler what
 * to open, and its icon as a drawable resource id.
 */
public class MainFunModel {
    private final String name;
    private final int icon;

    public MainFunModel(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
