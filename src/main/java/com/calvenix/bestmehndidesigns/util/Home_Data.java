package com.calvenix.bestmehndidesigns.util;

/**
 * Reply of the token and about requests; the app does not read it.
 */
public class Home_Data {

    private String status;
    private String msg;
}
