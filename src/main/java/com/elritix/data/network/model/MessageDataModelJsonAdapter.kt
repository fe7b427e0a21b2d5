/*
 * Converts MessageDataModel to and from a JSON object with two array properties, "type_list" and
 * "list". Each element list is delegated to an adapter obtained from the Moshi instance at
 * construction. fromJson walks the object's keys and records in a bit mask which properties it
 * saw. It then builds the model directly when both were seen, or through the Kotlin defaults
 * constructor otherwise; that constructor is looked up by reflection and cached in constructorRef.
 * toJson always writes both properties.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("NullableProblems", "DEPRECATION", "unused")
class MessageDataModelJsonAdapter(moshi: Moshi) : JsonAdapter<MessageDataModel>() {

    /**
     * Written by the first fromJson call that needs the defaults constructor and reused by later
     * calls; volatile so a reference stored by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<MessageDataModel>? = null

    /**
     * selectName returns a key's index in this list, so this order fixes the when branches and
     * mask bits in fromJson: index 0 is bit 1 and index 1 is bit 2.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("type_list", "list")

    /**
     * MutableList::class.java and List::class.java both refer to java.util.List, so both adapters
     * are requested for a parameterized java.util.List.
     */
    private val listOfMessageTypeListModelAdapter: JsonAdapter<List<MessageTypeListModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java, MessageTypeListModel::class.java
            ), emptySet(), "typeList"
        )

    private val listOfNewMessageModelAdapter: JsonAdapter<List<NewMessageModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, NewMessageModel::class.java),
            emptySet(),
            "list"
        )

    override fun fromJson(reader: JsonReader): MessageDataModel {
        var typeList: List<MessageTypeListModel>? = null
        var list: List<NewMessageModel>? = null
        // Each property read from JSON clears its bit in the mask.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    typeList =
                        listOfMessageTypeListModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "typeList",
                            "type_list",
                            reader
                        )
                    mask = mask and 1.inv()
                }
                1 -> {
                    list = listOfNewMessageModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "list",
                        "list",
                        reader
                    )
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Both bits cleared gives ...11111100 = -4. Each bit is cleared only after its local got a
        // non-null value, so the non-null assertions below cannot fail.
        if (mask == -4) {
            return MessageDataModel(
                typeList = typeList!!,
                list = list!!,
            )
        }
        // Missing properties fall back to the constructor's default values.
        val localConstructor: Constructor<MessageDataModel> = this.constructorRef
            ?: MessageDataModel::class.java.getDeclaredConstructor(
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Set mask bits tell the constructor which arguments to replace with defaults. For
        // example, if only "list" is present, mask = -1 and 2.inv() = -3; bit 1 is still set, so
        // the null passed for typeList is ignored in favour of its default. The trailing null
        // fills the marker parameter.
        return localConstructor.newInstance(typeList, list, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: MessageDataModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type_list")
        listOfMessageTypeListModelAdapter.toJson(writer, value.typeList)
        writer.name("list")
        listOfNewMessageModelAdapter.toJson(writer, value.list)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"MessageDataModel"})"
}
