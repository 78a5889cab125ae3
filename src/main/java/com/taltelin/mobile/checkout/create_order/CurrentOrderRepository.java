package com.taltelin.mobile.checkout.create_order;

import androidx.annotation.NonNull;

import com.taltelin.mobile.checkout.domain.PendingOrder;
import com.taltelin.mobile.context.TaltelinPreferencesManager;

import javax.inject.Inject;

/**
 * Repository for the current order
 *
 */
public class CurrentOrderRepository {

    private final TaltelinPreferencesManager preferences;

    private final String CURRENT_ORDER_KEY_MASTER = "current_order_master";
    private final String CURRENT_ORDER_KEY_SUB = "current_order_sub";

    @Inject
    public CurrentOrderRepository(TaltelinPreferencesManager preferences) {
        this.preferences = preferences;
    }

    /**
     * Checks if there is a current order
     * @return Boolean of current order status
     */
    public boolean hasOrder() {
        // Both keys must exist; an order with only one id stored counts as no order.
        return preferences.exists(CURRENT_ORDER_KEY_MASTER) && preferences.exists(CURRENT_ORDER_KEY_SUB);
    }

    /**
     * Retrieves the current order
     * @return PendingOrder for the current order
     */
    public PendingOrder getOrder() {
        // A missing key yields null, so getOrder still returns a PendingOrder whose ids may be
        // null when hasOrder is false.
        String masterId = preferences.getString(CURRENT_ORDER_KEY_MASTER, null);
        String subId = preferences.getString(CURRENT_ORDER_KEY_SUB, null);

        return new PendingOrder(masterId, subId);
    }

    /**
     * Sets the current order
     * @param order PendingOrder of order to set as current order
     */
    public void setOrder(@NonNull PendingOrder order) {
        // The two ids are written as separate entries, so a reader between these calls can see a
        // half-written order.
        preferences.setString(CURRENT_ORDER_KEY_MASTER, order.getMasterOrderId());
        preferences.setString(CURRENT_ORDER_KEY_SUB, order.getSubOrderId());
    }

    /**
     * Clears the stored order
     */
    public void clearOrder() {
        // Removes both keys so hasOrder reports false afterwards, even if only one was present.
        preferences.remove(CURRENT_ORDER_KEY_MASTER);
        preferences.remove(CURRENT_ORDER_KEY_SUB);
    }

}
