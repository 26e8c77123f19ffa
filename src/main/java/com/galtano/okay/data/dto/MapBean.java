/*
 * Extends the Response envelope with two lists of map points, each point giving latitude and
 * longitude as text plus a name and either a device id or a phone. Only getters exist; nothing
 * here converts the coordinates.
 */
package com.galtano.okay.data.dto;

import java.util.List;

/**
 * Collectors (cars) and stations (houses) of a city; coordinates are bd09ll degrees as text.
 */
public class MapBean extends Response {
    private DataEntity data;

    public DataEntity getData() { return data; }

    public static class DataEntity {
        private List<RecoveryCarEntity> recoveryCar;
        private List<RecoveryHouseEntity> recoveryHouse;

        public List<RecoveryCarEntity> getRecoveryCar() { return recoveryCar; }

        public List<RecoveryHouseEntity> getRecoveryHouse() { return recoveryHouse; }

        public static class RecoveryCarEntity {
            /**
             * Text, not numbers: a caller must parse them, e.g. "39.9" to 39.9, and handle null or
             * malformed values itself.
             */
            private String latitude;
            private String longitude;
            private String manName;
            private String deviceId;

            public String getLatitude() { return latitude; }

            public String getLongitude() { return longitude; }

            public String getManName() { return manName; }

            public String getDeviceId() { return deviceId; }
        }

        public static class RecoveryHouseEntity {
            /**
             * Same text form as the car coordinates, parsed the same way.
             */
            private String latitude;
            private String longitude;
            private String principalName;
            private String phone;

            public String getLatitude() { return latitude; }

            public String getLongitude() { return longitude; }

            public String getPrincipalName() { return principalName; }

            public String getPhone() { return phone; }
        }
    }
}
