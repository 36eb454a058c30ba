/*
 * Holds one consumption entry as three text values (a phone number, an item name and an amount) on
 * a BmobObject subclass, with setters that return the object so calls can be chained.
 */
package com.example.mali.baidu.bean;

import cn.bmob.v3.BmobObject;

public class ConsumeRecord extends BmobObject{
    private String mobilePhoneNumber;//手机号码

    private String productName;//器材名称
    /**
     * The amount is kept as a String, so any numeric check or arithmetic must parse it first.
     */
    private String consumptionAmount;//消费金额

    public String getMobilePhoneNumber() {
        return mobilePhoneNumber;
    }

    public ConsumeRecord setMobilePhoneNumber(String mobilePhoneNumber) {
        this.mobilePhoneNumber = mobilePhoneNumber;
        return this;
    }

    public String getProductName() {
        return productName;
    }

    public ConsumeRecord setProductName(String productName) {
        this.productName = productName;
        return this;
    }

    public String getConsumptionAmount() {
        return consumptionAmount;
    }

    public ConsumeRecord setConsumptionAmount(String consumptionAmount) {
        this.consumptionAmount = consumptionAmount;
        return this;
    }
}
