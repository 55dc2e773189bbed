/*
 * Holds the user's profile for the profile pages. The constructor takes all ten values, and the
 * edit pages can change only the six fields that have setters: userName, sex, birthday, school,
 * job and signature.
 */
package com.qualetro.home.model;

import java.io.Serializable;

/**
 * The user's profile as shown and edited on the profile pages, built from the stored
 * preferences. Serializable, because the edit pages receive it in an Intent extra.
 */
public class UserInfo implements Serializable {
    /**
     * userId, realName, headImgUrl and userPhone are final, so the pages can show them but cannot
     * change them through this object.
     */
    private final String userId;
    private final String realName;
    private String userName;
    private final String headImgUrl;
    private String sex;
    private String birthday;
    private String school;
    private String job;
    private String signature;
    private final String userPhone;

    /**
     * All ten parameters are Strings, so the compiler will not catch two passed in the wrong
     * order; callers must keep this order.
     */
    public UserInfo(String userId, String realName, String userName, String headImgUrl, String sex,
                    String birthday, String school, String job, String signature, String userPhone) {
        this.userId = userId;
        this.realName = realName;
        this.userName = userName;
        this.headImgUrl = headImgUrl;
        this.sex = sex;
        this.birthday = birthday;
        this.school = school;
        this.job = job;
        this.signature = signature;
        this.userPhone = userPhone;
    }

    public String getUserId() {
        return userId;
    }

    public String getRealName() {
        return realName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getUserPhone() {
        return userPhone;
    }
}
