/*
 * Converts the JSON for a free-order claim to and from FreeOrderModel with Moshi, which picks this
 * adapter for that class by name because of its @JsonClass annotation. The constructor asks the
 * given Moshi for one child adapter per field, so adapters for FreeOrderChapterModel,
 * EventInfoModel and RecommendBookModels must be available when this one is built. fromJson reads
 * the keys in any order into local holders and builds the model only after the object closes;
 * toJson writes the three keys in a fixed order.
 */
package com.elritix.data.drawer.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class FreeOrderModelJsonAdapter(moshi: Moshi) : JsonAdapter<FreeOrderModel>() {

    /**
     * selectName returns the position of a key in this list, so the numbered branches in fromJson
     * must follow this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("chapter_list", "event_info", "recommend_books")

    private val listOfFreeOrderChapterModelAdapter: JsonAdapter<List<FreeOrderChapterModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FreeOrderChapterModel::class.java), emptySet(), "chapterList")

    private val eventInfoModelAdapter: JsonAdapter<EventInfoModel> =
        moshi.adapter(EventInfoModel::class.java, emptySet(), "eventInfo")

    private val recommendBookModelsAdapter: JsonAdapter<RecommendBookModels> =
        moshi.adapter(RecommendBookModels::class.java, emptySet(), "recommendBooks")

    override fun fromJson(reader: JsonReader): FreeOrderModel? {
        var chapterList1: List<FreeOrderChapterModel>? = null
        var eventInfoModel1: EventInfoModel? = null
        var recommendBookModels1: RecommendBookModels? = null
        reader.beginObject()
        // A key that appears twice keeps its last value, because each branch simply overwrites its
        // holder.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a present key fails at once with unexpectedNull, while an empty
                // array is accepted as an empty list.
                0 -> chapterList1 = listOfFreeOrderChapterModelAdapter.fromJson(reader)
                        ?: throw unexpectedNull("chapterList", "chapter_list", reader)

                1 -> eventInfoModel1 = eventInfoModelAdapter.fromJson(reader)
                        ?: throw unexpectedNull("eventInfo", "event_info", reader)

                2 -> recommendBookModels1 = recommendBookModelsAdapter.fromJson(reader)
                        ?: throw unexpectedNull("recommendBooks", "recommend_books", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run only after endObject, so an absent key is reported once the whole
        // object is read; for {"chapter_list":[],"event_info":{...}} the build fails on
        // recommend_books.
        return FreeOrderModel(
            chapterList = chapterList1 ?: throw missingProperty("chapterList", "chapter_list", reader),
            eventInfo = eventInfoModel1 ?: throw missingProperty("eventInfo", "event_info", reader),
            recommendBooks = recommendBookModels1 ?: throw missingProperty("recommendBooks", "recommend_books", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FreeOrderModel?) {
        if (value == null) {
            // A null model is rejected here; as the message says, nullable values need the
            // nullSafe() wrapper around this adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chapter_list")
        listOfFreeOrderChapterModelAdapter.toJson(writer, value.chapterList)
        writer.name("event_info")
        eventInfoModelAdapter.toJson(writer, value.eventInfo)
        writer.name("recommend_books")
        recommendBookModelsAdapter.toJson(writer, value.recommendBooks)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(FreeOrderModel)"
    }
}
