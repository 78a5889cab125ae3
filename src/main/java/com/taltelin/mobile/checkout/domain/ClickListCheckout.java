package com.taltelin.mobile.checkout.domain;

import com.taltelin.analytics.scenarios.SubmitOrder;
import com.taltelin.mobile.cart.BasketType;
import com.taltelin.mobile.checkout.createorder.CheckoutContactInfo;
import com.taltelin.mobile.checkout.createorder.CheckoutItem;
import com.taltelin.mobile.checkout.createorder.CreateOrderResponse;
import com.taltelin.mobile.checkout.createorder.Gratuity;
import com.taltelin.mobile.checkout.createorder.OrderAdjustment;
import com.taltelin.mobile.checkout.createorder.OrderAdjustmentType;
import com.taltelin.mobile.checkout.createorder.PriceChange;
import com.taltelin.mobile.checkout.createorder.ShippingMethod;
import com.taltelin.mobile.checkout_service.domain.Promise;
import com.taltelin.mobile.modality.ModalityType;
import com.taltelin.mobile.modality.domain.Modality;
import com.taltelin.mobile.modality.domain.StoreDetails;
import com.taltelin.mobile.store.model.StoreId;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The checkout in progress: the modality and store it is for, the basket it converts, what the
 * shopper picked on each step (slot, quote, card) and what the order service answered when the
 * draft order was created. One instance lives for the app, each checkout starting it over with
 * {@link #setCheckoutModality}.
 */
@Singleton
public class ClickListCheckout {

    /** The card id the payment step uses for an EBT card. */
    public static final String EBT_CARD_ID = "EBT_CARD_ID";

    private ModalityType modalityType = ModalityType.PICKUP;
    private StoreId storeId = new StoreId("", "");
    private StoreDetails storeDetails;
    private BasketType basketType = BasketType.FULFILLABLE;
    private ReferenceItem referenceItem;
    private List<CheckoutItem> unavailableEntities;
    private List<CheckoutItem> orderItemList = new ArrayList<>();
    private boolean instacartOrder;
    private boolean sameDayOrder;
    private boolean hasShippedByTaltelinItems;
    private boolean fallbackDelivery;
    private boolean dspCustomer;
    private Promise promise;
    private String newOrderId;
    private List<ShipQuoteOptionWrapper> shippingOptions = new ArrayList<>();
    private EnrichedQuoteOption selectedEnrichedQuoteOption;
    private SchedulingSlot schedulingSlot;
    private String selectedCardId;
    private int loyalCustomerValue;
    private final Map<String, ShippingMethod> shippingMethods = new HashMap<>();
    private String createOrderErrorTitle;
    private String createOrderErrorBody;
    private List<OrderAdjustment> adjustmentsList;
    private List<PriceChange> priceChanges;
    private Gratuity gratuity;
    private double orderSubTotal;
    private double orderTotal;
    private double tipAmount;
    private CheckoutContactInfo contactInfo = new CheckoutContactInfo("", "", "", false, null);
    private long orderCreatedAt;

    @Inject
    public ClickListCheckout() {
    }

    /**
     * Starts a checkout for {@code modality}: its type and store, with nothing picked yet; the
     * checkout's own modality and store (its step shown again, back from the review) keep the picks.
     */
    public void setCheckoutModality(Modality modality) {
        if (modality.getModalityType() != modalityType || !modality.getStoreId().equals(storeId)) {
            startCheckout(modality.getModalityType(), modality.getStoreId());
        }
        storeDetails = modality.getStoreDetails();
    }

    /**
     * Starts a checkout of the fulfillable basket for {@code modalityType} at {@code storeId},
     * with nothing picked yet.
     */
    public void startCheckout(ModalityType modalityType, StoreId storeId) {
        this.modalityType = modalityType;
        this.storeId = storeId;
        storeDetails = null;
        basketType = BasketType.FULFILLABLE;
        instacartOrder = false;
        sameDayOrder = false;
        fallbackDelivery = false;
        dspCustomer = false;
        promise = null;
        newOrderId = null;
        selectedEnrichedQuoteOption = null;
        schedulingSlot = null;
        selectedCardId = null;
        unavailableEntities = null;
        orderItemList = new ArrayList<>();
        createOrderErrorTitle = null;
        createOrderErrorBody = null;
        adjustmentsList = null;
        priceChanges = null;
        gratuity = null;
        orderSubTotal = 0;
        orderTotal = 0;
        tipAmount = 0;
        orderCreatedAt = 0;
        shippingOptions = new ArrayList<>();
        shippingMethods.clear();
    }

    public ModalityType getModalityType() {
        return modalityType;
    }

    public StoreId getStoreId() {
        return storeId;
    }

    public StoreDetails getStoreDetails() {
        return storeDetails;
    }

    public BasketType getBasketType() {
        return basketType;
    }

    public void setBasketType(BasketType basketType) {
        this.basketType = basketType;
    }

    /** The cart line the shopper is finding a replacement for. */
    public ReferenceItem getReferenceItem() {
        return referenceItem;
    }

    public void setReferenceItem(ReferenceItem referenceItem) {
        this.referenceItem = referenceItem;
    }

    /** The items the order service could not fulfill when the order was created. */
    public List<CheckoutItem> getUnavailableEntities() {
        return unavailableEntities;
    }

    public void setUnavailableEntities(List<CheckoutItem> unavailableEntities) {
        this.unavailableEntities = unavailableEntities;
    }

    public List<CheckoutItem> getOrderItemList() {
        return orderItemList;
    }

    public void setOrderItemList(List<CheckoutItem> orderItemList) {
        this.orderItemList = orderItemList;
    }

    public boolean isInstacartOrder() {
        return instacartOrder;
    }

    public void setInstacartOrder(boolean instacartOrder) {
        this.instacartOrder = instacartOrder;
    }

    public boolean isSameDayOrder() {
        return sameDayOrder;
    }

    public void setSameDayOrder(boolean sameDayOrder) {
        this.sameDayOrder = sameDayOrder;
    }

    public boolean hasShippedByTaltelinItems() {
        return hasShippedByTaltelinItems;
    }

    public void setHasShippedByTaltelinItems(boolean hasShippedByTaltelinItems) {
        this.hasShippedByTaltelinItems = hasShippedByTaltelinItems;
    }

    public void setFallbackDelivery(boolean fallbackDelivery) {
        this.fallbackDelivery = fallbackDelivery;
    }

    /** Whether the shopper holds a delivery savings pass, as the fee service says. */
    public void setDspCustomer(boolean dspCustomer) {
        this.dspCustomer = dspCustomer;
    }

    public Promise getPromise() {
        return promise;
    }

    public void setPromise(Promise promise) {
        this.promise = promise;
    }

    /** The order id the draft order was created under; null until then. */
    public String getNewOrderId() {
        return newOrderId;
    }

    public List<ShipQuoteOptionWrapper> getShippingOptions() {
        return shippingOptions;
    }

    public void setShippingOptions(List<ShipQuoteOptionWrapper> shippingOptions) {
        this.shippingOptions = shippingOptions;
    }

    public EnrichedQuoteOption getSelectedEnrichedQuoteOption() {
        return selectedEnrichedQuoteOption;
    }

    public void setSelectedEnrichedQuoteOption(EnrichedQuoteOption option) {
        this.selectedEnrichedQuoteOption = option;
    }

    /** The slot picked on the scheduling step. */
    public SchedulingSlot getSchedulingSlot() {
        return schedulingSlot;
    }

    public void setSchedulingSlot(SchedulingSlot schedulingSlot) {
        this.schedulingSlot = schedulingSlot;
    }

    public String getSelectedCardId() {
        return selectedCardId;
    }

    public void setSelectedCardId(String selectedCardId) {
        this.selectedCardId = selectedCardId;
    }

    public int getLoyalCustomerValue() {
        return loyalCustomerValue;
    }

    public void setLoyalCustomerValue(int loyalCustomerValue) {
        this.loyalCustomerValue = loyalCustomerValue;
    }

    /** The shipping method the shopper picked for a marketplace seller. */
    public ShippingMethod getShippingMethodByVendorId(String vendorId) {
        return shippingMethods.get(vendorId);
    }

    public void setShippingMethod(String vendorId, ShippingMethod shippingMethod) {
        shippingMethods.put(vendorId, shippingMethod);
    }

    public String getCreateOrderErrorTitle() {
        return createOrderErrorTitle;
    }

    public String getCreateOrderErrorBody() {
        return createOrderErrorBody;
    }

    public void setCreateOrderError(String title, String body) {
        createOrderErrorTitle = title;
        createOrderErrorBody = body;
    }

    /** Who the order is for, as the contact step took it. */
    public CheckoutContactInfo getContactInfo() {
        return contactInfo;
    }

    public void setContactInfo(CheckoutContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }

    public double getTipAmount() {
        return tipAmount;
    }

    /** The tip the shopper picked for a delivery order. */
    public void setTipAmount(double tipAmount) {
        this.tipAmount = tipAmount;
    }

    /** The tip the order service suggests for the drafted order; null when it suggests none. */
    public Gratuity getGratuity() {
        return gratuity;
    }

    /** The prices the order service found changed when it drafted the order; null when none. */
    public List<PriceChange> getPriceChanges() {
        return priceChanges;
    }

    /** What the drafted order's items cost, as the order service priced them. */
    public double getOrderSubTotal() {
        return orderSubTotal;
    }

    /** The drafted order's total (items, fees, tax and promotions), before any tip. */
    public double getOrderTotal() {
        return orderTotal;
    }

    public List<OrderAdjustment> getAdjustmentsList() {
        return adjustmentsList;
    }

    /**
     * Holds what the order service answered for the draft order: its id, adjustments (tax, fees,
     * promotions), totals, changed prices and the tip it suggests, when it suggests one; the time
     * is kept for the order's lead time.
     */
    public void setCreateOrderResponse(CreateOrderResponse response) {
        newOrderId = response.getOrderId();
        adjustmentsList = response.getAdjustmentsList();
        priceChanges = response.getPriceChanges();
        orderSubTotal = response.getOrderSubTotal();
        orderTotal = response.getOrderTotal();
        gratuity = response.getGratuity();
        tipAmount = gratuity != null ? gratuity.getAmount() : 0;
        orderCreatedAt = System.currentTimeMillis();
    }

    // Analytics values of the order, as the submit- and modify-order events report them.

    public String getAnalyticsOrderID() {
        return newOrderId == null ? "" : newOrderId;
    }

    /** How the order is paid: EBT when the EBT card is picked, a credit card otherwise. */
    public SubmitOrder.PaymentMethod getAnalyticsSubmitOrderPaymentMethod() {
        if (selectedCardId == null) {
            return null;
        }
        return EBT_CARD_ID.equals(selectedCardId) ? SubmitOrder.PaymentMethod.Ebt : SubmitOrder.PaymentMethod.CreditCard;
    }

    public String getAnalyticsModifyOrderPaymentMethod() {
        SubmitOrder.PaymentMethod method = getAnalyticsSubmitOrderPaymentMethod();
        return method == null ? null : method.getValue();
    }

    /** Who delivers a delivery order (Instacart or the store's own), null for other modalities. */
    public String getAnalyticsDeliveryService() {
        if (modalityType != ModalityType.DELIVERY) {
            return null;
        }
        return (instacartOrder ? CheckoutDeliveryProvider.InstacartDelivery : CheckoutDeliveryProvider.HomeDelivery)
                .getPurchaseType().toLowerCase();
    }

    public String getAnalyticsSubmitOrderDeliveryService() {
        return getAnalyticsDeliveryService();
    }

    public Boolean getAnalyticsDeliverySavingsPass() {
        return modalityType == ModalityType.DELIVERY ? dspCustomer : null;
    }

    public Boolean getAnalyticsFallbackDelivery() {
        return modalityType == ModalityType.DELIVERY ? fallbackDelivery : null;
    }

    /**
     * Whole hours from the order's creation to the start of the slot picked; null when no slot
     * with a start time was picked or the order is not created yet.
     */
    public Long getAnalyticsOrderLeadTime() {
        if (schedulingSlot == null || schedulingSlot.getPickupBeginTime() == null || orderCreatedAt == 0) {
            return null;
        }
        try {
            java.time.LocalDateTime start = java.time.LocalDateTime.parse(
                    schedulingSlot.getPickupDate() + "T" + schedulingSlot.getPickupBeginTime());
            long startMillis = start.atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
            return Math.max(0, (startMillis - orderCreatedAt) / 3_600_000L);
        } catch (java.time.format.DateTimeParseException e) {
            return null;
        }
    }

    public double getAnalyticsSalesTax() {
        return sumOf(OrderAdjustmentType.TAX);
    }

    public Double getAnalyticsServiceFees() {
        return adjustmentsList == null ? null : sumOf(OrderAdjustmentType.FEE);
    }

    /** The names of the promotions applied to the order; null when none. */
    public List<String> getAnalyticsPromoCode() {
        List<String> codes = new ArrayList<>();
        for (OrderAdjustment adjustment : adjustments()) {
            if (isPromo(adjustment)) {
                codes.add(adjustment.getAdjustmentName());
            }
        }
        return codes.isEmpty() ? null : codes;
    }

    /** What the promotions take off the order, as a positive amount; null when none. */
    public Double getAnalyticsPromoCodeSavings() {
        double savings = 0;
        boolean any = false;
        for (OrderAdjustment adjustment : adjustments()) {
            if (isPromo(adjustment)) {
                savings += Math.abs(adjustment.getAdjustmentAmount());
                any = true;
            }
        }
        return any ? savings : null;
    }

    public Double getAnalyticsTipAmount() {
        return modalityType == ModalityType.DELIVERY ? tipAmount : null;
    }

    private List<OrderAdjustment> adjustments() {
        return adjustmentsList == null ? Collections.emptyList() : adjustmentsList;
    }

    private static boolean isPromo(OrderAdjustment adjustment) {
        return adjustment.getOrderAdjustmentType() == OrderAdjustmentType.PROMO
                || adjustment.getOrderAdjustmentType() == OrderAdjustmentType.PROMO_V2;
    }

    private double sumOf(OrderAdjustmentType type) {
        double sum = 0;
        for (OrderAdjustment adjustment : adjustments()) {
            if (adjustment.getOrderAdjustmentType() == type) {
                sum += adjustment.getAdjustmentAmount();
            }
        }
        return sum;
    }
}
