/*
 * Holds direct references to the views of the fragment_oh_store_detail layout, so callers read
 * fields instead of repeating lookups. Both inflate overloads inflate the layout without attaching
 * it, add the root to the parent when asked, and then pass the root to bind. bind looks up every
 * required view by ID and stops at the first one that is absent. The root is cast to
 * NestedScrollView and stored both as rootView and as nsvStores. The included store row is wrapped
 * in its own RowStoreListBinding, and every reference is final once the constructor has run.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsDivider;
import com.taltelin.mobile.R;

/**
 * Instances can only be built through bind, so every field here points at a view that was found in
 * the same inflated tree.
 */
public final class FragmentOhStoreDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and returned by getRoot with its concrete
   * NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Barrier barrierLeft;

  @NonNull
  public final Button btnChangeStore;

  @NonNull
  public final Button btnDirections;

  @NonNull
  public final KdsDivider generalAddressDivider;

  @NonNull
  public final KdsDivider generalNameDivider;

  /**
   * Nested binding for the included store row; that row's child views are reached through this
   * object rather than through fields of this class.
   */
  @NonNull
  public final RowStoreListBinding incStore;

  /**
   * Same object as rootView, because bind assigns the cast root here instead of looking up a child
   * view.
   */
  @NonNull
  public final NestedScrollView nsvStores;

  @NonNull
  public final KdsDivider phoneDivider;

  @NonNull
  public final RecyclerView rvDepartments;

  @NonNull
  public final KdsDivider servicesBottomDivider;

  @NonNull
  public final KdsDivider storeDivider;

  @NonNull
  public final TextView tvGeneral;

  @NonNull
  public final TextView tvGeneralPhoneName;

  @NonNull
  public final TextView tvGeneralStoreAddress;

  @NonNull
  public final TextView tvGeneralStoreAddressLbl;

  @NonNull
  public final TextView tvGeneralStoreName;

  @NonNull
  public final TextView tvGeneralStoreNameLbl;

  @NonNull
  public final TextView tvGeneralStoreNumber;

  @NonNull
  public final TextView tvGeneralStoreNumberLbl;

  @NonNull
  public final TextView tvGeneralStorePhoneLbl;

  @NonNull
  public final TextView tvOrderAheadServices;

  /**
   * Private, so the only way in is bind, which passes no argument until its lookup has succeeded.
   */
  private FragmentOhStoreDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull Barrier barrierLeft, @NonNull Button btnChangeStore, @NonNull Button btnDirections,
      @NonNull KdsDivider generalAddressDivider, @NonNull KdsDivider generalNameDivider,
      @NonNull RowStoreListBinding incStore, @NonNull NestedScrollView nsvStores,
      @NonNull KdsDivider phoneDivider, @NonNull RecyclerView rvDepartments,
      @NonNull KdsDivider servicesBottomDivider, @NonNull KdsDivider storeDivider,
      @NonNull TextView tvGeneral, @NonNull TextView tvGeneralPhoneName,
      @NonNull TextView tvGeneralStoreAddress, @NonNull TextView tvGeneralStoreAddressLbl,
      @NonNull TextView tvGeneralStoreName, @NonNull TextView tvGeneralStoreNameLbl,
      @NonNull TextView tvGeneralStoreNumber, @NonNull TextView tvGeneralStoreNumberLbl,
      @NonNull TextView tvGeneralStorePhoneLbl, @NonNull TextView tvOrderAheadServices) {
    this.rootView = rootView;
    this.barrierLeft = barrierLeft;
    this.btnChangeStore = btnChangeStore;
    this.btnDirections = btnDirections;
    this.generalAddressDivider = generalAddressDivider;
    this.generalNameDivider = generalNameDivider;
    this.incStore = incStore;
    this.nsvStores = nsvStores;
    this.phoneDivider = phoneDivider;
    this.rvDepartments = rvDepartments;
    this.servicesBottomDivider = servicesBottomDivider;
    this.storeDivider = storeDivider;
    this.tvGeneral = tvGeneral;
    this.tvGeneralPhoneName = tvGeneralPhoneName;
    this.tvGeneralStoreAddress = tvGeneralStoreAddress;
    this.tvGeneralStoreAddressLbl = tvGeneralStoreAddressLbl;
    this.tvGeneralStoreName = tvGeneralStoreName;
    this.tvGeneralStoreNameLbl = tvGeneralStoreNameLbl;
    this.tvGeneralStoreNumber = tvGeneralStoreNumber;
    this.tvGeneralStoreNumberLbl = tvGeneralStoreNumberLbl;
    this.tvGeneralStorePhoneLbl = tvGeneralStorePhoneLbl;
    this.tvOrderAheadServices = tvOrderAheadServices;
  }

  /**
   * Satisfies ViewBinding while narrowing the return type, so callers get a NestedScrollView
   * without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so layout parameters in the root's XML are not
   * resolved against any container.
   */
  @NonNull
  public static FragmentOhStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOhStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and adds the view by hand below, so the returned view is always
    // the layout root; the inflater returns the parent instead when attaching, and that would
    // break the cast in bind.
    View root = inflater.inflate(R.layout.fragment_oh_store_detail, parent, false);
    // Calling with attachToParent true and a null parent throws NullPointerException here, so
    // callers who attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOhStoreDetailBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the code after the labeled block knows which view
    // was absent when a break reaches it.
    int id;
    // Each failed lookup breaks out to the error path below, and only a complete set of views
    // reaches the return inside the block.
    missingId: {
      id = R.id.barrier_left;
      Barrier barrierLeft = rootView.findViewById(id);
      if (barrierLeft == null) {
        break missingId;
      }

      id = R.id.btn_change_store;
      Button btnChangeStore = rootView.findViewById(id);
      if (btnChangeStore == null) {
        break missingId;
      }

      id = R.id.btn_directions;
      Button btnDirections = rootView.findViewById(id);
      if (btnDirections == null) {
        break missingId;
      }

      id = R.id.general_address_divider;
      KdsDivider generalAddressDivider = rootView.findViewById(id);
      if (generalAddressDivider == null) {
        break missingId;
      }

      id = R.id.general_name_divider;
      KdsDivider generalNameDivider = rootView.findViewById(id);
      if (generalNameDivider == null) {
        break missingId;
      }

      id = R.id.inc_store;
      // The included row is fetched as a plain View because its content belongs to another layout,
      // which RowStoreListBinding handles.
      View incStore = rootView.findViewById(id);
      if (incStore == null) {
        break missingId;
      }
      // RowStoreListBinding.bind runs its own lookups on the included subtree, so a view missing
      // there fails inside that call rather than through this block.
      RowStoreListBinding binding_incStore = RowStoreListBinding.bind(incStore);

      // No lookup is needed because the root itself is the scroll container; the cast throws
      // ClassCastException if the layout root is another type.
      NestedScrollView nsvStores = (NestedScrollView) rootView;

      id = R.id.phone_divider;
      KdsDivider phoneDivider = rootView.findViewById(id);
      if (phoneDivider == null) {
        break missingId;
      }

      id = R.id.rv_departments;
      RecyclerView rvDepartments = rootView.findViewById(id);
      if (rvDepartments == null) {
        break missingId;
      }

      id = R.id.services_bottom_divider;
      KdsDivider servicesBottomDivider = rootView.findViewById(id);
      if (servicesBottomDivider == null) {
        break missingId;
      }

      id = R.id.store_divider;
      KdsDivider storeDivider = rootView.findViewById(id);
      if (storeDivider == null) {
        break missingId;
      }

      id = R.id.tv_general;
      TextView tvGeneral = rootView.findViewById(id);
      if (tvGeneral == null) {
        break missingId;
      }

      id = R.id.tv_general_phone_name;
      TextView tvGeneralPhoneName = rootView.findViewById(id);
      if (tvGeneralPhoneName == null) {
        break missingId;
      }

      id = R.id.tv_general_store_address;
      TextView tvGeneralStoreAddress = rootView.findViewById(id);
      if (tvGeneralStoreAddress == null) {
        break missingId;
      }

      id = R.id.tv_general_store_address_lbl;
      TextView tvGeneralStoreAddressLbl = rootView.findViewById(id);
      if (tvGeneralStoreAddressLbl == null) {
        break missingId;
      }

      id = R.id.tv_general_store_name;
      TextView tvGeneralStoreName = rootView.findViewById(id);
      if (tvGeneralStoreName == null) {
        break missingId;
      }

      id = R.id.tv_general_store_name_lbl;
      TextView tvGeneralStoreNameLbl = rootView.findViewById(id);
      if (tvGeneralStoreNameLbl == null) {
        break missingId;
      }

      id = R.id.tv_general_store_number;
      TextView tvGeneralStoreNumber = rootView.findViewById(id);
      if (tvGeneralStoreNumber == null) {
        break missingId;
      }

      id = R.id.tv_general_store_number_lbl;
      TextView tvGeneralStoreNumberLbl = rootView.findViewById(id);
      if (tvGeneralStoreNumberLbl == null) {
        break missingId;
      }

      id = R.id.tv_general_store_phone_lbl;
      TextView tvGeneralStorePhoneLbl = rootView.findViewById(id);
      if (tvGeneralStorePhoneLbl == null) {
        break missingId;
      }

      id = R.id.tv_order_ahead_services;
      TextView tvOrderAheadServices = rootView.findViewById(id);
      if (tvOrderAheadServices == null) {
        break missingId;
      }

      // Reached only after all 19 lookups and the nested bind have succeeded; the arguments follow
      // the constructor's parameter order.
      return new FragmentOhStoreDetailBinding((NestedScrollView) rootView, barrierLeft,
          btnChangeStore, btnDirections, generalAddressDivider, generalNameDivider,
          binding_incStore, nsvStores, phoneDivider, rvDepartments, servicesBottomDivider,
          storeDivider, tvGeneral, tvGeneralPhoneName, tvGeneralStoreAddress,
          tvGeneralStoreAddressLbl, tvGeneralStoreName, tvGeneralStoreNameLbl, tvGeneralStoreNumber,
          tvGeneralStoreNumberLbl, tvGeneralStorePhoneLbl, tvOrderAheadServices);
    }
    // Converts the numeric ID into a resource name of the form package:id/entry, for example
    // ending in id/btn_directions, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first missing view, so only that view is reported even if others are
    // absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
