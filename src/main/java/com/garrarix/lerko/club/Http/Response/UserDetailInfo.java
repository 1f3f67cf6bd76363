/*
 * Profile data returned by UserInfoRequest.getUserInfo inside BaseResponse; raw sex, province,
 * school and series values sit beside their _name strings, while city has none.
 */
package com.garrarix.lerko.club.Http.Response;

public class UserDetailInfo {
    public String id;
    public String mobile;
    public String name;
    public String status;
    public String head_pic;
    public String sex;
    public String province;
    public String city;
    public String school;
    public String series;
    public String school_name;
    public String series_name;
    public String province_name;
    public String sex_name;
}
