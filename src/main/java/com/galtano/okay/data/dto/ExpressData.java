/*
 * Extends the common Response envelope with a list of express companies, each given as an id and a
 * display name.
 */
package com.galtano.okay.data.dto;

import java.util.List;

public class ExpressData extends Response {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    /**
     * express is the company's id.
     */
    public static class DataBean {
        private String express;
        private String expressName;

        public String getExpress() { return express; }

        public String getExpressName() { return expressName; }
    }
}
