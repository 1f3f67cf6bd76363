/*
 * Holds the single token string of a refresh-token reply.
 */
package com.garrarix.lerko.club.Http.Response;

public class RefreshToken {
    public String token;
}
