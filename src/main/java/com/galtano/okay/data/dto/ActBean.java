/*
 * Response wrapper for activity entries, each with a title, an image URL and a detail URL. The
 * fields have getters only, so they are filled when the answer is parsed, and data, result or any
 * field absent from the answer stays null.
 */
package com.galtano.okay.data.dto;

import java.util.List;

public class ActBean extends Response {
    private DataEntity data;

    public DataEntity getData() { return data; }

    public static class DataEntity {
        private List<ResultEntity> result;

        public List<ResultEntity> getResult() { return result; }

        /**
         * detailUrl is the page a tap opens.
         */
        public static class ResultEntity {
            private String title;
            private String imgUrl;
            private String detailUrl;

            public String getTitle() { return title; }

            public String getImgUrl() { return imgUrl; }

            public String getDetailUrl() { return detailUrl; }
        }
    }
}
