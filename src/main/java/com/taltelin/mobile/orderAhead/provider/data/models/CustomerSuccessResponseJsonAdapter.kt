/*
 * Converts CustomerSuccessResponse to and from a JSON object with the single key "Data". The
 * nested value is handed to the CustomerResponse adapter that Moshi supplies. Reading requires
 * that key to be present with a non-null value, while writing always emits exactly that key.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CustomerSuccessResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CustomerSuccessResponse>() {
  /**
   * selectName returns 0 for "Data" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Data")

  private val customerResponseAdapter: JsonAdapter<CustomerResponse> =
      moshi.adapter<CustomerResponse>(CustomerResponse::class.java, emptySet(), "customer")

  override fun toString(): String = "GeneratedJsonAdapter(${"CustomerSuccessResponse"})"

  override fun fromJson(reader: JsonReader): CustomerSuccessResponse {
    var customer: CustomerResponse? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A literal null under "Data" throws here instead of leaving customer unset.
        0 ->
            customer = customerResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customer",
                "Data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached when "Data" never appeared: an empty object {} fails here rather than producing a
    // null customer.
    return CustomerSuccessResponse(
        customer ?: throw Util.missingProperty("customer", "Data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CustomerSuccessResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Data")
    customerResponseAdapter.toJson(writer, value.customer)
    writer.endObject()
  }
}
