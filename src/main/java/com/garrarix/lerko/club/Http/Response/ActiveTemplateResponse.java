/*
 * Data holder for an active template: scalar strings plus a photo list that starts empty rather
 * than null.
 */
package com.garrarix.lerko.club.Http.Response;

import java.util.ArrayList;
import java.util.List;

public class ActiveTemplateResponse {
    public String id;
    public String name;
    public String address;
    public String describe;
    public String tissue_name;
    public List<ActiveTemplatePhoto> photo = new ArrayList<>();
}
