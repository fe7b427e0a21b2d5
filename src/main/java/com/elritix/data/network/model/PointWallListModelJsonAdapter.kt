/*
 * Reads and writes PointWallListModel as a JSON object whose only key, "position_list", maps to
 * positionList. fromJson skips other keys and clears bit 0 of a mask when the key is read. A
 * complete read uses the normal constructor. A missing key routes through the Kotlin defaults
 * constructor, fetched by reflection once and cached in constructorRef, so positionList becomes an
 * empty list.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class PointWallListModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<PointWallListModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("position_list")
    private val listOfPositionModelAdapter: JsonAdapter<List<PositionModel>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            PositionModel::class.java
        ),
        emptySet(),
        "positionList"
    )

    /**
     * Volatile, so a cached constructor is visible across threads; concurrent first calls may each
     * do the lookup harmlessly.
     */
    @Volatile
    private var constructorRef: Constructor<PointWallListModel>? = null

    override fun fromJson(reader: JsonReader): PointWallListModel {
        var positionList: List<PositionModel>? = null
        var mask_ = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null under "position_list" throws rather than falling back to the
                    // empty-list default.
                    positionList = listOfPositionModelAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.missingProperty(
                            "positionList", "position_list",
                            reader
                        )
                    mask_ = mask_ and 1.inv()
                }
            }
        }
        reader.endObject()
        // -2 means bit 0 was cleared, so "position_list" was present.
        return if (mask_ == -2) {
            PointWallListModel(
                positionList = positionList!!
            )
        } else {
            // Not every property was read; let the defaults constructor fill in the rest.
            val localConstructor: Constructor<PointWallListModel> =
                this.constructorRef ?: PointWallListModel::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Example: {"other":1} skips the unknown key and leaves the mask at -1, so bit 0 tells
            // the constructor to ignore the null positionList and use emptyList(). The trailing
            // null is the marker.
            localConstructor.newInstance(
                positionList,
                mask_,
                null
            )
        }
    }

    /**
     * Throws on null; positionList is always written under "position_list".
     */
    override fun toJson(writer: JsonWriter, value_: PointWallListModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("position_list")
        listOfPositionModelAdapter.toJson(writer, value_.positionList)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PointWallListModel)"
}
