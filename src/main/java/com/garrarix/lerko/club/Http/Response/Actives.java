/*
 * Data holder for one active in a list, with its active and sign-up begin and end values kept as
 * strings.
 */
package com.garrarix.lerko.club.Http.Response;

public class Actives {
    public String id;
    public String active_name;
    public String detail;
    public String tissue_name;
    public String address;
    public String active_begin;
    public String active_end;
    public String sign_begin;
    public String sign_end;
}
