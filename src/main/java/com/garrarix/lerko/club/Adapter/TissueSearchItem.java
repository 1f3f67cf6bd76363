/*
 * A plain data holder read by TissueSearchAdapter. Pic is loaded into the round icon, and name,
 * user and describe go into the row's texts. On a tap, id is passed to TissueDetail as
 * "tissue_id". It has getters and setters only.
 */
package com.garrarix.lerko.club.Adapter;

/**
 * One tissue found by name; user is the leader's name.
 */
public class TissueSearchItem {
    private String id;
    private String name;
    private String describe;
    private String user;
    private String pic;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
