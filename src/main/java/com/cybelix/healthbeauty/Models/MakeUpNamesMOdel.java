/*
 * Read-only pair of texts nm and des: the constructor sets both, and no setter exists to change
 * them.
 */
package com.cybelix.healthbeauty.Models;

public class MakeUpNamesMOdel {
    private String nm, des;

    public MakeUpNamesMOdel(String nm, String des) {
        this.nm = nm;
        this.des = des;
    }

    public String getNm() {
        return nm;
    }

    public String getDes() {
        return des;
    }
}
