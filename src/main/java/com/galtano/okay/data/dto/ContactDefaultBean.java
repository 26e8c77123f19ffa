/*
 * Wraps a single Contact as data, which must be checked before any field is read.
 */
package com.galtano.okay.data.dto;

/**
 * One contact: the default one, or the one asked for by id; null when there is none.
 */
public class ContactDefaultBean extends Response {
    private Contact data;

    public Contact getData() { return data; }
}
