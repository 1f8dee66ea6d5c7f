package com.calvenix.bestmehndidesigns.util;

/**
 * Reply of the counter request; the app does not read it.
 */
public class ConnectWithUsApi {

    private String status;
    private String msg;
}
