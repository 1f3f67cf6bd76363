/*
 * A tissue entry in UserDetailResponse.tissue: id, name, job and pic.
 */
package com.garrarix.lerko.club.Http.Response;

public class UserDetailTissue {
    public String id;
    public String name;
    public String job;
    public String pic;
}
