/*
 * Extends the Response envelope with one text field, read through getData.
 */
package com.galtano.okay.data.dto;

/**
 * data is the URL of the uploaded image.
 */
public class ImageBean extends Response {
    private String data;

    public String getData() { return data; }
}
