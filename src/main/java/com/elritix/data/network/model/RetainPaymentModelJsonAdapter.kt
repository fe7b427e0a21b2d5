/*
 * Converts RetainPaymentModel to and from JSON objects with Moshi, using nested adapters looked up
 * once when the adapter is built. fromJson walks the object's keys and clears one mask bit for
 * each of the four constructor parameters it sees. It then builds the object one of two ways: a
 * direct constructor call when every key appeared, or otherwise a reflective call to the defaults
 * constructor, cached in constructorRef. toJson writes all four keys in a fixed order. The options
 * table, the when branches and the mask bits must stay aligned with the constructor parameter
 * order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The only mutable state is the cached constructor, so one instance can serve many reads.
 */
class RetainPaymentModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RetainPaymentModel>() {
  /**
   * Keys in constructor parameter order; selectName returns the index of a match, so 0 is
   * charge_info and 3 is title.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "charge_info",
      "content",
      "is_show",
      "title")

  /**
   * Nullable, so a JSON null for charge_info is stored as null instead of throwing.
   */
  private val nullableRetainChargeInfoModelAdapter:
      JsonAdapter<RetainChargeInfoModel?> = moshi.adapter(RetainChargeInfoModel::class.java,
      emptySet(), "retainChargeInfoModel")

  /**
   * One String adapter serves both content and title.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "content")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isShow")

  @Volatile
  private var constructorRef: Constructor<RetainPaymentModel>? = null

  override fun toString(): String = "GeneratedJsonAdapter(RetainPaymentModel)"

  override fun fromJson(reader: JsonReader): RetainPaymentModel {
    // Starts at false rather than null so that, when is_show is missing, the reflective call can
    // still unbox it for the primitive parameter; the mask makes the constructor use its own
    // default anyway.
    var isShow: Boolean? = false

    reader.beginObject()
    // -1 sets every bit; a read clears its bit (0 charge_info, 1 content, 2 is_show, 3 title), so
    // a bit still set means "use the default".
    var mask0 = -1
    var chargeInfo: RetainChargeInfoModel? = null
    var content: String? = null
    var title: String? = null
    // A repeated key overwrites the earlier value; its bit is already cleared, so the mask does
    // not change.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          chargeInfo = nullableRetainChargeInfoModelAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // A JSON null here throws instead of falling back to the default, because content is
          // non-null.
          content = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("content", "content", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          isShow = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isShow", "is_show", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          title = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("title", "title", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // True only when the four low bits are all cleared; for example, reading only content and
    // title leaves 0xfffffff5, which takes the reflective path with defaults for charge_info and
    // is_show.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return RetainPaymentModel(
          retainChargeInfoModel = chargeInfo,
          content = content as String,
          isShow = isShow!!,
          title = title as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<RetainPaymentModel> = this.constructorRef ?:
          RetainPaymentModel::class.java.getDeclaredConstructor(RetainChargeInfoModel::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Caches the lookup so later reads skip the reflective search.
        this.constructorRef = it
      }
      // The constructor replaces each argument whose mask bit is still set with its declared
      // default, so a null content or title held here never reaches the object.
      return localConstructor.newInstance(
          chargeInfo,
          content,
          isShow,
          title,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: RetainPaymentModel?) {
    // Only a non-null value can be written; null throws rather than emitting a JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Every property is written, defaults included, in the same key order as options.
    writer.beginObject()
    writer.name("charge_info")
    nullableRetainChargeInfoModelAdapter.toJson(writer, value.retainChargeInfoModel)
    writer.name("content")
    stringAdapter.toJson(writer, value.content)
    writer.name("is_show")
    booleanAdapter.toJson(writer, value.isShow)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.endObject()
  }
}
