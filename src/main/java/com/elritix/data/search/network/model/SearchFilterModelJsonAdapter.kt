/*
 * Converts between a JSON search filter object and SearchFilterModel with Moshi. fromJson reads
 * each of the four list keys through its own list adapter and records each key it finds by
 * clearing a mask bit. With all four present it calls the constructor directly. Otherwise it
 * passes the mask to the reflective defaults constructor, so missing lists become empty. toJson
 * writes the four lists back under the same keys.
 */
package com.elritix.data.search.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFieldErrors

class SearchFilterModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchFilterModel>() {

    @Volatile
    private var constructorRef: Constructor<SearchFilterModel>? = null

    /**
     * Index order matches the branches in fromJson and the mask bits 0x1, 0x2, 0x4 and 0x8.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("book_tags", "book_status", "book_filter", "is_vip_book")

    /**
     * Each list adapter is requested for a parameterized List type, so Moshi resolves the element
     * adapter for that item class.
     */
    private val listOfTagItemModelAdapter: JsonAdapter<List<TagItemModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TagItemModel::class.java),
            emptySet(),
            "tags"
        )
    private val listOfStatusItemModelAdapter: JsonAdapter<List<StatusItemModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, StatusItemModel::class.java),
            emptySet(),
            "status"
        )
    private val listOfSortItemModelAdapter: JsonAdapter<List<SortItemModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SortItemModel::class.java),
            emptySet(),
            "sort"
        )
    private val listOfIsVipBookModelAdapter: JsonAdapter<List<IsVipBookModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, IsVipBookModel::class.java),
            emptySet(),
            "isVipBook"
        )

    override fun toString(): String = "GeneratedJsonAdapter(SearchFilterModel)"

    /**
     * A JSON null for any of the four keys throws rather than giving an empty list. Only an absent
     * key gets the default.
     */
    override fun fromJson(reader: JsonReader): SearchFilterModel? {
        var tags: List<TagItemModel>? = null
        var status: List<StatusItemModel>? = null
        var sort: List<SortItemModel>? = null
        var isVipBook: List<IsVipBookModel>? = null
        // A cleared bit marks a property read from JSON; properties left set take the constructor defaults
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    tags = listOfTagItemModelAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("tags", "book_tags", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    status = listOfStatusItemModelAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("status", "book_status", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    sort = listOfSortItemModelAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("sort", "book_filter", reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    isVipBook = listOfIsVipBookModelAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("isVipBook", "is_vip_book", reader)
                    mask = mask and 0x8.inv()
                }
                -1 -> {
                    // selectName does not consume an unmatched name, so the name is skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with its four low bits cleared, so all four lists were read and the casts
        // hold.
        if (mask == -16) {
            return SearchFilterModel(
                tags = tags as List<TagItemModel>,
                status = status as List<StatusItemModel>,
                sort = sort as List<SortItemModel>,
                isVipBook = isVipBook as List<IsVipBookModel>
            )
        }
        // The signature is four List parameters, then the Int mask, then the marker type. If only
        // book_tags is present the mask is -2, so tags comes from JSON and the three set bits
        // select empty-list defaults.
        val localConstructor = constructorRef ?: SearchFilterModel::class.java.getDeclaredConstructor(
            List::class.java,
            List::class.java,
            List::class.java,
            List::class.java,
            Int::class.javaPrimitiveType,
            JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // The trailing null fills the marker slot, and the null locals for missing keys are
        // replaced by defaults.
        return localConstructor.newInstance(tags, status, sort, isVipBook, mask, null)
    }

    /**
     * Always writes all four keys in options order, so output read back through fromJson takes the
     * direct-constructor path.
     */
    override fun toJson(writer: JsonWriter, value: SearchFilterModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("book_tags")
        listOfTagItemModelAdapter.toJson(writer, value.tags)
        writer.name("book_status")
        listOfStatusItemModelAdapter.toJson(writer, value.status)
        writer.name("book_filter")
        listOfSortItemModelAdapter.toJson(writer, value.sort)
        writer.name("is_vip_book")
        listOfIsVipBookModelAdapter.toJson(writer, value.isVipBook)
        writer.endObject()
    }
}
