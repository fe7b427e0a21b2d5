/*
 * Converts CheckInModel to and from JSON with Moshi for the keys premium, lottery_list and double.
 * fromJson records in a bit mask which keys appeared. If any is missing, it calls the Kotlin
 * defaults constructor by reflection so the model's declared defaults fill the gaps: 0, an empty
 * array and false.
 */
package com.elritix.data.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

public class CheckInModelJsonAdapter(moshi: Moshi) : JsonAdapter<CheckInModel>() {
    /**
     * A key's index here is both its case number in fromJson and the bit it clears in mask0, so
     * the order must stay in step with both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("premium", "lottery_list",
        "double")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
        "premium")

    private val intArrayAdapter: JsonAdapter<IntArray> = moshi.adapter(IntArray::class.java, emptySet(),
        "list")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
        emptySet(), "double")

    @Volatile
    private var constructorRef: Constructor<CheckInModel>? = null

    /**
     * Unknown keys are skipped, an explicit null for a known key throws, and a repeated key keeps
     * its last value.
     */
    override fun fromJson(reader: JsonReader): CheckInModel {
        var premium = 0
        var list: IntArray? = null
        var isDouble = false
        // All bits start set; reading key i clears bit i, so any low bit left set marks an absent
        // property.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    premium = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("premium",
                        "premium", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    list = intArrayAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("list",
                        "lottery_list", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    isDouble = booleanAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("double",
                        "double", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0 to 2 cleared, meaning all three keys were read. If only premium
        // arrives, mask0 is -2 and bits 1 and 2 stay set. The defaults constructor then supplies
        // intArrayOf() and false, ignoring the null passed for list.
        if (mask0 == -8) {
            return CheckInModel(
                premium = premium,
                list = list!!,
                double = isDouble
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CheckInModel> = this.constructorRef ?:
            CheckInModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                IntArray::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The final null fills the DefaultConstructorMarker parameter of the defaults
            // constructor.
            return localConstructor.newInstance(
                premium,
                list,
                isDouble,
                mask0,
                null
            )
        }
    }

    /**
     * A null model throws; callers must wrap the adapter with nullSafe() to write nulls.
     */
    override fun toJson(writer: JsonWriter, value_: CheckInModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("premium")
        // The lottery_list key is passed to the helper, and no separate name call comes before the
        // array on the next line.
        JsonValueWriter.writeNamedInt(value_.premium, intAdapter, writer, "lottery_list")
        intArrayAdapter.toJson(writer, value_.list)
        writer.name("double")
        booleanAdapter.toJson(writer, value_.double)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "CheckInModel)"
    }
}
