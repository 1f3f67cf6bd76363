/*
 * Non-generic envelope: int code and msg, with data fixed as a string.
 */
package com.garrarix.lerko.club.Http.Response;

public class SimpleResponse {
    public int code;
    public String data;
    public String msg;
}
