/*
 * Converts NewGenreItemModel to and from a JSON object keyed group_id, group_img, group_name and
 * sort, sharing one int adapter for the two numbers and one string adapter for the two texts.
 * fromJson walks the keys, stores each recognized value and clears that key's bit in a mask.
 * Afterwards the mask decides between a direct constructor call and a cached reflective
 * default-argument constructor. toJson emits all four keys in the same order as the options table.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFieldErrors

@Suppress("unused", "DEPRECATION")
class NewGenreItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<NewGenreItemModel>() {
    /**
     * selectName returns 0 to 3 in this order, and the when branches and mask bits rely on that
     * order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("group_id", "group_img", "group_name", "sort")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "groupId")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "groupImg")

    /**
     * Cached after the first object that lacks a key; volatile so that other threads see the
     * stored constructor.
     */
    @Volatile
    private var constructorRef: Constructor<NewGenreItemModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(NewGenreItemModel)"

    override fun fromJson(reader: JsonReader): NewGenreItemModel {
        reader.beginObject()
        // groupId and sort start at 0, not null, because the fallback constructor's int parameters
        // cannot accept null during reflective invocation.
        var groupId: Int? = 0
        var groupImg: String? = null
        var groupName: String? = null
        var sort: Int? = 0
        // Each cleared bit marks a field that was present in the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A value that is not a whole JSON number makes the int adapter throw, which
                    // ends the read.
                    groupId = intAdapter.fromJson(reader)
                    if (groupId == null) {
                        throw JsonFieldErrors.unexpectedNull("groupId", "group_id", reader)
                    }
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    groupImg = stringAdapter.fromJson(reader)
                    if (groupImg == null) {
                        throw JsonFieldErrors.unexpectedNull(
                            "groupImg", "group_img", reader
                        )
                    }
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    groupName = stringAdapter.fromJson(reader)
                    if (groupName == null) {
                        throw JsonFieldErrors.unexpectedNull(
                            "groupName", "group_name", reader
                        )
                    }
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    sort = intAdapter.fromJson(reader)
                    if (sort == null) {
                        throw JsonFieldErrors.unexpectedNull("sort", "sort", reader)
                    }
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
            }
        }
        reader.endObject()

        // Four cleared bits give 0xFFFFFFF0. For {"group_id": 7, "sort": 2}, bits 1 and 2 stay
        // set, mask0 is 0xFFFFFFF6, and the fallback constructor fills groupImg and groupName with
        // empty strings.
        @Suppress("UNCHECKED_CAST") return if (mask0 == 0xFFFFFFF0.toInt()) {
            NewGenreItemModel(
                groupId = groupId as Int,
                groupImg = groupImg as String,
                groupName = groupName as String,
                sort = sort as Int
            )
        } else {
            // Missing fields are filled with defaults by the synthetic constructor
            val localConstructor: Constructor<NewGenreItemModel> = this.constructorRef
                ?: NewGenreItemModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }

            // The set bits of mask0 mark which of the four arguments are discarded in favour of
            // the declared defaults, and the final null fills the marker.
            localConstructor.newInstance(
                groupId,
                groupImg,
                groupName,
                sort,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: NewGenreItemModel?) {
        // Null models are refused, so wrap this adapter with nullSafe to allow them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("group_id")
        intAdapter.toJson(writer, value.groupId)
        writer.name("group_img")
        stringAdapter.toJson(writer, value.groupImg)
        writer.name("group_name")
        stringAdapter.toJson(writer, value.groupName)
        writer.name("sort")
        intAdapter.toJson(writer, value.sort)
        writer.endObject()
    }
}
