/*
 * One entry of the photo list in ActiveDetailResponse, keyed by active_id.
 */
package com.garrarix.lerko.club.Http.Response;

public class ActiveDetailPhotos {
    public String id;
    public String active_id;
    public String detail;
}
