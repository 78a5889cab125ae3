package com.taltelin.mobile.checkout.payment

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException

/**
 * This is a Gson TypeAdapter implementation for {@link PaymentCardType}.  It maps each type to and from its
 * type string.
 */
class PaymentCardTypeAdapter : TypeAdapter<PaymentCardType>() {
    @Throws(IOException::class)
    override fun write(out: JsonWriter?, value: PaymentCardType?) {
        // A null value is written as a JSON null string value; a null writer writes nothing.
        out?.value(value?.typeString)
    }

    @Throws(IOException::class)
    override fun read(inReader: JsonReader?): PaymentCardType {
        // Unrecognised type strings read as UNKNOWN, so new server card types don't fail
        // deserialization.
        return PaymentCardType.fromTypeString(inReader?.nextString())
    }
}
