/*
 * Pairs a string total with a list of TissueMemberResponse entries that starts empty.
 */
package com.garrarix.lerko.club.Http.Response;

import java.util.ArrayList;
import java.util.List;

public class TissueMemberList {
	public String total; //成员的数量
	public List<TissueMemberResponse> list = new ArrayList<>();//列表
}
