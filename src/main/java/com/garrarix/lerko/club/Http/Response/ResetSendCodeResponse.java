/*
 * Holds a send-code reply as one string field, data.
 */
package com.garrarix.lerko.club.Http.Response;

public class ResetSendCodeResponse {
    public String data;
}
