/*
 * Wraps ShoppingListApi calls for listing, creating, renaming, deleting and syncing shopping
 * lists, running each call synchronously with execute and turning failures into exceptions. The
 * create, update, delete and sync calls share executeResponse, which first checks for an
 * unconfirmed account and raises ValidIdButNotConfirmedException, then raises ApplicationException
 * for any other unsuccessful response with the server's reason or the generic message.
 * IOExceptions from the transport are rewrapped as ApplicationException. getShoppingLists checks
 * success inline instead and so never raises the unconfirmed-account exception.
 */
package com.taltelin.mobile.shoppinglist.data.remote

import android.content.Context
import com.taltelin.mobile.http.Response
import com.taltelin.mobile.shoppinglist.R
import com.taltelin.mobile.shoppinglist.data.remote.json.ShoppingListJsonEncoder
import com.taltelin.mobile.shoppinglist.domain.AllShoppingListResponse
import com.taltelin.mobile.shoppinglist.domain.ShoppingList
import com.taltelin.mobile.shoppinglist.domain.ShoppingListErrorResponse
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItem
import com.taltelin.mobile.shoppinglist.domain.ShoppingListSync
import com.taltelin.mobile.shoppinglist.domain.ShoppingListWrapper
import com.taltelin.mobile.util.app.ApplicationException
import com.taltelin.mobile.util.app.ValidIdButNotConfirmedException
import com.taltelin.mobile.util.ws.ExceptionHandlerUtil
import java.io.IOException
import java.text.ParseException
import java.util.UUID
import javax.inject.Inject

/** Network access for ShoppingList operations */
class ShoppinglistWebServiceAdapter
@Inject
constructor(
    context: Context,
    private val shoppingListApi: ShoppingListApi,
) {

  // Resolved once at construction and used wherever the server supplies no reason.
  private val genericErrorMessage = context.getString(R.string.http_response_error)

  @Throws(ApplicationException::class)
  fun getShoppingLists(): MutableList<ShoppingList> {
    return try {
      val response: Response<AllShoppingListResponse, ShoppingListErrorResponse> =
          shoppingListApi.allLists.execute()

      if (response.isSuccessful) {
        val shoppingLists: MutableList<ShoppingList> = response.body().shoppingListsData.shoppingLists

        // The list from the response body is sorted in place by name; with zero or one list,
        // sorting is skipped.
        if (shoppingLists.size > 1) {
          shoppingLists.sortBy { it.name }
        }

        shoppingLists
      } else {
        // The error body, its errors or its reason may each be null, and any null falls back to
        // the generic message.
        val reason = response.error()?.errors?.reason ?: genericErrorMessage
        throw ApplicationException(reason)
      }
    } catch (e: IOException) {
      // Carries both the transport message and the generic message.
      throw ApplicationException(e.message, genericErrorMessage)
    }
  }

  @Throws(
      ApplicationException::class,
      ValidIdButNotConfirmedException::class,
      ParseException::class)
  fun syncShoppingListItems(
      shoppingList: ShoppingList,
      shoppingListRowId: Long,
      shoppingListId: String,
      changedItems: List<ShoppingListItem>
  ): ShoppingListSync? {
    val body = ShoppingListJsonEncoder.formatJsonData(changedItems, shoppingList)

    try {
      val response = shoppingListApi.syncListItems(body, shoppingListId).execute()
      // Throws before the body is read, so the formatter only ever sees successful responses.
      executeResponse(response)

      return SyncResponseFormatter.formatResponseToShoppingListSync(
          response.body(), shoppingListRowId)
    } catch (e: IOException) {
      // Unlike the other methods, this keeps only the generic message and drops the IOException's
      // own message.
      throw ApplicationException(genericErrorMessage)
    }
  }

  @Throws(ApplicationException::class, ValidIdButNotConfirmedException::class)
  fun deleteShoppingList(shoppingListId: String) {
    try {
      val response = shoppingListApi.deleteListItems(shoppingListId).execute()
      executeResponse(response)
    } catch (e: IOException) {
      throw ApplicationException(e.message, genericErrorMessage)
    }
  }

  @Throws(ApplicationException::class, ValidIdButNotConfirmedException::class)
  fun updateShoppingList(
      shoppingListId: String,
      name: String,
      versionKey: String
  ): ShoppingList {
    try {
      val requestBody = ShoppingListWrapper.UpdateShoppingList(name, versionKey)
      val apiResponse = shoppingListApi.updateListItems(requestBody, shoppingListId).execute()
      executeResponse(apiResponse)

      return apiResponse.body().shoppingListCreateData.shoppingLists
    } catch (e: IOException) {
      throw ApplicationException(e.message, genericErrorMessage)
    }
  }

  @Throws(ApplicationException::class, ValidIdButNotConfirmedException::class)
  fun createShoppingList(name: String): ShoppingList {
    try {
      val requestBody = ShoppingListWrapper.CreateShoppingList(name, true)
      // A fresh random event id is made on every call, so calling createShoppingList again after a
      // failure sends a different id.
      val eventId = UUID.randomUUID().toString()
      val apiResponse = shoppingListApi.createList(requestBody, eventId).execute()
      executeResponse(apiResponse)

      return apiResponse.body().shoppingListCreateData.shoppingLists
    } catch (e: IOException) {
      throw ApplicationException(e.message, genericErrorMessage)
    }
  }

  @Throws(ValidIdButNotConfirmedException::class, ApplicationException::class)
  private fun <T> executeResponse(response: Response<T, ShoppingListErrorResponse>) {
    // This check runs before the success check, so an unconfirmed account raises
    // ValidIdButNotConfirmedException rather than ApplicationException.
    if (ExceptionHandlerUtil.responseIsUnconfirmedAccount(response)) {
      throw ValidIdButNotConfirmedException()
    }

    if (!response.isSuccessful) {
      val reason = response.error()?.errors?.reason ?: genericErrorMessage
      throw ApplicationException(reason)
    }
  }
}
