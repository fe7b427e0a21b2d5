/*
 * Converts the top-level bookshelf sync request to and from JSON with the keys is_first_push,
 * hidden, mode, list and section. fromJson clears one mask bit for each key it reads. It uses the
 * plain constructor only when all five keys appeared, and otherwise a cached reflective
 * constructor that supplies defaults for the rest. toJson writes all five keys in order and hands
 * the list elements to Moshi's adapter for BookShelfSyncModel.
 */
package com.elritix.data.network.request

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class BookShelfSyncListModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookShelfSyncListModel>() {

    /**
     * A name's index in this list is both its case number and the bit (1 shl index) that fromJson
     * clears for it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("is_first_push", "hidden", "mode", "list", "section")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isFirstPush")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "hidden")

    /**
     * The element type is the base class BookShelfSyncModel, so how folder entries are told apart
     * from other entries depends on the adapter Moshi returns for that type.
     */
    private val listOfBookShelfSyncModelAdapter: JsonAdapter<List<BookShelfSyncModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, BookShelfSyncModel::class.java),
            emptySet(),
            "list"
        )

    /**
     * section is the only nullable property, so its adapter is typed String? and no unexpectedNull
     * check guards it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "section")

    @Volatile
    private var constructorRef: Constructor<BookShelfSyncListModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(BookShelfSyncListModel)"

    override fun fromJson(reader: JsonReader): BookShelfSyncListModel {
        var isFirstPush = false
        var hidden = 0
        reader.beginObject()
        // mode starts at the value of hidden, which is 0 at this point.
        var mode = hidden
        // Each property read clears its bit; -32 means every property was present
        var mask = -1
        var list: List<BookShelfSyncModel>? = null
        var section: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isFirstPush = booleanAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "isFirstPush",
                        "is_first_push",
                        reader
                    )
                    mask = mask and 1.inv()
                }
                1 -> {
                    hidden = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "hidden",
                        "hidden",
                        reader
                    )
                    mask = mask and 2.inv()
                }
                2 -> {
                    mode = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "mode",
                        "mode",
                        reader
                    )
                    mask = mask and 4.inv()
                }
                3 -> {
                    // A null list throws, while a missing list falls back to the default empty
                    // list through the reflective constructor.
                    list = listOfBookShelfSyncModelAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "list",
                        "list",
                        reader
                    )
                    mask = mask and 8.inv()
                }
                4 -> {
                    // An explicit null still clears bit 0x10, so the value counts as supplied;
                    // since the default is also null, the result is the same as a missing key.
                    section = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // Example: a body holding only list clears bit 3, giving a mask of -9, so the constructor
        // below fills in false, 0, 0 and null for the other four.
        if (mask == -32) {
            return BookShelfSyncListModel(isFirstPush, hidden, mode, list as List<BookShelfSyncModel>, section)
        }
        // Two trailing parameters follow the five properties: the Int mask and Moshi's
        // default-constructor marker, for which null is passed.
        val constructor: Constructor<BookShelfSyncListModel> = this.constructorRef
            ?: BookShelfSyncListModel::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                List::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return constructor.newInstance(
            isFirstPush,
            hidden,
            mode,
            list,
            section, mask, null
        )
    }

    /**
     * Passing null throws; callers that want JSON null must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, bookShelfSyncListModel: BookShelfSyncListModel?) {
        if (bookShelfSyncListModel == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_first_push")
        JsonValueWriter.writeValueThenName(bookShelfSyncListModel.isFirstPush, booleanAdapter, writer, "hidden")
        JsonValueWriter.writeValueThenName(bookShelfSyncListModel.hidden, intAdapter, writer, "mode")
        JsonValueWriter.writeValueThenName(bookShelfSyncListModel.mode, intAdapter, writer, "list")
        listOfBookShelfSyncModelAdapter.toJson(writer, bookShelfSyncListModel.list)
        writer.name("section")
        // A null section goes through the nullable adapter, so the key appears in the output only
        // if the writer serializes nulls.
        nullableStringAdapter.toJson(writer, bookShelfSyncListModel.section)
        writer.endObject()
    }
}
