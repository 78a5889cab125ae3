package com.taltelin.mobile.commons.service

import com.taltelin.mobile.commons.data.model.EmpathyRelatedTagSuggestions
import com.taltelin.mobile.commons.domains.EmpathySuggestions
import com.taltelin.mobile.commons.domains.EmpathyWhatNextSuggestions
import com.taltelin.mobile.http.Call
import com.taltelin.mobile.util.app.SearchErrorResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * The search suggestions service: terms for what is typed, what shoppers search next, and tags
 * that narrow a search; each for one location (division and store joined).
 */
interface EmpathySearchApi {

    @GET("/search/v1/suggestions")
    @Headers("X-ApplicationAuthorizationToken: OAuth")
    fun suggestions(
        @Query("query") query: String?,
        @Query("filter.location") divisionStore: String
    ): Call<EmpathySuggestions, SearchErrorResponse>

    @GET("/search/v1/next-queries")
    @Headers("X-ApplicationAuthorizationToken: OAuth")
    fun whatNext(
        @Query("query") previousQuery: String?,
        @Query("filter.location") divisionStore: String
    ): Call<EmpathyWhatNextSuggestions, SearchErrorResponse>

    @GET("/search/v1/related-tags")
    @Headers("X-ApplicationAuthorizationToken: OAuth")
    fun relatedTags(
        @Query("query") query: String?,
        @Query("filter.location") divisionStore: String
    ): Call<EmpathyRelatedTagSuggestions, SearchErrorResponse>
}
