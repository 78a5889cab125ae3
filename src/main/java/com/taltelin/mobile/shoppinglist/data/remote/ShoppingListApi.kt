/*
 * Retrofit interface for the remote list service. Each call is typed with its success body and
 * with ShoppingListErrorResponse as the error body. Lists are addressed by the service's string id
 * in the path, not by the local row id.
 */
package com.taltelin.mobile.shoppinglist.data.remote

import com.taltelin.mobile.http.Call
import com.taltelin.mobile.shoppinglist.domain.AllShoppingListResponse
import com.taltelin.mobile.shoppinglist.domain.ShoppingListErrorResponse
import com.taltelin.mobile.shoppinglist.domain.ShoppingListWrapper
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The shopping list service: the shopper's lists, and the items of each.
 */
interface ShoppingListApi {

    @get:GET("shoppinglists/v1/lists")
    val allLists: Call<AllShoppingListResponse, ShoppingListErrorResponse>

    /**
     * The body is a ready-made RequestBody, such as the one ShoppingListJsonEncoder builds. The
     * answer is the synced items, which SyncResponseFormatter turns into a ShoppingListSync.
     */
    @PUT("shoppinglists/v1/lists/{listId}/items")
    fun syncListItems(
        @Body body: RequestBody,
        @Path("listId") shoppingListId: String
    ): Call<List<SyncResponseFormatter.SyncedItem>, ShoppingListErrorResponse>

    @DELETE("shoppinglists/v1/lists/{listId}")
    fun deleteListItems(@Path("listId") shoppingListId: String): Call<Unit, ShoppingListErrorResponse>

    /**
     * Sends the new name together with the version key of the list that was changed.
     */
    @PUT("shoppinglists/v1/lists/{listId}")
    fun updateListItems(
        @Body body: ShoppingListWrapper.UpdateShoppingList,
        @Path("listId") shoppingListId: String
    ): Call<ShoppingListWrapper, ShoppingListErrorResponse>

    /**
     * The event id travels in the X-Event-Id header, not in the body.
     */
    @POST("shoppinglists/v1/lists")
    fun createList(
        @Body body: ShoppingListWrapper.CreateShoppingList,
        @Header("X-Event-Id") eventId: String
    ): Call<ShoppingListWrapper, ShoppingListErrorResponse>
}
