// Stand-in for androidx.constraintlayout.motion.widget.MotionLayout (AndroidX constraintlayout), written from this app's calls.
package androidx.constraintlayout.motion.widget;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A ConstraintLayout that moves between states. A transition ends at once and its listeners are told; of the motion
 * scene ({@code app:layoutDescription}) only each ConstraintSet's child visibilities are read, the first set being the
 * start state, and the layout keeps the constraints of its children.
 */
public class MotionLayout extends ConstraintLayout {
    private int mCurrentState = -1;
    private int mStartState = -1;
    private int mEndState = -1;
    private float mProgress;
    private final List<TransitionListener> mListeners = new ArrayList<>();
    /** Each state's child visibilities, by view id, as the scene gives them. */
    private final SparseArray<SparseIntArray> mVisibilities = new SparseArray<>();

    public MotionLayout(Context context) {
        super(context);
    }

    public MotionLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MotionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int scene = 0;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("layoutDescription".equals(attrs.getAttributeName(i))) scene = attrs.getAttributeResourceValue(i, 0);
        }
        if (scene != 0) readScene(context.getResources().getXml(scene));
    }

    private void readScene(XmlResourceParser parser) {
        String android = "http://schemas.android.com/apk/res/android";
        try {
            SparseIntArray state = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) continue;
                if ("ConstraintSet".equals(parser.getName())) {
                    int id = parser.getAttributeResourceValue(android, "id", -1);
                    state = new SparseIntArray();
                    mVisibilities.put(id, state);
                    // The first ConstraintSet becomes the start state, whereas the library takes
                    // its start state from the scene's Transition.
                    if (mStartState == -1) mStartState = id;
                } else if ("Constraint".equals(parser.getName()) && state != null) {
                    String visibility = String.valueOf(parser.getAttributeValue(android, "visibility"));
                    state.put(parser.getAttributeResourceValue(android, "id", -1),
                            visibility.equals("gone") || visibility.equals("2") ? GONE
                                    : visibility.equals("invisible") || visibility.equals("1") ? INVISIBLE : VISIBLE);
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalStateException("Unreadable motion scene", e);
        } finally {
            parser.close();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (mStartState != -1 && mVisibilities.get(mStartState) != null) {
            mCurrentState = mStartState;
            applyVisibilities(mStartState);
        }
    }

    private void applyVisibilities(int state) {
        SparseIntArray visibilities = mVisibilities.get(state);
        for (int i = 0; visibilities != null && i < visibilities.size(); i++) {
            android.view.View child = findViewById(visibilities.keyAt(i));
            if (child != null) child.setVisibility(visibilities.valueAt(i));
        }
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public float getProgress() {
        return mProgress;
    }

    public void setProgress(float progress) {
        mProgress = progress;
        // A progress between 0 and 1 changes nothing on screen and calls no listener; the library
        // shows the in-between frame and reports onTransitionChange.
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
        applyVisibilities(id);
        // Listeners hear only started and completed here; onTransitionChange and
        // onTransitionTrigger are never called, unlike in the library.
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
        // This also clears listeners added with addTransitionListener, whereas the library keeps
        // the listener set here apart from those.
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
