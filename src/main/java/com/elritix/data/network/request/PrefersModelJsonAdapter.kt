/*
 * Reads and writes PrefersModel as a JSON object with "select_type", "section" and "select" keys.
 * The model declares no defaults, so fromJson needs no mask and no reflective constructor. Instead
 * it holds each value in a nullable local, where null means the key has not been seen yet. After
 * the loop it throws missingProperty for any key that never appeared. The list goes through a
 * Moshi adapter for List<PrefersItemModel>, which hands each element to the adapter Moshi resolves
 * for PrefersItemModel.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class PrefersModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrefersModel>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("select_type", "section", "select")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "selectType")

    /**
     * Built from a parameterized type so Moshi keeps the element type, which a plain List class
     * would lose to erasure.
     */
    private val listOfPrefersItemModelAdapter: JsonAdapter<List<PrefersItemModel>> =
            moshi.adapter(
                    Types.newParameterizedType(List::class.java, PrefersItemModel::class.java),
                    emptySet(),
                    "select"
            )

    override fun fromJson(reader: JsonReader): PrefersModel? {
        var selectType: Int? = null
        var section: Int? = null
        var select: List<PrefersItemModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // JSON null throws unexpectedNull here, so a null local can only mean the key was
                // absent when the missingProperty checks run below.
                0 -> selectType = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("selectType", "select_type", reader)
                1 -> section = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("section", "section", reader)
                2 -> select = listOfPrefersItemModelAdapter.fromJson(reader)
                        ?: throw unexpectedNull("select", "select", reader)
            }
        }
        reader.endObject()
        // Example: {"section":1,"select":[]} arrives here with selectType still null and throws
        // missingProperty for "select_type"; an empty list is accepted.
        return PrefersModel(
                selectType = selectType ?: throw missingProperty(
                        "selectType",
                        "select_type",
                        reader
                ),
                section = section ?: throw missingProperty("section", "section", reader),
                select = select ?: throw missingProperty("select", "select", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PrefersModel?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("select_type")
        intAdapter.toJson(writer, value_.selectType)
        writer.name("section")
        intAdapter.toJson(writer, value_.section)
        writer.name("select")
        listOfPrefersItemModelAdapter.toJson(writer, value_.select)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PrefersModel)"
}
