/*
 * A user entry in ActiveDetailResponse.users: id, name and head_pic.
 */
package com.garrarix.lerko.club.Http.Response;

public class ActiveDetailUser {
    public String id;
    public String name;
    public String head_pic;
}
