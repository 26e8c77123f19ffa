/*
 * Extends the Response envelope with a list of days, each a date as text and its list of time
 * entries, each entry holding one time as text. Getters only.
 */
package com.galtano.okay.data.dto;

import java.util.List;

/**
 * The days that can be booked, each with its time ranges.
 */
public class TimeSlot extends Response {
    private List<DataEntity> data;

    public List<DataEntity> getData() { return data; }

    public static class DataEntity {
        private String date;
        private List<TimeValEntity> timeVal;

        public String getDate() { return date; }

        public List<TimeValEntity> getTimeVal() { return timeVal; }

        public static class TimeValEntity {
            private String time;

            public String getTime() { return time; }
        }
    }
}
