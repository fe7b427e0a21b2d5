package app.framework.common.ui.bookdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter

/**
 * Tails shared by the generated Moshi adapters: a field's value, then either the next field's
 * name or the end of the object.
 */
object JsonValueWriter {
    /** Writes the last field's value and closes the object. */
    @JvmStatic
    fun <T> writeValue(value: T, adapter: JsonAdapter<T>, writer: JsonWriter) {
        adapter.toJson(writer, value)
        writer.endObject()
    }

    @JvmStatic
    fun writeInt(value: Int, adapter: JsonAdapter<Int>, writer: JsonWriter) = writeValue(value, adapter, writer)

    @JvmStatic
    fun writeLastInt(value: Int, adapter: JsonAdapter<Int>, writer: JsonWriter) = writeValue(value, adapter, writer)

    @JvmStatic
    fun writeIntValue(value: Int, adapter: JsonAdapter<Int>, writer: JsonWriter) = writeValue(value, adapter, writer)

    @JvmStatic
    fun writeIntAndEndObject(value: Int, adapter: JsonAdapter<Int>, writer: JsonWriter) = writeValue(value, adapter, writer)

    /** Writes a field's value, then the name of the field after it. */
    @JvmStatic
    fun <T> writeValueThenName(value: T, adapter: JsonAdapter<T>, writer: JsonWriter, nextName: String) {
        adapter.toJson(writer, value)
        writer.name(nextName)
    }

    @JvmStatic
    fun writeNamedInt(value: Int, adapter: JsonAdapter<Int>, writer: JsonWriter, nextName: String) =
        writeValueThenName(value, adapter, writer, nextName)

    @JvmStatic
    fun writeNamedLong(value: Long, adapter: JsonAdapter<Long>, writer: JsonWriter, nextName: String) =
        writeValueThenName(value, adapter, writer, nextName)

    @JvmStatic
    fun writeIntThenName(value: Int, adapter: JsonAdapter<Int>, writer: JsonWriter, nextName: String) =
        writeValueThenName(value, adapter, writer, nextName)

    @JvmStatic
    fun writeIntAndName(value: Int, adapter: JsonAdapter<Int>, writer: JsonWriter, nextName: String) =
        writeValueThenName(value, adapter, writer, nextName)

    @JvmStatic
    fun writeLongThenName(value: Long, adapter: JsonAdapter<Long>, writer: JsonWriter, nextName: String) =
        writeValueThenName(value, adapter, writer, nextName)
}
