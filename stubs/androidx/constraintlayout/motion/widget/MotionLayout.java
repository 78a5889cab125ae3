// Stand-in for androidx.constraintlayout.motion.widget.MotionLayout (AndroidX constraintlayout), written from this app's calls.
package androidx.constraintlayout.motion.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A ConstraintLayout that moves between states. The motion scene is not read here: a transition ends at once,
 * its listeners are told, and the layout keeps the constraints of its children.
 */
public class MotionLayout extends ConstraintLayout {
    private int mCurrentState = -1;
    private int mStartState = -1;
    private int mEndState = -1;
    private float mProgress;
    private final List<TransitionListener> mListeners = new ArrayList<>();

    public MotionLayout(Context context) {
        super(context);
    }

    public MotionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MotionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public float getProgress() {
        return mProgress;
    }

    public void setProgress(float progress) {
        mProgress = progress;
        if (progress <= 0f) finish(mStartState);
        else if (progress >= 1f) finish(mEndState);
    }

    public void setTransition(int beginId, int endId) {
        mStartState = beginId;
        mEndState = endId;
    }

    public void transitionToState(int id) {
        int from = mCurrentState;
        for (TransitionListener l : new ArrayList<>(mListeners)) l.onTransitionStarted(this, from, id);
        finish(id);
    }

    public void transitionToStart() {
        mProgress = 0f;
        transitionToState(mStartState);
    }

    public void transitionToEnd() {
        mProgress = 1f;
        transitionToState(mEndState);
    }

    private void finish(int id) {
        mCurrentState = id;
        for (TransitionListener l : new ArrayList<>(mListeners)) l.onTransitionCompleted(this, id);
        requestLayout();
    }

    public void addTransitionListener(TransitionListener listener) {
        mListeners.add(listener);
    }

    public boolean removeTransitionListener(TransitionListener listener) {
        return mListeners.remove(listener);
    }

    public void setTransitionListener(TransitionListener listener) {
        mListeners.clear();
        if (listener != null) mListeners.add(listener);
    }

    public interface TransitionListener {
        void onTransitionStarted(MotionLayout motionLayout, int startId, int endId);

        void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress);

        void onTransitionCompleted(MotionLayout motionLayout, int currentId);

        void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress);
    }
}
