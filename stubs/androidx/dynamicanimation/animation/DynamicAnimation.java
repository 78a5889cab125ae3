// Stand-in for androidx.dynamicanimation.animation.DynamicAnimation (AndroidX dynamicanimation), written from this app's calls.
package androidx.dynamicanimation.animation;

import android.view.Choreographer;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Moves a view property frame by frame (on the Choreographer) until the physics says it has come to rest. */
public abstract class DynamicAnimation<T extends DynamicAnimation<T>> {
    /** A float property of a view. */
    public abstract static class ViewProperty {
        final String mName;

        ViewProperty(String name) {
            mName = name;
        }

        public abstract void setValue(View view, float value);

        public abstract float getValue(View view);
    }

    public static final ViewProperty TRANSLATION_X = new ViewProperty("translationX") {
        @Override public void setValue(View view, float value) { view.setTranslationX(value); }
        @Override public float getValue(View view) { return view.getTranslationX(); }
    };
    public static final ViewProperty TRANSLATION_Y = new ViewProperty("translationY") {
        @Override public void setValue(View view, float value) { view.setTranslationY(value); }
        @Override public float getValue(View view) { return view.getTranslationY(); }
    };
    public static final ViewProperty X = new ViewProperty("x") {
        @Override public void setValue(View view, float value) { view.setX(value); }
        @Override public float getValue(View view) { return view.getX(); }
    };
    public static final ViewProperty Y = new ViewProperty("y") {
        @Override public void setValue(View view, float value) { view.setY(value); }
        @Override public float getValue(View view) { return view.getY(); }
    };
    public static final ViewProperty ALPHA = new ViewProperty("alpha") {
        @Override public void setValue(View view, float value) { view.setAlpha(value); }
        @Override public float getValue(View view) { return view.getAlpha(); }
    };
    public static final ViewProperty SCALE_X = new ViewProperty("scaleX") {
        @Override public void setValue(View view, float value) { view.setScaleX(value); }
        @Override public float getValue(View view) { return view.getScaleX(); }
    };
    public static final ViewProperty SCALE_Y = new ViewProperty("scaleY") {
        @Override public void setValue(View view, float value) { view.setScaleY(value); }
        @Override public float getValue(View view) { return view.getScaleY(); }
    };

    final View mTarget;
    final ViewProperty mProperty;
    float mValue;
    float mVelocity;
    private boolean mRunning;
    private long mLastFrameNanos;
    private final List<OnAnimationEndListener> mEndListeners = new ArrayList<>();
    private final List<OnAnimationUpdateListener> mUpdateListeners = new ArrayList<>();
    private final Choreographer.FrameCallback mFrame = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long frameTimeNanos) {
            if (!mRunning) return;
            // On the first frame this stub steps the physics by 16 ms, where AndroidX only records
            // the frame time and applies the start value without stepping.
            long deltaMs = mLastFrameNanos == 0 ? 16 : Math.max(1, (frameTimeNanos - mLastFrameNanos) / 1_000_000);
            mLastFrameNanos = frameTimeNanos;
            boolean done = updateValueAndVelocity(deltaMs);
            mProperty.setValue(mTarget, mValue);
            for (OnAnimationUpdateListener l : new ArrayList<>(mUpdateListeners)) {
                l.onAnimationUpdate(DynamicAnimation.this, mValue, mVelocity);
            }
            if (done) {
                endAnimation(false);
            } else {
                Choreographer.getInstance().postFrameCallback(this);
            }
        }
    };

    DynamicAnimation(View view, ViewProperty property) {
        mTarget = view;
        mProperty = property;
    }

    /** Advances the physics by deltaMs; true when at rest. */
    abstract boolean updateValueAndVelocity(long deltaMs);

    @SuppressWarnings("unchecked")
    public T setStartVelocity(float startVelocity) {
        mVelocity = startVelocity;
        return (T) this;
    }

    /**
     * AndroidX throws AndroidRuntimeException when start is called off the main thread; this stub
     * does no thread check.
     */
    public void start() {
        if (mRunning) return;
        mRunning = true;
        mValue = mProperty.getValue(mTarget);
        mLastFrameNanos = 0;
        Choreographer.getInstance().postFrameCallback(mFrame);
    }

    /**
     * AndroidX throws AndroidRuntimeException when cancel is called off the main thread; this stub
     * does not check.
     */
    public void cancel() {
        if (mRunning) endAnimation(true);
    }

    public boolean isRunning() {
        return mRunning;
    }

    void endAnimation(boolean canceled) {
        mRunning = false;
        Choreographer.getInstance().removeFrameCallback(mFrame);
        mLastFrameNanos = 0;
        for (OnAnimationEndListener l : new ArrayList<>(mEndListeners)) {
            l.onAnimationEnd(this, canceled, mValue, mVelocity);
        }
    }

    @SuppressWarnings("unchecked")
    public T addEndListener(OnAnimationEndListener listener) {
        if (!mEndListeners.contains(listener)) mEndListeners.add(listener);
        return (T) this;
    }

    public void removeEndListener(OnAnimationEndListener listener) {
        mEndListeners.remove(listener);
    }

    @SuppressWarnings("unchecked")
    public T addUpdateListener(OnAnimationUpdateListener listener) {
        // AndroidX throws UnsupportedOperationException when an update listener is added while the
        // animation runs; this stub adds it anyway.
        if (!mUpdateListeners.contains(listener)) mUpdateListeners.add(listener);
        return (T) this;
    }

    public void removeUpdateListener(OnAnimationUpdateListener listener) {
        mUpdateListeners.remove(listener);
    }

    public interface OnAnimationEndListener {
        void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity);
    }

    public interface OnAnimationUpdateListener {
        void onAnimationUpdate(DynamicAnimation animation, float value, float velocity);
    }
}
