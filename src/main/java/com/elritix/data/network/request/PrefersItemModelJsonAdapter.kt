/*
 * Maps PrefersItemModel to and from a JSON object with "tag_value" and "tag_type" string keys.
 * Both keys share one String adapter, which throws on JSON null. fromJson clears a mask bit for
 * each key it reads. It picks the plain constructor only when both keys arrived; otherwise a
 * cached reflective constructor uses the mask to give absent fields their defaults. toJson writes
 * both keys in a fixed order.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

class PrefersItemModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrefersItemModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tag_value", "tag_type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "tagValue")

    /**
     * Cached after the first lookup; a race between threads only repeats the same lookup, and
     * volatile publishes the result.
     */
    @Volatile
    private var constructorRef: Constructor<PrefersItemModel>? = null
    override fun fromJson(reader: JsonReader): PrefersItemModel? {
        var tagValue: String? = null
        var tagType: String? = null
        // -1 sets every bit; tag_value clears 0x1 and tag_type clears 0x2, which gives 0xfffffffc
        // when both were read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // unexpectedNull gets both the property name and the JSON key, so the error
                    // message names the key as it appeared in the input.
                    tagValue = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("tagValue", "tag_value", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    tagType = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("tagType", "tag_type", reader)
                    mask = mask and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // All properties present: call the primary constructor, otherwise let the defaults constructor fill the gaps
        return if (mask == 0xfffffffc.toInt()) {
            PrefersItemModel(
                    tagValue = tagValue!!,
                    tagType = tagType!!
            )
        } else {
            // Example: {"tag_type":"x"} leaves mask at 0xfffffffe; tagValue is still null with bit
            // 0x1 set, so the constructor gives it its declared default.
            val localConstructor = constructorRef ?: PrefersItemModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            localConstructor.newInstance(
                tagValue,
                tagType,
                mask,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PrefersItemModel?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tag_value")
        stringAdapter.toJson(writer, value_.tagValue)
        writer.name("tag_type")
        stringAdapter.toJson(writer, value_.tagType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PrefersItemModel)"
}
