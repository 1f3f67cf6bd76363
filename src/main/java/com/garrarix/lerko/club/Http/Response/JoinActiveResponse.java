package com.garrarix.lerko.club.Http.Response;

public class JoinActiveResponse {
    public String type;//活动状态 1 个人 2 团队
    public String user_id;//用户id
    public String active_id;//活动id
    public String create_time;//报名时间
    public String active_begin;//活动开始时间
    public String active_end;//活动结束时间
    /**
     * Compare status with the string "2", not the int 2.
     */
    public String status;//报名状态 0团队负责人未通过前为1，通过则为2。然后所有团队成员都报名完毕则为3.
}
