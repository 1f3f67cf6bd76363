package com.garrarix.lerko.club.Bean;

/**
 * One school of allSchool.json and the id of its province in provinces.json.
 */
public class SchoolBean {
    private String id;
    private String school;
    private String provinceid;

    public String getId() {
        return id;
    }

    public String getSchool() {
        return school;
    }

    public String getProvinceid() {
        return provinceid;
    }
}
