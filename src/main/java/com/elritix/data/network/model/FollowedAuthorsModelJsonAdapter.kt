/*
 * Reads and writes FollowedAuthorsModel as a JSON object with a single list key, passing each
 * element to the AuthorModel list adapter. fromJson tracks with a one-bit mask whether list was
 * seen. If it was, the direct constructor is used; if not, a cached reflective constructor fills
 * in the class default. toJson always writes the list key.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class FollowedAuthorsModelJsonAdapter(moshi: Moshi) : JsonAdapter<FollowedAuthorsModel>() {
    private val options = JsonReader.Options.of(
        "list"
    )


    /**
     * Built from a parameterized List<AuthorModel> type so that Moshi resolves an adapter for the
     * AuthorModel elements.
     */
    private val listOfAuthorModelAdapter =
        moshi.adapter<List<AuthorModel>>(Types.newParameterizedType(
            MutableList::class.java,
            AuthorModel::class.java
        ), emptySet(), "list")

    @Volatile
    private var constructorRef: Constructor<FollowedAuthorsModel>? = null

    override fun fromJson(reader: JsonReader): FollowedAuthorsModel {
        var list: List<AuthorModel>? = null
        // Each property read clears its bit; any bit left set means its default value is used.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    list = listOfAuthorModelAdapter.fromJson(reader)
                    // A JSON null for list throws instead of falling back to the empty default;
                    // only a missing key gets the default.
                    if (list == null) {
                        throw Util.unexpectedNull(
                            "list",
                            "list", reader
                        )
                    }
                    mask = mask and (0x00000001.inv())
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The value 0xfffffffe (-2) means bit 0 was cleared, so list was read. If the key is
        // absent, the mask stays -1 and the else branch runs.
        return if (mask == (0xfffffffe.toInt())) {
             FollowedAuthorsModel(
                list = list as List<AuthorModel>,
            )
        } else {
            val localConstructor: Constructor<FollowedAuthorsModel>? = this.constructorRef
            val constructor =
                localConstructor
                    ?: FollowedAuthorsModel::class.java.getDeclaredConstructor(
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        this.constructorRef = it
                    }
            // Here list is still null, and bit 0 set in the mask makes the constructor use the
            // default empty list. The final null fills the marker parameter.
            constructor.newInstance(list, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: FollowedAuthorsModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        listOfAuthorModelAdapter.toJson(writer, value.list)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"FollowedAuthorsModel"})"
    }
}
