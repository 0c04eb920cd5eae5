/*
 * Request payload for creating an order for a single item id with a quantity, coupon, discount,
 * contact and memo values. The values are set once in the constructor and have no accessors.
 */
package com.talrinex.data.model;

public class CreateOrder {

    private String id;
    private String couponID;
    private String discount;
    private String consigneeName;
    private String sendDateTitle;
    private String memo;
    private String mobile;
    /**
     * The only numeric field; the other values are strings passed through as given.
     */
    private int quantity;
    /**
     * The constructor doesn't set this, so it stays null unless assigned elsewhere in this class,
     * and nothing here does.
     */
    private AddressBean address;

    public CreateOrder(String id, String couponID, String discount, String consigneeName, String sendDateTitle, String memo, String mobile, int quantity) {
        this.id = id;
        this.couponID = couponID;
        this.discount = discount;
        this.consigneeName = consigneeName;
        this.sendDateTitle = sendDateTitle;
        this.memo = memo;
        this.mobile = mobile;
        this.quantity = quantity;
    }

    /**
     * Holds four address parts; unlike CommitOrder.AddressBean, the fields are private, with a
     * county part.
     */
    public static class AddressBean {

        private String province;
        private String city;
        private String county;
        private String address;

        public AddressBean(String province, String city, String county, String address) {
            this.province = province;
            this.city = city;
            this.county = county;
            this.address = address;
        }
    }
}
