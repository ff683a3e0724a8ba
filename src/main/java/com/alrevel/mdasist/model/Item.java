package com.alrevel.mdasist.model;

public class Item {


    public String name;
    public int count;



    public Item(String name, int count) {
        this.name = name;
        this.count = count;
    }
}
