/*
 * Converts MotionMenuModel to and from a JSON object with eight snake_case keys, using one string
 * adapter and one int adapter obtained from Moshi. fromJson reads keys through the options table
 * and clears one bit in a mask for each key it sees. It then builds the model by a direct
 * constructor call when every key was present, or otherwise through a cached reflective
 * default-argument constructor that receives the mask. toJson writes all eight keys in a fixed
 * order, and the constructor cache is the only state kept between calls.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFieldErrors

@Suppress("unused", "DEPRECATION")
class MotionMenuModelJsonAdapter(moshi: Moshi) : JsonAdapter<MotionMenuModel>() {
    /**
     * Index order here is the contract with the when branches in fromJson: selectName returns 0
     * for deep_link up to 7 for show_color and -1 for any other key, so reordering or inserting a
     * name means renumbering the branches and the mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "deep_link", "icon", "id", "title", "position", "show_type", "show_value",
        "show_color"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "deepLink")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<MotionMenuModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MotionMenuModel)"

    override fun fromJson(reader: JsonReader): MotionMenuModel {
        reader.beginObject()
        var deepLink: String? = null
        var icon: String? = null
        // The two Int locals start at 0 rather than null because the fallback constructor takes
        // primitive int parameters and reflective invocation cannot unbox a null; when the key is
        // absent, the mask bit makes the constructor ignore this 0 and use the declared default.
        var id: Int? = 0
        var title: String? = null
        var position: String? = null
        var showType: Int? = 0
        var showValue: String? = null
        var showColor: String? = null
        // Each cleared bit marks a field that was present in the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    deepLink = stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected rather than treated as absent, while a
                    // repeated key simply overwrites the earlier value.
                    if (deepLink == null) {
                        throw JsonFieldErrors.unexpectedNull(
                            "deepLink", "deep_link", reader
                        )
                    }
                    // Bit i matches option index i, so deep_link owns bit 0 and show_color bit 7.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    icon = stringAdapter.fromJson(reader)
                    if (icon == null) {
                        throw JsonFieldErrors.unexpectedNull("icon", "icon", reader)
                    }
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw JsonFieldErrors.unexpectedNull("id", "id", reader)
                    }
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw JsonFieldErrors.unexpectedNull("title", "title", reader)
                    }
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }

                4 -> {
                    position = stringAdapter.fromJson(reader)
                    if (position == null) {
                        throw JsonFieldErrors.unexpectedNull(
                            "position", "position", reader
                        )
                    }
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }

                5 -> {
                    showType = intAdapter.fromJson(reader)
                    if (showType == null) {
                        throw JsonFieldErrors.unexpectedNull(
                            "showType", "show_type", reader
                        )
                    }
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }

                6 -> {
                    showValue = stringAdapter.fromJson(reader)
                    if (showValue == null) {
                        throw JsonFieldErrors.unexpectedNull(
                            "showValue", "show_value", reader
                        )
                    }
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }

                7 -> {
                    showColor = stringAdapter.fromJson(reader)
                    if (showColor == null) {
                        throw JsonFieldErrors.unexpectedNull(
                            "showColor", "show_color", reader
                        )
                    }
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }
            }
        }
        reader.endObject()

        // Clearing all eight low bits leaves 0xFFFFFF00, which means every property was read and
        // the casts below cannot fail. If only show_color is missing, bit 7 stays set, mask0 is
        // 0xFFFFFF80, and the else branch runs.
        @Suppress("UNCHECKED_CAST") return if (mask0 == 0xFFFFFF00.toInt()) {
            MotionMenuModel(
                deepLink as String,
                icon as String,
                id as Int,
                title as String,
                position as String,
                showType as Int,
                showValue as String,
                showColor as String
            )
        } else {
            // Missing fields are filled with defaults by the synthetic constructor
            val localConstructor: Constructor<MotionMenuModel> = this.constructorRef
                ?: MotionMenuModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }

            // The set bits of mask0 pick which arguments are replaced by MotionMenuModel's own
            // defaults, and the trailing null fills the marker parameter.
            localConstructor.newInstance(
                deepLink,
                icon,
                id,
                title,
                position,
                showType,
                showValue,
                showColor,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: MotionMenuModel?) {
        // Nulls are refused here, so callers that need nullable output must wrap this adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every property is written, including those equal to their defaults, so the output always
        // carries all eight keys.
        writer.beginObject()
        writer.name("deep_link")
        stringAdapter.toJson(writer, value.deepLink)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("position")
        stringAdapter.toJson(writer, value.position)
        writer.name("show_type")
        intAdapter.toJson(writer, value.showType)
        writer.name("show_value")
        stringAdapter.toJson(writer, value.showValue)
        writer.name("show_color")
        stringAdapter.toJson(writer, value.showColor)
        writer.endObject()
    }
}
