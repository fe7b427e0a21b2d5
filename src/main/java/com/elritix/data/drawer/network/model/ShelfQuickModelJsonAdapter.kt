/*
 * Converts ShelfQuickModel to and from a flat JSON object of eleven snake_case fields, reusing one
 * adapter per value type across all fields of that type. Reading walks the object once. It matches
 * each name to its option index, reads the value with the matching adapter and clears the mask bit
 * with that same index. When all eleven bits are cleared, the normal constructor builds the model;
 * otherwise the cached defaults constructor receives the mask, so missing fields keep their
 * declared defaults. displayTime is never read or written.
 */
package com.elritix.data.drawer.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class ShelfQuickModelJsonAdapter(moshi: Moshi) : JsonAdapter<ShelfQuickModel>() {

    /**
     * Position in this list is both the selectName result and the mask bit for that field. Adding,
     * removing or reordering a name must therefore change the when branches, the bit constants and
     * the full-mask check together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "title",
        "desc",
        "image",
        "url",
        "start_time",
        "end_time",
        "pop_position",
        "icon",
        "cancel_rect",
        "confirm_rect"
    )

    /**
     * There is one adapter per value type: this one serves id and pop_position, stringAdapter
     * serves all five text fields, longAdapter both times and floatArrayAdapter both rects.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "startTime")
    private val floatArrayAdapter: JsonAdapter<FloatArray> =
        moshi.adapter(FloatArray::class.java, emptySet(), "cancelRectF")

    /**
     * Cached after the first reflective lookup. Concurrent first calls may each look it up, and
     * each stores an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ShelfQuickModel>? = null

    override fun fromJson(reader: JsonReader): ShelfQuickModel {
        var id: Int? = 0
        var title: String? = null
        var desc: String? = null
        var image: String? = null
        var url: String? = null
        var startTime: Long? = 0L
        var endTime: Long? = 0L
        var popPosition: Int? = 0
        var icon: String? = null
        var cancelRectF: FloatArray? = null
        var confirmRectF: FloatArray? = null
        // The loop never changes this value. On the reflective path bit 11 stays set, so the
        // constructor replaces this placeholder with the declared default.
        var displayTime: Long? = 0L
        // Starts with every bit set. Bits 0 to 10 are cleared as their fields are read, and
        // nothing clears bit 11 or any higher bit.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A value that is present but null throws with both the property name and the
                    // JSON name, rather than falling back to a default.
                    id = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("title", "title", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    desc = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("desc", "desc", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    image = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("image", "image", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    url = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("url", "url", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    startTime = longAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("startTime", "start_time", reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    endTime = longAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("endTime", "end_time", reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    popPosition = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("popPosition", "pop_position", reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    icon = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("icon", "icon", reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    cancelRectF = floatArrayAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("cancelRectF", "cancel_rect", reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    confirmRectF = floatArrayAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("confirmRectF", "confirm_rect", reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffff800 has exactly bits 0 to 10 clear, so this branch runs only when all eleven JSON
        // fields were present. displayTime is left out of the call and takes its default of 0L.
        if (mask0 == 0xfffff800.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ShelfQuickModel(
                id as Int,
                title as String,
                desc as String,
                image as String,
                url as String,
                startTime!!,
                endTime!!,
                popPosition as Int,
                icon as String,
                cancelRectF as FloatArray,
                confirmRectF as FloatArray
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ShelfQuickModel> =
                constructorRef ?: ShelfQuickModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    FloatArray::class.java,
                    FloatArray::class.java,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // The arguments mirror the lookup above: twelve property values, the mask, then null
            // for the marker. For example, a body with only "id" and "title" gives mask0
            // 0xfffffffc. Every property from desc onward, displayTime included, then uses its
            // default, and the null placeholders for the absent strings are ignored.
            return localConstructor.newInstance(
                id,
                title,
                desc,
                image,
                url,
                startTime,
                endTime,
                popPosition,
                icon,
                cancelRectF,
                confirmRectF,
                displayTime,
                mask0,
                null
            )
        }
    }

    /**
     * Writes the same eleven names in option order and leaves out displayTime, so a round trip
     * resets it to its default.
     */
    override fun toJson(writer: JsonWriter, value: ShelfQuickModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("start_time")
        longAdapter.toJson(writer, value.startTime)
        writer.name("end_time")
        longAdapter.toJson(writer, value.endTime)
        writer.name("pop_position")
        intAdapter.toJson(writer, value.popPosition)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("cancel_rect")
        floatArrayAdapter.toJson(writer, value.cancelRectF)
        writer.name("confirm_rect")
        floatArrayAdapter.toJson(writer, value.confirmRectF)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ShelfQuickModel)"
}
