/*
 * Converts JSON objects to SelectedModel and back with Moshi, matching fourteen snake_case keys to
 * constructor parameters. fromJson reads keys in any order and clears one bit of a local mask for
 * each recognized key. When every key was seen it calls the constructor directly. Otherwise it
 * calls the Kotlin synthetic defaults constructor with the mask, so absent keys take the
 * constructor's defaults. That constructor is looked up once and cached in constructorRef, and
 * toJson writes the same keys back from the model's properties.
 */
package com.elritix.data.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for [SelectedModel]
 */
class SelectedModelJsonAdapter(moshi: Moshi) : JsonAdapter<SelectedModel>() {

    /**
     * A name's position in this list is the index selectName returns, so the when branches in
     * fromJson and their mask bits (bit i for index i) must keep this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type", "book_id", "desc", "title", "section_type", "cover", "width", "height",
        "subclass_name", "ad_type", "ad_link", "read_num", "like", "book_cover"
    )
    /**
     * One string adapter serves every String property; it yields null for a JSON null, which
     * fromJson turns into an error for every String key.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "sectionType")
    /**
     * bookCover is the only nullable property, so its branch in fromJson accepts a JSON null
     * without throwing.
     */
    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> =
        moshi.adapter(ImageModel::class.java, emptySet(), "bookCover")

    /**
     * Volatile so a constructor cached on one thread is visible to others; two threads on a first
     * call may both look it up, and whichever result is stored is equivalent.
     */
    @Volatile
    private var constructorRef: Constructor<SelectedModel>? = null

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): SelectedModel {
        // These starting values reach the object only through the defaults constructor, which
        // ignores any parameter whose mask bit is still set and uses that parameter's default
        // instead.
        var type: String? = null
        var bookId: String? = null
        var desc: String? = null
        var title: String? = null
        var sectionType: Int? = 0
        var cover: String? = null
        var width: Int? = 0
        var height: Int? = 0
        var subclassName: String? = null
        var adType: String? = null
        var adLink: String? = null
        var readNum: Int? = 0
        var like: Int? = 0
        var bookCover: ImageModel? = null

        // -1 has all bits set; bit i stays 1 until the key at options index i has been read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a non-null field throws the exception from unexpectedNull,
                    // naming both the property and the JSON key; a repeated key just overwrites
                    // the earlier value.
                    type = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("type", "type", reader)
                    // 0xfffffffe clears bit 0; each later branch clears its own bit, e.g. index 5
                    // (cover) uses 0xffffffdf.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    bookId = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("bookId", "book_id", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    desc = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("desc", "desc", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    title = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("title", "title", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    sectionType = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("sectionType", "section_type", reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    cover = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("cover", "cover", reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    width = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("width", "width", reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    height = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("height", "height", reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    subclassName = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("subclassName", "subclass_name", reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    adType = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("adType", "ad_type", reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    adLink = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("adLink", "ad_link", reader)
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    readNum = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("readNum", "read_num", reader)
                    mask = mask and 0xfffff7ff.toInt()
                }
                12 -> {
                    like = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("like", "like", reader)
                    mask = mask and 0xffffefff.toInt()
                }
                13 -> {
                    // An explicit JSON null still clears bit 13, so the constructor receives null
                    // here rather than the default.
                    bookCover = nullableImageModelAdapter.fromJson(reader)
                    mask = mask and 0xffffdfff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffc000 has exactly the low 14 bits clear, which needs all 14 keys; a payload missing
        // only "like" leaves bit 12 set, giving 0xffffd000 and the reflective path.
        if (mask == 0xffffc000.toInt()) {
            // Reaching this branch means every branch assigned its local, so the casts and !!
            // cannot fail.
            return SelectedModel(
                type = type as String,
                bookId = bookId as String,
                desc = desc as String,
                title = title as String,
                sectionType = sectionType!!,
                cover = cover as String,
                width = width!!,
                height = height!!,
                subclassName = subclassName as String,
                adType = adType as String,
                adLink = adLink as String,
                readNum = readNum!!,
                like = like!!,
                bookCover = bookCover
            )
        } else {
            // Parameter list is the 14 properties in order, then one Int mask and the
            // DefaultConstructorMarker; the lookup throws if the model's parameter types or order
            // change.
            val localConstructor: Constructor<SelectedModel>? = constructorRef
                ?: SelectedModel::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    ImageModel::class.java, Int::class.javaPrimitiveType, JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            // Mask goes in as the Int argument and null as the marker.
            return localConstructor!!.newInstance(
                type,
                bookId,
                desc,
                title,
                sectionType,
                cover,
                width,
                height,
                subclassName,
                adType,
                adLink,
                readNum,
                like,
                bookCover,
                mask,
                null
            )
        }
    }

    /**
     * A null model throws; callers that need to write null must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: SelectedModel?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("book_id")
        stringAdapter.toJson(writer, value.bookId)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("section_type")
        // No writer.name call precedes the cover value: the key "cover" is handed to
        // JsonValueWriter.writeNamedInt with the section_type value, and the same pattern supplies
        // the keys before height, subclass_name, like and book_cover.
        JsonValueWriter.writeNamedInt(value.sectionType, intAdapter, writer, "cover")
        stringAdapter.toJson(writer, value.cover)
        writer.name("width")
        JsonValueWriter.writeNamedInt(value.width, intAdapter, writer, "height")
        JsonValueWriter.writeNamedInt(value.height, intAdapter, writer, "subclass_name")
        stringAdapter.toJson(writer, value.subclassName)
        writer.name("ad_type")
        stringAdapter.toJson(writer, value.adType)
        writer.name("ad_link")
        stringAdapter.toJson(writer, value.adLink)
        writer.name("read_num")
        JsonValueWriter.writeNamedInt(value.readNum, intAdapter, writer, "like")
        JsonValueWriter.writeNamedInt(value.like, intAdapter, writer, "book_cover")
        nullableImageModelAdapter.toJson(writer, value.bookCover)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SelectedModel)"
}
