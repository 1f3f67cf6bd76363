/*
 * Generic list envelope: int code, msg, and a data list starting empty rather than null.
 */
package com.garrarix.lerko.club.Http.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * List Request Base Response
 */

public class BaseListResponse <T>{
    public int code;
    public String msg;
    public List<T> data = new ArrayList<>();
}
