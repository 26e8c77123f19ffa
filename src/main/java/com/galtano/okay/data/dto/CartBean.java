/*
 * Response holding the cart as a list of lines, each with an id, a count, a checked flag and the
 * commodity. Lines and commodities are Serializable so they can go into an Intent or Bundle. Only
 * the count and the checked flag have setters, so they can be changed locally while everything
 * else stays as it was sent.
 */
package com.galtano.okay.data.dto;

import java.io.Serializable;
import java.util.List;

/**
 * The user's cart: goods with the number wanted.
 */
public class CartBean extends Response {
    private List<DataEntity> data;

    public List<DataEntity> getData() { return data; }

    public static class DataEntity implements Serializable {
        private String id;
        private int number;
        private boolean checked;
        private CommodityEntity commodity;

        public String getId() { return id; }

        public int getNumber() { return number; }

        public void setNumber(int number) { this.number = number; }

        public boolean getChecked() { return checked; }

        public void setChecked(boolean checked) { this.checked = checked; }

        public CommodityEntity getCommodity() { return commodity; }

        /**
         * paymentMethod 1 prices unitPrice in points, 2 in yuan.
         */
        public static class CommodityEntity implements Serializable {
            private String shopImg;
            private String shopName;
            private int paymentMethod;
            /**
             * Read together with paymentMethod: 30 with method 1 is 30 points, and 12.5 with
             * method 2 is 12.5 yuan.
             */
            private double unitPrice;

            public String getShopImg() { return shopImg; }

            public String getShopName() { return shopName; }

            public int getPaymentMethod() { return paymentMethod; }

            public double getUnitPrice() { return unitPrice; }
        }
    }
}
