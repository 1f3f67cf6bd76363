/*
 * Reply holder whose only content is the string data field.
 */
package com.garrarix.lerko.club.Http.Response;

public class ResetPasswordResponse {
    public String data;
}
