/*
 * Wraps one page of bag requests in data: totalCount plus a result list, each item giving the
 * customer, its state as display text and two long time values. Nothing here sets the fields, so
 * anything absent from the answer keeps its Java default, 0 for numbers and null otherwise.
 */
package com.galtano.okay.data.dto;

import java.util.List;

/**
 * One page of the user's recycling-bag requests.
 */
public class BagBean extends Response {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private int totalCount;
        private List<ResultBean> result;

        public int getTotalCount() { return totalCount; }

        public List<ResultBean> getResult() { return result; }

        public static class ResultBean {
            private String customerId;
            private long orderTime;
            private long scheduleDate;
            private String orderStateName;

            public String getCustomerId() { return customerId; }

            public long getOrderTime() { return orderTime; }

            public long getScheduleDate() { return scheduleDate; }

            public String getOrderStateName() { return orderStateName; }
        }
    }
}
