/*
 * Reads and writes PopupActModel as a flat JSON object of eleven keys, using one shared Moshi
 * adapter per value type. fromJson seeds every local with the same default as the model's
 * constructor, overwrites it for each recognised key and skips the rest. The constructor therefore
 * always gets all eleven arguments, and no default mask is needed. toJson writes the keys in the
 * options order, with some key names emitted through JsonValueWriter helpers instead of
 * writer.name.
 */
package com.elritix.data.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors

class PopupActModelJsonAdapter(moshi: Moshi) : JsonAdapter<PopupActModel>() {
    /**
     * The position of each name here is the index selectName returns, so branches 0 to 10 in
     * fromJson must follow this order; reordering one list without the other assigns values to the
     * wrong properties.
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
     * Shared by id and popPosition; likewise the string adapter below serves title, desc, image,
     * url and icon, and the long adapter serves both timestamps.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "title")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, setOf(), "startTime")

    private val floatArrayAdapter: JsonAdapter<FloatArray> = moshi.adapter(FloatArray::class.java, setOf(), "cancelRectF")

    override fun toString(): String = ("GeneratedJsonAdapter(PopupActModel)")

    override fun toJson(writer: JsonWriter, value: PopupActModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("id")
        // writer.name is not called for title, end_time, pop_position or icon; each of those key
        // names is passed to the helper that writes the value just before it.
        JsonValueWriter.writeNamedInt(value.id, intAdapter, writer, "title")
        stringAdapter.toJson(writer, value.title)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("start_time")
        JsonValueWriter.writeNamedLong(value.startTime, longAdapter, writer, "end_time")
        JsonValueWriter.writeNamedLong(value.endTime, longAdapter, writer, "pop_position")
        JsonValueWriter.writeNamedInt(value.popPosition, intAdapter, writer, "icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("cancel_rect")
        floatArrayAdapter.toJson(writer, value.cancelRectF)
        writer.name("confirm_rect")
        floatArrayAdapter.toJson(writer, value.confirmRectF)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): PopupActModel {
        reader.beginObject()
        var id: Int? = 0
        var title: String? = ""
        var desc: String? = ""
        var image: String? = ""
        var url: String? = ""
        var startTime: Long? = 0L
        var endTime: Long? = 0L
        var popPosition: Int? = 0
        var icon: String? = ""
        // A fresh four-zero array is made on each call, so instances parsed without cancel_rect or
        // confirm_rect do not share one array.
        var cancelRectF: FloatArray? = floatArrayOf(0f, 0f, 0f, 0f)
        var confirmRectF: FloatArray? = floatArrayOf(0f, 0f, 0f, 0f)
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any key throws the exception built by missingProperty rather
                // than keeping the default; a repeated key simply overwrites the earlier value.
                0 -> id = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("title", "title", reader)
                2 -> desc = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("desc", "desc", reader)
                3 -> image = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("image", "image", reader)
                4 -> url = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("url", "url", reader)
                5 -> startTime = longAdapter.fromJson(reader)
                    ?: throw JsonFieldErrors.missingProperty("startTime", "start_time", reader)
                6 -> endTime = longAdapter.fromJson(reader)
                    ?: throw JsonFieldErrors.missingProperty("endTime", "end_time", reader)
                7 -> popPosition = intAdapter.fromJson(reader)
                    ?: throw JsonFieldErrors.missingProperty("popPosition", "pop_position", reader)
                8 -> icon = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("icon", "icon", reader)
                9 -> cancelRectF =
                    floatArrayAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.missingProperty("cancelRectF", "cancel_rect", reader)
                10 -> confirmRectF =
                    floatArrayAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.missingProperty("confirmRectF", "confirm_rect", reader)
                -1 -> {
                    // Unknown keys are consumed with their values so the reader stays positioned
                    // on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These casts cannot fail, since every local starts non-null and is only reassigned with
        // non-null adapter results.
        return PopupActModel(
            id = id as Int,
            title = title as String,
            desc = desc as String,
            image = image as String,
            url = url as String,
            startTime = startTime as Long,
            endTime = endTime as Long,
            popPosition = popPosition as Int,
            icon = icon as String,
            cancelRectF = cancelRectF as FloatArray,
            confirmRectF = confirmRectF as FloatArray
        )
    }
}
