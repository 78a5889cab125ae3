package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * Binds a row of the scan history: the scanned content's image, title and date. Its onCLick
 * variable is what a tap on the whole row does.
 */
public final class ScanHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivScanHistoryItemImage;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvScanTitle;

  private ScanHistoryItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivScanHistoryItemImage,
      @NonNull TextView tvDate, @NonNull TextView tvScanTitle) {
    this.rootView = rootView;
    this.ivScanHistoryItemImage = ivScanHistoryItemImage;
    this.tvDate = tvDate;
    this.tvScanTitle = tvScanTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Sets what a tap on the row does; null makes the row not clickable. */
  public void setOnCLick(@Nullable View.OnClickListener onCLick) {
    rootView.setOnClickListener(onCLick);
    rootView.setClickable(onCLick != null);
  }

  @NonNull
  public static ScanHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.scan_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanHistoryItemBinding bind(@NonNull View rootView) {
    return new ScanHistoryItemBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.iv_scan_history_item_image),
        rootView.findViewById(R.id.tv_date),
        rootView.findViewById(R.id.tv_scan_title));
  }
}
