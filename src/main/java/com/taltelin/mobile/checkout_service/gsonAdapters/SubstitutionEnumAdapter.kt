/*
 * Lets Gson handle SubstitutionPolicy as a plain JSON string. write emits the value's toString
 * form, and read passes the next string token to SubstitutionPolicy.fromString.
 */
package com.taltelin.mobile.checkout_service.gsonAdapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.taltelin.mobile.checkout_service.domain.SubstitutionPolicy
import java.io.IOException

class SubstitutionEnumAdapter : TypeAdapter<SubstitutionPolicy>() {
    @Throws(IOException::class)
    override fun write(out: JsonWriter?, value: SubstitutionPolicy?) {
        // A null value is written as JSON null. A null writer writes nothing.
        out?.value(value?.toString())
    }

    @Throws(IOException::class)
    override fun read(`in`: JsonReader?): SubstitutionPolicy = SubstitutionPolicy.fromString(`in`?.nextString())
}
