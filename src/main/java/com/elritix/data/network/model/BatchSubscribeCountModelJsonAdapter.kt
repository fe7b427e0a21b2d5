/*
 * Reads and writes BatchSubscribeCountModel, parsing data as a list of BatchSubscribeItemModel and
 * total as an Int. fromJson tracks which of the two keys appeared in a bitmask. If either is
 * missing, it builds the object through Kotlin's reflective defaults constructor so the absent
 * property gets its declared default. The constructor found by that lookup is cached for later
 * calls.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class BatchSubscribeCountModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BatchSubscribeCountModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "total")
    /**
     * Built from a parameterized List type so that Moshi hands each element to the adapter for
     * BatchSubscribeItemModel.
     */
    private val listOfBatchSubscribeItemModelAdapter: JsonAdapter<List<BatchSubscribeItemModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BatchSubscribeItemModel::class.java),
        emptySet(), "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "total")
    @Volatile
    private var constructorRef: Constructor<BatchSubscribeCountModel>? = null

    override fun fromJson(reader: JsonReader): BatchSubscribeCountModel {
        var data_: List<BatchSubscribeItemModel>? = null
        // Starts at 0 so the reflective call never passes null for the primitive int parameter; if
        // total is absent, its mask bit makes the constructor use the default instead.
        var total: Int? = 0
        // Bit 0 tracks data and bit 1 tracks total; reading only data leaves -1 and ~1, which is
        // -2, so total is defaulted to 0.
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {                    
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data_ = this.listOfBatchSubscribeItemModelAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("data_", "data", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    total = this.intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "total", "total", reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // Both low bits cleared: every property was read, so no defaults are needed
        if (mask == -4) {
            return BatchSubscribeCountModel(data_ as List<BatchSubscribeItemModel>,
                total as Int)
        } else {
            // The parameters are the two properties, the Int mask and a marker passed as null;
            // only the first call performs the lookup.
            val localConstructor: Constructor<BatchSubscribeCountModel> = this.constructorRef ?:
                BatchSubscribeCountModel::class.java.getDeclaredConstructor(List::class.java,
                Int::class.java, Int::class.java, JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(data_,
                total,
                mask,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: BatchSubscribeCountModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("data")
            this.listOfBatchSubscribeItemModelAdapter.toJson(writer, value_.data)
            writer.name("total")
            this.intAdapter.toJson(writer, value_.total)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BatchSubscribeCountModel)"
    }
}
