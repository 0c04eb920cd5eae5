package com.talrinex.data.model;

/**
 * Only its product lines are built, by the checkout screen.
 */
public class RequestSendPrice {
    public static class DatasBean {
        private String productId;
        private int quantity;

        public DatasBean(String productId, int quantity) {
            this.productId = productId;
            this.quantity = quantity;
        }
    }
}
