/*
 * Plain record of a series: id, name, school and status strings.
 */
package com.garrarix.lerko.club.Http.Response;

public class Series {
    public String id;
    public String name;
    public String school;
    public String status;
}
