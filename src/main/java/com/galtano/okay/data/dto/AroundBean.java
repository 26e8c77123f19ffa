/*
 * Empty class with no fields or methods, so it holds no data.
 */
package com.galtano.okay.data.dto;

public class AroundBean {
}
