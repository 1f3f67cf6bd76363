/*
 * One tissue search hit: id, name, user, describe and pic strings.
 */
package com.garrarix.lerko.club.Http.Response;

public class TissueSearchResponse {
    public String id;
    public String name;
    public String user;//负责人名字
    public String describe;//组织描述
    public String pic;//组织图标
}
