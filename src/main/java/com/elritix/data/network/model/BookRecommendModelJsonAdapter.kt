/*
 * Converts BookRecommendModel to and from a JSON object through Moshi, with one list under "list"
 * and four strings under snake_case title keys. fromJson reads the object in a single pass and
 * keeps each known value. For every field it finds, it clears one bit in a mask. The mask then
 * decides between calling the constructor directly and calling the Kotlin defaults constructor
 * through reflection. toJson writes the same five keys back in a fixed order, and the reflected
 * constructor is cached in a volatile field.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class BookRecommendModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookRecommendModel>() {
    /**
     * The index that selectName returns follows this order: 0 is list and 1 to 4 are the titles,
     * so the when branches in fromJson must stay in step with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("list", "dedicated_book_title", "freelimit_book_title", "ads_freelimit_book_title", "ordinary_book_title")
    private val listOfBookRecommendItemModelAdapter: JsonAdapter<List<BookRecommendItemModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, BookRecommendItemModel::class.java), emptySet(), "list")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "dedicatedBookTitle")
    /**
     * Set the first time an object is missing a key, then reused; two threads may race to look it
     * up, and either stored value serves.
     */
    @Volatile
    private var constructorRef: Constructor<BookRecommendModel>? = null

    override fun fromJson(reader: JsonReader): BookRecommendModel {
        var list: List<BookRecommendItemModel>? = null
        var dedicatedBookTitle: String? = null
        var freelimitBookTitle: String? = null
        var adsFreelimitBookTitle: String? = null
        var ordinaryBookTitle: String? = null
        // All 32 bits start set, and each field read clears its own bit, so a low bit still set
        // means that key was absent.
        var mask = -1
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            // For keys outside options, selectName returns -1 without consuming the name, which is
            // why skipName runs before skipValue.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected with an exception that names both the
                    // property and the JSON key.
                    list = listOfBookRecommendItemModelAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("list", "list", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    dedicatedBookTitle = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("dedicatedBookTitle", "dedicated_book_title", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    freelimitBookTitle = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("freelimitBookTitle", "freelimit_book_title", reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    adsFreelimitBookTitle = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("adsFreelimitBookTitle", "ads_freelimit_book_title", reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    ordinaryBookTitle = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("ordinaryBookTitle", "ordinary_book_title", reader)
                    mask = mask and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with bits 0 to 4 cleared, so all five keys were seen and every cast
        // holds. If only list and ordinary_book_title are present, the mask is 0xffffffee and the
        // reflective branch runs.
        return if (mask == 0xffffffe0.toInt()) {
            BookRecommendModel(
                    list = list as List<BookRecommendItemModel>,
                    dedicatedBookTitle = dedicatedBookTitle as String,
                    freelimitBookTitle = freelimitBookTitle as String,
                    adsFreelimitBookTitle = adsFreelimitBookTitle as String,
                    ordinaryBookTitle = ordinaryBookTitle as String
            )
        } else {
            // This constructor takes the five values, then the mask and a marker; under Kotlin's
            // defaults scheme, each set bit makes it use that parameter's default instead of the
            // null passed in.
            val localConstructor = constructorRef ?:
            BookRecommendModel::class.java.getDeclaredConstructor(List::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            localConstructor.newInstance(list, dedicatedBookTitle, freelimitBookTitle, adsFreelimitBookTitle,
                    ordinaryBookTitle, mask, null)
        }
    }

    /**
     * Writes all five keys every time; a null model throws unless the adapter is wrapped with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: BookRecommendModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("list")
        listOfBookRecommendItemModelAdapter.toJson(writer, value.list)
        writer.name("dedicated_book_title")
        stringAdapter.toJson(writer, value.dedicatedBookTitle)
        writer.name("freelimit_book_title")
        stringAdapter.toJson(writer, value.freelimitBookTitle)
        writer.name("ads_freelimit_book_title")
        stringAdapter.toJson(writer, value.adsFreelimitBookTitle)
        writer.name("ordinary_book_title")
        stringAdapter.toJson(writer, value.ordinaryBookTitle)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BookRecommendModel)"
}
