/*
 * Extends the Response envelope with a page whose result list holds orders, each with id, status
 * name, booked time and its child orders, whose type is shared with WastrelOrderDetail and
 * PointBean.
 */
package com.galtano.okay.data.dto;

import java.util.List;

/**
 * One page of the user's recycling orders.
 */
public class WastrelOrderBean extends Response {
    private DataEntity data;

    public DataEntity getData() { return data; }

    public static class DataEntity {
        private List<ResultEntity> result;

        public List<ResultEntity> getResult() { return result; }

        /**
         * maaDate is the booked pickup day and time as text.
         */
        public static class ResultEntity {
            private String orderId;
            private String orderStatusName;
            private String maaDate;
            /**
             * Stays null until filled, so check it before iterating.
             */
            private List<WastrelOrderDetail.DataEntity.ChildOrdersEntity> childOrders;

            public String getOrderId() { return orderId; }

            public String getOrderStatusName() { return orderStatusName; }

            public String getMaaDate() { return maaDate; }

            public List<WastrelOrderDetail.DataEntity.ChildOrdersEntity> getChildOrders() { return childOrders; }
        }
    }
}
