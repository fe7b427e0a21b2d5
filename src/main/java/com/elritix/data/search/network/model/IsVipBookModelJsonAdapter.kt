/*
 * Reads and writes IsVipBookModel as a JSON object whose keys vip_book and value_name are both
 * required. fromJson matches keys through a prebuilt options table, skips any other key, and
 * builds the model only after the object closes. toJson writes the two fields back in the same
 * order.
 */
package com.elritix.data.search.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors

class IsVipBookModelJsonAdapter(moshi: Moshi) : JsonAdapter<IsVipBookModel>() {
    /**
     * Key order sets the index selectName returns: 0 for vip_book, 1 for value_name and -1 for
     * anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("vip_book", "value_name")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "vipBook")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "valueName")

    override fun toString(): String = "GeneratedJsonAdapter(${"IsVipBookModel"})"

    override fun fromJson(reader: JsonReader): IsVipBookModel {
        reader.beginObject()

        var vipBook: Int? = null
        var valueName: String? = null
        while (reader.hasNext()) {
            // An explicit JSON null for either key throws at once, while a key that never appears
            // throws missingProperty after endObject; a repeated key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> vipBook = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("vipBook", "vip_book", reader)
                1 -> valueName = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("valueName", "value_name", reader)
            }
        }
        reader.endObject()
        return IsVipBookModel(
                vipBook = vipBook ?: throw JsonFieldErrors.missingProperty("vipBook", "vip_book", reader),
                valueName = valueName ?: throw JsonFieldErrors.missingProperty("valueName", "value_name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: IsVipBookModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vip_book")
        // No writer.name call comes before the string value below; in this method the key
        // value_name appears only as the last argument of this call.
        JsonValueWriter.writeNamedInt(value_.vipBook,intAdapter,writer,"value_name")
        stringAdapter.toJson(writer, value_.valueName)
        writer.endObject()
    }
}
