/*
 * Provides an animation interpolator that follows a cosine whose swings shrink exponentially, so
 * values overshoot before settling.
 */
package com.taltelin.mobile.esbg.utils

import android.view.animation.Interpolator
import kotlin.math.pow

object SbgUtils {
    class MyBounceInterpolator(
        private var amplitude: Double,
        private var frequency: Double
    ) : Interpolator {
        // Damped cosine oscillation settling at 1
        override fun getInterpolation(time: Float): Float {
            // At time 0 this gives 0; a larger amplitude slows the decay, and a larger frequency
            // adds oscillations.
            return (
                -1 *
                    Math.E.pow(-time / amplitude).toDouble() *
                    Math.cos(frequency * time) + 1
                ).toFloat()
        }
    }
}
