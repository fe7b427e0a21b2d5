/*
 * Converts PaginationModel<T> to and from JSON. It takes the element type for T from types and
 * asks Moshi for a List<T> adapter built from it. fromJson uses a four-bit mask to record which of
 * data, total, next_offset and next_id appeared. If all four appeared, it builds the model
 * directly; otherwise it uses Kotlin's default-argument constructor, cached in constructorRef.
 * data and total reject JSON null, while next_offset and next_id accept it. toJson writes all four
 * keys.
 */
package com.elritix.common.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class PaginationModelJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<PaginationModel<T>>() {
    private val options = JsonReader.Options.of("data", "total", "next_offset", "next_id")
    /**
     * This check is declared before the adapter fields, so it runs before types.get(0) is
     * evaluated; exactly one type is needed, for T.
     */
    init {
        require(types.size == 1) { "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"}
    }

    private val listOfTNullableAnyAdapter = moshi.adapter<List<T>>(Types.newParameterizedType(List::class.java, types.get(0)), emptySet(), "data")
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "total")
    /**
     * The boxed Int type lets this adapter return null for next_offset.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "next")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "nextToken")

    @Volatile
    private var constructorRef: Constructor<PaginationModel<T>>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PaginationModel)"

    override fun fromJson(reader: JsonReader): PaginationModel<T> {
        var data_: List<T>? = null
        var total: Int? = 0
        var nextOffset: Int? = null
        var nextId: String? = null
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    {
                        data_ = listOfTNullableAnyAdapter.fromJson(reader)
                        if (data_ == null) {
                            throw Util.unexpectedNull("data_", "data", reader)
                        }
                        mask = mask and 1.inv()
                    }
                1 ->
                    {
                        total = intAdapter.fromJson(reader)
                        if (total == null) {
                            throw Util.unexpectedNull("total", "total", reader)
                        }
                        mask = mask and 2.inv()
                    }
                2 ->
                    {
                        // An explicit JSON null is kept and still clears bit 2. So
                        // {"next_offset":null} yields next == null, while a missing key yields the
                        // default 0.
                        nextOffset = nullableIntAdapter.fromJson(reader)
                        mask = mask and 4.inv()
                    }
                3 ->
                    {
                        nextId = nullableStringAdapter.fromJson(reader)
                        mask = mask and 8.inv()
                    }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -16 means bits 0 to 3 are all cleared. For example, {"data":[],"total":3} gives -1 & ~1
        // & ~2 = -4, so next falls back to 0 and nextToken to null.
        return if (mask == -16) {
            PaginationModel(data_ as List<T>, total as Int, nextOffset, nextId)
        } else {
            // The cast is needed because the class literal's constructor is not typed with T. The
            // parameter list is the four properties followed by the mask and the marker.
            val localConstructor: Constructor<PaginationModel<T>> = this.constructorRef ?: (PaginationModel::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<PaginationModel<T>>).also { this.constructorRef = it }
            val result = localConstructor.newInstance(data_, total, nextOffset, nextId, mask, null)
            return result
        }
    }

    override fun toJson(writer: JsonWriter, value: PaginationModel<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        listOfTNullableAnyAdapter.toJson(writer, value.data)
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        // The property next is written under next_offset, and nextToken under next_id, matching
        // the keys fromJson reads.
        writer.name("next_offset")
        nullableIntAdapter.toJson(writer, value.next)
        writer.name("next_id")
        nullableStringAdapter.toJson(writer, value.nextToken)
        writer.endObject()
    }
}
