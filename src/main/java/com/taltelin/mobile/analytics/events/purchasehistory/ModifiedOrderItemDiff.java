package com.taltelin.mobile.analytics.events.purchasehistory;

import androidx.annotation.NonNull;

import com.taltelin.mobile.purchasehistory.model.OrderItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

/**
 * This class takes two lists of OrderItem instances and detects differences between the items in each, where differences are defined as such:
 *
 * Added item:
 *      1. There is an OrderItem in the new list that is not in the old list, or
 *      2. An item's quantity went up; a copy carrying the increase is recorded.
 * Removed item:
 *      1. There is an OrderItem in the old list that is not in the new list, or
 *      2. An item's quantity went down; a copy carrying the decrease is recorded.
 * Changed item:
 *      1. The quantity is the same but another field (substitutes, special instructions) differs.
 *
 * This class will return three lists:  one for added OrderItems, one for removed order items, and one for changed order items.
 * It will be the responsibility of the caller of this class to interpret this data.
 */
public class ModifiedOrderItemDiff {

    // Fields
    private List<OrderItem> addedOrderItems;
    private List<OrderItem> changedOrderItems;
    private List<OrderItem> removedOrderItems;

    @Inject
    public ModifiedOrderItemDiff(){
    }

    @NonNull
    public List<OrderItem> getAddedOrderItems(){
        // Returns the live list from the last analysis; each new analysis replaces it with a fresh
        // list.
        return addedOrderItems;
    }

    @NonNull
    public List<OrderItem> getRemovedOrderItems(){
        return removedOrderItems;
    }

    @NonNull
    public List<OrderItem> getChangedOrderItems(){
        return changedOrderItems;
    }

    // Public Methods
    /**
     * Method to perform the analysis of two lists of Order Items
     */
    public void performAnalysis(@NonNull List<OrderItem> originalItems, @NonNull List<OrderItem> updatedItems){
        // Fails fast on a null list; null entries inside a list are skipped later by
        // buildItemsMap.
        Objects.requireNonNull(originalItems);
        Objects.requireNonNull(updatedItems);
        addedOrderItems = new ArrayList<>();
        removedOrderItems = new ArrayList<>();
        changedOrderItems = new ArrayList<>();
        // Keying by id means that if an id appears twice in one list, only the last item with that
        // id is compared.
        Map<String, OrderItem> originalItemsMap = buildItemsMap(originalItems);
        Map<String, OrderItem> updatedItemsMap = buildItemsMap(updatedItems);
        for(Map.Entry<String, OrderItem> updatedItemsEntry : updatedItemsMap.entrySet()){
            OrderItem orderItemInUpdatedList = updatedItemsEntry.getValue();
            if(originalItemsMap.containsKey(orderItemInUpdatedList.getId())){
                OrderItem originalItem = originalItemsMap.get(orderItemInUpdatedList.getId());
                // An item matched by id and equal in quantity, substitutes and special
                // instructions goes into none of the lists.
                if(!compareFields(originalItem, orderItemInUpdatedList)){
                    // If the quantities are the same, and anything else is different, then this is a changed Item.  Otherwise, record the
                    // quantity difference as an orderItem
                    if(orderItemInUpdatedList.getQuantity() == originalItem.getQuantity()){
                        changedOrderItems.add(orderItemInUpdatedList);
                    }else if(orderItemInUpdatedList.getQuantity()>originalItem.getQuantity()){
                        // Records only the increase, e.g. an original quantity of 2 raised to 5 is
                        // recorded as an added copy with quantity 3.
                        addedOrderItems.add(copyOrderItemWithQuantity(orderItemInUpdatedList, orderItemInUpdatedList.getQuantity() - originalItem.getQuantity()));
                    }else{
                        // Records the decrease as a positive number, e.g. 5 lowered to 2 is
                        // recorded as a removed copy with quantity 3.
                        removedOrderItems.add(copyOrderItemWithQuantity(orderItemInUpdatedList, originalItem.getQuantity() - orderItemInUpdatedList.getQuantity()));
                    }
                }
            }else{
                addedOrderItems.add(orderItemInUpdatedList);
            }
        }
        // This second pass is needed because the first loop only sees ids that are present in the
        // updated list.
        for(Map.Entry<String, OrderItem> originalListEntry: originalItemsMap.entrySet()){
            OrderItem orderItemInOriginalList = originalListEntry.getValue();
            if(!updatedItemsMap.containsKey(orderItemInOriginalList.getId())){
                removedOrderItems.add(orderItemInOriginalList);
            }
        }
    }
    // Private Methods

    /**
     * Method to compare the different fields of two Order Items (assumes the two Order Items provided are actually the same item)
     */
    private boolean compareFields(OrderItem originalItem, OrderItem updatedItem){
        // When the quantity differs, a difference in the other fields is not recorded separately;
        // only the quantity difference is reported.
        if(originalItem.getQuantity()!=updatedItem.getQuantity()){
            return false;
        }else if(originalItem.isAllowSubstitutes()!=updatedItem.isAllowSubstitutes()){
            return false;
        }
        // Two null instructions count as equal, while null against non-null counts as a change.
        boolean comparisonResult = false;
        if(originalItem.getSpecialInstructions()!=null){
            comparisonResult = originalItem.getSpecialInstructions().equals(updatedItem.getSpecialInstructions());
        }else if(updatedItem.getSpecialInstructions()==null){
            comparisonResult = true;
        }
        return comparisonResult;
    }

    private Map<String, OrderItem> buildItemsMap(List<OrderItem> items){
        Map<String, OrderItem> itemsMap = new HashMap<>();
        for(OrderItem item : items){
            // A null entry is dropped without notice, so it never shows up as added or removed.
            if(item!=null)
            itemsMap.put(item.getId(), item);
        }
        return itemsMap;
    }

    /**
     * Method to create a copy of a provided OrderItem that has a different quantity
     */
    private OrderItem copyOrderItemWithQuantity(OrderItem oForCopying, int newQuantity){
        return new OrderItem(oForCopying, newQuantity);
    }
}
