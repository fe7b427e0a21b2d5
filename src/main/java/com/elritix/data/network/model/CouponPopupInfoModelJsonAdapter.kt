/*
 * Reads and writes CouponPopupInfoModel as JSON using Moshi, mapping five keys such as prize_desc
 * and prize_end_time onto the model's properties. fromJson records in a bitmask which keys
 * appeared. When any key is missing, it builds the model through a cached reflective constructor
 * that substitutes the declared defaults. toJson writes the five keys back in the same order as
 * the options list.
 */
package com.elritix.data.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class CouponPopupInfoModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<CouponPopupInfoModel>() {
    /**
     * Positions 0 to 4 here are the case labels in fromJson and the bit numbers in the mask.
     * Reordering one without the other assigns values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "prize_desc",
        "prize_end_time",
        "action_name",
        "action"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Used only for prize_end_time, the one Long property.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "endTime")

    @Volatile
    private var constructorRef: Constructor<CouponPopupInfoModel>? = null

    override fun fromJson(reader: JsonReader): CouponPopupInfoModel {
        // Strings start as null and endTime as 0 only as placeholders. A value that is never read
        // is never used, because its mask bit stays set.
        var title: String? = null
        var desc: String? = null
        var endTime: Long? = 0L
        var buttonText: String? = null
        var action: String? = null
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // The elvis throw turns a JSON null into a JsonDataException instead of
                    // keeping the empty default. Only an absent key yields the default.
                    title = stringAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull("title", "title", reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    desc = stringAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull("desc", "prize_desc", reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    endTime = longAdapter.fromJson(reader)

                    if (endTime == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull("endTime", "prize_end_time", reader)
                    }

                    mask = mask and 4.inv()
                }

                3 -> {
                    buttonText = stringAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull("buttonText", "action_name", reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    action = stringAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull("action", "action", reader)
                    mask = mask and 16.inv()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<CouponPopupInfoModel>
        // -32 is -1 with bits 0 to 4 cleared, reached only when all five keys were seen, so each
        // !! holds. A payload with only title and action leaves -1 & ~1 & ~16 = -18 and takes the
        // else branch.
        if (mask == -32) {
            return CouponPopupInfoModel(
                title!!, desc!!, endTime!!, buttonText!!,
                action!!
            )
        } else {
            // Reading the volatile field once into a local means the null check and the later use
            // see the same reference.
            val localConstructor0 = constructorRef;
            if (localConstructor0 == null) {
                // Kotlin's synthetic default-argument constructor takes the five properties, then
                // the int mask, then the marker type. The listed types must match the model's
                // primary constructor: String, String, Long, String, String.
                localConstructor =
                    CouponPopupInfoModel::class.java.getDeclaredConstructor(
                        String::class.java, String::class.java,
                        Long::class.javaPrimitiveType,
                        String::class.java, String::class.java, Integer.TYPE,
                        com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                constructorRef = localConstructor
            } else {
                localConstructor = localConstructor0
            }
            // In the -18 example, desc, endTime and buttonText get "", 0 and "" from the class
            // defaults, while title and action keep their parsed values.
            return localConstructor.newInstance(
                title, desc, endTime, buttonText, action,
                mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, model: CouponPopupInfoModel?) {
        // Writing null is refused; nullSafe() wraps the adapter so that it emits a JSON null
        // instead.
        if (model == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, model.title)
        writer.name("prize_desc")
        stringAdapter.toJson(writer, model.desc)
        writer.name("prize_end_time")
        // The helper is passed action_name, the key of the next value, so buttonText is written
        // straight after it without its own name call.
        JsonValueWriter.writeNamedLong(model.endTime, longAdapter, writer, "action_name")
        stringAdapter.toJson(writer, model.buttonText)
        writer.name("action")
        stringAdapter.toJson(writer, model.action)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(CouponPopupInfoModel)"
}
