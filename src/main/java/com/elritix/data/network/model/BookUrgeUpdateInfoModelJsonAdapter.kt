/*
 * Reads and writes BookUrgeUpdateInfoModel's two Int properties, number and
 * user_urge_update_status, through one shared int adapter. fromJson clears bit 0 or bit 1 of a
 * mask as each key is read and throws on explicit nulls. With both keys present the mask is -4 and
 * it calls the two-argument constructor. Otherwise it calls the cached default-arguments
 * constructor so each missing value gets the model's default. toJson passes the second key name
 * into the JsonValueWriter call that writes the first value.
 */
package com.elritix.data.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors

import java.lang.reflect.Constructor

class BookUrgeUpdateInfoModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<BookUrgeUpdateInfoModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "number", "user_urge_update_status"
    )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "number")

    @Volatile
    private var constructorRef: Constructor<BookUrgeUpdateInfoModel>? = null

    override fun fromJson(reader: JsonReader): BookUrgeUpdateInfoModel {
        // These are placeholders: on the default path an absent value's 0 is ignored because its
        // mask bit stays set.
        var _num: Int? = 0
        var _status: Int? = 0

        // Each bit still set marks a property absent from the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is number and 1 is the status key. -1 marks an unknown key, which is skipped
            // together with its value.
            when (reader.selectName(options)) {
                0 -> {
                    _num = intAdapter.fromJson(reader)
                    if (_num == null) {
                        throw JsonFieldErrors.unexpectedNull("number", "number", reader)
                    } else mask = mask and 1.inv()
                }
                1 -> {
                    _status = intAdapter.fromJson(reader)
                    if (_status == null) {
                        throw JsonFieldErrors.unexpectedNull(
                            "userUrgeUpdateStatus",
                            "user_urge_update_status",
                            reader
                        )
                    } else mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: JSON with only number leaves the mask at -1 and 1.inv(), which is -2. Bit 1 is
        // still set, so the call goes to the default constructor, which supplies
        // user_urge_update_status's default.
        return if (mask == -4) {
            BookUrgeUpdateInfoModel(_num!!, _status!!)
        } else {
            @Suppress("RemoveExplicitTypeArguments")
            val constructor =
                constructorRef ?: BookUrgeUpdateInfoModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorRef = it
                }
            constructor.newInstance(
                _num,
                _status,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BookUrgeUpdateInfoModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("number")
        JsonValueWriter.writeNamedInt(value.number, intAdapter, writer, "user_urge_update_status")
        JsonValueWriter.writeValue(value.userUrgeUpdateStatus, intAdapter, writer)
    }

    override fun toString(): String = "GeneratedJsonAdapter(BookUrgeUpdateInfoModel)"
}
