/*
 * Wraps a reply whose data field is a single string.
 */
package com.garrarix.lerko.club.Http.Response;

public class EmptyResponse {
    public String data;
}
