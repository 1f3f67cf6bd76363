/*
 * Entry in TissueDetailResponse.active: id, address, active_name and detail.
 */
package com.garrarix.lerko.club.Http.Response;

public class TissueDetailActive {
    public String id;
    public String address;
    public String active_name;
    public String detail;
}
