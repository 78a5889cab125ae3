// Stand-in for androidx.dynamicanimation.animation.SpringForce (AndroidX dynamicanimation), written from this app's calls.
package androidx.dynamicanimation.animation;

/** A damped spring pulling towards its final position: force = -stiffness·x - damping·v (unit mass). */
public final class SpringForce {
    public static final float STIFFNESS_HIGH = 10_000f;
    public static final float STIFFNESS_MEDIUM = 1500f;
    public static final float STIFFNESS_LOW = 200f;
    public static final float STIFFNESS_VERY_LOW = 50f;
    public static final float DAMPING_RATIO_HIGH_BOUNCY = 0.2f;
    public static final float DAMPING_RATIO_MEDIUM_BOUNCY = 0.5f;
    public static final float DAMPING_RATIO_LOW_BOUNCY = 0.75f;
    public static final float DAMPING_RATIO_NO_BOUNCY = 1f;

    private float mStiffness = STIFFNESS_MEDIUM;
    private float mDampingRatio = DAMPING_RATIO_MEDIUM_BOUNCY;
    private float mFinalPosition;

    public SpringForce() {
    }

    public SpringForce(float finalPosition) {
        mFinalPosition = finalPosition;
    }

    public SpringForce setStiffness(float stiffness) {
        if (stiffness <= 0) throw new IllegalArgumentException("Spring stiffness constant must be positive.");
        mStiffness = stiffness;
        return this;
    }

    public float getStiffness() {
        return mStiffness;
    }

    public SpringForce setDampingRatio(float dampingRatio) {
        if (dampingRatio < 0) throw new IllegalArgumentException("Damping ratio must be non-negative");
        mDampingRatio = dampingRatio;
        return this;
    }

    public float getDampingRatio() {
        return mDampingRatio;
    }

    public SpringForce setFinalPosition(float finalPosition) {
        mFinalPosition = finalPosition;
        return this;
    }

    public float getFinalPosition() {
        return mFinalPosition;
    }

    /** Steps value and velocity (per second) by dt seconds; returns {value, velocity}. */
    float[] step(float value, float velocity, float dtSeconds) {
        float damping = 2f * mDampingRatio * (float) Math.sqrt(mStiffness);
        // Steps at most 1 ms at a time by simple integration, where AndroidX solves the damped
        // spring in closed form.
        int steps = Math.max(1, (int) Math.ceil(dtSeconds / 0.001f));
        float h = dtSeconds / steps;
        for (int i = 0; i < steps; i++) {
            float accel = -mStiffness * (value - mFinalPosition) - damping * velocity;
            velocity += accel * h;
            value += velocity * h;
        }
        return new float[]{value, velocity};
    }

    boolean isAtEquilibrium(float value, float velocity) {
        // Fixed 0.5 limits on distance and speed; AndroidX derives both from the property's
        // minimum visible change.
        return Math.abs(velocity) < 0.5f && Math.abs(value - mFinalPosition) < 0.5f;
    }
}
