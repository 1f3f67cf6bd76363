/*
 * A plain holder of one application row, with a getter and setter for each field and no logic of
 * its own. Status is stored as a String, so its "1" and "2" values are text, not numbers, and must
 * be compared as strings.
 */
package com.garrarix.lerko.club.Adapter;

/**
 * An application to see the user's mobile. status "1" agreed, "2" ignored, else pending.
 */
public class MobileApplyItem {
    private String id;
    private String userIdTwo;
    private String name;
    private String msg;
    private String source;
    private String pic;
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserIdTwo() {
        return userIdTwo;
    }

    public void setUserIdTwo(String userIdTwo) {
        this.userIdTwo = userIdTwo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
