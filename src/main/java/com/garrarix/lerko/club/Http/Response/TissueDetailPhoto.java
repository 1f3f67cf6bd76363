/*
 * Entry in TissueDetailResponse.photos, linked back by tissue_id.
 */
package com.garrarix.lerko.club.Http.Response;

public class TissueDetailPhoto {
    public String id;
    public String detail;
    public String tissue_id;
}
