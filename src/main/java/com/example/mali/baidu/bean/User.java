/*
 * A row of the Bmob "User" table: the account's mobile number (the lookup key), its password and
 * the VIP expiry ("yyyy-MM-dd HH:mm:ss", or null/"" when none); each setter returns the same
 * instance, so a changed user can be handed on in one expression.
 */
package com.example.mali.baidu.bean;

import cn.bmob.v3.BmobObject;

public class User extends BmobObject {
    private String mobilePhoneNumber;//手机号码
    private String password;//密码
    private String vipExpireTime;//VIP到期时间

    public String getMobilePhoneNumber() {
        return mobilePhoneNumber;
    }

    public User setMobilePhoneNumber(String mobilePhoneNumber) {
        this.mobilePhoneNumber = mobilePhoneNumber;
        return this;
    }

    public String getPassword() {
        return password;
    }

    public User setPassword(String password) {
        this.password = password;
        return this;
    }

    public String getVipExpireTime() {
        return vipExpireTime;
    }

    public User setVipExpireTime(String vipExpireTime) {
        this.vipExpireTime = vipExpireTime;
        return this;
    }
}
