/*
 * Parses one bookshelf entry. The entry is either a single book or a folder of books, chosen by
 * whether the JSON object has an "items" key. fromJson takes a peek copy of the reader, then scans
 * and consumes the object on the original reader to find that key. It then parses the copy field
 * by field into CloudBookShelfModel or CloudBookShelfFolderModel. Each branch records which keys
 * were present in a bit mask and calls the target class's synthetic default-argument constructor,
 * which is found by reflection and cached in a volatile field per class. Writing produces no
 * fields from the value.
 */
package com.elritix.data.network.adapter

import com.elritix.data.network.model.CloudBookModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.elritix.common.network.model.ImageModel
import com.elritix.data.network.model.CloudBookShelfFolderModel
import com.elritix.data.network.model.CloudBookShelfModel
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

/**
 * All delegate adapters are resolved in the constructor, so a failed lookup surfaces when the
 * adapter is built rather than while parsing.
 */
class CloudBookModelJsonAdapter(moshi: Moshi) : JsonAdapter<CloudBookModel>() {
    /**
     * Keys of a folder object. The index selectName returns for each key is the case number in the
     * folder branch and the mask bit it clears, from 0 for "tid" to 4 for "items".
     */
    private val options =
        JsonReader.Options.of("tid", "name", "order", "top", "items")

    /**
     * Keys of a single book, listed in the same order as the book constructor's parameters. Index
     * i picks the when branch and maps to mask bit 1 shl i; for example, "book_cover" is index 9
     * and clears bit 512. Reordering this list means changing the branches, the mask values and
     * the argument array together.
     */
    private val optionsBook = JsonReader.Options.of(
        "tid",
        "name",
        "section_id",
        "book_status",
        "book_update",
        "book_chapters",
        "last_chapter_id",
        "last_chapter_title",
        "isGive",
        "book_cover",
        "book_score",
        "badge_text",
        "badge_color",
        "order",
        "order_file",
        "top"
    )

    /**
     * One String adapter serves every string key of both the book and the folder branch.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "tid")

    /**
     * Shared by "order" and "order_file" in the book branch and by "order" in the folder branch.
     */
    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.java, emptySet(), "order")

    /**
     * Shared by every integer key. Its boxed result is unboxed again when passed to the
     * constructor's primitive int parameters.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "top")

    /**
     * Used for a folder's "items" array. Each element goes through the adapter Moshi holds for
     * CloudBookShelfModel.
     */
    private val listOfCloudBookShelfModelAdapter: JsonAdapter<List<CloudBookShelfModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CloudBookShelfModel::class.java),
            emptySet(),
            "books"
        )

    /**
     * Unlike the other delegates, a JSON null from this adapter is accepted. So "book_cover": null
     * still clears its mask bit and passes null as the cover.
     */
    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> =
        moshi.adapter(ImageModel::class.java, emptySet(), "cover")

    /**
     * Used for "book_update", which maps to the constructor's primitive long parameter.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "bookUpdate")

    /**
     * Cached synthetic constructor of the folder class. It stays null until the first folder is
     * parsed, and is volatile so a value stored by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<CloudBookShelfFolderModel>? = null

    /**
     * Cached synthetic constructor of the single-book class, filled on the first book parsed.
     */
    @Volatile
    private var constructorRefBook: Constructor<CloudBookShelfModel>? = null

    /**
     * The look-ahead consumes exactly one JSON object from reader, while all field values are
     * taken from the peek copy; input that is not an object fails at beginObject. An object with
     * an "items" key becomes a folder even when that value is null, and the folder branch then
     * rejects it with unexpectedNull.
     */
    override fun fromJson(reader: JsonReader): CloudBookModel {
        // utf8 is a peek copy, built before the look-ahead below advances reader. Both branches
        // start with utf8.beginObject(), so it has to be created at this point.
        val utf8: JsonReader = reader.peekJson()
        // Look ahead on the original reader: an object with an "items" key is a folder, otherwise a single book.
        reader.beginObject()
        // Stays true until an "items" key is seen, so true means a single book. A repeated "items"
        // key gives the same result.
        var peek = true
        while (true) {
            if (!reader.hasNext()) {
                break
            }
            val exitPeek = reader.nextName()
            if (exitPeek == "items") {
                reader.skipValue()
                peek = false
            } else {
                reader.skipValue()
            }
        }
        // Closing the object here leaves the caller's reader just past this entry. The copy in
        // utf8 is then read on its own.
        reader.endObject()

        if (peek) {
            var tId: String? = null
            var bookName: String? = null
            // Numeric locals start at zero instead of null so that unboxing into primitive
            // constructor parameters does not fail when a key is absent. That zero is not used as
            // the value: the mask bit stays set, which lets the constructor substitute the
            // declared default.
            var sectionId: Int? = 0
            var bookStatus: Int? = 0
            var bookUpdate: Long? = 0L
            var bookChapters: Int? = 0
            var lastChapterId: Int? = 0
            var lastChapterTitle: String? = null
            var order: Float? = 0f
            var orderFile: Float? = 0f
            var top: Int? = 0
            var cover: ImageModel? = null
            var bookScore: String? = null
            var badgeText: String? = null
            var badgeColor:String? = null
            var isGive: Int? = 0
            // -1 has every bit set, meaning every parameter takes its default; each key read
            // clears bit i for option index i. Example: an object with only "tid" and "name" gives
            // -1 and 1.inv() and 2.inv() = -4, so parameters 2 to 15 keep their defaults.
            var localMask = -1
            // Field values are read from the peek copy, which still starts at the opening brace.
            utf8.beginObject()
            while (true) {
                if (utf8.hasNext()) {

                } else {
                    break
                }

                // Returns the index of the matching name in optionsBook, or -1 for a key that is
                // not in the list.
                when (utf8.selectName(optionsBook)) {
                    0 -> {
                        val value = stringAdapter.fromJson(utf8)
                        if (value == null) {
                            // A key that is present with a null value is rejected, naming the
                            // property and the JSON path. Only an absent key falls back to the
                            // default.
                            throw JsonFieldErrors.unexpectedNull("tId", "tid", utf8)
                        }
                        
                        // The bit is cleared only after the null check, so a rejected field never
                        // marks itself as present. A duplicate key overwrites the earlier value
                        // and leaves the bit cleared.
                        localMask = localMask and 1.inv()
                        
                        tId = value
                    }

                    1 -> {
                        val value = stringAdapter.fromJson(utf8)
                        if (value == null) {
                            throw JsonFieldErrors.unexpectedNull("bookName", "name", utf8)
                        }
                        
                        localMask = localMask and 2.inv()
                        
                        bookName = value
                    }

                    2 -> {
                        val value = intAdapter.fromJson(utf8)
                        if (value == null) {
                            throw JsonFieldErrors.unexpectedNull("sectionId", "section_id", utf8)
                        }
                        
                        localMask = localMask and 4.inv()
                        
                        sectionId = value
                    }

                    3 -> {
                        val value = intAdapter.fromJson(utf8)
                        if (value == null) {
                            throw JsonFieldErrors.unexpectedNull("bookStatus", "book_status", utf8)
                        }
                        
                        localMask = localMask and 8.inv()
                        
                        bookStatus = value
                    }

                    4 -> {
                        val value = longAdapter.fromJson(utf8)
                        if (value == null) {
                            throw JsonFieldErrors.unexpectedNull("bookUpdate", "book_update", utf8)
                        }
                        
                        localMask = localMask and 16.inv()
                        
                        bookUpdate = value
                    }

                    5 -> {
                        val value = intAdapter.fromJson(utf8)
                        if (value == null) {
                            throw JsonFieldErrors.unexpectedNull("bookChapters", "book_chapters", utf8)
                        }
                        
                        localMask = localMask and 32.inv()
                        
                        bookChapters = value
                    }

                    6 -> {
                        val value = intAdapter.fromJson(utf8)
                        if (value == null) {
                            throw JsonFieldErrors.unexpectedNull("lastChapterId", "last_chapter_id", utf8)
                        }
                        
                        localMask = localMask and 64.inv()
                        
                        lastChapterId = value
                    }

                    7 -> {
                        val value = stringAdapter.fromJson(utf8)
                        if (value == null) {
                            throw JsonFieldErrors.unexpectedNull(
                                "lastChapterTitle",
                                "last_chapter_title",
                                utf8
                            )
                        }
                        
                        localMask = localMask and 128.inv()
                        
                        lastChapterTitle = value
                    }

                    8 -> {
                        val value = intAdapter.fromJson(utf8)
                        if (value == null) {
                            throw JsonFieldErrors.unexpectedNull("isGive", "isGive", utf8)
                        }
                        
                        localMask = localMask and 256.inv()
                        
                        isGive = value
                    }

                    9 -> {
                        cover = nullableImageModelAdapter.fromJson(utf8)
                        
                        localMask = localMask and 512.inv()
                    }

                    10 -> {
                        val value = stringAdapter.fromJson(utf8)
                        if (value == null) {
                            throw JsonFieldErrors.unexpectedNull("bookScore", "book_score", utf8)
                        }
                        
                        localMask = localMask and 1024.inv()
                        
                        bookScore = value
                    }

                    11 -> {
                        val value = stringAdapter.fromJson(utf8)
                        if (value == null) {
                            throw JsonFieldErrors.unexpectedNull("badgeText", "badge_text", utf8)
                        }
                        
                        localMask = localMask and 2048.inv()
                        
                        badgeText = value
                    }

                    12 -> {
                        val value = stringAdapter.fromJson(utf8)
                        if (value == null) {
                            throw JsonFieldErrors.unexpectedNull("badgeColor", "badge_color", utf8)
                        }
                        
                        localMask = localMask and 4096.inv()
                        
                        badgeColor = value
                    }

                    13 -> {
                        val value = floatAdapter.fromJson(utf8)
                        if (value == null) {
                            throw JsonFieldErrors.unexpectedNull("order", "order", utf8)
                        }
                        
                        localMask = localMask and 8192.inv()
                        
                        order = value
                    }

                    14 -> {
                        val value = floatAdapter.fromJson(utf8)
                        if (value == null) {
                            throw JsonFieldErrors.unexpectedNull("orderFile", "order_file", utf8)
                        }
                        
                        localMask = localMask and 16384.inv()
                        
                        orderFile = value
                    }

                    15 -> {
                        val value = intAdapter.fromJson(utf8)
                        if (value == null) {
                            throw JsonFieldErrors.unexpectedNull("top", "top", utf8)
                        }
                        
                        localMask = localMask and 32768.inv()
                        
                        top = value
                    }

                    -1 -> {
                        // An unknown key is dropped together with its whole value, nested objects
                        // included, so extra fields do not stop parsing.
                        utf8.skipName()
                        utf8.skipValue()
                    }
                }

            }
            utf8.endObject()
            // Reads the volatile cache once into a local. On the first book the constructor is
            // looked up by its exact parameter list: the 16 property types, then an int for the
            // mask, then the marker type.
            var constructorRef = constructorRefBook

            if (constructorRef == null) {
                constructorRef = CloudBookShelfModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    ImageModel::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Float::class.javaPrimitiveType,
                    Float::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                
                    constructorRefBook = it
                
                }
            }
            // Arguments in constructor order: the 16 property values, then the mask at index 16,
            // then null for the marker at index 17. Index 8 is isGive and index 9 is cover, which
            // follows optionsBook rather than the order in which the locals are declared.
            val arrayOfNulls = arrayOfNulls<Any>(18)
            arrayOfNulls[0] = tId;
            arrayOfNulls[1] = bookName;
            arrayOfNulls[2] = sectionId;
            arrayOfNulls[3] = bookStatus;
            arrayOfNulls[4] = bookUpdate;
            arrayOfNulls[5] = bookChapters;
            arrayOfNulls[6] = lastChapterId;
            arrayOfNulls[7] = lastChapterTitle;
            arrayOfNulls[8] = isGive;
            arrayOfNulls[9] = cover;
            arrayOfNulls[10] = bookScore;
            arrayOfNulls[11] = badgeText;
            arrayOfNulls[12] = badgeColor;
            arrayOfNulls[13] = order;
            arrayOfNulls[14] = orderFile;
            arrayOfNulls[15] = top;
            arrayOfNulls[16] = localMask;
            arrayOfNulls[17] = null

            // newInstance unboxes the Int, Long and Float values into primitive parameters. Any
            // exception thrown inside the constructor arrives wrapped in
            // InvocationTargetException.
            return constructorRef!!.newInstance(*arrayOfNulls)

            
        } else {
            // Folder branch: the locals and the mask follow the same scheme with five bits, bit i
            // for index i of options.
            var tId: String? = null
            var name: String? = null
            var order: Float? = 0.0f
            var top: Int? = 0
            var books: List<CloudBookShelfModel>? = null
            var mask = -1

            utf8.beginObject()
            while (utf8.hasNext()) {
                when (utf8.selectName(options)) {
                    0 -> {
                        val result = stringAdapter.fromJson(utf8)
                        if (result == null) {
                            throw JsonFieldErrors.unexpectedNull("tid", "tid", utf8)
                        }

                        
                        mask = mask and 1.inv()
                        
                        tId = result
                    }

                    1 -> {
                        val result = stringAdapter.fromJson(utf8)
                        if (result == null) {
                            throw JsonFieldErrors.unexpectedNull("folderName", "name", utf8)
                        }

                        
                        mask = mask and 2.inv()
                        
                        name = result
                    }

                    2 -> {
                        val result = floatAdapter.fromJson(utf8)
                        if (result == null) {
                            throw JsonFieldErrors.unexpectedNull("order", "order", utf8)
                        }

                        
                        mask = mask and 4.inv()
                        
                        order = result
                    }

                    3 -> {
                        val result = intAdapter.fromJson(utf8)
                        if (result == null) {
                            throw JsonFieldErrors.unexpectedNull("top", "top", utf8)
                        }

                        
                        mask = mask and 8.inv()
                        
                        top = result
                    }

                    4 -> {
                        val result = listOfCloudBookShelfModelAdapter.fromJson(utf8)
                        if (result == null) {
                            // A null "items" value is rejected here, even though the look-ahead
                            // chose this branch only because the key exists.
                            throw JsonFieldErrors.unexpectedNull("books", "items", utf8)
                        }

                        
                        mask = mask and 16.inv()
                        
                        books = result
                    }

                    -1 -> {
                        utf8.skipName()
                        utf8.skipValue()
                    }
                }
            }
            utf8.endObject()
            // Same caching as the book branch, keyed on the folder's constructor. In the lookup,
            // List is given as its raw class.
            var constructor = constructorRef
            if (constructor == null) {
                constructor = CloudBookShelfFolderModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Float::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                
                    constructorRef = it
                
                }
            }
            // Seven arguments: tid, name, order, top, books, the mask, then null for the marker.
            // Example: {"tid":"f1","items":[]} gives -1 and 1.inv() and 16.inv() = -18, so name,
            // order and top take their defaults.
            val arrayOfNulls = arrayOfNulls<Any>(7)
            arrayOfNulls[0] = tId;
            arrayOfNulls[1] = name;
            arrayOfNulls[2] = order;
            arrayOfNulls[3] = top;
            arrayOfNulls[4] = books;
            arrayOfNulls[5] = mask;
            arrayOfNulls[6] = null
            return constructor!!.newInstance(*arrayOfNulls)
        }


    }

    /**
     * Throws NullPointerException on null unless the adapter is wrapped with nullSafe(). The
     * fields of a non-null value are never read.
     */
    override fun toJson(writer: JsonWriter, value: CloudBookModel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Only an empty object is written.
        writer.beginObject()
        writer.endObject()
    }

    /**
     * Label returned whenever the adapter is turned into a string.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(CloudBookModel)"
    }
}
