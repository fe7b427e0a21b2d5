/*
 * Converts RecommendModel to and from a JSON object using Moshi's reader and writer. fromJson
 * selects each key by its index in options, decodes it with a per-type adapter and clears that
 * key's mask bit; toJson writes all five keys in order. A full mask takes the direct constructor;
 * anything less goes through the reflected defaults constructor, cached in constructorRef after
 * the first lookup.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class RecommendModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RecommendModel>() {
    /**
     * Indexes 0 to 4 here drive the when branches, so reordering names needs the branches
     * reordered too.
     */
    private val options: JsonReader.Options =
        JsonReader.Options
            .of("name", "data", "type", "limit_time", "pos_id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * A parameterized List<BookModel> type is needed so Moshi builds an adapter that decodes each
     * element as BookModel rather than a raw list.
     */
    private val listOfBookModelAdapter: JsonAdapter<List<BookModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, BookModel::class.java),
            emptySet(),
            "data",
        )

    /**
     * Shared by type and pos_id, which both decode as a primitive Int.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "type")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "limitTime")

    @Volatile
    private var constructorRef: Constructor<RecommendModel>? = null

    override fun fromJson(reader: JsonReader): RecommendModel {
        // Each cleared bit marks a property read from JSON; set bits take the constructor defaults.
        var mask0 = -1
        var nameValue: String? = null
        var dataValue: List<BookModel>? = null
        var typeValue: Int = 0
        var limitTimeValue: Long = 0L
        var postIdValue: Int = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    nameValue =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    // A null data array throws rather than falling back to the empty-list default;
                    // only a missing key gets the default.
                    dataValue =
                        listOfBookModelAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("data_", "data", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    typeValue =
                        intAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    limitTimeValue =
                        longAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("limitTime", "limit_time", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    postIdValue =
                        intAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("postId", "pos_id", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                -1 -> {
                    // Unmatched keys are skipped whole, value included, so extra fields in the
                    // body are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All five bits cleared gives 0xffffffe0; a body with only name and type leaves
        // 0xfffffffa, so data, limitTime and postId take their defaults via reflection.
        return if (mask0 == 0xffffffe0.toInt()) {
            RecommendModel(
                name = nameValue as String,
                data = dataValue as List<BookModel>,
                type = typeValue,
                limitTime = limitTimeValue,
                postId = postIdValue,
            )
        } else {
            // The lookup signature lists the five property types, one extra Int for the mask, and
            // the marker type, matching the newInstance arguments below.
            val localConstructor =
                this.constructorRef
                    ?: RecommendModel::class.java.getDeclaredConstructor(
                        String::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // The marker slot takes null, and mask0 tells the defaults constructor which
            // parameters to replace with their declared defaults.
            localConstructor.newInstance(
                nameValue,
                dataValue,
                typeValue,
                limitTimeValue,
                postIdValue,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: RecommendModel?,
    ) {
        // Throws instead of writing JSON null, so nullable values need the nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)
        writer.name("data")
        this.listOfBookModelAdapter.toJson(writer, value.data)
        writer.name("type")
        this.intAdapter.toJson(writer, value.type)
        writer.name("limit_time")
        this.longAdapter.toJson(writer, value.limitTime)
        writer.name("pos_id")
        this.intAdapter.toJson(writer, value.postId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RecommendModel)"
}
