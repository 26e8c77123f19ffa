/*
 * One banner's image URL, with no Response wrapper around it.
 */
package com.galtano.okay.data.dto;

/**
 * One banner image; the server answers a bare list of these.
 */
public class BannerData {
    private String fileUrl;

    public String getFileUrl() { return fileUrl; }
}
