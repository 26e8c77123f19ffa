/*
 * Adds nothing to Response; only code, success and message are read.
 */
package com.galtano.okay.data.dto;

public class RegisterBean extends Response {
}
