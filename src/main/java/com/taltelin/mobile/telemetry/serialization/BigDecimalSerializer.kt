package com.taltelin.mobile.telemetry.serialization

import java.math.BigDecimal
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializer(forClass = BigDecimal::class)
internal object BigDecimalSerializer : KSerializer<BigDecimal> {
    /**
     * Declared as a DOUBLE primitive, so formats see a plain number rather than a string.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("BigDecimal", PrimitiveKind.DOUBLE)

    override fun serialize(encoder: Encoder, obj: BigDecimal) {
        // Conversion to double loses precision beyond about 15-17 significant digits.
        encoder.encodeDouble(obj.toDouble())
    }

    /**
     * Uses the decimal string of the double, not its exact binary value.
     */
    override fun deserialize(decoder: Decoder): BigDecimal =
        BigDecimal.valueOf(decoder.decodeDouble())
}
