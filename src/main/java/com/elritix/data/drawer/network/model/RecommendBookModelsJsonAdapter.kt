/*
 * Converts RecommendBookModels to and from JSON with Moshi. The constructor fetches three child
 * adapters and shares them: one for the three String fields, one for the three Int fields, and one
 * for the book list. fromJson matches the seven keys in any order, skips unknown ones, and builds
 * the model only when all seven were present and non-null; toJson writes a non-null value, passing
 * the Int fields through JsonValueWriter.writeNamedInt.
 */
package com.elritix.data.drawer.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class RecommendBookModelsJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendBookModels>() {

    /**
     * The keys mix spellings: posType and tjNum are camel case while pos_id and deep_link use
     * underscores. selectName matches exact strings, so "pos_type" would fall to -1, be skipped,
     * and later fail as missing.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "posType", "pos_id", "title", "tjNum", "deep_link", "data")

    /**
     * This one adapter serves name, title and deepLink; the label passed is only the first of
     * them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Shared by posType, posId and tjNum, so all three read as JSON numbers that fit an Int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "posType")

    private val listOfRecommendBookModelAdapter: JsonAdapter<List<RecommendBookModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RecommendBookModel::class.java), emptySet(), "data")

    override fun fromJson(reader: JsonReader): RecommendBookModels? {
        var name: String? = null
        var posType: Int? = null
        var posId: Int? = null
        var title: String? = null
        var tjNum: Int? = null
        var deepLink: String? = null
        var data: List<RecommendBookModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)

                1 -> posType = intAdapter.fromJson(reader) ?: throw unexpectedNull("posType", "posType", reader)

                2 -> posId = intAdapter.fromJson(reader) ?: throw unexpectedNull("posId", "pos_id", reader)

                3 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)

                4 -> tjNum = intAdapter.fromJson(reader) ?: throw unexpectedNull("tjNum", "tjNum", reader)

                5 -> deepLink = stringAdapter.fromJson(reader) ?: throw unexpectedNull("deepLink", "deep_link", reader)

                // Errors for this field name the property "data_", not "data".
                6 -> data = listOfRecommendBookModelAdapter.fromJson(reader) ?: throw unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in field order, so when both title and data are absent the error names title.
        return RecommendBookModels(
            name = name ?: throw missingProperty("name", "name", reader),
            posType = posType ?: throw missingProperty("posType", "posType", reader),
            posId = posId ?: throw missingProperty("posId", "pos_id", reader),
            title = title ?: throw missingProperty("title", "title", reader),
            tjNum = tjNum ?: throw missingProperty("tjNum", "tjNum", reader),
            deepLink = deepLink ?: throw missingProperty("deepLink", "deep_link", reader),
            data = data ?: throw missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RecommendBookModels?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("posType")
        // Here the key that follows each Int is passed as the last argument of writeNamedInt
        // instead of a separate writer.name call: "pos_id" after posType, "title" after posId, and
        // "deep_link" after tjNum.
        JsonValueWriter.writeNamedInt(value.posType, intAdapter, writer, "pos_id")
        JsonValueWriter.writeNamedInt(value.posId, intAdapter, writer, "title")
        stringAdapter.toJson(writer, value.title)
        writer.name("tjNum")
        JsonValueWriter.writeNamedInt(value.tjNum, intAdapter, writer, "deep_link")
        stringAdapter.toJson(writer, value.deepLink)
        writer.name("data")
        listOfRecommendBookModelAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RecommendBookModels)"
    }
}
