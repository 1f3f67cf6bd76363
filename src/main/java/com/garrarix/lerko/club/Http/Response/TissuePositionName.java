/*
 * A position record holding id, name and tissue_id strings.
 */
package com.garrarix.lerko.club.Http.Response;

public class TissuePositionName {
	public String id;
	public String name;
	public String tissue_id; //如果是null，则是系统更新，如果不是null，则是用户自定义职位
}
