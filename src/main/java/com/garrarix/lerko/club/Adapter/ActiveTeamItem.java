/*
 * Holds two strings, isRequire and mobile, each with a plain getter and setter and no checks.
 */
package com.garrarix.lerko.club.Adapter;

public class ActiveTeamItem {
    private String isRequire;
    private String mobile;

    public String getIsRequire() {
        return isRequire;
    }

    public void setIsRequire(String isRequire) {
        this.isRequire = isRequire;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
