/*
 * Extends the Response envelope with one DataEntity that gathers every field an order of any kind
 * may carry: ids, state and times, the salesman, sender and addressee, goods, schedule, costs,
 * payment and shop. A field an order kind does not use stays at its default, null for text, 0 for
 * a long and false for the boolean. Only getters exist, so the detail is read-only once filled.
 */
package com.galtano.okay.data.dto;

/**
 * Detail of an express, delivery or buy-for-me order. Amounts and distances are text as shown; evaluate
 * is the rating in percent, null before the order is rated.
 */
public class OrderDetail extends Response {
    private DataEntity data;

    public DataEntity getData() { return data; }

    public static class DataEntity {
        /**
         * id and orderId are separate longs; neither is derived from the other here, and orderNo
         * is a third, text identifier.
         */
        private long id;
        private long orderId;
        private String orderNo;
        private String orderState;
        /**
         * orderTime and scheduleDate are longs, while scheduleTime is text; format them
         * separately.
         */
        private long orderTime;
        private String bizType;
        /**
         * The salesman's numeric id as a long, 0 when unset, while salesManName and tel are text.
         */
        private long salesMan;
        private String salesManName;
        private String tel;
        /**
         * Kept as text, so a caller parses it before comparing, e.g. "80" to the int 80.
         */
        private String evaluate;
        private String senderUserName;
        private String senderContact;
        private String senderAddress;
        private String addresseeUserName;
        private String addresseeContact;
        private String addresseeAddress;
        private String goodsName;
        private String goodsWeight;
        private String goodsType;
        private String expressCompanyName;
        private String distance;
        private long scheduleDate;
        private String scheduleTime;
        /**
         * Summing money figures needs parsing first, e.g. "12.5" plus "3" gives 15.5.
         */
        private String serviceCost;
        private String estimateCost;
        private String coupon;
        private String voucherMoney;
        private String payWay;
        private String payType;
        private String remarkText;
        private String totalMoney;
        private String totalCost;
        private String buyTypeName;
        private String shopName;
        /**
         * A primitive boolean, so a missing value reads false, never null; its getter carries the
         * same name as the field.
         */
        private boolean isOvertime;

        public long getId() { return id; }

        public long getOrderId() { return orderId; }

        public String getOrderNo() { return orderNo; }

        public String getOrderState() { return orderState; }

        public long getOrderTime() { return orderTime; }

        public String getBizType() { return bizType; }

        public long getSalesMan() { return salesMan; }

        public String getSalesManName() { return salesManName; }

        public String getTel() { return tel; }

        public String getEvaluate() { return evaluate; }

        public String getSenderUserName() { return senderUserName; }

        public String getSenderContact() { return senderContact; }

        public String getSenderAddress() { return senderAddress; }

        public String getAddresseeUserName() { return addresseeUserName; }

        public String getAddresseeContact() { return addresseeContact; }

        public String getAddresseeAddress() { return addresseeAddress; }

        public String getGoodsName() { return goodsName; }

        public String getGoodsWeight() { return goodsWeight; }

        public String getGoodsType() { return goodsType; }

        public String getExpressCompanyName() { return expressCompanyName; }

        public String getDistance() { return distance; }

        public long getScheduleDate() { return scheduleDate; }

        public String getScheduleTime() { return scheduleTime; }

        public String getServiceCost() { return serviceCost; }

        public String getEstimateCost() { return estimateCost; }

        public String getCoupon() { return coupon; }

        public String getVoucherMoney() { return voucherMoney; }

        public String getPayWay() { return payWay; }

        public String getPayType() { return payType; }

        public String getRemarkText() { return remarkText; }

        public String getTotalMoney() { return totalMoney; }

        public String getTotalCost() { return totalCost; }

        public String getBuyTypeName() { return buyTypeName; }

        public String getShopName() { return shopName; }

        public boolean isOvertime() { return isOvertime; }
    }
}
