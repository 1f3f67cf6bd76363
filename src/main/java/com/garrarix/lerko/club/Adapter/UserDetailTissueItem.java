/*
 * A plain data holder for UserDetailTissueAdapter. Icon is loaded as the row picture, name and
 * position become its texts, and id is what a tap passes to TissueDetail. It has only getters and
 * setters.
 */
package com.garrarix.lerko.club.Adapter;

/**
 * A tissue on a user's profile with the position held there.
 */
public class UserDetailTissueItem {
    private String icon;
    private String name;
    private String position;
    private String id;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
