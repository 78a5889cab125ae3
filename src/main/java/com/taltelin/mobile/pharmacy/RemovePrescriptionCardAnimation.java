package com.taltelin.mobile.pharmacy;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

/**
 * This class adds an animation that shrinks a view. This is used when a prescription card is removed
 * from the view.
 * 
 * 
 */
public class RemovePrescriptionCardAnimation extends Animation {

    private View cardView;
    private int currentCardViewHeight;
    private int startingCardViewHeight;

    /**
     * This method initializes the animation by attaching it to the view and measuring the view.
     * 
     * @param cardView
     * 
     */
    public RemovePrescriptionCardAnimation(final View cardView) {

        this.cardView = cardView;

        // Now let the view render the animation
        this.cardView.setAnimation(this);
       
        // Get the card view measurements
        this.cardView.measure(View.MeasureSpec.makeMeasureSpec(this.cardView.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        this.startingCardViewHeight = this.cardView.getMeasuredHeight();
        // Both start at the full measured height. Only currentCardViewHeight is lowered on each
        // frame.
        this.currentCardViewHeight = this.cardView.getMeasuredHeight();
    }

    @Override
    protected void applyTransformation(final float interpolatedTime, final Transformation transformation) {
        super.applyTransformation(interpolatedTime, transformation);

        // Each frame subtracts starting height times interpolated time from the starting
        // height. For a 100 pixel card, frames at 0.1 and 0.3 give 90 and then 70.
        this.currentCardViewHeight =
                Float.valueOf(this.startingCardViewHeight - (this.startingCardViewHeight * interpolatedTime))
                        .intValue();

        // If the view has disappeared, set the visibility to GONE so that it is removed from the
        // view
        if (this.currentCardViewHeight < 1) {
            this.cardView.setVisibility(View.GONE);
        } else {
            // Otherwise, change its layout params to shrink the view
            final LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, this.currentCardViewHeight);
            // Only the height is fixed here. The width keeps matching the parent.
            this.cardView.setLayoutParams(layoutParams);
        }

    }
}
