/*
 * Middle layer of the reply; didYouForget is nullable, so callers check it first.
 */
package com.taltelin.mobile.productrecommendations.servicemaanger

import com.google.gson.annotations.Expose

data class RecommendationResponse(
    @Expose val didYouForget: DidYouForget?
)
