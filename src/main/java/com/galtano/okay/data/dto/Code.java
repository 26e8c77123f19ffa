/*
 * A Response with no data of its own, for answers where only the base fields matter.
 */
package com.galtano.okay.data.dto;

public class Code extends Response {
}
