package com.taltelin.mobile.mypurchases;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.mypurchases.databinding.MyPurchasesListPastItemBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * The data-binding mapper of the my purchases module: each of its data-binding layouts, by layout
 * id and by root tag, to the binding made for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_MYPURCHASESLISTPASTITEM = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_purchases_list_past_item, LAYOUT_MYPURCHASESLISTPASTITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_MYPURCHASESLISTPASTITEM: {
          if ("layout/my_purchases_list_past_item_0".equals(tag)) {
            return new MyPurchasesListPastItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_purchases_list_past_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    return "layout/my_purchases_list_past_item_0".equals(tag) ? R.layout.my_purchases_list_past_item : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
