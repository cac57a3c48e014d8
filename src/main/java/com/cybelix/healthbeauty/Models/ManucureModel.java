/*
 * Data holder for one record with texts nm, im and ds and an int like, built empty and filled
 * through setters; a record lacking like leaves it at 0.
 */
package com.cybelix.healthbeauty.Models;

public class ManucureModel {
    private String nm, im, ds;
    private int like;

    public ManucureModel() {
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

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }
}
