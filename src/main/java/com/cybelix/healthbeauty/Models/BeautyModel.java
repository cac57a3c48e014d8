/*
 * Data holder for one item record: texts nm, im and ds, an int view and a key, each with a getter
 * and setter.
 */
package com.cybelix.healthbeauty.Models;

public class BeautyModel {
    private String nm, im, ds, key;
    private int view;

    public BeautyModel(String nm, String im, String ds, int view, String key) {
        this.nm = nm;
        this.im = im;
        this.ds = ds;
        this.view = view;
        this.key = key;
    }

    /**
     * Lets a mapper build an empty object and then call set plus the capitalised key; seeded Items
     * keys such as ct and rating would find no setter here.
     */
    public BeautyModel() {
    }

    public String getNm() {
        return nm;
    }

    public void setNm(String nm) {
        this.nm = nm;
    }

    public String getIm() {
        return im;
    }

    public void setIm(String im) {
        this.im = im;
    }

    public String getDs() {
        return ds;
    }

    public void setDs(String ds) {
        this.ds = ds;
    }

    public int getView() {
        return view;
    }

    public void setView(int view) {
        this.view = view;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
