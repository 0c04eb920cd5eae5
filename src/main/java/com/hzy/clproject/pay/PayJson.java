/*
 * Holds one payment request's user id, order amount kept as text, numeric id and equipment, all
 * set once by the constructor.
 */
package com.hzy.clproject.pay;

class PayJson {
    String userId;
    String orderMoney;
    int id;
    private String equipment;
    public PayJson(String userId,String orderMoney,int id,String equipment){
        this.userId=userId;
        this.orderMoney=orderMoney;
        this.id=id;
        this.equipment=equipment;
    }
}
