/*
 * One photo of ActiveTemplateResponse, linked back by template_id.
 */
package com.garrarix.lerko.club.Http.Response;

public class ActiveTemplatePhoto {
    public String id;
    public String template_id;
    public String detail;
}
