/*
 * Wraps one page of mall orders: totals for paging plus a result list, each order with its
 * creation time, id and cart lines. A cart line reuses CartBean's commodity type, so the cart's
 * rules for name, image and price apply to ordered goods as well.
 */
package com.galtano.okay.data.dto;

import java.util.List;

/**
 * One page of the user's mall orders.
 */
public class BuyListBean extends Response {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private int totalCount;
        private int totalPages;
        private List<ResultBean> result;

        public int getTotalCount() { return totalCount; }

        public int getTotalPages() { return totalPages; }

        public List<ResultBean> getResult() { return result; }

        public static class ResultBean {
            private long createDate;
            private String orderId;
            private List<ShoppingCartsBean> shoppingCarts;

            public long getCreateDate() { return createDate; }

            public String getOrderId() { return orderId; }

            public List<ShoppingCartsBean> getShoppingCarts() { return shoppingCarts; }

            /**
             * One line of an order: how many of one commodity were bought.
             */
            public static class ShoppingCartsBean {
                private int number;
                private CartBean.DataEntity.CommodityEntity commodity;

                public int getNumber() { return number; }

                public CartBean.DataEntity.CommodityEntity getCommodity() { return commodity; }
            }
        }
    }
}
