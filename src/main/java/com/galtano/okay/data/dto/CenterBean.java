/*
 * Response for the user's centre page: name, phone, avatar image, points, vouchers, a version text
 * and the unread count.
 */
package com.galtano.okay.data.dto;

public class CenterBean extends Response {
    private DataEntity data;

    public DataEntity getData() { return data; }

    /**
     * message is the count of unread messages as text; "0" or null shows no badge.
     */
    public static class DataEntity {
        private String name;
        private String phone;
        private String img;
        private int point;
        private int voucher;
        private String version;
        /**
         * Text rather than a number, so it can be null; "3", for example, shows a badge with 3.
         */
        private String message;

        public String getName() { return name; }

        public String getPhone() { return phone; }

        public String getImg() { return img; }

        public int getPoint() { return point; }

        public int getVoucher() { return voucher; }

        public String getVersion() { return version; }

        public String getMessage() { return message; }
    }
}
