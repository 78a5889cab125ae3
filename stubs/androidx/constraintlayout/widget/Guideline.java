// Stand-in for androidx.constraintlayout.widget.Guideline (AndroidX constraintlayout), written from this app's calls.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** An invisible line at a fixed distance or fraction of the parent that other views are tied to. */
public class Guideline extends View {
    public Guideline(Context context) {
        super(context);
        super.setVisibility(View.GONE);
    }

    public Guideline(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setVisibility(View.GONE);
    }

    public Guideline(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setVisibility(View.GONE);
    }

    @Override
    public void setVisibility(int visibility) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    private ConstraintLayout.LayoutParams params() {
        return (ConstraintLayout.LayoutParams) getLayoutParams();
    }

    public void setGuidelineBegin(int margin) {
        ConstraintLayout.LayoutParams lp = params();
        lp.guideBegin = margin;
        lp.guideEnd = ConstraintLayout.LayoutParams.UNSET;
        lp.guidePercent = ConstraintLayout.LayoutParams.UNSET;
        setLayoutParams(lp);
    }

    public void setGuidelineEnd(int margin) {
        ConstraintLayout.LayoutParams lp = params();
        lp.guideEnd = margin;
        lp.guideBegin = ConstraintLayout.LayoutParams.UNSET;
        lp.guidePercent = ConstraintLayout.LayoutParams.UNSET;
        setLayoutParams(lp);
    }

    public void setGuidelinePercent(float ratio) {
        ConstraintLayout.LayoutParams lp = params();
        lp.guidePercent = ratio;
        lp.guideBegin = ConstraintLayout.LayoutParams.UNSET;
        lp.guideEnd = ConstraintLayout.LayoutParams.UNSET;
        setLayoutParams(lp);
    }
}
