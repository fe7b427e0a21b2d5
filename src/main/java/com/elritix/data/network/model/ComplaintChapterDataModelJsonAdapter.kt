/*
 * Converts ComplaintChapterDataModel to and from JSON with the keys "number", "is_shield" and
 * "status". The two ints share one adapter and status uses a boolean adapter. Each key read clears
 * its own bit in a mask, and an explicit null for any of them throws. With all three keys present
 * the primary constructor is used; otherwise a cached reflective constructor fills the missing
 * ones from defaults. toJson writes the keys in the same order.
 */
package com.elritix.data.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFieldErrors

public class ComplaintChapterDataModelJsonAdapter(moshi: Moshi) :
  JsonAdapter<ComplaintChapterDataModel>() {
    @Volatile
    private var constructorRef: Constructor<ComplaintChapterDataModel>? = null

    /**
     * Index 1 maps the JSON key "is_shield" to the property shield, so the key and property names
     * differ.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("number", "is_shield", "status")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Integer.TYPE, emptySet(), "number")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(java.lang.Boolean.TYPE, emptySet(),
      "status")

    override fun fromJson(reader: JsonReader): ComplaintChapterDataModel {
        var number: Int? = 0
        var shield: Int? = 0
        var status: Boolean? = false
        // A cleared bit marks a parameter with a default value that was read from the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys (-1) are skipped with their values; indices 0 to 2 follow the options
            // order.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    number = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("number", "number",
                      reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    shield = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("shield", "is_shield",
                      reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    status = booleanAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("status", "status",
                      reader)
                    mask0 = mask0 and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0x1, 0x2 and 0x4 cleared (-1 - 7), meaning all three keys were read.
        if (mask0 == -8) {
            return ComplaintChapterDataModel(
                number = number as Int,
                shield = shield as Int,
                status = status as Boolean
            )
        } else {
            // Example: {"number": 3} leaves mask -2, so the constructor uses 3 for number and the
            // defaults for shield and status.
            val localConstructor: Constructor<ComplaintChapterDataModel> = this.constructorRef
              ?: ComplaintChapterDataModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(number, shield, status, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ComplaintChapterDataModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
              "values.")
        }
        writer.beginObject()
        writer.name("number")
        // The following key is passed to the helper each time. "status" gets no name call of its
        // own before the boolean is written.
        JsonValueWriter.writeNamedInt(value_.number, intAdapter, writer, "is_shield")
        JsonValueWriter.writeNamedInt(value_.shield, intAdapter, writer, "status")
        booleanAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(")
        append("ComplaintChapterDataModel")
        append(')')
    }
}
