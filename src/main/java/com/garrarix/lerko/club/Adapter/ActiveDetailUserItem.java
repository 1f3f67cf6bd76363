package com.garrarix.lerko.club.Adapter;

/**
 * A participant of an activity, shown as an avatar and a name on its detail screen.
 */
public class ActiveDetailUserItem {
    private String id;
    private String activeId;
    private String headPic;
    private String name;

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

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
