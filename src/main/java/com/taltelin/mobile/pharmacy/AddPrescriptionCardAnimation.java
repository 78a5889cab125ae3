package com.taltelin.mobile.pharmacy;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

/**
 * This class adds an animation that expands a view. This is used when a prescription card is added
 * to the view.
 * 
 * 
 */
public class AddPrescriptionCardAnimation extends Animation {

    private View cardView;
    /**
     * Starts at 1 pixel, not 0. It is the collapsed height set in the constructor and the base the
     * growth is interpolated from.
     */
    private int currentCardViewHeight = 1;
    private LinearLayout parentView;
    private int endCardViewHeight;

    /**
     * This method initializes the animation by adding the view to a parent.
     * 
     * @param cardView
     * @param parentView
     */
    public AddPrescriptionCardAnimation(final View cardView, final LinearLayout parentView) {

        this.cardView = cardView;
        this.parentView = parentView;

        // Determine how big the view should be
        cardView.measure(View.MeasureSpec.makeMeasureSpec(parentView.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Read before the layout params shrink the view, so this is the full wrapped height the
        // card grows toward.
        this.endCardViewHeight = this.cardView.getMeasuredHeight();

        // Create a layout parameter that forces a minimal size to avoid visual rendering artifacts
        final LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, this.currentCardViewHeight);
        this.cardView.setLayoutParams(layoutParams);

        // Now let the view render the animation
        this.cardView.setAnimation(this);
        // The animation is attached before the view joins the parent, so it drives the card from
        // its first layout.
        this.parentView.addView(this.cardView);
    }

    @Override
    protected void applyTransformation(final float interpolatedTime, final Transformation transformation) {
        super.applyTransformation(interpolatedTime, transformation);

        // Grows linearly from 1 pixel to the measured height. For a 201 pixel card at time 0.5
        // this gives 1 + 200 * 0.5 = 101.
        final float newCardViewHeight =
                this.currentCardViewHeight + (this.endCardViewHeight - this.currentCardViewHeight)
                        * interpolatedTime;

        // At or past the end height the card goes back to WRAP_CONTENT, so it can resize with its
        // content afterwards.
        if (newCardViewHeight >= this.endCardViewHeight) {
            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            this.cardView.setLayoutParams(layoutParams);
        } else {
            final LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Float.valueOf(
                            newCardViewHeight).intValue());
            this.cardView.setLayoutParams(layoutParams);
        }
    }

}
