/*
 * Builds a cart update body. Lines for product "7" at 2 and "9" at 0 serialize as
 * {"datas":[{"productId":"7","quantity":2},{"productId":"9","quantity":0}]}, which sets the first
 * to 2 and drops the second.
 */
package com.talrinex.data.model;

import java.util.List;

/**
 * Request body of clientInnerTempUpdateMore: absolute quantities, 0 removes the cart line.
 */
public class RequestUpdateProductNum {
    private List<DatasBean> datas;

    public RequestUpdateProductNum(List<DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean {
        private String productId;
        private int quantity;

        public DatasBean(String productId, int quantity) {
            this.productId = productId;
            this.quantity = quantity;
        }
    }
}
