/*
 * Carries one home page card's values for HomePageActiveAdapter as plain fields. The setters store
 * values unchanged and add no checks.
 */
package com.garrarix.lerko.club.Adapter;

public class HomePageActiveItem {
    private String activityAddress;
    /**
     * Drawable resource id that the adapter sets as the card background.
     */
    private int activityBackgroud;
    /**
     * Shown as given in the card's join status view. No code here maps it from another value.
     */
    private String activityJoinStatus;
    private String activitySignTime;
    private String activityCarryTime;
    /**
     * Sent to ActiveDetail as "active_id" when the card is tapped.
     */
    private String activeId;
    private String activityName;
    /**
     * The adapter hides the count view when this is the empty string. It calls equals on it, so it
     * must not be null, and the same holds for activityAddress.
     */
    private String activityNumber;
    private String activityDepartment;

    public String getActivityAddress() {
        return activityAddress;
    }

    public void setActivityAddress(String activityAddress) {
        this.activityAddress = activityAddress;
    }

    public int getActivityBackgroud() {
        return activityBackgroud;
    }

    public void setActivityBackgroud(int activityBackgroud) {
        this.activityBackgroud = activityBackgroud;
    }

    public String getActivityJoinStatus() {
        return activityJoinStatus;
    }

    public void setActivityJoinStatus(String activityJoinStatus) {
        this.activityJoinStatus = activityJoinStatus;
    }

    public String getActivitySignTime() {
        return activitySignTime;
    }

    public void setActivitySignTime(String activitySignTime) {
        this.activitySignTime = activitySignTime;
    }

    public String getActivityCarryTime() {
        return activityCarryTime;
    }

    public void setActivityCarryTime(String activityCarryTime) {
        this.activityCarryTime = activityCarryTime;
    }

    public String getActiveId() {
        return activeId;
    }

    public void setActiveId(String activeId) {
        this.activeId = activeId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityNumber() {
        return activityNumber;
    }

    public void setActivityNumber(String activityNumber) {
        this.activityNumber = activityNumber;
    }

    public String getActivityDepartment() {
        return activityDepartment;
    }

    public void setActivityDepartment(String activityDepartment) {
        this.activityDepartment = activityDepartment;
    }
}
