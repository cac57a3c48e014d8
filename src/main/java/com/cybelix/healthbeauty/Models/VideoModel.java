/*
 * Holds three strings, nm, thm and url, each with a getter and a setter that apply no checks to
 * the value.
 */
package com.cybelix.healthbeauty.Models;

public class VideoModel {
    private String nm,thm,url;

    public VideoModel(String nm, String thm, String url) {
        this.nm = nm;
        this.thm = thm;
        this.url = url;
    }

    /**
     * Every field stays null until its setter runs, so the getters return null before then.
     */
    public VideoModel() {
    }

    public String getNm() {
        return nm;
    }

    public void setNm(String nm) {
        this.nm = nm;
    }

    public String getThm() {
        return thm;
    }

    public void setThm(String thm) {
        this.thm = thm;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
