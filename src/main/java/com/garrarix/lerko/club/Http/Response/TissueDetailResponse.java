/*
 * Data holder for a tissue detail: description, name, pic and member_count strings, plus photos
 * and active lists that both start empty rather than null.
 */
package com.garrarix.lerko.club.Http.Response;

import java.util.ArrayList;
import java.util.List;

public class TissueDetailResponse {
    public String tissue_describe;
    public String tissue_name;
    public List<TissueDetailPhoto> photos = new ArrayList<>();//组织图片
    public String pic;//组织图标
    public List<TissueDetailActive> active = new ArrayList<>();//组织最近活动
    public String member_count;//成员数量
}
