package com.garrarix.lerko.club.Http.Response;

public class MobileApplyResponse {
	public String id;
	public String user_id;//用户
	public String user_id_two;//申请人
	public String active_id;//活动
	public String active;//活动
	public String name;//申请人名字
	public String msg;//申请内容
	/**
	 * Here 0 means pending, whereas in ActiveDetailResponse.join_status 1 means pending.
	 */
	public String status;//审批状态,0待审核,1通过,2不通过
	public String head_pic;//申请人头像
}
