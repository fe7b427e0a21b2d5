/*
 * Converts TopTagModel to and from JSON by hand. fromJson walks the object's keys, matches each
 * one to options by index and decodes both values with one shared String adapter. toJson writes
 * the two keys in that same order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors

class TopTagModelJsonAdapter(moshi: Moshi) : JsonAdapter<TopTagModel>() {

    /**
     * Index 0 is app_link and index 1 is tag_name, and the when branches in fromJson depend on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("app_link", "tag_name")

    private val nonNullStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "appLink")

    override fun fromJson(reader: JsonReader): TopTagModel {
        reader.beginObject()

        var appLink: String? = null
        var tagName: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present but decodes to null throws here. An absent key leaves the
                // local null, and it later becomes an empty string, so {"tag_name":"x"} yields
                // appLink "". If a key repeats, its last value wins.
                0 -> appLink = nonNullStringAdapter.fromJson(
                    reader
                ) ?: throw JsonFieldErrors.missingProperty("appLink", "app_link", reader)

                1 -> tagName = nonNullStringAdapter.fromJson(
                    reader
                ) ?: throw JsonFieldErrors.missingProperty("tagName", "tag_name", reader)

                -1 -> {
                    // selectName leaves an unmatched name unread, so the name is skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return TopTagModel(
            appLink ?: "",
            tagName ?: ""
        )
    }

    override fun toJson(writer: JsonWriter, value: TopTagModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("app_link")
        nonNullStringAdapter.toJson(writer, value.appLink)
        writer.name("tag_name")
        nonNullStringAdapter.toJson(writer, value.tagName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TopTagModel)"
}
