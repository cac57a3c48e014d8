/*
 * Holds four strings with no checks or conversions: the four-argument constructor sets them all in
 * the order mn, im, back, ds, while the empty constructor leaves each one to its setter.
 */
package com.cybelix.healthbeauty.Models;

public class HealthCategorieModel {
    private String mn;
    private String im;
    private String back;

    private String ds;

    public HealthCategorieModel(String mn, String im,String  back,String ds) {
        this.mn = mn;
        this.im = im;
        this.back=back;
        this.ds=ds;
    }
    /**
     * Leaves every field null until its setter runs.
     */
    public  HealthCategorieModel(){}

    public String getDs() {
        return ds;
    }

    public void setDs(String ds) {
        this.ds = ds;
    }

    public String getBack() {
        return back;
    }

    public void setBack(String back) {
        this.back = back;
    }

    public String getMn() {
        return mn;
    }

    public void setMn(String mn) {
        this.mn = mn;
    }

    public String getIm() {
        return im;
    }

    public void setIm(String im) {
        this.im = im;
    }
}
