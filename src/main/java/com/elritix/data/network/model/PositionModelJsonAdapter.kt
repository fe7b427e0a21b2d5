/*
 * Converts PositionModel to and from a JSON object with the keys list and position, reading each
 * through a Moshi adapter for its type. The defaults live directly in the locals of fromJson, so
 * the constructor always receives both values.
 */
package com.elritix.data.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFieldErrors

class PositionModelJsonAdapter(moshi: Moshi) : JsonAdapter<PositionModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("list", "position")

    private val listOfPointWallModelAdapter: JsonAdapter<List<PointWallModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PointWallModel::class.java), setOf(), "list")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(), "position")

    override fun toString(): String = ("GeneratedJsonAdapter(PositionModel)")

    override fun toJson(writer: JsonWriter, value: PositionModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("list")
        listOfPointWallModelAdapter.toJson(writer, value.list)
        writer.name("position")
        // The position value, like total in PopupActListModelJsonAdapter, is written through
        // JsonValueWriter.writeValue rather than by calling intAdapter directly.
        JsonValueWriter.writeValue(value.position, intAdapter, writer)
    }

    override fun fromJson(reader: JsonReader): PositionModel {
        var position: Int? = 0
        reader.beginObject()
        // Starts as emptyList, so a payload without list yields an empty list; an explicit JSON
        // null still throws.
        var list1: List<PointWallModel> = emptyList()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> list1 = listOfPointWallModelAdapter.fromJson(reader)
                    ?: throw JsonFieldErrors.missingProperty("list", "list", reader)
                1 -> position = intAdapter.fromJson(reader)
                    ?: throw JsonFieldErrors.missingProperty("position", "position", reader)
                -1 -> {
                    // Any other key is skipped along with its value, so extra fields in the
                    // payload are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // position never becomes null, so the cast succeeds; with {"position":2} alone, the result
        // is an empty list at position 2.
        return PositionModel(list = list1, position = position as Int)
    }
}
