/*
 * Holds one sign-up row as plain strings, with getters and setters and no checks, so any value,
 * including null, passes through unchanged. Counts such as the sign and total numbers stay as text
 * and are never parsed here.
 */
package com.garrarix.lerko.club.Adapter;

/**
 * One row of an activity's sign-up list. signStatus "0" means not yet signed in.
 */
public class ActiveSignUpListItem {
    private String id;
    private String activeId;
    private String name;
    private String pic;
    /**
     * A count kept as a string. A caller has to parse it before any arithmetic, and the parse
     * fails on null or non-numeric text.
     */
    private String signNumber;
    private String totalNumber;
    private String signStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getActiveId() {
        return activeId;
    }

    public void setActiveId(String activeId) {
        this.activeId = activeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getSignNumber() {
        return signNumber;
    }

    public void setSignNumber(String signNumber) {
        this.signNumber = signNumber;
    }

    public String getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(String totalNumber) {
        this.totalNumber = totalNumber;
    }

    public String getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(String signStatus) {
        this.signStatus = signStatus;
    }
}
