/*
 * An active entry in UserDetailResponse.active, with active and sign-up begin and end strings.
 */
package com.garrarix.lerko.club.Http.Response;

public class UserDetailActive {
    public String id;
    public String name;
    public String active_begin;
    public String active_end;
    public String sign_begin;
    public String sign_end;
}
