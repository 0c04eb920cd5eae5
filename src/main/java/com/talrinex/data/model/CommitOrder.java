/*
 * Request payload for placing an order: contact details, an address string, an address id, a pay
 * type and a flat list of product-and-quantity items. The nested SellersBean groups products under
 * a seller, and AddressBean carries province, city and address, of which the order keeps only the
 * address text. The values have no accessors and are read by reflective serialization.
 */
package com.talrinex.data.model;

import java.util.List;

public class CommitOrder {

    /**
     * Pay-type codes passed as the payType argument; they are strings, not ints.
     */
    public static final String PAY_TYPE_WX = "1";
    public static final String PAY_TYPE_YUE = "5";
    /**
     * Default to empty strings rather than null, so these keys hold "" unless a constructor
     * overwrites them.
     */
    private String consigneeName="";
    private String mobile = "";
    private String address;
    private String addId;
    private String payType;

    /**
     * Items use the nested ProductsBean type, so each entry is just a productId and a quantity.
     */
    private List<SellersBean.ProductsBean> items;


    public CommitOrder(String consigneeName, String mobile, AddressBean address, String couponId, String discount, String sendDateTitle, String memo, String payType, List<SellersBean> sellers, String addId, String remark) {
    }

    /**
     * The address argument must be non-null; only its address string is kept, so province and city
     * never reach the payload.
     */
    public CommitOrder(String consigneeName, String mobile, AddressBean address, List<SellersBean.ProductsBean> items, String addId, String payType) {
        this.consigneeName = consigneeName;
        this.mobile = mobile;
        this.address = address.address;
        this.items = items;
        this.addId = addId;
        this.payType = payType;
    }

    /**
     * Same as the AddressBean form but takes the address text directly, so no null check on an
     * address object arises.
     */
    public CommitOrder(String consigneeName, String mobile, String address, List<SellersBean.ProductsBean> items, String addId, String payType) {
        this.consigneeName = consigneeName;
        this.mobile = mobile;
        this.address = address;
        this.items = items;
        this.addId = addId;
        this.payType = payType;
    }

    public static class SellersBean {
        private String sellerId = "";

        public SellersBean(String sellerId, List<ProductsBean> products) {
            this.sellerId = sellerId;
            this.products = products;
        }

        /**
         * Leaves sellerId at its "" default.
         */
        public SellersBean(List<ProductsBean> products) {
            this.products = products;
        }

        private List<ProductsBean> products;

        public static class ProductsBean {
            private String productId;

            public ProductsBean(String productId, int quantity) {
                this.productId = productId;
                this.quantity = quantity;
            }

            private int quantity;

        }
    }
    /**
     * Public fields, so callers can read or change them after construction.
     */
    public static class AddressBean {
        public String province;
        public String city;
        public String address;

        public AddressBean(String province, String city, String address) {
            this.province = province;
            this.city = city;
            this.address = address;
        }
    }
}
