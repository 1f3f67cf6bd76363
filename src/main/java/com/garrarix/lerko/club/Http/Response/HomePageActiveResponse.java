package com.garrarix.lerko.club.Http.Response;

public class HomePageActiveResponse {
    public String id;
    public String name;
    public String num;
    public String address;//具体地址
    public String active_begin;//活动开始时间
    public String active_end;//活动结束时间
    public String sign_begin;//报名开始时间
    public String sign_end;//报名结束时间
    public String user_name;//所属组织
    public String join_num;//参与人数
    public String is_team;//是否团队报名
    /**
     * Here join_status is the sign-up phase, unlike ActiveDetailResponse where it is membership
     * state.
     */
    public String join_status;//报名的情况0未开始,1报名中,2报名结束
    public String need_examime;//是否需要审核
    /**
     * Both limits are strings; compare them as numbers.
     */
    public String max;//最大人数
    public String min;//最小人数
    public String tissue_name;
}
