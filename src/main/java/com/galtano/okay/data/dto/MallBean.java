/*
 * Extends the Response envelope with a page of goods split into two lists. Each GoodsEntity can be
 * put into a Parcel and rebuilt from one, so a single item can be passed between Android
 * components. The write and the read must handle the same six fields in the same order.
 */
package com.galtano.okay.data.dto;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * One page of the mall: goods paid in cash (moneysList) and in points (pointsList).
 */
public class MallBean extends Response {
    private DataEntity data;

    public DataEntity getData() { return data; }

    public static class DataEntity {
        private List<GoodsEntity> moneysList;
        private List<GoodsEntity> pointsList;

        public List<GoodsEntity> getMoneysList() { return moneysList; }

        public List<GoodsEntity> getPointsList() { return pointsList; }

        /**
         * paymentMethod 1 prices unitPrice in points, 2 in yuan. Travels as the "present" extra.
         */
        public static class GoodsEntity implements Parcelable {
            private String id;
            private String shopName;
            private String shopImg;
            private String shopDescribe;
            private int paymentMethod;
            /**
             * A double whatever the paymentMethod; an unset price reads 0.0.
             */
            private double unitPrice;

            public String getId() { return id; }

            public String getShopName() { return shopName; }

            public String getShopImg() { return shopImg; }

            public String getShopDescribe() { return shopDescribe; }

            public int getPaymentMethod() { return paymentMethod; }

            public double getUnitPrice() { return unitPrice; }

            @Override
            public int describeContents() { return 0; }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Fields go out as id, shopName, shopImg, shopDescribe, paymentMethod, unitPrice;
                // the Parcel constructor reads them in this same order, since a Parcel keeps no
                // field names.
                dest.writeString(id);
                dest.writeString(shopName);
                dest.writeString(shopImg);
                dest.writeString(shopDescribe);
                dest.writeInt(paymentMethod);
                dest.writeDouble(unitPrice);
            }

            protected GoodsEntity(Parcel in) {
                id = in.readString();
                shopName = in.readString();
                shopImg = in.readString();
                shopDescribe = in.readString();
                paymentMethod = in.readInt();
                unitPrice = in.readDouble();
            }

            /**
             * Android finds this field by the name CREATOR to rebuild goods from a Parcel;
             * newArray sizes the array for a list of them.
             */
            public static final Creator<GoodsEntity> CREATOR = new Creator<GoodsEntity>() {
                @Override
                public GoodsEntity createFromParcel(Parcel source) { return new GoodsEntity(source); }

                @Override
                public GoodsEntity[] newArray(int size) { return new GoodsEntity[size]; }
            };
        }
    }
}
