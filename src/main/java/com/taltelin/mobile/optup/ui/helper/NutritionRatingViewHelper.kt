/*
 * Shows a nutrition rating on a bound layout as a progress bar plus a number, and can count it up
 * with an animation. The public setter first picks a progress drawable by score band. It then
 * either writes the value once or lets a ValueAnimator write each intermediate value through the
 * private overload, which keeps the bar and the text in step.
 */
package com.taltelin.mobile.optup.ui.helper

import android.animation.ValueAnimator
import androidx.core.content.res.ResourcesCompat
import com.taltelin.mobile.optup.R
import com.taltelin.mobile.optup.databinding.LayoutNutritionRatingComponentBinding

class NutritionRatingViewHelper(private var binding: LayoutNutritionRatingComponentBinding) {
    private fun setNutritionRating(nutritionRating: Int) {
        binding.progress.root.progress = nutritionRating
        binding.rating.text = nutritionRating.toString()
    }

    fun setNutritionRating(nutritionRating: Int, animate: Boolean) {
        setProgressDrawable(nutritionRating)

        when {
            animate -> {
                // Runs from 1 to the target over half a second, so a rating of 85 climbs from 1 to
                // 85, and a rating of 0 runs down from 1 to 0.
                val animation = ValueAnimator.ofInt(1, nutritionRating)
                animation.duration = 500 // 0.5 second

                animation.addUpdateListener { animation ->
                    setNutritionRating(animation.animatedValue as Int)
                }

                animation.start()
            }

            !animate -> {
                setNutritionRating(nutritionRating)
            }
        }
    }

    /**
     * The bands are 0..40, 41..70 and 71..100. A rating outside 0..100, such as 105 or -3, matches
     * no branch and leaves the previous drawable in place.
     */
    private fun setProgressDrawable(nutritionRating: Int) {
        val res = binding.root.resources
        when {
            nutritionRating in 71..100 -> {
                binding.progress.root.progressDrawable = ResourcesCompat.getDrawable(
                    res,
                    R.drawable.nutrition_rating_maintain_indicator,
                    null
                )
            }

            nutritionRating in 41..70 -> {
                binding.progress.root.progressDrawable = ResourcesCompat.getDrawable(
                    res,
                    R.drawable.nutrition_rating_moderate_indicator,
                    null
                )
            }

            nutritionRating in 0..40 -> {
                binding.progress.root.progressDrawable = ResourcesCompat.getDrawable(
                    res,
                    R.drawable.nutrition_rating_minimize_indicator,
                    null
                )
            }
        }
    }
}
