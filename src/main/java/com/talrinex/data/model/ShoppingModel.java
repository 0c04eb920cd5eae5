/*
 * Serializable wrapper exposing a list of ProductModel under sellerInfo; the list is null until
 * set.
 */
package com.talrinex.data.model;

import java.io.Serializable;
import java.util.List;

public class ShoppingModel implements Serializable {

    private List<ProductModel> sellerInfo;

    public List<ProductModel> getSellerInfo() {
        return sellerInfo;
    }

    public void setSellerInfo(List<ProductModel> sellerInfo) {
        this.sellerInfo = sellerInfo;
    }
}
