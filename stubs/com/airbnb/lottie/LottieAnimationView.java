// Stand-in for com.airbnb.lottie.LottieAnimationView (Lottie; its aar needs unserved AndroidX), written from this app's calls: it times a Lottie JSON animation from the assets and reports start, repeat and end to its listeners (drawing no frames).
package com.airbnb.lottie;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plays the timeline of a Lottie composition: its length is (op - ip) / fr seconds. The layout attributes
 * lottie_fileName, lottie_loop and lottie_autoPlay are read.
 */
public class LottieAnimationView extends ImageView {
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private boolean autoPlay;

    public LottieAnimationView(Context context) { this(context, null); }

    public LottieAnimationView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public LottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        String fileName = null;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("lottie_loop".equals(name) && attrs.getAttributeBooleanValue(i, false)) {
                    animator.setRepeatCount(ValueAnimator.INFINITE);
                } else if ("lottie_autoPlay".equals(name)) {
                    autoPlay = attrs.getAttributeBooleanValue(i, false);
                } else if ("lottie_fileName".equals(name)) {
                    fileName = attrs.getAttributeValue(i);
                }
            }
        }
        if (fileName != null) setAnimation(fileName);
        if (autoPlay && fileName != null) playAnimation();
    }

    /** Loads the composition from the named asset; throws IllegalStateException when it can't be read. */
    public void setAnimation(String assetName) {
        try (InputStream in = getContext().getAssets().open(assetName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            JSONObject composition = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
            double frameRate = composition.getDouble("fr");
            double frames = composition.getDouble("op") - composition.getDouble("ip");
            animator.setDuration(Math.max(0L, Math.round(frames / frameRate * 1000)));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Unable to parse composition " + assetName, e);
        }
    }

    public void setRepeatCount(int count) { animator.setRepeatCount(count); }

    public void playAnimation() { animator.start(); }

    public void cancelAnimation() { animator.cancel(); }

    public boolean isAnimating() { return animator.isRunning(); }

    public void addAnimatorListener(Animator.AnimatorListener listener) { animator.addListener(listener); }

    public void removeAllAnimatorListeners() { animator.removeAllListeners(); }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }
}
