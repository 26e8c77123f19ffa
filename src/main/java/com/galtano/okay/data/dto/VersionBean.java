/*
 * Extends the Response envelope with an optional version: an int number and a url string.
 */
package com.galtano.okay.data.dto;

public class VersionBean extends Response {
    private DataEntity data;

    /**
     * Null when there is no version to offer.
     */
    public DataEntity getData() { return data; }

    public static class DataEntity {
        /**
         * An unset number reads 0.
         */
        private int versionNo;
        private String url;

        public int getVersionNo() { return versionNo; }

        public String getUrl() { return url; }
    }
}
