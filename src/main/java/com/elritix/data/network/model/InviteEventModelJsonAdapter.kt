/*
 * Reads and writes InviteEventModel as a JSON object with keys code, msg and data, handing data to
 * Moshi's adapter for InviteEventDataModel. fromJson tracks seen keys in a three-bit mask. With
 * all three keys present it calls the constructor directly; otherwise it reflects the defaults
 * constructor and caches it.
 */
package com.elritix.data.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFieldErrors

class InviteEventModelJsonAdapter(moshi: Moshi) : JsonAdapter<InviteEventModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("code", "msg", "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(), "code"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "msg"
    )

    /**
     * This adapter's type admits null, so data may be JSON null while code and msg may not.
     */
    private val dataAdapter: JsonAdapter<InviteEventDataModel?> = moshi.adapter(
        InviteEventDataModel::class.java,
        emptySet(), "data"
    )

    @Volatile
    private var constructorRef: Constructor<InviteEventModel>? = null

    override fun fromJson(reader: JsonReader): InviteEventModel {
        // Starts at 0 so a primitive int can go to the reflective constructor when the code key is
        // absent.
        var code: Int? = 0
        var msg: String? = null
        var data: InviteEventDataModel? = null
        // Each bit stays set while its field is missing from the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("code", "code", reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    msg = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("msg", "msg", reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    // An explicit null still clears bit 2, so "data": null counts as present and
                    // yields data = null without taking the defaults path.
                    data = dataAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three fields were present, so no defaults are needed
        if (mask0 == -8) {
            // Reached only when all three bits were cleared, which is what makes the casts hold.
            return InviteEventModel(
                code = code as Int,
                msg = msg as String,
                data = data
            )
        }
        // With only code present the mask is -2. Bits 2 and 4 stay set, so the defaults
        // constructor fills msg with "" and data with null from InviteEventModel's declared
        // defaults.
        val localConstructor = constructorRef ?: InviteEventModel::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType,
            String::class.java,
            InviteEventDataModel::class.java,
            Int::class.javaPrimitiveType,
            JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        return localConstructor.newInstance(code, msg, data, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: InviteEventModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        // The msg key is handed to writeNamedInt rather than named here, and the next line writes
        // its value.
        JsonValueWriter.writeNamedInt(value.code, intAdapter, writer, "msg")
        stringAdapter.toJson(writer, value.msg)
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InviteEventModel)"
}
