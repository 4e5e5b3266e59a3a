/*
 * One gift in the list given to Bjkyzh_GiftPackageCallBack; it has no setters, so only reflection
 * such as Gson fills it.
 */
package com.tellerel.sdk.bean;

public class GiftPackageBean {

    private String id;
    private String name;
    private String content;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
