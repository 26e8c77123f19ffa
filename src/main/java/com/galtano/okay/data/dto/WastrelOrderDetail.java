/*
 * Holds the reply to an order-detail request: a status code, a success flag, a message and one
 * DataEntity payload. DataEntity carries the order's own fields and nests the customer address,
 * the assigned salesman, a list of child orders and a list of images. Each child order in turn
 * holds a recycling material, which holds its material type. Every class is a mutable bean of
 * private fields with paired accessors, and no method computes, checks or copies anything, so each
 * getter hands back exactly what its setter last stored, or the Java default when nothing was
 * stored. Instances share no state and need no call order.
 */
package com.galtano.okay.data.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 订单详情api
 */
public class WastrelOrderDetail {

    /**
     * Starts at 0 like any int field, so a reader cannot tell a code that was never set from a
     * code of 0.
     */
    private int code;
    /**
     * Defaults to false; nothing in this class ties it to code, so the two can disagree and a
     * caller should check the one it relies on.
     */
    private boolean success;
    /**
     * Null until setMessage is called.
     */
    private String message;
    /**
     * Null until setData is called, so a chain such as getData().getOrderId() throws
     * NullPointerException on a reply whose payload was never filled in.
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

    /**
     * Returns the stored reference itself, so changes made through it show up in this object.
     */
    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built and filled without an outer WastrelOrderDetail instance
     * and then attached with setData.
     */
    public static class DataEntity {

        /**
         * Most timestamps in this entity are kept as Strings and never parsed here; the exceptions
         * are placeOrder and distributeDate, which are longs.
         */
        private String createDate;
        private String userCoordinate;
        private String failureTypeName;
        private String appUserId;
        private String token;
        /**
         * id and orderId are separate fields with no link between them; setting one leaves the
         * other unchanged.
         */
        private String id;
        private String orderId;
        private int businessTypeId;
        private String businessTypeName;
        /**
         * A long that reads 0 when unset, unlike the String dates, which read null.
         */
        private long placeOrder;
        private int orderStatusId;
        private String orderStatusName;
        /**
         * Null until set; a fresh DataEntity has no address object to read from.
         */
        private LarClientUserAddressEntity larClientUserAddress;
        private String maaDate;
        private int orderSourceId;
        private int paymentTypeId;
        private String paymentTypeName;
        private String confirmPersionId;
        private String confirmPersionName;
        private String finishDate;
        private int completionType;
        private String completionName;
        private String completionIllustrate;
        private String sendSingleId;
        private String sendSingleName;
        /**
         * Stored as a long, unlike cancelDate or takeDate, which are Strings, so the two kinds of
         * date need different handling by callers.
         */
        private long distributeDate;
        private String distributeIllustrate;
        private String cancelOrderIllustrate;
        /**
         * Null until set; the salesman's point totals live on SalesmanEntity and are independent
         * of this entity's integral String.
         */
        private SalesmanEntity salesman;
        /**
         * An int rather than a boolean; it reads 0 when unset, and the same name on the nested
         * classes is a separate field.
         */
        private int enable;
        private int evaluateId;
        private int lengthService;
        private int failureTypeId;
        private int city;
        private String takeDate;
        /**
         * Both lists are null rather than empty until set, so callers need a null check before
         * iterating them.
         */
        private List<ChildOrdersEntity> childOrders;
        private List<RecyclingImg> recyclingImg;
        private String cancelOrderPersonId;
        private String cancelOrderPersonName;
        private String cancelTakePersonId;
        private String cancelTakePersonName;
        private String cancelTakeIllustrate;
        private String cancelTakeDate;
        private String cancelSendPersonName;
        private String cancelSendPersonId;
        private String cancelSendIllustrate;
        private String cancelSendDate;
        private String cancelDate;
        private String orderSourceName;
        private String illustrate;
        private String userId;
        private String userName;

        /**
         * This accessor sits above the grade field it reads, which Java allows because field order
         * inside a class does not matter.
         */
        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        /**
         * Kept as a free String with no range or format check, so any text given to setGrade is
         * returned unchanged.
         */
        private String grade;//推荐星级

        public String getOrderSourceName() {
            return orderSourceName;
        }

        public void setOrderSourceName(String orderSourceName) {
            this.orderSourceName = orderSourceName;
        }

        public String getIllustrate() {
            return illustrate;
        }

        public void setIllustrate(String illustrate) {
            this.illustrate = illustrate;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing images through it
         * changes this entity.
         */
        public List<RecyclingImg> getRecyclingImg() {
            return recyclingImg;
        }


        public void setRecyclingImg(List<RecyclingImg> recyclingImg) {
            this.recyclingImg = recyclingImg;
        }

        /**
         * Takes a String, while the matching getter further down is declared to return Object.
         */
        public void setPaymentTypeName(String paymentTypeName) {
            this.paymentTypeName = paymentTypeName;
        }

        /**
         * Kept as a String with no numeric parsing, so callers that need a number must convert it
         * themselves and handle null.
         */
        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        /**
         * A String here, while SalesmanEntity keeps its own integral as an int; the two are
         * separate fields and are never converted between.
         */
        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public String getPaymentIllustrate() {
            return paymentIllustrate;
        }

        public void setPaymentIllustrate(String paymentIllustrate) {
            this.paymentIllustrate = paymentIllustrate;
        }

        /**
         * Setters for confirmPersionId, confirmPersionName, finishDate and completionName take
         * Strings, but their getters below are declared as Object.
         */
        public void setConfirmPersionId(String confirmPersionId) {
            this.confirmPersionId = confirmPersionId;
        }

        public void setConfirmPersionName(String confirmPersionName) {
            this.confirmPersionName = confirmPersionName;
        }

        public void setFinishDate(String finishDate) {
            this.finishDate = finishDate;
        }

        public void setCompletionName(String completionName) {
            this.completionName = completionName;
        }

        /**
         * Declared after the accessors that use them; placement has no effect on behaviour.
         */
        private String money;//服务金额
        private String integral;//服务积分
        private String paymentIllustrate;//评论


        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getTakeDate() {
            return takeDate;
        }

        public void setTakeDate(String takeDate) {
            this.takeDate = takeDate;
        }

        public String getCancelOrderPersonId() {
            return cancelOrderPersonId;
        }

        public void setCancelOrderPersonId(String cancelOrderPersonId) {
            this.cancelOrderPersonId = cancelOrderPersonId;
        }

        public String getCancelOrderPersonName() {
            return cancelOrderPersonName;
        }

        public void setCancelOrderPersonName(String cancelOrderPersonName) {
            this.cancelOrderPersonName = cancelOrderPersonName;
        }

        /**
         * cancelDate stands apart from cancelTakeDate and cancelSendDate; each of the three is set
         * and read on its own.
         */
        public String getCancelDate() {
            return cancelDate;
        }

        public void setCancelDate(String cancelDate) {
            this.cancelDate = cancelDate;
        }

        /**
         * The cancelTake and cancelSend groups each keep a person id, a person name, an
         * explanation and a date, all as Strings and all null until set.
         */
        public String getCancelTakePersonId() {
            return cancelTakePersonId;
        }

        public void setCancelTakePersonId(String cancelTakePersonId) {
            this.cancelTakePersonId = cancelTakePersonId;
        }

        public String getCancelTakePersonName() {
            return cancelTakePersonName;
        }

        public void setCancelTakePersonName(String cancelTakePersonName) {
            this.cancelTakePersonName = cancelTakePersonName;
        }

        public String getCancelTakeIllustrate() {
            return cancelTakeIllustrate;
        }

        public void setCancelTakeIllustrate(String cancelTakeIllustrate) {
            this.cancelTakeIllustrate = cancelTakeIllustrate;
        }

        public String getCancelTakeDate() {
            return cancelTakeDate;
        }

        public void setCancelTakeDate(String cancelTakeDate) {
            this.cancelTakeDate = cancelTakeDate;
        }

        public String getCancelSendPersonName() {
            return cancelSendPersonName;
        }

        public void setCancelSendPersonName(String cancelSendPersonName) {
            this.cancelSendPersonName = cancelSendPersonName;
        }

        public String getCancelSendPersonId() {
            return cancelSendPersonId;
        }

        public void setCancelSendPersonId(String cancelSendPersonId) {
            this.cancelSendPersonId = cancelSendPersonId;
        }

        public String getCancelSendIllustrate() {
            return cancelSendIllustrate;
        }

        public void setCancelSendIllustrate(String cancelSendIllustrate) {
            this.cancelSendIllustrate = cancelSendIllustrate;
        }

        public String getCancelSendDate() {
            return cancelSendDate;
        }

        public void setCancelSendDate(String cancelSendDate) {
            this.cancelSendDate = cancelSendDate;
        }

        /**
         * Returned exactly as stored, with no date parsing or formatting.
         */
        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getUserCoordinate() {
            return userCoordinate;
        }

        public void setUserCoordinate(String userCoordinate) {
            this.userCoordinate = userCoordinate;
        }

        public String getFailureTypeName() {
            return failureTypeName;
        }

        public void setFailureTypeName(String failureTypeName) {
            this.failureTypeName = failureTypeName;
        }

        public String getAppUserId() {
            return appUserId;
        }

        public void setAppUserId(String appUserId) {
            this.appUserId = appUserId;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public int getBusinessTypeId() {
            return businessTypeId;
        }

        public void setBusinessTypeId(int businessTypeId) {
            this.businessTypeId = businessTypeId;
        }

        public String getBusinessTypeName() {
            return businessTypeName;
        }

        public void setBusinessTypeName(String businessTypeName) {
            this.businessTypeName = businessTypeName;
        }

        /**
         * Returns 0 for an entity whose placeOrder was never set.
         */
        public long getPlaceOrder() {
            return placeOrder;
        }

        public void setPlaceOrder(long placeOrder) {
            this.placeOrder = placeOrder;
        }

        /**
         * orderStatusId and orderStatusName are stored separately; setting the id does not fill in
         * the name, so the two can disagree.
         */
        public int getOrderStatusId() {
            return orderStatusId;
        }

        public void setOrderStatusId(int orderStatusId) {
            this.orderStatusId = orderStatusId;
        }

        public String getOrderStatusName() {
            return orderStatusName;
        }

        public void setOrderStatusName(String orderStatusName) {
            this.orderStatusName = orderStatusName;
        }

        /**
         * Returns the stored address reference, so edits to it change this entity's address too.
         */
        public LarClientUserAddressEntity getLarClientUserAddress() {
            return larClientUserAddress;
        }

        public void setLarClientUserAddress(LarClientUserAddressEntity larClientUserAddress) {
            this.larClientUserAddress = larClientUserAddress;
        }

        public String getMaaDate() {
            return maaDate;
        }

        public void setMaaDate(String maaDate) {
            this.maaDate = maaDate;
        }

        public int getOrderSourceId() {
            return orderSourceId;
        }

        public void setOrderSourceId(int orderSourceId) {
            this.orderSourceId = orderSourceId;
        }

        public int getPaymentTypeId() {
            return paymentTypeId;
        }

        public void setPaymentTypeId(int paymentTypeId) {
            this.paymentTypeId = paymentTypeId;
        }

        /**
         * Declared to return Object although the field is a String, so callers get a String or
         * null and must cast or call toString to use String methods.
         */
        public Object getPaymentTypeName() {
            return paymentTypeName;
        }

        /**
         * Returns the String field typed as Object, like getPaymentTypeName.
         */
        public Object getConfirmPersionId() {
            return confirmPersionId;
        }

        public Object getConfirmPersionName() {
            return confirmPersionName;
        }

        /**
         * The String finishDate typed as Object; no parsing takes place.
         */
        public Object getFinishDate() {
            return finishDate;
        }

        /**
         * completionType is an int that reads 0 when unset, while completionName comes back
         * through an Object-typed getter.
         */
        public int getCompletionType() {
            return completionType;
        }

        public void setCompletionType(int completionType) {
            this.completionType = completionType;
        }

        /**
         * Returns the String completionName typed as Object.
         */
        public Object getCompletionName() {
            return completionName;
        }

        public String getCompletionIllustrate() {
            return completionIllustrate;
        }

        public void setCompletionIllustrate(String completionIllustrate) {
            this.completionIllustrate = completionIllustrate;
        }

        public String getSendSingleId() {
            return sendSingleId;
        }

        public void setSendSingleId(String sendSingleId) {
            this.sendSingleId = sendSingleId;
        }

        public String getSendSingleName() {
            return sendSingleName;
        }

        public void setSendSingleName(String sendSingleName) {
            this.sendSingleName = sendSingleName;
        }

        /**
         * Returns 0 when distributeDate was never set.
         */
        public long getDistributeDate() {
            return distributeDate;
        }

        public void setDistributeDate(long distributeDate) {
            this.distributeDate = distributeDate;
        }

        public String getDistributeIllustrate() {
            return distributeIllustrate;
        }

        public void setDistributeIllustrate(String distributeIllustrate) {
            this.distributeIllustrate = distributeIllustrate;
        }

        public String getCancelOrderIllustrate() {
            return cancelOrderIllustrate;
        }

        public void setCancelOrderIllustrate(String cancelOrderIllustrate) {
            this.cancelOrderIllustrate = cancelOrderIllustrate;
        }

        /**
         * Returns the stored salesman reference, or null if none was set.
         */
        public SalesmanEntity getSalesman() {
            return salesman;
        }

        public void setSalesman(SalesmanEntity salesman) {
            this.salesman = salesman;
        }

        /**
         * An int flag with no allowed range enforced; any value given to setEnable is kept.
         */
        public int getEnable() {
            return enable;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }

        public int getEvaluateId() {
            return evaluateId;
        }

        public void setEvaluateId(int evaluateId) {
            this.evaluateId = evaluateId;
        }

        public int getLengthService() {
            return lengthService;
        }

        public void setLengthService(int lengthService) {
            this.lengthService = lengthService;
        }

        public int getFailureTypeId() {
            return failureTypeId;
        }

        public void setFailureTypeId(int failureTypeId) {
            this.failureTypeId = failureTypeId;
        }

        /**
         * The city is held as an int, not a name, and reads 0 when unset.
         */
        public int getCity() {
            return city;
        }

        public void setCity(int city) {
            this.city = city;
        }

        /**
         * Returns the stored list itself, or null if setChildOrders was never called.
         */
        public List<ChildOrdersEntity> getChildOrders() {
            return childOrders;
        }

        public void setChildOrders(List<ChildOrdersEntity> childOrders) {
            this.childOrders = childOrders;
        }



        /**
         * Six String fields, each null until its setter runs; nothing here checks the format of
         * contact or address.
         */
        public static class LarClientUserAddressEntity {

            private String address;
            private String contact;
            private String detail;
            private String id;
            private String region;
            private String userName;

            /**
             * detail, region and address are three separate Strings; none is built from the
             * others.
             */
            public String getDetail() {
                return detail;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public String getRegion() {
                return region;
            }

            public void setRegion(String region) {
                this.region = region;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getContact() {
                return contact;
            }

            public void setContact(String contact) {
                this.contact = contact;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }
        }

        /**
         * Holds two identifiers, a String id and a long manId, plus four int point counters that
         * read 0 when unset.
         */
        public static class SalesmanEntity {

            private String id;
            /**
             * A long, unlike the String id above; the two are not kept in step.
             */
            private long manId;
            private String manName;
            private String deviceId;
            private int enable;

            /**
             * integral, rechargeIntegral, giveIntegral and expenditureIntegral are four
             * independent ints; no getter derives one from the others.
             */
            public int getIntegral() {
                return integral;
            }

            public void setIntegral(int integral) {
                this.integral = integral;
            }

            public int getRechargeIntegral() {
                return rechargeIntegral;
            }

            public void setRechargeIntegral(int rechargeIntegral) {
                this.rechargeIntegral = rechargeIntegral;
            }

            public int getGiveIntegral() {
                return giveIntegral;
            }

            public void setGiveIntegral(int giveIntegral) {
                this.giveIntegral = giveIntegral;
            }

            public int getExpenditureIntegral() {
                return expenditureIntegral;
            }

            public void setExpenditureIntegral(int expenditureIntegral) {
                this.expenditureIntegral = expenditureIntegral;
            }

            /**
             * Declared below the accessors that read them, which Java permits.
             */
            private int integral;
            private int rechargeIntegral;
            private int giveIntegral;
            private int expenditureIntegral;

            /**
             * Setters are grouped ahead of the getters; each pair still reads and writes one
             * field.
             */
            public void setId(String id) {
                this.id = id;
            }

            public void setManId(long manId) {
                this.manId = manId;
            }

            public void setManName(String manName) {
                this.manName = manName;
            }

            public void setDeviceId(String deviceId) {
                this.deviceId = deviceId;
            }

            public void setEnable(int enable) {
                this.enable = enable;
            }

            /**
             * Returns null until setId is called.
             */
            public String getId() {
                return id;
            }

            public long getManId() {
                return manId;
            }

            public String getManName() {
                return manName;
            }

            public String getDeviceId() {
                return deviceId;
            }

            public int getEnable() {
                return enable;
            }
        }

        /**
         * One entry of DataEntity.childOrders, holding a goods description, a count and the
         * material it refers to.
         */
        public static class ChildOrdersEntity {

            private String id;
            private String goodsDescribe;
            private OrderManager orderManager;
            /**
             * Reads 0 when unset; no lower bound is checked, so a negative count is stored as
             * given.
             */
            private int number;
            private int enable;
            /**
             * An int that reads 0 when unset, separate from enable.
             */
            private int confirmOrder;
            /**
             * Null until set, so reading the material's name through a child order needs a null
             * check at this level.
             */
            private RecyclingMaterialEntity recyclingMaterial;

            public String getGoodsDescribe() {
                return goodsDescribe;
            }

            public void setGoodsDescribe(String goodsDescribe) {
                this.goodsDescribe = goodsDescribe;
            }

            public OrderManager getOrderManager() {
                return orderManager;
            }

            public void setOrderManager(OrderManager orderManager) {
                this.orderManager = orderManager;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Returns the stored material reference itself, not a copy.
             */
            public RecyclingMaterialEntity getRecyclingMaterial() {
                return recyclingMaterial;
            }

            public void setRecyclingMaterial(RecyclingMaterialEntity recyclingMaterial) {
                this.recyclingMaterial = recyclingMaterial;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public int getEnable() {
                return enable;
            }

            public void setEnable(int enable) {
                this.enable = enable;
            }

            public int getConfirmOrder() {
                return confirmOrder;
            }

            public void setConfirmOrder(int confirmOrder) {
                this.confirmOrder = confirmOrder;
            }

            /**
             * Implements Serializable, which for Java serialization also needs every non-transient
             * field type to be serializable; String is, and RecyclingTypeIdEntity implements the
             * interface below. No serialVersionUID is declared, so Java derives one from the
             * class's shape, and changing its members changes that id and makes bytes written
             * earlier unreadable.
             */
            public static class RecyclingMaterialEntity implements Serializable {
                private String id;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                /**
                 * Returns null when no type was set.
                 */
                public RecyclingTypeIdEntity getRecyclingTypeId() {
                    return recyclingTypeId;
                }

                public void setRecyclingTypeId(RecyclingTypeIdEntity recyclingTypeId) {
                    this.recyclingTypeId = recyclingTypeId;
                }

                public String getGoodsId() {
                    return goodsId;
                }

                public void setGoodsId(String goodsId) {
                    this.goodsId = goodsId;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }

                public String getMeteringCompany() {
                    return meteringCompany;
                }

                public void setMeteringCompany(String meteringCompany) {
                    this.meteringCompany = meteringCompany;
                }

                /**
                 * Stored as given, with no check that it holds a usable address.
                 */
                public String getImgUrl() {
                    return imgUrl;
                }

                public void setImgUrl(String imgUrl) {
                    this.imgUrl = imgUrl;
                }

                /**
                 * startUsing and startUsingForApp are two separate ints; setting one leaves the
                 * other at its old value, 0 by default.
                 */
                public int getStartUsing() {
                    return startUsing;
                }

                public void setStartUsing(int startUsing) {
                    this.startUsing = startUsing;
                }

                public int getStartUsingForApp() {
                    return startUsingForApp;
                }

                public void setStartUsingForApp(int startUsingForApp) {
                    this.startUsingForApp = startUsingForApp;
                }

                /**
                 * The remaining fields sit below their accessors; placement has no effect on
                 * behaviour.
                 */
                private RecyclingTypeIdEntity recyclingTypeId;
                private String goodsId;
                private String goodsName;
                private String meteringCompany;
                private String imgUrl;
                private int startUsing;
                private int startUsingForApp;
                /**
                 * This enable belongs to the material alone and does not follow the enable of the
                 * child order or of the material type.
                 */
                private int enable;

                public int getEnable() {
                    return enable;
                }

                public void setEnable(int enable) {
                    this.enable = enable;
                }

                /**
                 * Serializable as well, which lets a RecyclingMaterialEntity that holds one be
                 * serialized; it keeps an id, a type name and its own enable flag.
                 */
                public static class RecyclingTypeIdEntity implements Serializable {

                    private String id;
                    private String typeName;

                    /**
                     * The accessor appears above the enable field it reads, which Java permits.
                     */
                    public int getEnable() {
                        return enable;
                    }

                    public void setEnable(int enable) {
                        this.enable = enable;
                    }

                    private int enable;

                    /**
                     * Setters come before getters here; each pair still reads and writes one
                     * field.
                     */
                    public void setId(String id) {
                        this.id = id;
                    }

                    public void setTypeName(String typeName) {
                        this.typeName = typeName;
                    }

                    /**
                     * Returns null until setId is called.
                     */
                    public String getId() {
                        return id;
                    }

                    public String getTypeName() {
                        return typeName;
                    }
                }
            }
        }
    }
}
