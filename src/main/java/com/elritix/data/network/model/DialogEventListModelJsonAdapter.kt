/*
 * Reads and writes DialogEventListModel, passing the name to a String adapter and the event list
 * to a List adapter built from a parameterized type. fromJson records in a mask which of the two
 * keys appeared. When either key is missing, it builds the model through a cached reflective
 * constructor so the declared defaults fill the gaps. toJson writes both keys every time.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DialogEventListModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DialogEventListModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "eventList")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    /**
     * The parameterized type keeps the element type, so Moshi builds a list adapter that decodes
     * each element as DialogEventModel.
     */
    private val listOfDialogEventModelAdapter: JsonAdapter<List<DialogEventModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DialogEventModel::class.java),
        emptySet(), "eventList")

    @Volatile
    private var constructorRef: Constructor<DialogEventListModel>? = null

    override fun fromJson(reader: JsonReader): DialogEventListModel {
        var name: String? = null
        var eventList: List<DialogEventModel>? = null
        // Bit 0 tracks name and bit 1 tracks eventList; a set bit means that field still needs its
        // default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                    mask0 = mask0 and (1).inv()
                }
                1 -> {
                    eventList = listOfDialogEventModelAdapter.fromJson(reader)
                    if (eventList == null) {
                        throw Util.unexpectedNull("eventList", "eventList", reader)
                    }
                    mask0 = mask0 and (2).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared. Example: {"name":"a"} leaves mask0 at -2, so
        // eventList comes from the default empty list through the reflective path.
        return if (mask0 == (-4).toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            DialogEventListModel(
                name = name as String,
                eventList = eventList as List<DialogEventModel>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                    (DialogEventListModel::class.java.getDeclaredConstructor(String::class.java,
                    List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it })
            // The mask tells the synthetic constructor which arguments to replace with defaults;
            // the trailing null fills the marker parameter.
            localConstructor.newInstance(
                name,
                eventList,
                mask0,
                null
            )
        }
    }

    /**
     * Output always includes both keys, even when they hold defaults, so JSON written here takes
     * the direct constructor path when read back.
     */
    override fun toJson(writer: JsonWriter, value: DialogEventListModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("eventList")
        listOfDialogEventModelAdapter.toJson(writer, value.eventList)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("DialogEventListModel").append(')')
        }
}
