/*
 * Reads and writes the BaseDataModel envelope, handing the data payload to an adapter that Moshi
 * builds for the single type argument given when this adapter is created. All three keys are
 * required: a JSON null throws unexpectedNull while reading, and a missing key throws
 * missingProperty after the object closes. No property has a default, so construction is a direct
 * call with no mask or reflection.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Type

class BaseDataModelJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<BaseDataModel<T>>() {
    init {
        // Moshi passes one Type per type variable; BaseDataModel declares only T, so any other
        // count means the adapter was requested for the wrong type.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], " +
                "but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("code", "data", "desc")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

    /**
     * The adapter Moshi builds for types[0] is cast to JsonAdapter<T> without a runtime check, so
     * a mismatch only shows up where the value is later used.
     */
    private val tNullableAnyAdapter: JsonAdapter<T> =
        moshi.adapter<Any>(types[0], emptySet(), "data") as JsonAdapter<T>

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "desc")

    override fun fromJson(reader: JsonReader): BaseDataModel<T> {
        var code: Int? = null
        var data_: T? = null
        var desc: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = this.intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "code", "code", reader)
                }
                1 -> {
                    // Null data is rejected even when T itself is a nullable type.
                    data_ = this.tNullableAnyAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "data_", "data", reader)
                }
                2 -> {
                    desc = this.stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "desc", "desc", reader)
                }
            }
        }
        reader.endObject()
        // Checked only after endObject, so the keys may arrive in any order and a missing one is
        // reported once the whole object has been consumed.
        return BaseDataModel<T>(
            code = code ?: throw JsonFieldErrors.missingProperty("code", "code", reader),
            data = data_ ?: throw JsonFieldErrors.missingProperty("data_", "data", reader),
            desc = desc ?: throw JsonFieldErrors.missingProperty("desc", "desc", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BaseDataModel<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        this.intAdapter.toJson(writer, value_.code)
        writer.name("data")
        this.tNullableAnyAdapter.toJson(writer, value_.data)
        writer.name("desc")
        this.stringAdapter.toJson(writer, value_.desc)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("BaseDataModel")
        append(')')
    }
}
