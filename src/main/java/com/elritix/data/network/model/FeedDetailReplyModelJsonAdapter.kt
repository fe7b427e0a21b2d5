/*
 * Converts FeedDetailReplyModel to and from a JSON object with five keys. It shares one String
 * adapter across adm_name, adm_content and adm_ctime, and uses Long and List<String> adapters
 * fetched from Moshi. fromJson accepts keys in any order, rejects explicit nulls and marks each
 * key it sees in a bit mask. When all five keys arrived it uses the plain constructor; otherwise
 * it uses the cached reflective default-argument constructor, so absent keys take the declared
 * defaults. toJson writes all five keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class FeedDetailReplyModelJsonAdapter(moshi: Moshi) : JsonAdapter<FeedDetailReplyModel>() {

    /**
     * Indices 0 to 4 here map to the when branches below and to mask bits 1, 2, 4, 8 and 16.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "adm_name", "adm_content", "adm_ctime",
        "adm_timeseconds", "reply_feed_images"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "admName"
    )

    /**
     * Built from the primitive long class because replyTimeSeconds is a non-null Long.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType, emptySet(),
        "replyTimeSeconds"
    )

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ), emptySet(), "replyImages"
    )

    /**
     * Filled when the first object with a missing key is read, then reused for later ones.
     */
    @Volatile
    private var constructorRef: Constructor<FeedDetailReplyModel>? = null

    override fun fromJson(reader: JsonReader): FeedDetailReplyModel {
        var admName: String? = null
        var admContent: String? = null
        var admCtime: String? = null
        // The 0L placeholder is needed because a null passed by reflection into the primitive long
        // parameter could not be unboxed.
        var replyTimeSeconds: Long? = 0L
        var replyImages: List<String>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the five known ones are ignored, along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value; clearing a bit that is already
                    // cleared changes nothing.
                    admName = stringAdapter.fromJson(reader)
                    if (admName == null) {
                        // A JSON null here is an error even though a default exists; only an
                        // absent key falls back to the default.
                        throw JsonFieldErrors.unexpectedNull("admName", "adm_name", reader)
                    }
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    admContent = stringAdapter.fromJson(reader)
                    if (admContent == null) {
                        throw JsonFieldErrors.unexpectedNull("admContent", "adm_content", reader)
                    }
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    admCtime = stringAdapter.fromJson(reader)
                    if (admCtime == null) {
                        throw JsonFieldErrors.unexpectedNull("admCtime", "adm_ctime", reader)
                    }
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    replyTimeSeconds = longAdapter.fromJson(reader)
                    if (replyTimeSeconds == null) {
                        throw JsonFieldErrors.unexpectedNull(
                            "replyTimeSeconds", "adm_timeseconds",
                            reader
                        )
                    }
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    replyImages = listOfStringAdapter.fromJson(reader)
                    if (replyImages == null) {
                        throw JsonFieldErrors.unexpectedNull(
                            "replyImages", "reply_feed_images",
                            reader
                        )
                    }
                    mask0 = mask0 and 16.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with its five low bits cleared. For example, a body with only adm_name
        // and adm_content gives 0xfffffffc, leaving bits 4, 8 and 16 set, so adm_ctime,
        // adm_timeseconds and reply_feed_images get "", 0L and an empty list.
        if (mask0 == 0xffffffe0.toInt()) {
            return FeedDetailReplyModel(
                admName = admName!!,
                admContent = admContent!!,
                admCtime = admCtime!!,
                replyTimeSeconds = replyTimeSeconds!!,
                replyImages = replyImages!!
            )
        } else {
            val localConstructor: Constructor<FeedDetailReplyModel> =
                this.constructorRef ?: FeedDetailReplyModel::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    Long::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }
            // The argument order matches the getDeclaredConstructor parameter list: five values,
            // then the mask, then null for the marker.
            return localConstructor.newInstance(
                admName, admContent, admCtime, replyTimeSeconds,
                replyImages, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: FeedDetailReplyModel?) {
        // Null input is not written as JSON null; the caller must apply nullSafe() for that.
        val value = value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        // Keys are written in declaration order, whatever order they were read in.
        writer.beginObject()
        writer.name("adm_name")
        stringAdapter.toJson(writer, value.admName)
        writer.name("adm_content")
        stringAdapter.toJson(writer, value.admContent)
        writer.name("adm_ctime")
        stringAdapter.toJson(writer, value.admCtime)
        writer.name("adm_timeseconds")
        longAdapter.toJson(writer, value.replyTimeSeconds)
        writer.name("reply_feed_images")
        listOfStringAdapter.toJson(writer, value.replyImages)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FeedDetailReplyModel)"
}
