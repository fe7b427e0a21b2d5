/*
 * Converts between JSON objects keyed free_status, end_time, remain_time and prompt and
 * BookFreeInfoModel. fromJson clears one mask bit per key read and builds the model directly when
 * all four appear. Otherwise it passes the mask to a cached reflective constructor, so missing
 * properties take the defaults declared on BookFreeInfoModel: 0, 0L, 0L and "". toJson always
 * writes all four keys in the same order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class BookFreeInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookFreeInfoModel>() {

    /**
     * Index order here is what selectName returns and must match the when branches and the bits
     * they clear: free_status is bit 0 and prompt is bit 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("free_status", "end_time", "remain_time", "prompt")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "freeStatus")

    /**
     * Shared by endTime and remainTime.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "endTime")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "prompt")

    @Volatile
    private var constructorRef: Constructor<BookFreeInfoModel>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("BookFreeInfoModel").append(')')
    }

    override fun fromJson(reader: JsonReader): BookFreeInfoModel {
        // All bits start set, and a bit still set after the loop marks a key that was never read.
        var result = -1
        var freeStatus = 0
        var endTime = 0L
        var remainTime = 0L
        var prompt: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // unexpectedNull gets both the property name and the JSON key, which differ
                    // here. A JSON null for any of the four keys throws rather than falling back
                    // to a default.
                    freeStatus = intAdapter.fromJson(reader) ?: throw unexpectedNull("freeStatus",
                            "free_status", reader)
                    result = result and 0xfffffffe.toInt()
                }
                1 -> {
                    endTime = longAdapter.fromJson(reader) ?: throw unexpectedNull("endTime",
                            "end_time", reader)
                    result = result and 0xfffffffd.toInt()
                }
                2 -> {
                    remainTime = longAdapter.fromJson(reader) ?: throw unexpectedNull("remainTime",
                            "remain_time", reader)
                    result = result and 0xfffffffb.toInt()
                }
                3 -> {
                    prompt = stringAdapter.fromJson(reader) ?: throw unexpectedNull("prompt",
                            "prompt", reader)
                    result = result and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means bits 0 to 3 are all cleared, so every key was read and prompt is
        // non-null for the !!.
        if (result == 0xfffffff0.toInt()) {
            // All parameters present, just return the object
            return BookFreeInfoModel(freeStatus = freeStatus, endTime = endTime,
                    remainTime = remainTime, prompt = prompt!!)
        } else {
            // There's something missing, we take a slow path using reflection
            val localConstructor: Constructor<BookFreeInfoModel> = this.constructorRef ?:
                    BookFreeInfoModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType, JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Example: a body holding only prompt leaves result at 0xfffffff7. Bits 0 to 2 stay
            // set, so freeStatus, endTime and remainTime take their defaults 0, 0L and 0L, while
            // prompt keeps the value read. The trailing null fills the marker parameter.
            return localConstructor.newInstance(freeStatus, endTime, remainTime, prompt, result,
                    null)
        }
    }

    /**
     * Nothing is written for a null model. A non-null one always yields all four keys, even when a
     * value equals its default.
     */
    override fun toJson(writer: JsonWriter, value_: BookFreeInfoModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("free_status")
        intAdapter.toJson(writer, value_.freeStatus)
        writer.name("end_time")
        longAdapter.toJson(writer, value_.endTime)
        writer.name("remain_time")
        longAdapter.toJson(writer, value_.remainTime)
        writer.name("prompt")
        stringAdapter.toJson(writer, value_.prompt)
        writer.endObject()
    }
}
