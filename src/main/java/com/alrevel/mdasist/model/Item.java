/*
 * Pairs a display name with an icon resource id.
 */
package com.alrevel.mdasist.model;

public class Item {


    public String name;
    public int iconResId;



    public Item(String name, int iconResId) {
        this.name = name;
        this.iconResId = iconResId;
    }
}
