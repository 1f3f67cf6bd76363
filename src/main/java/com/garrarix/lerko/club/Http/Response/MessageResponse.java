package com.garrarix.lerko.club.Http.Response;

public class MessageResponse {
    public String user_id;//用户
    public String user_id_two;//申请人
    /**
     * status is a string; test against "0", "1", "2", not ints.
     */
    public String status;//处理状态:0未处理,1接受,2拒绝
    public String title;//消息名字
    public String type;//消息类型
    public String msg;//文本
    public String create_time;//创建时间
    public String head_pic;//用户头像
    public String id;
}
