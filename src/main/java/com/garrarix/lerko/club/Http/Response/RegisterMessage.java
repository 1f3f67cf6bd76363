/*
 * Reply holder carrying one int field named nothing and no other data.
 */
package com.garrarix.lerko.club.Http.Response;

public class RegisterMessage {
    public int nothing;
}
