// Stand-in for com.google.android.material.bottomsheet.BottomSheetDialog (Material components), written from this app's calls.
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * A dialog whose content sits in a bottom sheet (a white FrameLayout, as Material's light surface with the app's id design_bottom_sheet and a
 * hideable BottomSheetBehavior) over the whole window. A tap outside the sheet cancels the dialog when it is
 * cancelable, and hiding the sheet dismisses it.
 */
public class BottomSheetDialog extends Dialog {
    private final CoordinatorLayout coordinator;
    private final FrameLayout sheet;
    private final BottomSheetBehavior<FrameLayout> behavior;
    private boolean cancelable = true;

    public BottomSheetDialog(Context context) { this(context, 0); }

    public BottomSheetDialog(Context context, int theme) {
        super(context, theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context c = getContext();
        coordinator = new CoordinatorLayout(c);
        View outside = new View(c);
        outside.setOnClickListener(v -> {
            if (cancelable && isShowing()) cancel();
        });
        coordinator.addView(outside, new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        sheet = new FrameLayout(c);
        sheet.setBackgroundColor(Color.WHITE);
        int id = c.getResources().getIdentifier("design_bottom_sheet", "id", c.getPackageName());
        sheet.setId(id != 0 ? id : View.generateViewId());
        behavior = new BottomSheetBehavior<>();
        behavior.setHideable(true);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) dismiss();
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {}
        });
        CoordinatorLayout.LayoutParams lp = new CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        lp.setBehavior(behavior);
        coordinator.addView(sheet, lp);
    }

    @Override
    public void setContentView(View view) { setContentView(view, null); }

    @Override
    public void setContentView(int layoutResId) {
        setContentView(getLayoutInflater().inflate(layoutResId, sheet, false), null);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        sheet.removeAllViews();
        if (params != null) sheet.addView(view, params); else sheet.addView(view);
        super.setContentView(coordinator);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        cancelable = flag;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (behavior.getState() == BottomSheetBehavior.STATE_HIDDEN) behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    public BottomSheetBehavior<FrameLayout> getBehavior() { return behavior; }
}
