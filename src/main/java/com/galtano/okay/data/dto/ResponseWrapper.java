/*
 * Adds a generic list to Response; the element type comes from T.
 */
package com.galtano.okay.data.dto;

import java.util.List;

/**
 * Envelope whose data is a list.
 */
public class ResponseWrapper<T> extends Response {
    private List<T> data;

    public List<T> getData() { return data; }
}
