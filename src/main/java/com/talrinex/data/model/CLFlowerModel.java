/*
 * Plain data holder with getters and setters for one record tied to a MasterBean. The counter and
 * period values are kept as strings, while the state is an int.
 */
package com.talrinex.data.model;

public class CLFlowerModel {

    private MasterBean master;
    private String id;
    /**
     * Stored as text; any arithmetic on it needs parsing first.
     */
    private String clhCnt;
    private String leftPeriod;
    private String clhMemo;
    /**
     * The only numeric field here; it defaults to 0 when not set.
     */
    private int clhState;


    public MasterBean getMaster() {
        return master;
    }

    public void setMaster(MasterBean master) {
        this.master = master;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClhCnt() {
        return clhCnt;
    }

    public void setClhCnt(String clhCnt) {
        this.clhCnt = clhCnt;
    }

    public String getLeftPeriod() {
        return leftPeriod;
    }

    public void setLeftPeriod(String leftPeriod) {
        this.leftPeriod = leftPeriod;
    }

    public String getClhMemo() {
        return clhMemo;
    }

    public void setClhMemo(String clhMemo) {
        this.clhMemo = clhMemo;
    }

    public int getClhState() {
        return clhState;
    }

    public void setClhState(int clhState) {
        this.clhState = clhState;
    }
}
