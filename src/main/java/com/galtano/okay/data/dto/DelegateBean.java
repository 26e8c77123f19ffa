/*
 * Wraps the charge created for a buy-for-me order; its fields are set only when the answer is
 * parsed.
 */
package com.galtano.okay.data.dto;

/**
 * Answer to a buy-for-me order: data is the payment charge handed on to the payment screen as JSON.
 */
public class DelegateBean extends Response {
    private DataEntity data;

    public DataEntity getData() { return data; }

    /**
     * amount is in cents.
     */
    public static class DataEntity {
        private String id;
        private String orderNo;
        /**
         * In cents, so 1250 stands for 12.50; divide by 100 to show it.
         */
        private int amount;
        private String channel;

        public String getId() { return id; }

        public String getOrderNo() { return orderNo; }

        public int getAmount() { return amount; }

        public String getChannel() { return channel; }
    }
}
