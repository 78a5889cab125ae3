/*
 * Finds the data binding for a root view of one of five data-binding layouts. `getDataBinder`
 * turns the layout resource id into a private constant through `INTERNAL_LAYOUT_ID_LOOKUP`, checks
 * that the view's tag names that same layout, and then builds that layout's binding. `getLayoutId`
 * goes the other way, from a root tag to the layout resource id. `collectDependencies` names one
 * further mapper, from the data-binding library.
 */
package com.taltelin.mobile.mypurchases;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.mypurchases.databinding.FulfillmentSummaryPendingBindingImpl;
import com.taltelin.mobile.mypurchases.databinding.MyPurchasesCostSummaryBindingImpl;
import com.taltelin.mobile.mypurchases.databinding.MyPurchasesDetailsFulfillmentSummaryBindingImpl;
import com.taltelin.mobile.mypurchases.databinding.MyPurchasesListPastItemBindingImpl;
import com.taltelin.mobile.mypurchases.databinding.MyPurchasesRefundSummaryBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * The data-binding mapper of the my purchases module: each of its data-binding layouts, by layout
 * id and by root tag, to the binding made for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The private constants start at 1 because `SparseIntArray.get` returns 0 for a key it does not
   * hold, so 0 can only mean "not one of these layouts".
   */
  private static final int LAYOUT_MYPURCHASESLISTPASTITEM = 1;

  private static final int LAYOUT_MYPURCHASESDETAILSFULFILLMENTSUMMARY = 2;

  private static final int LAYOUT_MYPURCHASESCOSTSUMMARY = 3;

  private static final int LAYOUT_MYPURCHASESREFUNDSUMMARY = 4;

  private static final int LAYOUT_FULFILLMENTSUMMARYPENDING = 5;

  /**
   * The capacity of 5 matches the five layouts put in the static block below, so filling it never
   * grows the array.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_purchases_list_past_item, LAYOUT_MYPURCHASESLISTPASTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_purchases_details_fulfillment_summary, LAYOUT_MYPURCHASESDETAILSFULFILLMENTSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_purchases_cost_summary, LAYOUT_MYPURCHASESCOSTSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_purchases_refund_summary, LAYOUT_MYPURCHASESREFUNDSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fulfillment_summary_pending, LAYOUT_FULFILLMENTSUMMARYPENDING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from outside this module gives 0 here, skips the whole block and ends in the
    // `return null` below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is read only after the layout id is known to be one of the five, so an unknown
      // layout returns null even for an untagged view, while a known layout with no tag throws.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_MYPURCHASESLISTPASTITEM: {
          // The tag must equal the expected string exactly. For example, a view passed with the
          // cost summary's layout id but tagged `layout/my_purchases_refund_summary_0` throws
          // `IllegalArgumentException` here instead of being given the wrong binding.
          if ("layout/my_purchases_list_past_item_0".equals(tag)) {
            return new MyPurchasesListPastItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_purchases_list_past_item is invalid. Received: " + tag);
        }
        case LAYOUT_MYPURCHASESDETAILSFULFILLMENTSUMMARY: {
          if ("layout/my_purchases_details_fulfillment_summary_0".equals(tag)) {
            return new MyPurchasesDetailsFulfillmentSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_purchases_details_fulfillment_summary is invalid. Received: " + tag);
        }
        case LAYOUT_MYPURCHASESCOSTSUMMARY: {
          if ("layout/my_purchases_cost_summary_0".equals(tag)) {
            return new MyPurchasesCostSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_purchases_cost_summary is invalid. Received: " + tag);
        }
        case LAYOUT_MYPURCHASESREFUNDSUMMARY: {
          if ("layout/my_purchases_refund_summary_0".equals(tag)) {
            return new MyPurchasesRefundSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_purchases_refund_summary is invalid. Received: " + tag);
        }
        case LAYOUT_FULFILLMENTSUMMARYPENDING: {
          if ("layout/fulfillment_summary_pending_0".equals(tag)) {
            return new FulfillmentSummaryPendingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fulfillment_summary_pending is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * The array form has no case for any layout and returns null for every id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is treated like an unknown tag and gives 0, which is also the value
    // `INTERNAL_LAYOUT_ID_LOOKUP` uses for "none".
    if (tag == null) {
      return 0;
    }
    // This mirrors the tag checks in `getDataBinder`. For example,
    // `layout/my_purchases_cost_summary_0` maps to `R.layout.my_purchases_cost_summary`, whose
    // lookup constant is 3.
    switch (tag) {
      case "layout/my_purchases_list_past_item_0":
        return R.layout.my_purchases_list_past_item;
      case "layout/my_purchases_details_fulfillment_summary_0":
        return R.layout.my_purchases_details_fulfillment_summary;
      case "layout/my_purchases_cost_summary_0":
        return R.layout.my_purchases_cost_summary;
      case "layout/my_purchases_refund_summary_0":
        return R.layout.my_purchases_refund_summary;
      case "layout/fulfillment_summary_pending_0":
        return R.layout.fulfillment_summary_pending;
      default:
        return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds one mapper, the data-binding library's base adapters mapper, so the list
    // starts with room for exactly one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
