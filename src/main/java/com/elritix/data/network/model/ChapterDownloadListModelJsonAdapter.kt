/*
 * Converts ChapterDownloadListModel to and from JSON using the same mask scheme as the item
 * adapter, with four keys and four mask bits. It calls the constructor directly when all keys are
 * present and the cached defaults constructor otherwise. Element decoding is delegated to a list
 * adapter obtained from Moshi.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class ChapterDownloadListModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChapterDownloadListModel>() {

    /**
     * Index order determines both the when branch and the mask bit, with bit i for index i.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "data",
        "whole_subscribe",
        "dedicated_premium",
        "default_selected_number"
    )

    /**
     * Built from a parameterized List type, so Moshi resolves an adapter that decodes each element
     * as a ChapterDownloadItemModel.
     */
    private val listOfChapterDownloadItemModelAdapter: JsonAdapter<List<ChapterDownloadItemModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ChapterDownloadItemModel::class.java
            ),
            emptySet(), "data"
        )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(), "wholeSubscribe"
    )

    @Volatile
    private var constructorRef: Constructor<ChapterDownloadListModel>? = null

    override fun fromJson(reader: JsonReader): ChapterDownloadListModel? {
        var data: List<ChapterDownloadItemModel>? = null
        var wholeSubscribe = 0
        var dedicatedPremium = 0
        var defaultSelected = 0
        // All bits are set at the start; each key present clears bit 1 shl its index.
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data = listOfChapterDownloadItemModelAdapter.fromJson(reader)
                    // A JSON null for data throws, so the emptyList default applies only when the
                    // key is absent; the error names the property data_.
                    if (data == null) {
                        throw JsonFieldErrors.unexpectedNull("data_", "data", reader)
                    }
                    mask = mask and (1).inv()
                }
                1 -> {
                    wholeSubscribe = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "wholeSubscribe", "whole_subscribe", reader
                    )
                    mask = mask and (2).inv()
                }
                2 -> {
                    dedicatedPremium = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "dedicatedPremium", "dedicated_premium", reader
                    )
                    mask = mask and (4).inv()
                }
                3 -> {
                    defaultSelected = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "defaultSelected", "default_selected_number", reader
                    )
                    mask = mask and (8).inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 to 3 gives -16. JSON with only data and whole_subscribe leaves bits 2
        // and 3 set, giving a mask of -4, so it falls through to the defaults constructor.
        return if (mask == (-16).toInt()) {
            // The cast holds because bit 0 is cleared only after data has received a non-null
            // list.
            ChapterDownloadListModel(
                dedicatedPremium = dedicatedPremium,
                wholeSubscribe = wholeSubscribe,
                data = data as List<ChapterDownloadItemModel>,
                defaultSelected = defaultSelected
            )
        } else {
            // The fourth Int in this signature is the mask slot, not a property, and the order
            // must match the primary constructor.
            val localConstructor: Constructor<ChapterDownloadListModel> = constructorRef ?: ChapterDownloadListModel::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
            ).apply { constructorRef = this }

            // An absent data is passed as null and replaced by emptyList() because its bit is
            // still set.
            localConstructor.newInstance(
                data,
                wholeSubscribe,
                dedicatedPremium,
                defaultSelected,
                mask,
                null
            )
        }
    }

    /**
     * Always writes all four keys in a fixed order; a null model throws instead of writing JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, value: ChapterDownloadListModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfChapterDownloadItemModelAdapter.toJson(writer, value.data)
        writer.name("whole_subscribe")
        intAdapter.toJson(writer, value.wholeSubscribe)
        writer.name("dedicated_premium")
        intAdapter.toJson(writer, value.dedicatedPremium)
        writer.name("default_selected_number")
        intAdapter.toJson(writer, value.defaultSelected)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ChapterDownloadListModel)"
    }
}
