/*
 * Extends the Response envelope with a DataEntity whose result list holds one ResultEntity per
 * order: its number, state, schedule, goods and express company. Every field is read-only through
 * getters.
 */
package com.galtano.okay.data.dto;

import java.util.List;

/**
 * One page of the user's express orders.
 */
public class ExpressOrderBean extends Response {
    private DataEntity data;

    public DataEntity getData() { return data; }

    public static class DataEntity {
        private List<ResultEntity> result;

        public List<ResultEntity> getResult() { return result; }

        public static class ResultEntity {
            private String orderNo;
            private String orderState;
            /**
             * A long, unlike scheduleTime beside it, which is text; an absent value reads as 0
             * rather than null.
             */
            private long scheduleDate;
            private String scheduleTime;
            private String goodsType;
            private String goodsWeight;
            private String expressCompanyName;

            public String getOrderNo() { return orderNo; }

            public String getOrderState() { return orderState; }

            public long getScheduleDate() { return scheduleDate; }

            public String getScheduleTime() { return scheduleTime; }

            public String getGoodsType() { return goodsType; }

            public String getGoodsWeight() { return goodsWeight; }

            public String getExpressCompanyName() { return expressCompanyName; }
        }
    }
}
