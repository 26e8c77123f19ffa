/*
 * Extends the Response envelope with a page whose result list holds messages, each a title,
 * content and a creation time kept as a long. Getters only; an unset createDate reads 0.
 */
package com.galtano.okay.data.dto;

import java.util.List;

/**
 * One page of the user's messages.
 */
public class MessageBean extends Response {
    private DataEntity data;

    public DataEntity getData() { return data; }

    public static class DataEntity {
        private List<ResultEntity> result;

        public List<ResultEntity> getResult() { return result; }

        public static class ResultEntity {
            private String title;
            private String content;
            private long createDate;

            public String getTitle() { return title; }

            public String getContent() { return content; }

            public long getCreateDate() { return createDate; }
        }
    }
}
