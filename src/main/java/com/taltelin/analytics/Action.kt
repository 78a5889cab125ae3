package com.taltelin.analytics

import com.taltelin.analytics.definitions.MetaData
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.serializer

/**
 * One event of the V1 analytics API: the scenario data and the metadata of the moment it was sent.
 *
 * @property stackTrace where the action was sent from, present only when stack trace output is on.
 */
@Serializable
data class Action(
    val metaData: MetaData,
    @Serializable(with = ScenarioDataSerializer::class)
    val data: ScenarioData,
    val stackTrace: String? = null
) {
    /**
     * Returns this action checked and annotated for debugging: with [validate] the data must encode
     * to a JSON object under its own serializer (or this throws), with [outputStackTrace] the
     * calling stack is kept in [stackTrace].
     */
    fun withFudge(validate: Boolean, outputStackTrace: Boolean): Action {
        if (validate) {
            ScenarioDataSerializer.serializerOf(data)
        }
        return if (outputStackTrace) copy(stackTrace = Throwable().stackTraceToString()) else this
    }
}

/**
 * Writes a [ScenarioData] with the serializer of its runtime class, as a JSON object; scenario data
 * is only ever sent, so reading it back is not supported.
 */
internal object ScenarioDataSerializer : KSerializer<ScenarioData> {
    override val descriptor: SerialDescriptor = JsonObject.serializer().descriptor

    @OptIn(InternalSerializationApi::class)
    @Suppress("UNCHECKED_CAST")
    fun serializerOf(data: ScenarioData): KSerializer<ScenarioData> = try {
        data::class.serializer() as KSerializer<ScenarioData>
    } catch (e: SerializationException) {
        throw IllegalArgumentException("${data::class.simpleName} is not serializable scenario data", e)
    }

    override fun serialize(encoder: Encoder, value: ScenarioData) {
        val jsonEncoder = encoder as? JsonEncoder
            ?: throw SerializationException("Scenario data can only be written as JSON")
        jsonEncoder.encodeJsonElement(jsonEncoder.json.encodeToJsonElement(serializerOf(value), value))
    }

    override fun deserialize(decoder: Decoder): ScenarioData =
        throw SerializationException("Scenario data is write-only")
}
