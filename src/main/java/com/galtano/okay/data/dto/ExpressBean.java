package com.galtano.okay.data.dto;

/**
 * Answer to a placed express or delivery order.
 */
public class ExpressBean extends Response {
}
