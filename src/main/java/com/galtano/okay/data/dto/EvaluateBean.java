/*
 * Holds one response: a numeric code, a success flag, a message and a single nested DataEntity
 * record, each reached through plain getters and setters. DataEntity carries the order and
 * salesperson fields. Its orderId and bizType have getters but no setters, so code here cannot
 * change them and they stay 0 unless something assigns the fields directly.
 */
package com.galtano.okay.data.dto;

public class EvaluateBean {

    private int code;
    private boolean success;
    private String message;
    /**
     * Null until setData is called, so callers of getData must handle null.
     */
    private DataEntity data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Static nested type, so it can be created without an enclosing EvaluateBean instance.
     */
    public static class DataEntity {

        private String grade;
        private String orderState;
        private long orderNo;
        private String salesManName;
        private String tel;
        /**
         * Kept as a raw long rather than a formatted date; the unit is not fixed by this code.
         */
        private long finishTime;
        private long salesMan;
        private String avatar;
        private long orderId;
        private int bizType;

        /**
         * Read-only because there is no setter, so a freshly built DataEntity always returns 0
         * here, and so does getBizType.
         */
        public long getOrderId() {
            return orderId;
        }

        public int getBizType() {
            return bizType;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getOrderState() {
            return orderState;
        }

        public void setOrderState(String orderState) {
            this.orderState = orderState;
        }

        public long getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(long orderNo) {
            this.orderNo = orderNo;
        }

        public String getSalesManName() {
            return salesManName;
        }

        public void setSalesManName(String salesManName) {
            this.salesManName = salesManName;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public long getFinishTime() {
            return finishTime;
        }

        public void setFinishTime(long finishTime) {
            this.finishTime = finishTime;
        }

        public long getSalesMan() {
            return salesMan;
        }

        public void setSalesMan(long salesMan) {
            this.salesMan = salesMan;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
