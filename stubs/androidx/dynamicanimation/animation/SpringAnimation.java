// Stand-in for androidx.dynamicanimation.animation.SpringAnimation (AndroidX dynamicanimation), written from this app's calls.
package androidx.dynamicanimation.animation;

import android.view.View;

/** Moves a view property to the spring's final position by the spring's physics. */
public final class SpringAnimation extends DynamicAnimation<SpringAnimation> {
    private SpringForce mSpring;

    public SpringAnimation(View view, ViewProperty property) {
        super(view, property);
    }

    public SpringAnimation(View view, ViewProperty property, float finalPosition) {
        super(view, property);
        mSpring = new SpringForce(finalPosition);
    }

    public SpringForce getSpring() {
        return mSpring;
    }

    public SpringAnimation setSpring(SpringForce force) {
        mSpring = force;
        return this;
    }

    @Override
    public void start() {
        if (mSpring == null) throw new UnsupportedOperationException("Incomplete SpringAnimation: Either final position or a spring force needs to be set.");
        super.start();
    }

    public void animateToFinalPosition(float finalPosition) {
        if (mSpring == null) mSpring = new SpringForce(finalPosition); else mSpring.setFinalPosition(finalPosition);
        start();
    }

    public void skipToEnd() {
        // AndroidX throws when the damping ratio is zero and ends the spring on its next frame;
        // this stub ends it at once.
        if (isRunning()) {
            mValue = mSpring.getFinalPosition();
            mVelocity = 0;
            mProperty.setValue(mTarget, mValue);
            endAnimation(false);
        }
    }

    @Override
    boolean updateValueAndVelocity(long deltaMs) {
        float[] next = mSpring.step(mValue, mVelocity, deltaMs / 1000f);
        mValue = next[0];
        mVelocity = next[1];
        if (mSpring.isAtEquilibrium(mValue, mVelocity)) {
            mValue = mSpring.getFinalPosition();
            mVelocity = 0;
            return true;
        }
        return false;
    }
}
