/*
 * One active entry of a square listing; num, join_num and max are strings, so arithmetic on them
 * needs parsing first.
 */
package com.garrarix.lerko.club.Http.Response;

public class SquareActiveResponse {
    public String id;
    public String name;
    public String num;
    public String address;
    public String active_begin;
    public String active_end;
    public String tissue_id;
    public String tissue_name;
    public String sign_begin;
    public String sign_end;
    public String join_num;
    public String join_status;
    public String max;
}
