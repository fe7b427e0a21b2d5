/*
 * Converts BannerModel to and from a JSON object with seven snake_case keys, reading them through
 * one shared String adapter and one Int adapter from Moshi. fromJson records which keys arrived in
 * a bitmask. When all seven arrived it calls the primary constructor; otherwise it calls Kotlin's
 * synthetic defaults constructor through reflection, caching that constructor after the first
 * lookup. toJson writes all seven keys in a fixed order and rejects a null model.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class BannerModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BannerModel>() {
    /**
     * Key order matters: selectName returns the index of the matching key here, and the when
     * branches below expect banner_id to be 0 through pop_position to be 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("banner_id", "cover", "type",
        "book_id", "url", "desc", "pop_position")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "bannerId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "bookId")

    /**
     * Filled on the first use of the reflective path and reused afterwards; two threads may both
     * look the constructor up, and each stores an equivalent value.
     */
    @Volatile
    private var constructorRef: Constructor<BannerModel>? = null

    override fun fromJson(reader: JsonReader): BannerModel {
        var bannerId: String? = null
        var cover: String? = null
        var type: String? = null
        // Starts at 0, not null, so the reflective call below never passes null for the primitive
        // int parameter, which newInstance would reject.
        var bookId: Int? = 0
        var url: String? = null
        var desc: String? = null
        var popPosition: String? = null
        // Every bit starts set and each key read clears its own bit, so reading only banner_id and
        // type gives -1 and ~1 and ~4, which is -6.
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {                    
                    // Unknown keys are skipped together with their values, so extra fields sent by
                    // the server don't fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for any key throws rather than leaving the property unset; only
                    // an absent key leads to a default.
                    bannerId = this.stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "bannerId", "banner_id", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    cover = this.stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "cover", "cover", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    type = this.stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "type", "type", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    bookId = this.intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "bookId", "book_id", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    url = this.stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "url", "url", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    desc = this.stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "desc", "desc", reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    popPosition = this.stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "popPosition", "pop_position", reader)
                    mask = mask and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // All seven low bits cleared: every property was read, so no defaults are needed
        if (mask == -128) {
            return BannerModel(bannerId as String,
                cover as String,
                type as String,
                bookId as Int,
                url as String,
				desc as String,
				popPosition as String)
        } else {
            // The defaults constructor takes the seven properties, then an Int mask whose set bits
            // mark parameters to replace with their declared defaults, then a marker parameter
            // passed as null.
            val localConstructor: Constructor<BannerModel> = this.constructorRef ?:
                BannerModel::class.java.getDeclaredConstructor(String::class.java,
                String::class.java,
                String::class.java,
                Int::class.java,
                String::class.java,
				String::class.java,
				String::class.java,
                Int::class.java,
                JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(bannerId,
                cover,
                type,
                bookId,
                url,
				desc,
                popPosition,
                mask,
                null)
        }
    }

    /**
     * Every property is written even when it equals a default, so the output always carries all
     * seven keys.
     */
    override fun toJson(writer: JsonWriter, value_: BannerModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("banner_id")
            this.stringAdapter.toJson(writer, value_.bannerId)
            writer.name("cover")
            this.stringAdapter.toJson(writer, value_.cover)
            writer.name("type")
            this.stringAdapter.toJson(writer, value_.type)
            writer.name("book_id")
            this.intAdapter.toJson(writer, value_.bookId)
            writer.name("url")
            this.stringAdapter.toJson(writer, value_.url)
            writer.name("desc")
            this.stringAdapter.toJson(writer, value_.desc)
            writer.name("pop_position")
            this.stringAdapter.toJson(writer, value_.popPosition)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BannerModel)"
    }
}
