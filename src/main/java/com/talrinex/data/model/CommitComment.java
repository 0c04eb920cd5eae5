/*
 * Request payload for submitting a review of an order, with an overall rating and one entry per
 * product. All values are set once through the constructors and have no accessors, so they are
 * read only by reflective serialization.
 */
package com.talrinex.data.model;

import java.util.List;

public class CommitComment {

    /**
     * id : 订单id
     * isAnonymity : 是否匿名
     * buyerAppraise : 买家对商品的评价
     * buyerScore : 买家对商品的评分
     * products : 买家对每个商品的评价
     */


    private String id;
    private boolean isAnonymity;
    private String buyerAppraise;
    /**
     * A String, not a number, so the score's format is up to whoever builds the object.
     */
    private String buyerScore;
    /**
     * The caller's list is stored as given, not copied; changes to it after construction show up
     * in this object.
     */
    private List<ProductsBean> products;

    public CommitComment(String id, boolean isAnonymity, String buyerAppraise, String buyerScore, List<ProductsBean> products) {
        this.id = id;
        this.isAnonymity = isAnonymity;
        this.buyerAppraise = buyerAppraise;
        this.buyerScore = buyerScore;
        this.products = products;
    }


    /**
     * Per-product entry; productId ties the rating to a product and buyerShows is a plain string.
     */
    public static class ProductsBean {

        public ProductsBean(String productId, String buyerAppraise, String buyerScore, String buyerShows) {
            this.productId = productId;
            this.buyerAppraise = buyerAppraise;
            this.buyerScore = buyerScore;
            this.buyerShows = buyerShows;
        }

        /**
         * buyerAppraise : 买家对每个商品的评价
         * buyerScore : 买家对每个商品的评分
         */

        private String productId;
        private String buyerAppraise;
        private String buyerScore;
        private String buyerShows;

    }
}
