/*
 * Converts BindDeviceModel to and from a JSON object whose "status" key holds the isBound flag and
 * whose "token" key holds a string. Reading walks the keys, hands each value to a Moshi adapter
 * for its type, and clears one bit of a mask for each key it sees. Writing emits both keys in that
 * order. When both keys are present the model is built directly; otherwise it is built through a
 * reflective constructor that receives the mask.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class BindDeviceModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BindDeviceModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("status", "token")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isBound")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "token")

    /**
     * Looked up once and then reused. It is volatile so that a reference stored by one thread is
     * seen by the others.
     */
    @Volatile private var constructorRef: Constructor<BindDeviceModel>? = null

    override fun fromJson(reader: JsonReader): BindDeviceModel {
        var mask0 = -1
        var isBound: Boolean? = false
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isBound = booleanAdapter.fromJson(reader)
                    if (isBound == null) {
                        throw Util.unexpectedNull("isBound", "status", reader)
                    }
                    // Clearing bit 0 marks "status" as read; clearing bit 1 below does the same
                    // for "token".
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    token = stringAdapter.fromJson(reader)
                    if (token == null) {
                        throw Util.unexpectedNull("token", "token", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unrecognised keys and their values are consumed and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: JSON with only "status" leaves 0xfffffffe, which does not match, so the else
        // branch passes the null token with bit 1 still set.
        return if (mask0 == 0xfffffffc.toInt()) {
            @Suppress("UNCHECKED_CAST")
            BindDeviceModel(
                isBound = isBound!!,
                token = token as String
            )
        } else {
            val localConstructor: Constructor<BindDeviceModel> = this.constructorRef
                ?: BindDeviceModel::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                isBound,
                token,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BindDeviceModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        booleanAdapter.toJson(writer, value.isBound)
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("BindDeviceModel").append(')') }
}
