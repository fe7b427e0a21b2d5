/*
 * Reads and writes AuthUuidModel as a JSON object keyed device_id, timestamp and auth_token. One
 * String adapter serves both string fields, and a Long adapter handles the timestamp. fromJson
 * clears mask bit 0 for device_id and bit 2 for auth_token; timestamp gets no bit because it has
 * no default and is required. When both strings arrived the plain constructor runs; otherwise a
 * cached reflective call to the synthetic defaults constructor supplies the empty-string defaults.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class AuthUuidModelJsonAdapter(moshi: Moshi) : JsonAdapter<AuthUuidModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "device_id",
        "timestamp",
        "auth_token"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet<Annotation>(),
        "deviceId"
    )
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet<Annotation>(),
        "timestamp"
    )

    @Volatile
    private var constructorRef: Constructor<AuthUuidModel>? = null

    override fun fromJson(reader: JsonReader): AuthUuidModel {
        var deviceId: String? = null
        var timestamp: Long? = null
        var authToken: String? = null
        // Bit 1 stays set throughout because the timestamp position has no default, so the value
        // for complete input is 0xfffffffa, with bits 0 and 2 cleared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    deviceId = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("deviceId", "device_id", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> timestamp = longAdapter.fromJson(reader)
                    ?: throw JsonFieldErrors.unexpectedNull("timestamp", "timestamp", reader)
                2 -> {
                    authToken = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("authToken", "auth_token", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: JSON with only a timestamp leaves mask at -1, so this test fails and the
        // synthetic constructor receives null for both string slots and fills in their defaults.
        if (mask == 0xfffffffa.toInt()) {
            return AuthUuidModel(
                deviceId = deviceId as String,
                timestamp = timestamp ?: throw JsonFieldErrors.missingProperty("timestamp", "timestamp", reader),
                authToken = authToken as String,
            )
        }

        // Some defaulted parameters were absent: the synthetic constructor fills in their defaults.
        val localConstructor: Constructor<AuthUuidModel> = constructorRef
            ?: AuthUuidModel::class.java.getDeclaredConstructor(
                String::class.java,
                Long::class.javaPrimitiveType!!,
                String::class.java,
                Int::class.javaPrimitiveType!!,
                JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // A missing timestamp throws here before the constructor runs, since it is the only
        // property with neither a default nor a mask bit.
        return localConstructor.newInstance(
            deviceId,
            timestamp ?: throw JsonFieldErrors.missingProperty("timestamp", "timestamp", reader),
            authToken,
            mask,
            null
        )
    }

    /**
     * Writes all three keys on every call, so defaulted values appear in the output too.
     */
    override fun toJson(writer: JsonWriter, value: AuthUuidModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device_id")
        stringAdapter.toJson(writer, value.deviceId)
        writer.name("timestamp")
        longAdapter.toJson(writer, value.timestamp)
        writer.name("auth_token")
        stringAdapter.toJson(writer, value.authToken)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AuthUuidModel)"
}
