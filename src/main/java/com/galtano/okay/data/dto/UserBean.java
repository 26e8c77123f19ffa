/*
 * Extends the Response envelope with one user's profile: icon URL, name, city, address, detail,
 * coordinates and phone, all as text. Only getters exist.
 */
package com.galtano.okay.data.dto;

public class UserBean extends Response {
    private DataEntity data;

    public DataEntity getData() { return data; }

    /**
     * Every field may be null for a user who has not filled it in.
     */
    public static class DataEntity {
        private String iconUrl;
        private String name;
        private String cityName;
        private String address;
        private String addressDetail;
        /**
         * Coordinates are text, so a caller parses them, e.g. "31.2" to 31.2, and must allow null.
         */
        private String latitude;
        private String longitude;
        private String phone;

        public String getIconUrl() { return iconUrl; }

        public String getName() { return name; }

        public String getCityName() { return cityName; }

        public String getAddress() { return address; }

        public String getAddressDetail() { return addressDetail; }

        public String getLatitude() { return latitude; }

        public String getLongitude() { return longitude; }

        public String getPhone() { return phone; }
    }
}
