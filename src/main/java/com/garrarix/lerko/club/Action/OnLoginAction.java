/*
 * Exposes one public static string that is not final, so any code may reassign it.
 */
package com.garrarix.lerko.club.Action;

public class OnLoginAction {

    //标签
    public static String TAG = "loginAction";
}
