/*
 * One row of a sign-up list, with every field carried as a string.
 */
package com.garrarix.lerko.club.Http.Response;

public class ActiveSignUpListResponse {
    public String pic;
    public String name;
    public String sign;
    public String id;
    public String number;
    public String sign_status;
}
