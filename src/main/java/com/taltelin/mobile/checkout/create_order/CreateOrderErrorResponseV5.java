package com.taltelin.mobile.checkout.create_order;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.taltelin.mobile.util.app.BaseErrorResponse;

import java.util.Objects;

/**
 * Object representation of the error response for converting a cart into a new order for v5
 * services.
 */

public class CreateOrderErrorResponseV5 extends BaseErrorResponse {

    @Expose
    @SerializedName("userInfo")
    private UserInfo userInfo;

    public CreateOrderErrorResponseV5(UserInfo userInfo, String restError, String type,
                                      int status, @Nullable String message) {

        super(restError, type, status, message);
        this.userInfo = userInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CreateOrderErrorResponseV5 that = (CreateOrderErrorResponseV5) o;
        // Only userInfo is compared; fields held by BaseErrorResponse do not take part, so two
        // errors with different status or message but equal userInfo are equal.
        return Objects.equals(userInfo, that.userInfo);
    }

    @Override
    public int hashCode() {
        // Hashes only userInfo so it stays consistent with equals.
        return Objects.hash(userInfo);
    }

    @Override
    public String toString() {
        return "CreateOrderErrorResponseV5{" +
                "userInfo=" + userInfo +
                '}';
    }

    /**
     * Gets the user info attached to the error.
     * @return The user info of the error.
     */
    public UserInfo getUserInfo() {
        return userInfo;
    }
}
