/*
 * Holds two text values, token and customerId, with getters only; both stay null until filled.
 */
package com.galtano.okay.data.dto;

/**
 * Stored in Hawk under "login"; token and customerId go with every later request.
 */
public class LoginData {
    private String token;
    private String customerId;

    public String getToken() { return token; }

    public String getCustomerId() { return customerId; }
}
