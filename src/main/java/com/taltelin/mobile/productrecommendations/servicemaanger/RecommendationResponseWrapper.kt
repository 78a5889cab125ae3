/*
 * Outermost reply object: the payload sits under a nullable data field.
 */
package com.taltelin.mobile.productrecommendations.servicemaanger

import com.google.gson.annotations.Expose

data class RecommendationResponseWrapper(
    @Expose val data: RecommendationResponse?
)
