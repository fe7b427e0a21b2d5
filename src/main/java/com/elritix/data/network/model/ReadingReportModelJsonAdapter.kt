/*
 * Converts ReadingReportModel to and from a JSON object with keys next_time, premium, message,
 * new_remind and finish_ids. fromJson reads each known key with the matching Long, Int, String,
 * Boolean or List<Int> adapter and clears that key's mask bit. The final mask chooses the primary
 * constructor when all five keys were read. Otherwise it uses a cached reflective constructor that
 * applies defaults for the missing ones. toJson writes the keys in the same fixed order, partly
 * through JsonValueWriter helpers.
 */
package com.elritix.data.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class ReadingReportModelJsonAdapter(moshi: Moshi) : JsonAdapter<ReadingReportModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "next_time",
        "premium",
        "message",
        "new_remind",
        "finish_ids"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "nextTime")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "premium")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "newRemind")

    /**
     * Built from a parameterized List<Integer> type, since the list's elements are boxed rather
     * than primitive ints.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "finishIds")

    /**
     * Filled on the first parse that omits a key and reused by later ones.
     */
    @Volatile
    private var constructorRef: Constructor<ReadingReportModel>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(ReadingReportModel)"
    }

    override fun fromJson(reader: JsonReader): ReadingReportModel {
        var nextTime = 0L
        var premium = 0
        var message: String? = null
        var newRemind = false
        var finishIds: List<Int>? = null
        // Bits still set in mask mark properties that fall back to their defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Bits 1, 2, 4, 8 and 16 follow the options order; null values throw instead of taking
            // the default, and a repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> {
                    nextTime = longAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("nextTime", "next_time", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    premium = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("premium", "premium", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    message = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("message", "message", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    newRemind = booleanAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("newRemind", "new_remind", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    finishIds = listOfIntAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("finishIds", "finish_ids", reader)
                    mask = mask and 16.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 is reached only when all five bits are cleared, so message and finishIds are
        // non-null and both casts succeed.
        return if (mask == -32) {
            ReadingReportModel(nextTime, premium, message as String, newRemind, finishIds as List<Int>)
        } else {
            // For {"premium":3} the mask is -1 & ~2 = -3, so bits 1, 4, 8 and 16 remain; the
            // constructor taking that mask and a null marker then supplies defaults for nextTime,
            // message, newRemind and finishIds.
            val localConstructor: Constructor<ReadingReportModel> = this.constructorRef ?: ReadingReportModel::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType, JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(nextTime, premium, message, newRemind, finishIds, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ReadingReportModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("next_time")
        // Each helper is passed the key of the property after it: premium here and message on the
        // next line. The message string then has no separate name call before its value.
        JsonValueWriter.writeNamedLong(value.nextTime, longAdapter, writer, "premium")
        JsonValueWriter.writeNamedInt(value.premium, intAdapter, writer, "message")
        stringAdapter.toJson(writer, value.message)
        writer.name("new_remind")
        // The Boolean follows the same pattern: finish_ids is handed over here, and the list is
        // written next without its own name call.
        JsonValueWriter.writeValueThenName(value.newRemind, booleanAdapter, writer, "finish_ids")
        listOfIntAdapter.toJson(writer, value.finishIds)
        writer.endObject()
    }
}
