/*
 * Carries a user's name, password, phone number and email on a BmobObject subclass; each setter
 * stores its value and returns the same instance, so a user can be filled in one chained
 * expression.
 */
package com.example.mali.baidu.bean;

import cn.bmob.v3.BmobObject;

public class _User extends  BmobObject {
    private String username;
    private String password;
    /**
     * Holds the phone number under the same field name that ConsumeRecord uses.
     */
    private String mobilePhoneNumber;
    private String email;

    public String getUsername() {
        return username;
    }

    public _User setUsername(String username) {
        this.username = username;
        return this;
    }

    public String getPassword() {
        return password;
    }

    public _User setPassword(String password) {
        this.password = password;
        return this;
    }

    public String getMobilePhoneNumber() {
        return mobilePhoneNumber;
    }

    public _User setMobilePhoneNumber(String mobilePhoneNumber) {
        this.mobilePhoneNumber = mobilePhoneNumber;
        return this;
    }

    public String getEmail() {
        return email;
    }

    public _User setEmail(String email) {
        this.email = email;
        return this;
    }
}
