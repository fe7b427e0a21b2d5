/*
 * Converts RankTitleModel to and from JSON using the rank_id, rank_name and deep_link keys.
 * fromJson clears one mask bit for each key it reads. With all three bits cleared, it builds the
 * model through the primary constructor. Otherwise it uses the reflective defaults constructor
 * cached in constructorRef, which takes the mask so that absent fields get their declared
 * defaults. toJson writes all three keys in the same order.
 */
package com.elritix.data.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFieldErrors

class RankTitleModelJsonAdapter(moshi: Moshi) : JsonAdapter<RankTitleModel>() {

    @Volatile
    private var constructorRef: Constructor<RankTitleModel>? = null
    private val options: JsonReader.Options = JsonReader.Options.of("rank_id", "rank_name", "deep_link")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "rankId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "rankName")

    override fun fromJson(reader: JsonReader): RankTitleModel {
        // rankId starts at 0, not null, because the reflective path passes it into a primitive int
        // parameter, which cannot take null.
        var rankId: Int? = 0
        reader.beginObject()
        // Each cleared bit marks a field read from JSON; fields whose bit stays set take the constructor default.
        var mask0 = -1
        var rankName: String? = null
        var deepLink: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
       -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws here. Only a missing key gives the default 0.
                    rankId = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("rankId", "rank_id", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    rankName = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("rankName", "rank_name", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    deepLink = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("deepLink", "deep_link", reader)
                    mask0 = mask0 and 0x4.inv()
                }
           }
        }
        reader.endObject()
        // All three fields were present: use the primary constructor.
        if (mask0 == -8) {
            // -8 equals ~0x7, the mask with all three low bits cleared.
            return RankTitleModel(
                rankId = rankId as Int,
                rankName = rankName as String,
                deepLink = deepLink as String
            )
        } else {
            // Example: a payload with rank_id and deep_link but no rank_name gives mask0 = -1 & ~1
            // & ~4 = -6. Bit 0x2 stays set, so rankName comes out as an empty string.
            val localConstructor: Constructor<RankTitleModel> = this.constructorRef
                ?: RankTitleModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(rankId, rankName, deepLink, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: RankTitleModel?) {
   value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("rank_id")
        // This call is given rank_name, the next key, and rankName is written right after with no
        // name call of its own. These two lines must stay together.
        JsonValueWriter.writeNamedInt(value.rankId, intAdapter, writer, "rank_name")
        stringAdapter.toJson(writer, value.rankName)
        writer.name("deep_link")
        stringAdapter.toJson(writer, value.deepLink)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RankTitleModel)"
}
