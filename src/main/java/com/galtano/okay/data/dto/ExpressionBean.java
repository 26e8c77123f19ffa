/*
 * Extends the Response envelope with a city's price parameters as eight doubles, plus a nested
 * DataEntity of eight text fields. The class only exposes getters, so no method here changes a
 * value once the instance is filled.
 */
package com.galtano.okay.data.dto;

/**
 * The delivery price rules of a city: base fee, per-kilo fee above the weight threshold, per-kilometre fee
 * (distance) above the distance threshold (distanceNew), and the discount rate.
 */
public class ExpressionBean extends Response {
    /**
     * Each double left unset stays 0.0, so a missing rule reads as zero rather than as null or an
     * error.
     */
    private double weightFee;
    private double cityFee;
    private double base;
    private double fee;
    private double distance;
    private double weight;
    private double distanceNew;
    private double discountRate;
    private DataEntity data;

    public double getWeightFee() { return weightFee; }

    public double getCityFee() { return cityFee; }

    public double getBase() { return base; }

    public double getFee() { return fee; }

    public double getDistance() { return distance; }

    public double getWeight() { return weight; }

    public double getDistanceNew() { return distanceNew; }

    public double getDiscountRate() { return discountRate; }

    public DataEntity getData() { return data; }

    /**
     * The form fields ExpressionResultHandler hands to the delivery form, in its order.
     */
    public static class DataEntity {
        /**
         * All eight stay null until filled; getA through getH return them unchanged.
         */
        private String a, b, c, d, e, f, g, h;

        public String getA() { return a; }

        public String getB() { return b; }

        public String getC() { return c; }

        public String getD() { return d; }

        public String getE() { return e; }

        public String getF() { return f; }

        public String getG() { return g; }

        public String getH() { return h; }
    }
}
