/*
 * Reads and writes TopicRecommendModel as a JSON object with a title string and a data array.
 * fromJson tracks the two keys in a two-bit mask. It builds the model directly when both keys
 * appear and otherwise uses a cached default-argument constructor. Parsing of each list element is
 * delegated to whatever adapter Moshi supplies for StoreRecommendModel.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor
import java.util.Objects

class TopicRecommendModelJsonAdapter(moshi: Moshi) : JsonAdapter<TopicRecommendModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Moshi resolves this adapter from the full parameterized type List<StoreRecommendModel>, not
     * from a raw List.
     */
    private val listOfStoreRecommendModelAdapter: JsonAdapter<List<StoreRecommendModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, StoreRecommendModel::class.java), emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<TopicRecommendModel>? = null

    override fun fromJson(reader: JsonReader): TopicRecommendModel? {
        reader.beginObject()
        var title: String? = null
        var data: List<StoreRecommendModel>? = null
        // A bit stays set for each property absent from the JSON, so its default is used.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("title", "title", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    // A JSON null for data throws, and the error names the property data_.
                    data = listOfStoreRecommendModelAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("data_", "data", reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 means bits 0 and 1 are both cleared, so title and data were both present.
        return if (mask == -4) {
            TopicRecommendModel(
                title as String,
                data as List<StoreRecommendModel>
            )
        } else {
            // Example: JSON with only title clears bit 0 and leaves bit 1 set, so mask is -2 and
            // data becomes an empty list.
            val localConstructor = constructorRef ?: TopicRecommendModel::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .apply { constructorRef = this }
            localConstructor.newInstance(
                title,
                data,
                mask,
                null
            )
        }
    }

    /**
     * Both keys are always written, so an empty list is written as an empty array.
     */
    override fun toJson(writer: JsonWriter, value: TopicRecommendModel?) {
        val topicRecommendModel = Objects.requireNonNull<TopicRecommendModel>(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, topicRecommendModel.title)
        writer.name("data")
        listOfStoreRecommendModelAdapter.toJson(writer, topicRecommendModel.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TopicRecommendModel)"
}
