/*
 * Holds an order's payment figures: cart size, fee total, subtotal, estimated total, authorization
 * total and buffer, and an optional tip. Each field carries Gson's @Expose, so it is included when
 * Gson is configured to require that annotation. The class has no setters and derives nothing from
 * its values, so any relation between the totals comes from whoever builds it.
 */
package com.taltelin.mobile.checkout.domain;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

public class PaymentOrder {

    @Expose
    private int cartSize;
    @Expose
    private double feeTotal;
    @Expose
    private double subtotal;
    @Expose
    private double estimatedTotal;
    @Expose
    private double authorizationTotal;
    @Expose
    private double authorizationBuffer;
    /**
     * Boxed so that a missing tip can be null, which is different from a tip of 0.0. No getter
     * exposes it, so it is read only through serialization and toString.
     */
    @Expose
    @Nullable
    private Double tipAmount;

    /**
     * This six-argument form leaves the tip null by delegating to the full constructor.
     */
    public PaymentOrder(int cartSize, double feeTotal, double subtotal, double estimatedTotal,
                        double authorizationTotal, double authorizationBuffer) {

        this(cartSize, feeTotal, subtotal, estimatedTotal, authorizationTotal,
                authorizationBuffer, null);
    }

    public PaymentOrder(int cartSize, double feeTotal, double subtotal, double estimatedTotal,
                        double authorizationTotal, double authorizationBuffer, @Nullable Double tipAmount) {

        this.cartSize = cartSize;
        this.feeTotal = feeTotal;
        this.subtotal = subtotal;
        this.estimatedTotal = estimatedTotal;
        this.authorizationTotal = authorizationTotal;
        this.authorizationBuffer = authorizationBuffer;
        this.tipAmount = tipAmount;
    }

    public int getCartSize() {
        return cartSize;
    }

    public double getFeeTotal() {
        return feeTotal;
    }

    public double getSubtotal() {
        return subtotal;
    }

    public double getEstimatedTotal() {
        return estimatedTotal;
    }

    public double getAuthorizationTotal() {
        return authorizationTotal;
    }

    public double getAuthorizationBuffer() {
        return authorizationBuffer;
    }

    @Override
    public String toString() {
        // Prints every field with its value in single quotes, and shows a missing tip as 'null'.
        return "PaymentOrder{" +
                "cartSize = '" + cartSize + '\'' +
                ",feeTotal = '" + feeTotal + '\'' +
                ",subtotal = '" + subtotal + '\'' +
                ",estimatedTotal = '" + estimatedTotal + '\'' +
                ",authorizationTotal = '" + authorizationTotal + '\'' +
                ",authorizationBuffer = '" + authorizationBuffer + '\'' +
                ",tipAmount = '" + tipAmount + '\'' +
                "}";
    }
}
