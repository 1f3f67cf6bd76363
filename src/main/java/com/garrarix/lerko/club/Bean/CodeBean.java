/*
 * Plain data holder whose fields are set or read directly; which fields are meaningful depends on
 * type.
 */
package com.garrarix.lerko.club.Bean;

public class CodeBean {

    public int type;           //二维码类型
    //type：邀请需要具备user_id
    //type：签到需要具备三个属性：user_id、active_id、create_time
    public String active_id;
    public int create_time;
    public int user_id;

}
