package com.talrinex.data.model;

import java.io.Serializable;

/**
 * The seller of a ProductModel; never read. Serializable because ProductModel travels in an Intent.
 */
public class SellerInfoBean implements Serializable {
}
