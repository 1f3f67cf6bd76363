/*
 * Plain data holder for one active's detail payload: every scalar value is kept as a string,
 * alongside lists of ActiveDetailUser and ActiveDetailPhotos entries.
 */
package com.garrarix.lerko.club.Http.Response;

import java.util.ArrayList;
import java.util.List;

public class ActiveDetailResponse {

    public String active_status;//活动状态：1，未开始；2、报名中;3、已结束
    public String active_begin;//活动开始时间
    public String active_end;//活动结束时间
    public String address;//具体活动地点
    /**
     * Starts as an empty list, so an instance built without this value has no null list; photo
     * below works the same way.
     */
    public List<ActiveDetailUser> users = new ArrayList<>();//活动参与者
    public String describe;//活动详情
    public String active_name;//活动名称
    public String is_team;//是否团队报名（0无要求，1个人，2团队），前端要根据这个数据来区分跳转什么页面，团队和个人的。个人的就跟之前一样跳转，团队的就跳转到报名页面
    public List<ActiveDetailPhotos> photo = new ArrayList<>();//图片列表
    public String tissue_name;//组织名称
    public String tissue_id;//组织id
    public String join_status; //join_status 加入的状态，为空就是未加入，status加入状态（1待审核，2已通过，3未通过）type加入类型(1是生成状态，2是参与状态)
    public String join_status_type;
    /**
     * max and min are strings, so any counting logic must parse them first.
     */
    public String max;
    public String min;
    public String sign_begin;
    public String sign_end;
    public String is_release;//活动审核状态
    public String member_join;
    public String member_count;
    public String award;
}
