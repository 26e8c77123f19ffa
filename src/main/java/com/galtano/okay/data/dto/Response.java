/*
 * Three read-only fields; unset ones read as 0, false and null, so an empty answer looks like a
 * failure.
 */
package com.galtano.okay.data.dto;

/**
 * Envelope every answer of the server carries: code 200 means success, any other code comes with a message.
 */
public class Response {
    private int code;
    private boolean success;
    private String message;

    public int getCode() { return code; }

    public boolean isSuccess() { return success; }

    public String getMessage() { return message; }
}
