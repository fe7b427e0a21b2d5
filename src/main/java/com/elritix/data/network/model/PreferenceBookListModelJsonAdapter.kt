/*
 * Maps PreferenceBookListModel to and from a JSON object with six keys. It uses parameterized List
 * adapters from Moshi for the three element types and for integers, plus one Int adapter that both
 * page counters share. fromJson walks the keys, stores each value and clears that property's bit
 * in a six-bit mask. A fully populated object goes through the ordinary constructor. Any missing
 * key sends it through a reflective defaults constructor, which is looked up once and cached in a
 * volatile field. toJson writes all six keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class PreferenceBookListModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<PreferenceBookListModel>() {

    /**
     * The indexes 0 to 5 from selectName follow this order and must stay aligned with the when
     * branches and mask bits in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("book_list", "free_book",
            "activity", "like_book_page", "other_book_page", "current_class")

    private val listOfBookModelAdapter: JsonAdapter<List<BookModel>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BookModel::class.java),
            emptySet(), "list")

    private val listOfFreeBookModelAdapter: JsonAdapter<List<FreeBookModel>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, FreeBookModel::class.java),
            emptySet(), "freeList")

    private val listOfActAllModelAdapter: JsonAdapter<List<ActAllModel>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ActAllModel::class.java),
            emptySet(), "acts")

    /**
     * One Int adapter serves both page keys, since they share a type and carry no qualifiers.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "likeBookPage")

    private val listOfIntAdapter: JsonAdapter<List<Int>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(),
            "currentClass")

    @Volatile
    private var constructorRef: Constructor<PreferenceBookListModel>? = null

    override fun fromJson(reader: JsonReader): PreferenceBookListModel {
        // Lists start as null and page numbers as 0; these placeholders are replaced by the
        // model's defaults whenever the matching mask bit is still set.
        var bookList: List<BookModel>? = null
        var freeList: List<FreeBookModel>? = null
        var activities: List<ActAllModel>? = null
        var likeBookPage: Int? = 0
        var otherBookPage: Int? = 0
        var currentClass: List<Int>? = null
        // Each cleared bit marks a parameter read from JSON; set bits take their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Any of the six keys given as JSON null throws, naming both the Kotlin
                    // property and the JSON key; a missing key does not throw.
                    bookList = listOfBookModelAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("list", "book_list", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    freeList = listOfFreeBookModelAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("freeList", "free_book", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    activities = listOfActAllModelAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("acts", "activity", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // Both page keys read through the same intAdapter but clear different bits, 3
                    // and 4.
                    likeBookPage = intAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("likeBookPage", "like_book_page", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    otherBookPage = intAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("otherBookPage", "other_book_page", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    currentClass = listOfIntAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("currentClass", "current_class", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 is -1 with its low six bits cleared, reached only when every key appeared at
        // least once. Example: omitting current_class leaves bit 5 set and the mask at 0xffffffe0,
        // so the reflective path supplies the empty-list default.
        return if (mask0 == 0xffffffc0.toInt()) {
            // These casts cannot fail, because each variable was given a non-null value when its
            // bit was cleared.
            PreferenceBookListModel(
                list = bookList as List<BookModel>,
                freeList = freeList as List<FreeBookModel>,
                acts = activities as List<ActAllModel>,
                likeBookPage = likeBookPage as Int,
                otherBookPage = otherBookPage as Int,
                currentClass = currentClass as List<Int>
                )
        } else {
            @Suppress("UNCHECKED_CAST", "RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
            val localConstructor: Constructor<PreferenceBookListModel> = this.constructorRef ?:
            PreferenceBookListModel::class.java.getDeclaredConstructor(List::class.java,
                    List::class.java, List::class.java, Int::class.java, Int::class.java,
                    List::class.java, Int::class.java, JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The arguments follow the same order; null values for skipped lists are replaced by
            // defaults because their mask bits are set, and the trailing null fills the marker
            // parameter.
            localConstructor.newInstance(bookList, freeList, activities,
                    likeBookPage, otherBookPage, currentClass, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PreferenceBookListModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, including empty lists and zero pages, so the output always carries
        // all six fields.
        writer.beginObject()
        writer.name("book_list")
        listOfBookModelAdapter.toJson(writer, value.list)
        writer.name("free_book")
        listOfFreeBookModelAdapter.toJson(writer, value.freeList)
        writer.name("activity")
        listOfActAllModelAdapter.toJson(writer, value.acts)
        writer.name("like_book_page")
        intAdapter.toJson(writer, value.likeBookPage)
        writer.name("other_book_page")
        intAdapter.toJson(writer, value.otherBookPage)
        writer.name("current_class")
        listOfIntAdapter.toJson(writer, value.currentClass)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PreferenceBookListModel)"
}
