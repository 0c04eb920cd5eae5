/*
 * Pairs a single yhjId string with a list of id and num entries, reusing ItemCoupon's entry type.
 */
package com.talrinex.data.model;

import java.util.List;

public class MultiSelectModel {

    private String yhjId;
    private List<ItemCoupon.idsBean> ids;

    public String getYhjId() {
        return yhjId;
    }

    public void setYhjId(String yhjId) {
        this.yhjId = yhjId;
    }

    public List<ItemCoupon.idsBean> getIds() {
        return ids;
    }

    public void setIds(List<ItemCoupon.idsBean> ids) {
        this.ids = ids;
    }
}
