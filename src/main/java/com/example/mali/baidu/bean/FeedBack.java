/*
 * A row of the Bmob "FeedBack" table: the user's feedback text and an optional way to contact them.
 */
package com.example.mali.baidu.bean;

import cn.bmob.v3.BmobObject;

public class FeedBack extends BmobObject {
    private String feedBackContent;//反馈内容
    private String contactWay;//联系方式

    public String getFeedBackContent() {
        return feedBackContent;
    }

    public FeedBack setFeedBackContent(String feedBackContent) {
        this.feedBackContent = feedBackContent;
        return this;
    }

    public String getContactWay() {
        return contactWay;
    }

    public FeedBack setContactWay(String contactWay) {
        this.contactWay = contactWay;
        return this;
    }
}
