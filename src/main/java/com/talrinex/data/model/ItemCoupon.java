/*
 * Serializable list of id and num pairs, so it can be passed whole in an Android Intent or Bundle.
 */
package com.talrinex.data.model;

import java.io.Serializable;
import java.util.List;

public class ItemCoupon implements Serializable{

    /**
     * Package-private, so code in this package can reach it without the accessors.
     */
    List<idsBean> ids;

    public List<idsBean> getIds() {
        return ids;
    }

    public void setIds(List<idsBean> ids) {
        this.ids = ids;
    }

    public static class idsBean implements Serializable{

        String id;
        /**
         * Kept as a string; the pair is set only through the constructor.
         */
        String num;




        public idsBean(String id, String num) {
            this.id = id;
            this.num = num;
        }
    }
}
