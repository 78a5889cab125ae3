package com.taltelin.mobile.analytics.domain.list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The recipe a product was added from. */
@Parcelize
data class RecipeInfo(
    val recipeID: String,
    val recipeName: String
) : Parcelable
