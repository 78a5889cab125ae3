/*
 * Converts between JSON objects keyed by names such as OrderId, OrderNo and GUID and OrderResponse
 * values. Per-type property adapters are looked up once from the Moshi instance in the
 * constructor, and both directions use them. fromJson records which defaultable keys appeared in a
 * bit mask, then builds the object through OrderResponse's Kotlin default-arguments constructor,
 * which it finds by reflection and caches on first use. Seven string keys (OrderNo, StoreNo, GUID,
 * UserName, UserEmail, UserPhone, TaltelinPlusCard) must be present and non-null, or reading
 * throws.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * this Class is supposed to parse the [OrderResponse]
 * object as class has been declared as @[JsonClass]
 * has the generateAdapter set to [true]
 */
class OrderResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderResponse>() {
  /**
   * The position of each name is the index selectName returns, and the when in fromJson matches on
   * that index, so reordering or inserting a name means renumbering every branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "OrderId", "_id",
      "OrderNo", "StoreNo",
      "PickupDate", "Status",
      "OrderItems", "OrderItem",
      "GUID", "UserName",
      "UserEmail", "UserPhone",
      "TaltelinPlusCard", "SendText",
      "SendEmail"
  )

  /**
   * Serves OrderId and _id, where a JSON null is kept as null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(
          String::class.java,
          emptySet(), "orderId"
      )

  /**
   * Shared by every non-null string property; it can still return null for a JSON null, which
   * fromJson turns into an unexpectedNull error.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(
          String::class.java, emptySet(),
          "number"
      )

  /**
   * Looked up with the primitive int class; a JSON null for Status is rejected the same way as for
   * required strings.
   */
  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(
          Int::class.javaPrimitiveType,
          emptySet(), "status"
      )

  /**
   * Reads the OrderItems array as a list of CartProductIdResponse, and accepts a JSON null.
   */
  private val nullableListOfCartProductIdResponseAdapter:
          JsonAdapter<List<CartProductIdResponse>?> =
      moshi.adapter(
          Types.newParameterizedType(
              List::class.java,
          CartProductIdResponse::class.java
      ),
      emptySet(),
      "cartProducts"
  )

  private val nullableCartProductResponseAdapter:
          JsonAdapter<CartProductResponse?> =
      moshi.adapter(
          CartProductResponse::class.java,
          emptySet(), "cartProduct"
      )

  /**
   * Serves both SendText and SendEmail.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(
          Boolean::class.java,
          emptySet(),
          "customerSubscribeSMSNotification"
      )

  @Volatile
  private var constructorRef: Constructor<OrderResponse>? = null



  /**
   * Capacity 35 fits the result exactly: 21 characters for the prefix, 13 for OrderResponse and 1
   * for the closing parenthesis.
   */
  override fun toString(): String =
      buildString(35) {
        append("GeneratedJsonAdapter(").append("OrderResponse").append(')')
      }

  override fun fromJson(reader: JsonReader): OrderResponse {
    reader.beginObject()
    // All bits start set, so every defaultable parameter starts out using its default; reading a
    // key clears its bit so the constructor takes the parsed value instead. Bit n matches
    // constructor parameter n: OrderId clears bit 0 and SendText clears bit 13.
    var mask = -1
    var orderId: String? = null
    var id: String? = null
    var number: String? = null
    var storeNo: String? = null
    var pickupDate: String? = null
    // Placeholder values for the primitives; while their bits stay set, the constructor ignores
    // them.
    var status = 0
    var cartProducts: List<CartProductIdResponse>? = null
    var cartProduct: CartProductResponse? = null
    var customerId: String? = null
    var customerName: String? = null
    var customerEmail: String? = null
    var customerMobile: String? = null
    var customerLoyaltyCard: String? = null
    var customerSubscribeSMSNotification = false
    var customerSubscribeEmailNotification =
        false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Index -1 marks a key that is not in options; the name and its whole value must both be
          // skipped so the reader lands on the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          orderId = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000001.inv()
        }
        1 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000002.inv()
        }
        2 -> {
          // Required fields clear no bit: a JSON null fails here, and an absent key fails later in
          // missingProperty.
          number = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "number", "OrderNo",
              reader
          )
        }
        3 -> {
          storeNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "storeNo", "StoreNo",
              reader
          )
        }
        4 -> {
          pickupDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "pickupDate",
              "PickupDate", reader
          )
          // A JSON null for PickupDate is rejected, yet bit 4 lets the constructor use its default
          // when the key is absent.
          mask = mask and 0x00000010.inv()
        }
        5 -> {
          status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "status",
              "Status", reader
          )
          mask = mask and 0x00000020.inv()
        }
        6 -> {
          cartProducts = nullableListOfCartProductIdResponseAdapter.fromJson(reader)
          mask = mask and 0x00000040.inv()
        }
        7 -> {
          cartProduct = nullableCartProductResponseAdapter.fromJson(reader)
          mask = mask and 0x00000080.inv()
        }
        8 -> {
          customerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "customerId", "GUID", reader
          )
        }
        9 -> {
          customerName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "customerName",
              "UserName", reader
          )
        }
        10 -> {
          customerEmail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "customerEmail",
              "UserEmail", reader
          )
        }
        11 -> {
          customerMobile = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "customerMobile",
              "UserPhone", reader
          )
        }
        12 -> {
          customerLoyaltyCard = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "customerLoyaltyCard", "TaltelinPlusCard", reader
          )
        }
        13 -> {
          customerSubscribeSMSNotification = booleanAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull(
                      "customerSubscribeSMSNotification",
              "SendText", reader
          )
          // 0xFFFFDFFF is the inverse of 0x2000 and clears bit 13 for SendText; 0xFFFFBFFF below
          // clears bit 14 for SendEmail.
          mask = mask and 0xFFFFDFFF.toInt()
        }
        14 -> {
          customerSubscribeEmailNotification = booleanAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull(
                      "customerSubscribeEmailNotification",
          "SendEmail", reader
      )
          mask = mask and 0xFFFFBFFF.toInt()
        }
      }
    }
    reader.endObject()
    // Reading the field once into a local keeps the null check and the use on the same reference.
    var localConstructor = constructorRef
    if (localConstructor == null) {
      // The 15 property types followed by an int mask and the marker type form the signature
      // Kotlin gives its synthetic constructor for default arguments.
      localConstructor = OrderResponse::class.java.getDeclaredConstructor(
        String::class.java,
        String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
        Int::class.javaPrimitiveType, List::class.java,
          CartProductResponse::class.java,
          String::class.java, String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, kotlin.Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      )
      constructorRef = localConstructor
    }
    // Arguments follow the same order. Absent required strings throw here, and the trailing null
    // fills the marker parameter. Example: a body with only the seven required keys leaves mask at
    // -1, so orderId, id, pickupDate, status, both cart fields and both flags take their declared
    // defaults.
    return localConstructor!!.newInstance(
        orderId,
        id,
        number ?: throw Util.missingProperty("number", "OrderNo", reader),
        storeNo ?: throw Util.missingProperty("storeNo", "StoreNo", reader),
        pickupDate,
        status,
        cartProducts,
        cartProduct,
        customerId ?: throw Util.missingProperty(
            "customerId", "GUID",
            reader
        ),
        customerName ?: throw Util.missingProperty(
            "customerName", "UserName",
            reader
        ),
        customerEmail ?: throw Util.missingProperty(
            "customerEmail", "UserEmail",
            reader
        ),
        customerMobile ?: throw Util.missingProperty(
            "customerMobile", "UserPhone",
            reader
        ),
        customerLoyaltyCard ?: throw Util.missingProperty(
            "customerLoyaltyCard",
            "TaltelinPlusCard", reader
        ),
        customerSubscribeSMSNotification,
        customerSubscribeEmailNotification,
        mask, null
    )
  }

  override fun toJson(
    writer: JsonWriter,
    value: OrderResponse?
  ) {
    // Only a non-null value can be written here; null handling belongs to a nullSafe wrapper
    // around this adapter.
    if (value == null) {
      throw NullPointerException(
          "value was null! Wrap in .nullSafe() to write nullable values."
      )
    }
    // Every property is written, in options order, under the same key that fromJson reads.
    writer.beginObject()
    writer.name("OrderId")
    nullableStringAdapter.toJson(writer, value.orderId)
    writer.name("_id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("OrderNo")
    stringAdapter.toJson(writer, value.number)
    writer.name("StoreNo")
    stringAdapter.toJson(writer, value.storeNo)
    writer.name("PickupDate")
    stringAdapter.toJson(writer, value.pickupDate)
    writer.name("Status")
    intAdapter.toJson(writer, value.status)
    writer.name("OrderItems")
    nullableListOfCartProductIdResponseAdapter.toJson(
        writer,
        value.cartProducts
    )
    writer.name("OrderItem")
    nullableCartProductResponseAdapter.toJson(
        writer,
        value.cartProduct
    )
    writer.name("GUID")
    stringAdapter.toJson(writer, value.customerId)
    writer.name("UserName")
    stringAdapter.toJson(writer, value.customerName)
    writer.name("UserEmail")
    stringAdapter.toJson(writer, value.customerEmail)
    writer.name("UserPhone")
    stringAdapter.toJson(writer, value.customerMobile)
    writer.name("TaltelinPlusCard")
    stringAdapter.toJson(
        writer,
        value.customerLoyaltyCard
    )
    writer.name("SendText")
    booleanAdapter.toJson(
        writer,
        value.customerSubscribeSMSNotification
    )
    writer.name("SendEmail")
    booleanAdapter.toJson(
        writer,
        value.customerSubscribeEmailNotification
    )
    writer.endObject()
  }
}
