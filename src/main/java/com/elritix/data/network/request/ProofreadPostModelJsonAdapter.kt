/*
 * Serializes ProofreadPostModel to and from a JSON object with five keys, three integers and two
 * strings. Their JSON names differ from the property names; for example, "what_paragraph" holds
 * indexOfParagraph. Both value adapters are shared across fields and reject JSON null. fromJson
 * clears one bit of mask0 for each key it reads. After the object closes, all five bits cleared
 * selects the plain constructor; any gap sends the values plus mask0 through a cached reflective
 * constructor that applies defaults. toJson always writes all five keys in declaration order.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

class ProofreadPostModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProofreadPostModel>() {
    /**
     * Order matters: selectName returns indexes 0 to 4 in this order, and both the when branches
     * in fromJson and the mask bits 0x1 to 0x10 follow it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "book_id",
            "chapter_id",
            "what_paragraph",
            "chapter_error_content",
            "chapter_content"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "bookId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "content")

    /**
     * Looked up lazily and reused; if two threads race, each finds the same constructor, and
     * volatile makes the stored reference visible.
     */
    @Volatile
    private var constructorRef: Constructor<ProofreadPostModel>? = null
    override fun fromJson(reader: JsonReader): ProofreadPostModel? {
        // These start at 0 only so they have a value; whether this value or the model's default
        // ends up in the object is decided by mask0.
        var bookId = 0
        var chapterId = 0
        var indexOfParagraph = 0
        var content: String? = null
        var proofreadContent: String? = null
        // Five bits are in use, 0x1 through 0x10; with all of them cleared the value is
        // 0xffffffe0, which is the check after the loop.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    bookId = intAdapter.fromJson(reader) ?: throw unexpectedNull("bookId", "book_id", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    chapterId = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "chapterId",
                        "chapter_id",
                        reader
                    )
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    indexOfParagraph = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "indexOfParagraph",
                        "what_paragraph",
                        reader
                    )
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    content = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "content",
                        "chapter_error_content",
                        reader
                    )
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    proofreadContent = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("proofreadContent", "chapter_content", reader)
                    mask0 = mask0 and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // All properties present: call the primary constructor, otherwise let the defaults constructor fill the gaps
        return if (mask0 == 0xffffffe0.toInt()) {
            ProofreadPostModel(
                    bookId = bookId,
                    chapterId = chapterId,
                    indexOfParagraph = indexOfParagraph,
                    content = content!!,
                    proofreadContent = proofreadContent!!
            )
        } else {
            // The parameter list is the five property types, then the int mask, then the marker
            // type; it must match the model's constructor, or the lookup throws
            // NoSuchMethodException.
            val localConstructor = constructorRef ?: ProofreadPostModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Example: {"book_id":7,"chapter_content":"x"} leaves mask0 at 0xffffffee, so bits
            // 0x2, 0x4 and 0x8 remain set; chapterId, indexOfParagraph and content take their
            // defaults, while 7 and "x" are kept.
            localConstructor.newInstance(
                bookId,
                chapterId,
                indexOfParagraph,
                content,
                proofreadContent,
                mask0,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ProofreadPostModel?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("book_id")
        intAdapter.toJson(writer, value_.bookId)
        writer.name("chapter_id")
        intAdapter.toJson(writer, value_.chapterId)
        writer.name("what_paragraph")
        intAdapter.toJson(writer, value_.indexOfParagraph)
        writer.name("chapter_error_content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("chapter_content")
        stringAdapter.toJson(writer, value_.proofreadContent)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProofreadPostModel)"
}
