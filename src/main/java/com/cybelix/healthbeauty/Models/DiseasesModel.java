/*
 * Data holder for one record with texts nm, im and ds, built empty and filled only through
 * setters, as it has no all-fields constructor.
 */
package com.cybelix.healthbeauty.Models;

public class DiseasesModel {
    private String nm, im, ds;

    public DiseasesModel() {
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
}
