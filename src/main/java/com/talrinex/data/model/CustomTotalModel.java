/*
 * Plain data holder for eleven int counts, each exposed through a getter and setter of the same
 * name. No logic links them: none is a total of the others, and no range check is made.
 */
package com.talrinex.data.model;

public class CustomTotalModel {

    /**
     * All eleven fields are primitive ints, so a count missing from the data reads as 0, not null,
     * and absent and zero look the same.
     */
    private int dzf;
    private int yqx;
    private int gwc;
    private int ypj;
    private int dps;
    private int psz;
    private int yss;
    private int yts;
    private int yth;
    private int ysh;
    private int dpj;

    public int getDzf() {
        return dzf;
    }

    public void setDzf(int dzf) {
        this.dzf = dzf;
    }

    public int getYqx() {
        return yqx;
    }

    public void setYqx(int yqx) {
        this.yqx = yqx;
    }

    public int getGwc() {
        return gwc;
    }

    public void setGwc(int gwc) {
        this.gwc = gwc;
    }

    public int getYpj() {
        return ypj;
    }

    public void setYpj(int ypj) {
        this.ypj = ypj;
    }

    public int getDps() {
        return dps;
    }

    public void setDps(int dps) {
        this.dps = dps;
    }

    public int getPsz() {
        return psz;
    }

    public void setPsz(int psz) {
        this.psz = psz;
    }

    public int getYss() {
        return yss;
    }

    public void setYss(int yss) {
        this.yss = yss;
    }

    public int getYts() {
        return yts;
    }

    public void setYts(int yts) {
        this.yts = yts;
    }

    public int getYth() {
        return yth;
    }

    public void setYth(int yth) {
        this.yth = yth;
    }

    public int getYsh() {
        return ysh;
    }

    public void setYsh(int ysh) {
        this.ysh = ysh;
    }

    public int getDpj() {
        return dpj;
    }

    public void setDpj(int dpj) {
        this.dpj = dpj;
    }
}
