/*
 * User profile record; province, series and school each come as a raw value with a matching _name
 * string, while city has none.
 */
package com.garrarix.lerko.club.Http.Response;

public class User {

    public String id;
    public String name;
    public String mobile;
    public String sex;
    public String head_pic;
    public String status;
    public String province;
    public String city;
    public String series;
    public String school;
    public String province_name;
    public String series_name;
    public String school_name;
}
