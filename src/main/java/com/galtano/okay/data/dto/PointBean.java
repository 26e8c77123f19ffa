/*
 * Extends the Response envelope with the user's point totals and two ArrayLists of history
 * entries. Both entry types can be put into a Parcel; because their nested fields are not
 * Parcelable, each writes those as a JSON string with Gson and parses it back on read. Writes and
 * reads must follow the same order, since a Parcel stores values without names.
 */
package com.galtano.okay.data.dto;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.List;

/**
 * The user's points: current and all-time totals, the recycling orders that earned points and the
 * mall purchases that spent them.
 */
public class PointBean extends Response {
    private DataEntity data;

    public DataEntity getData() { return data; }

    public static class DataEntity {
        private LarClientUserEntity larClientUser;
        /**
         * Declared as ArrayList, the concrete type Bundle and Intent take for lists of
         * Parcelables, and these entries are Parcelable.
         */
        private ArrayList<OrderManagersEntity> orderManagers;
        private ArrayList<IntegralConsumptionsEntity> integralConsumptions;

        public LarClientUserEntity getLarClientUser() { return larClientUser; }

        public ArrayList<OrderManagersEntity> getOrderManagers() { return orderManagers; }

        public ArrayList<IntegralConsumptionsEntity> getIntegralConsumptions() { return integralConsumptions; }

        public static class LarClientUserEntity {
            /**
             * Whole points as ints; an unset total reads 0.
             */
            private int nowPoints;
            private int historyPoints;

            public int getNowPoints() { return nowPoints; }

            public int getHistoryPoints() { return historyPoints; }
        }

        /**
         * A finished recycling order and the points it earned; orderSourceId 1 booked, 2 fixed, 3 QR code.
         */
        public static class OrderManagersEntity implements Parcelable {
            private long finishDate;
            private int orderSourceId;
            private int integral;
            private List<WastrelOrderDetail.DataEntity.ChildOrdersEntity> childOrders;

            public long getFinishDate() { return finishDate; }

            public int getOrderSourceId() { return orderSourceId; }

            public int getIntegral() { return integral; }

            public List<WastrelOrderDetail.DataEntity.ChildOrdersEntity> getChildOrders() { return childOrders; }

            @Override
            public int describeContents() { return 0; }

            /**
             * The child orders are not Parcelable, so they travel as their JSON.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeLong(finishDate);
                dest.writeInt(orderSourceId);
                dest.writeInt(integral);
                // Gson turns a null list into the text "null" and back into null, and an empty
                // list into "[]" and back into an empty list, so both cases survive the trip.
                dest.writeString(new Gson().toJson(childOrders));
            }

            /**
             * Reads finishDate, orderSourceId, integral, then the JSON text, the order
             * writeToParcel uses; swapping two reads would mix values up.
             */
            protected OrderManagersEntity(Parcel in) {
                finishDate = in.readLong();
                orderSourceId = in.readInt();
                integral = in.readInt();
                // The TypeToken keeps the element type, which erasure would lose; with a plain
                // List.class Gson would build maps instead of ChildOrdersEntity objects.
                childOrders = new Gson().fromJson(in.readString(),
                        new TypeToken<List<WastrelOrderDetail.DataEntity.ChildOrdersEntity>>() { }.getType());
            }

            /**
             * Android looks this field up by the name CREATOR when rebuilding an entry from a
             * Parcel.
             */
            public static final Creator<OrderManagersEntity> CREATOR = new Creator<OrderManagersEntity>() {
                @Override
                public OrderManagersEntity createFromParcel(Parcel source) { return new OrderManagersEntity(source); }

                @Override
                public OrderManagersEntity[] newArray(int size) { return new OrderManagersEntity[size]; }
            };
        }

        /**
         * A mall purchase paid with points; commodity is null when the goods are gone.
         */
        public static class IntegralConsumptionsEntity implements Parcelable {
            private long createDate;
            private int number;
            private CartBean.DataEntity.CommodityEntity commodity;

            public long getCreateDate() { return createDate; }

            public int getNumber() { return number; }

            public CartBean.DataEntity.CommodityEntity getCommodity() { return commodity; }

            @Override
            public int describeContents() { return 0; }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeLong(createDate);
                dest.writeInt(number);
                // Same JSON route as the child orders; a null commodity is written as "null" and
                // read back as null.
                dest.writeString(new Gson().toJson(commodity));
            }

            protected IntegralConsumptionsEntity(Parcel in) {
                createDate = in.readLong();
                number = in.readInt();
                // CommodityEntity is not generic, so its class object is enough for Gson here.
                commodity = new Gson().fromJson(in.readString(), CartBean.DataEntity.CommodityEntity.class);
            }

            public static final Creator<IntegralConsumptionsEntity> CREATOR = new Creator<IntegralConsumptionsEntity>() {
                @Override
                public IntegralConsumptionsEntity createFromParcel(Parcel source) { return new IntegralConsumptionsEntity(source); }

                @Override
                public IntegralConsumptionsEntity[] newArray(int size) { return new IntegralConsumptionsEntity[size]; }
            };
        }
    }
}
