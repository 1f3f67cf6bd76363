/*
 * Links a user_id to a tissue and a position, carrying both names, a status and the tissue
 * description.
 */
package com.garrarix.lerko.club.Http.Response;

public class TissueResponse {
    public String id;
    public String tissue_id;
    public String user_id;
    public String position_id;
    public String tissue_name;
    public String position_name;
    public String status;
    public String tissue_describe;
}
