/*
 * A plain data holder for one entry of the user's tissue list, read by TissueAdapter. Name,
 * position and describe fill the row's text views, and tissueId is sent to TissueDetail when the
 * row is tapped. It has no logic beyond getters and setters.
 */
package com.garrarix.lerko.club.Adapter;

/**
 * One of the user's tissues with the user's position in it.
 */
public class TissueItem {
    private String tissueName;
    private String positionName;
    private String describe;
    private String tissueId;

    public String getTissueName() {
        return tissueName;
    }

    public void setTissueName(String tissueName) {
        this.tissueName = tissueName;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getTissueId() {
        return tissueId;
    }

    public void setTissueId(String tissueId) {
        this.tissueId = tissueId;
    }
}
