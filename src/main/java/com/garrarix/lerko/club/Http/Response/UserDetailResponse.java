/*
 * Detail payload for UserDetailRequest.getUserDetail: profile strings plus lists of
 * UserDetailTissue and UserDetailActive entries, each starting empty rather than null.
 */
package com.garrarix.lerko.club.Http.Response;

import java.util.ArrayList;
import java.util.List;

public class UserDetailResponse {
    public String id;
    public String name;
    public String head_pic;
    public String province;
    public String sex;
    public String school;
    public String series;
    public List<UserDetailTissue> tissue = new ArrayList<>();
    public List<UserDetailActive> active = new ArrayList<>();
    public String mobile;
    public String apply_mobile;
}
