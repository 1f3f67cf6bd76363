/*
 * A plain data holder with a getter and setter for each of its four string fields and no other
 * logic. It carries the position both as an id and as a display name. The two are set separately,
 * and nothing here keeps them in step.
 */
package com.garrarix.lerko.club.Adapter;

/**
 * One member of a tissue with the position held.
 */
public class TissueMemberItem {
    private String pic;
    private String name;
    private String positionId;
    private String positionName;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }
}
