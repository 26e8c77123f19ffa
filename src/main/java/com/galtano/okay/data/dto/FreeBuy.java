/*
 * Carries the fields of one purchase-and-delivery order so that it can be built from form input
 * and passed between Android components as a Parcelable. All fields are strings except the int
 * city. Data enters through one of two constructors or the setters and leaves through
 * writeToParcel. CREATOR rebuilds an instance by calling the protected Parcel constructor. A
 * Parcel has no field names, so the write and read methods must handle the same fields in the same
 * order, and a new field must be added at the same position in both.
 */
package com.galtano.okay.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class FreeBuy implements Parcelable {
    private String token;
    private int city;                //城市
    private String source;           //来源
    private String customerId;
    private String receiver;         //联系人名字
    private String buyType;          //接单类别
    private String shop;             //商店
    private String goodsName;        //消费品名称
    private String scheduleDate;     //预计送达日期
    private String scheduleTime;     //预计送达时间
    /**
     * The amounts from here on are plain text, so no arithmetic, parsing or rounding happens in
     * this class, and totalCost is never derived from the other costs.
     */
    private String estimateCost;     //预估价格
    private String distance;         //距离
    private String serviceCost;      //跑腿费
    private String coupon;           //优惠金额
    private String saveMoney;        //节省
    private String totalCost;        //实际支付
    private String payType;          //支付方式
    private String remarkText;       //用户留言


    /**
     * Full constructor, which sets all eighteen fields.
     */
    public FreeBuy(String token, int city, String source,
                   String customerId, String receiver, String buyType,
                   String shop, String goodsName, String scheduleDate,
                   String scheduleTime, String estimateCost, String distance,
                   String serviceCost, String coupon, String saveMoney,
                   String totalCost, String payType, String remarkText) {
        this.token = token;
        this.city = city;
        this.source = source;
        this.customerId = customerId;
        this.receiver = receiver;
        this.buyType = buyType;
        this.shop = shop;
        this.goodsName = goodsName;
        this.scheduleDate = scheduleDate;
        this.scheduleTime = scheduleTime;
        this.estimateCost = estimateCost;
        this.distance = distance;
        this.serviceCost = serviceCost;
        this.coupon = coupon;
        this.saveMoney = saveMoney;
        this.totalCost = totalCost;
        this.payType = payType;
        this.remarkText = remarkText;
    }

    /**
     * Same as the full constructor but without payType, which stays null until setPayType is
     * called; writeToParcel still writes that null, and the read side restores it as null.
     */
    public FreeBuy(String token, int city, String source,
                   String customerId, String receiver, String buyType,
                   String shop, String goodsName, String scheduleDate,
                   String scheduleTime, String estimateCost, String distance,
                   String serviceCost, String coupon, String saveMoney,
                   String totalCost, String remarkText) {
        this.token = token;
        this.city = city;
        this.source = source;
        this.customerId = customerId;
        this.receiver = receiver;
        this.buyType = buyType;
        this.shop = shop;
        this.goodsName = goodsName;
        this.scheduleDate = scheduleDate;
        this.scheduleTime = scheduleTime;
        this.estimateCost = estimateCost;
        this.distance = distance;
        this.serviceCost = serviceCost;
        this.coupon = coupon;
        this.saveMoney = saveMoney;
        this.totalCost = totalCost;
        this.remarkText = remarkText;
    }


    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getCity() {
        return city;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getBuyType() {
        return buyType;
    }

    public void setBuyType(String buyType) {
        this.buyType = buyType;
    }

    public String getShop() {
        return shop;
    }

    public void setShop(String shop) {
        this.shop = shop;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public String getScheduleTime() {
        return scheduleTime;
    }

    public void setScheduleTime(String scheduleTime) {
        this.scheduleTime = scheduleTime;
    }

    public String getEstimateCost() {
        return estimateCost;
    }

    public void setEstimateCost(String estimateCost) {
        this.estimateCost = estimateCost;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getServiceCost() {
        return serviceCost;
    }

    public void setServiceCost(String serviceCost) {
        this.serviceCost = serviceCost;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getSaveMoney() {
        return saveMoney;
    }

    public void setSaveMoney(String saveMoney) {
        this.saveMoney = saveMoney;
    }

    public String getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(String totalCost) {
        this.totalCost = totalCost;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getRemarkText() {
        return remarkText;
    }

    public void setRemarkText(String remarkText) {
        this.remarkText = remarkText;
    }

    /**
     * Returns 0 because no field is a file descriptor, so there is nothing special to flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in declaration order and ignores flags, because no field is itself a
     * Parcelable. City is the only int, so it goes through writeInt here and must be read with
     * readInt at the same second position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.token);
        dest.writeInt(this.city);
        dest.writeString(this.source);
        dest.writeString(this.customerId);
        dest.writeString(this.receiver);
        dest.writeString(this.buyType);
        dest.writeString(this.shop);
        dest.writeString(this.goodsName);
        dest.writeString(this.scheduleDate);
        dest.writeString(this.scheduleTime);
        dest.writeString(this.estimateCost);
        dest.writeString(this.distance);
        dest.writeString(this.serviceCost);
        dest.writeString(this.coupon);
        dest.writeString(this.saveMoney);
        dest.writeString(this.totalCost);
        dest.writeString(this.payType);
        dest.writeString(this.remarkText);
    }

    /**
     * Required by the Parcelable contract; Android looks this static field up by name to recreate
     * instances from a Parcel.
     */
    public static final Parcelable.Creator<FreeBuy> CREATOR = new Parcelable.Creator<FreeBuy>() {
        @Override
        public FreeBuy createFromParcel(Parcel source) {
            return new FreeBuy(source);
        }

        @Override
        public FreeBuy[] newArray(int size) {
            return new FreeBuy[size];
        }
    };

    /**
     * Reads back in exactly the order that writeToParcel used: token, then city as an int, then
     * the sixteen strings. If any two reads are swapped, values land in the wrong fields without
     * any error, and a wrong read type shifts every later read.
     */
    protected FreeBuy(Parcel in) {
        this.token = in.readString();
        this.city = in.readInt();
        this.source = in.readString();
        this.customerId = in.readString();
        this.receiver = in.readString();
        this.buyType = in.readString();
        this.shop = in.readString();
        this.goodsName = in.readString();
        this.scheduleDate = in.readString();
        this.scheduleTime = in.readString();
        this.estimateCost = in.readString();
        this.distance = in.readString();
        this.serviceCost = in.readString();
        this.coupon = in.readString();
        this.saveMoney = in.readString();
        this.totalCost = in.readString();
        this.payType = in.readString();
        this.remarkText = in.readString();
    }
}
