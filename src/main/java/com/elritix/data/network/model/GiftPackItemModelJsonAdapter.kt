/*
 * Converts GiftPackItemModel to and from a JSON object with the keys day, icon, id, num and
 * prize_id. fromJson reads each known key into a nullable local and skips unknown keys together
 * with their values. A known key whose value reads as null throws. Keys that never appeared become
 * 0, or an empty string for icon. toJson rejects a null model and always writes all five keys in
 * the same order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors

class GiftPackItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<GiftPackItemModel>() {

    /**
     * This order fixes the branch numbers 0 to 4 in fromJson, so adding a key means appending it
     * here and adding the matching branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "day", "icon", "id", "num", "prize_id"
    )

    /**
     * One int adapter serves day, id, num and prize_id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "day")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "icon")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): GiftPackItemModel {
        var day: Int? = null
        var icon: String? = null
        var id: Int? = null
        var num: Int? = null
        var prizeId: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> day = intAdapter.fromJson(reader)
                    ?: throw JsonFieldErrors.missingProperty("day", "day", reader)
                1 -> icon = stringAdapter.fromJson(reader)
                    ?: throw JsonFieldErrors.missingProperty("icon", "icon", reader)
                2 -> id = intAdapter.fromJson(reader)
                    ?: throw JsonFieldErrors.missingProperty("id", "id", reader)
                3 -> num = intAdapter.fromJson(reader)
                    ?: throw JsonFieldErrors.missingProperty("num", "num", reader)
                4 -> prizeId = intAdapter.fromJson(reader)
                    ?: throw JsonFieldErrors.missingProperty("prizeId", "prize_id", reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Absent keys fall back to the same values GiftPackItemModel declares as defaults, so the
        // two must be kept in step. For example, {"day":3} yields day 3, icon empty and every
        // other field 0.
        return GiftPackItemModel(
            day = day ?: 0,
            icon = icon ?: "",
            id = id ?: 0,
            num = num ?: 0,
            prizeId = prizeId ?: 0
        )
    }

    @Suppress("DEPRECATION")
    override fun toJson(writer: JsonWriter, value_: GiftPackItemModel?) {
        // Throws rather than writing JSON null, so callers that may pass null need the nullSafe
        // wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        writer.beginObject()
        writer.name("day")
        intAdapter.toJson(writer, value_.day)
        
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        
        writer.name("num")
        intAdapter.toJson(writer, value_.num)
        
        writer.name("prize_id")
        intAdapter.toJson(writer, value_.prizeId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GiftPackItemModel)"
}
