/*
 * Reads and writes BookBatchModel, where book_id is an int array that must not be null when
 * present and spread_shield is a nullable boolean. Each key clears its own mask bit. With both
 * seen the constructor runs directly; otherwise a cached reflective constructor receives the mask
 * and fills in defaults.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFieldErrors

class BookBatchModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookBatchModel>() {
    @Volatile
    private var constructorRef: Constructor<BookBatchModel>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(
        "book_id", "spread_shield"
    )

    private val intArrayAdapter: JsonAdapter<IntArray> = moshi.adapter(
        IntArray::class.java, emptySet(), "ids"
    )

    /**
     * Boxed Boolean so that null can be read and written; the constructor lookup below uses the
     * same boxed type to match the nullable parameter.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "shield"
    )

    override fun fromJson(reader: JsonReader): BookBatchModel {
        reader.beginObject()

        var ids: IntArray? = null
        var shield: Boolean? = null
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ids = intArrayAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.missingProperty(
                            "ids", "book_id", reader
                        )
                    mask = mask and 1.inv()
                }
                1 -> {
                    // A present null clears bit 1 and stores null, the same value the default
                    // gives when the key is absent.
                    shield = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // -4 means both bits are cleared; a body with only spread_shield gives -1 & ~2 = -3, so
        // ids comes from its empty-array default.
        if (mask == -4) {
            return BookBatchModel(
                ids = ids as IntArray, shield = shield
            )
        }
        // Some properties were absent: let the synthetic constructor apply their defaults.
        val localConstructor: Constructor<BookBatchModel> = this.constructorRef
            ?: BookBatchModel::class.java.getDeclaredConstructor(
                IntArray::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The mask travels as a primitive int, which is why the lookup above uses
        // Int::class.javaPrimitiveType.
        return localConstructor.newInstance(
            ids, shield, mask, /* DefaultConstructorMarker */ null
        )
    }

    override fun toJson(writer: JsonWriter, value: BookBatchModel?) {
        if (value == null) {
            // A null model is refused; callers wrap the adapter with nullSafe() to write null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("book_id")
        intArrayAdapter.toJson(writer, value.ids)

        writer.name("spread_shield")
        nullableBooleanAdapter.toJson(writer, value.shield)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BookBatchModel)"
}
