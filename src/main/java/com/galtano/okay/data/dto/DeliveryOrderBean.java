/*
 * Wraps one page of same-city delivery orders in data.result, with no total count, as in
 * DelegateOrderBean. Each order gives its number, state text, schedule date and time, and goods.
 */
package com.galtano.okay.data.dto;

import java.util.List;

/**
 * One page of the user's same-city delivery orders.
 */
public class DeliveryOrderBean extends Response {
    private DataEntity data;

    public DataEntity getData() { return data; }

    public static class DataEntity {
        private List<ResultEntity> result;

        public List<ResultEntity> getResult() { return result; }

        public static class ResultEntity {
            private String orderNo;
            private String orderState;
            private long scheduleDate;
            private String scheduleTime;
            private String goodsName;
            /**
             * The weight is text as sent, so it must be parsed before it is compared or summed.
             */
            private String goodsWeight;

            public String getOrderNo() { return orderNo; }

            public String getOrderState() { return orderState; }

            public long getScheduleDate() { return scheduleDate; }

            public String getScheduleTime() { return scheduleTime; }

            public String getGoodsName() { return goodsName; }

            public String getGoodsWeight() { return goodsWeight; }
        }
    }
}
