/*
 * Converts PreferModel to and from a JSON object keyed class_id, class_name and is_checked,
 * sharing one Moshi int adapter between the two Int properties. Reading loops over keys in any
 * order and skips unrecognised ones. Keys that never appear become 0 or an empty string, but a
 * present key holding JSON null throws. Writing requires a non-null value and emits the three keys
 * in options order.
 */
package com.elritix.data.preference.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors

class PreferModelJsonAdapter(moshi: Moshi) : JsonAdapter<PreferModel>() {
    /**
     * Indexes 0, 1 and 2 returned by selectName pick the when branches in fromJson, so this list
     * and those branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("class_id", "class_name", "is_checked")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "classId")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "className")
    
    override fun fromJson(reader: JsonReader): PreferModel {
        var classId: Int? = null
        var className: String? = null
        var isChecked: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> classId =
                    intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("classId", "class_id", reader)
                1 -> className = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("className",
                    "class_name", reader)
                2 -> isChecked =
                    intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("isChecked", "is_checked",
                        reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PreferModel(classId ?: 0, className ?: "", isChecked ?: 0)
    }
    
    /**
     * A null value throws NullPointerException; callers needing null output must wrap this adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: PreferModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("class_id")
        intAdapter.toJson(writer, value.classId)
        writer.name("class_name")
        stringAdapter.toJson(writer, value.className)
        writer.name("is_checked")
        intAdapter.toJson(writer, value.isChecked)
        writer.endObject()
    }
    
    override fun toString(): String {
        return "GeneratedJsonAdapter(PreferModel)"
    }
}
