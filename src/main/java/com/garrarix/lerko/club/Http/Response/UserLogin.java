/*
 * Login reply pairing a user object of caller-chosen type T with a token string.
 */
package com.garrarix.lerko.club.Http.Response;

public class UserLogin<T> {
    public T user;
    public String token;
}
