/*
 * Reply holder with one string field named nothing.
 */
package com.garrarix.lerko.club.Http.Response;

public class SendCodeMessage {
    public String nothing;
}
