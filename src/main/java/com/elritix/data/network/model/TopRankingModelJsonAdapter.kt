/*
 * Converts between TopRankingModel and JSON, handing the "list" array to a Moshi adapter for
 * List<RankBookModel> so each element goes through whatever adapter Moshi supplies for
 * RankBookModel. A single String adapter serves both "type" and "name". Reading clears a mask bit
 * for each key seen. It uses the public constructor only when all three keys appeared, and the
 * cached reflective defaults constructor otherwise. Writing emits the three keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class TopRankingModelJsonAdapter(moshi: Moshi) : JsonAdapter<TopRankingModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "name", "list")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")
    /**
     * The parameterized type is built at runtime because a raw List class carries no element type
     * for Moshi to resolve.
     */
    private val listOfRankBookModelAdapter: JsonAdapter<List<RankBookModel>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, RankBookModel::class.java),
        emptySet(),
        "data"
    )

    @Volatile
    private var constructorRef: Constructor<TopRankingModel>? = null

    override fun fromJson(reader: JsonReader): TopRankingModel {
        var type: String? = null
        var name: String? = null
        reader.beginObject()
        // Bits 0, 1 and 2 stand for type, name and data. A bit still set after the loop means that
        // key was absent and its default is wanted.
        var mask0 = -1
        var data: List<RankBookModel>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    data = listOfRankBookModelAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("data_", "list", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -8, with all three bits cleared. For example, {"type":"hot","list":[]}
        // leaves bit 1 set (mask0 = 0xfffffffd), so name becomes "" through the defaults
        // constructor while type and data keep the parsed values.
        return if (mask0 == 0xfffffff8.toInt()) {
            TopRankingModel(
                type = type as String,
                name = name as String,
                data = data as List<RankBookModel>
            )
        } else {
            val localConstructor = constructorRef ?: run {
                // List::class.java stands for the erased generic parameter, Integer.TYPE is the
                // mask, and the last entry is the marker type.
                constructorRef = TopRankingModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Integer.TYPE,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef!!
            }
            localConstructor.newInstance(
                type,
                name,
                data,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: TopRankingModel?) {
        // Null input throws instead of producing JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("list")
        // An empty data list is written as [] rather than omitted.
        listOfRankBookModelAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = """GeneratedJsonAdapter(TopRankingModel)"""

}
