/*
 * Holds the data for one ActiveAdapter row as plain fields. Each setter stores its value
 * unchanged, with no checks or defaults beyond Java's null and 0.
 */
package com.garrarix.lerko.club.Adapter;

public class ActiveItem {
    /**
     * Passed to ActiveDetail as "active_id" when the row is tapped.
     */
    private String id;
    /**
     * A drawable resource id, applied as the row background unless status is 3.
     */
    private int activeBackground;
    private String activeName;
    private String activeDate;
    private String activeAddress;
    private String activeTissue;
    private String activeDetails;
    /**
     * ActiveAdapter reads 3 as a gray background and 2 as hiding the date and tissue fields. The
     * value is also passed to ActiveDetail.
     */
    private int status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getActiveBackground() {
        return activeBackground;
    }

    public void setActiveBackground(int activeBackground) {
        this.activeBackground = activeBackground;
    }

    public String getActiveName() {
        return activeName;
    }

    public void setActiveName(String activeName) {
        this.activeName = activeName;
    }

    public String getActiveDate() {
        return activeDate;
    }

    public void setActiveDate(String activeDate) {
        this.activeDate = activeDate;
    }

    public String getActiveAddress() {
        return activeAddress;
    }

    public void setActiveAddress(String activeAddress) {
        this.activeAddress = activeAddress;
    }

    public String getActiveTissue() {
        return activeTissue;
    }

    public void setActiveTissue(String activeTissue) {
        this.activeTissue = activeTissue;
    }

    public String getActiveDetails() {
        return activeDetails;
    }

    public void setActiveDetails(String activeDetails) {
        this.activeDetails = activeDetails;
    }
}
