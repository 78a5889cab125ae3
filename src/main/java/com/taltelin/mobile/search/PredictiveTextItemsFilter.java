/*
 * Turns typed text into a customer-defined item when no predictive item has the same title,
 * ignoring case. generateFreeFormFilterResultItem checks the text against the list given at
 * construction. If nothing matches, it builds an Item titled with the trimmed text in category 0,
 * "Other". It then copies the quantity of a matching entry in the active shopping list, or 0 when
 * there is none.
 */
package com.taltelin.mobile.search;

import android.content.ContentResolver;

import com.taltelin.mobile.commons.domains.Category;
import com.taltelin.mobile.commons.domains.ItemSource;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.itemcache.domain.Item;
import com.taltelin.mobile.shoppinglist.action.CouponActionExecutor;
import com.taltelin.mobile.shoppinglist.data.local.sql.dao.ShoppingListDAO;
import com.taltelin.mobile.shoppinglist.data.local.sql.dao.ShoppingListItemDAO;
import com.taltelin.mobile.shoppinglist.data.repository.ShoppingListRepositoryImpl;
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItem;
import com.taltelin.mobile.shoppinglist.util.ShoppingListUtil;
import com.taltelin.mobile.util.app.Optional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds free-form items from entered text when it does not match a predictive text item.
 */
public class PredictiveTextItemsFilter {

    private TaltelinContext taltelinContext;
    private ContentResolver contentResolver;
    private List<Item> originalValues;

    /**
     * Constructor for PredictiveTextItemsFilter.
     * @param taltelinContext app state
     * @param originalValues unfiltered predictive text items
     */
    public PredictiveTextItemsFilter(final TaltelinContext taltelinContext, List<Item> originalValues) {
        this.taltelinContext = taltelinContext;
        contentResolver = taltelinContext.getApplicationContext().getContentResolver();
        // A null list is replaced by an empty one, so hasExactMatch can always loop without a null
        // check.
        if (originalValues != null) {
            this.originalValues = originalValues;
        } else {
            this.originalValues = new ArrayList<>();
        }
    }

    public Optional<Item> generateFreeFormFilterResultItem(
            final String freeFormText,
            final String storeCode,
            final String divisionNumber) {
        // Empty text or an exact title match yields an empty Optional; null text would throw.
        // Matching uses the untrimmed text, so "Milk " does not match "milk", and the item is
        // built titled "Milk".
        if (hasExactMatch(freeFormText) || freeFormText.length() <= 0) {
            return Optional.empty();
        } else {
            Item match = new Item(null, ItemSource.CustomerDefined.toString(), "");
            match.setTitle(freeFormText.trim());
            // The category id is 0, obtained by parsing the string "0".
            match.setCategoryList(Collections.singletonList(new Category(Integer.parseInt("0"), "Other")));
            // Looks up the quantity after title and category are set, because the lookup uses the
            // item's name and category.
            match.setListQuantity(getQuantityIfExists(match, storeCode, divisionNumber));
            return Optional.of(match);
        }
    }

    private boolean hasExactMatch(final String input) {
        // Returns on the first title that matches, so duplicate titles do not matter.
        for (int i = 0; i < originalValues.size(); i++) {
            Item item = originalValues.get(i);
            if (isValueExactMatch(input, item.getTitle())) {
                return true;
            }
        }
        return false;
    }

    private int getQuantityIfExists(final Item selectedItem, final String storeCode,
                                         final String divisionNumber) {

            // A new repository with its own DAOs is built on every call.
            ShoppingListRepositoryImpl repository = new ShoppingListRepositoryImpl(taltelinContext,
                    new ShoppingListDAO(taltelinContext),
                    new ShoppingListItemDAO(taltelinContext),
                    new CouponActionExecutor());
            // The ShoppingListItem is built only to obtain the name and category id for the lookup
            // below; the item's long id is cast to int.
            ShoppingListItem domain = ShoppingListUtil.buildShoppingListItem(selectedItem,
                    repository.getActiveList().getRowId(), selectedItem.getListQuantity(), (int) selectedItem.getId());
            Optional<ShoppingListItem> discoverItem =
                    repository.findItemInActiveListBy(domain.getName(),
                            domain.getCategoryId(), storeCode, divisionNumber);
            // An existing entry in the active list with the same name, category, store and
            // division supplies its quantity; otherwise the quantity is 0.
            if (discoverItem.isPresent()) {
                return discoverItem.get().getQuantity();
            }
            return 0;
    }

    private boolean isValueExactMatch(final String input, String key) {
        // Both strings are lowercased with the default locale, so "MILK" matches "milk"; a null
        // title in the list would throw.
        return key.toLowerCase().equals(input.toLowerCase());
    }
}
