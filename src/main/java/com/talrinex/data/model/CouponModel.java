package com.talrinex.data.model;

/**
 * Created empty by the checkout screen; no member is read.
 */
public class CouponModel {
}
