/*
 * One member row with id, name, position id and name, and head_pic.
 */
package com.garrarix.lerko.club.Http.Response;

public class TissueMemberResponse {
	public String id;
	public String name;
	public String position_id;
	public String position_name;
	public String head_pic;//用户头像
}
