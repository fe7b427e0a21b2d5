/*
 * Reads and writes AdConfigItemModel as a JSON object. fromJson matches each key through options,
 * decodes its value with the shared string, int or long adapter, and clears one mask bit per field
 * it sees. The mask then picks the plain constructor when all five keys appeared, or else the
 * cached defaults constructor, which fills in the rest. toJson always writes all five keys.
 */
package group.deny.ad.core.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFieldErrors

class AdConfigItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<AdConfigItemModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "display", "refresh_time", "ad_id", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "display")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "refreshTime")

  @Volatile
  private var constructorRef: Constructor<AdConfigItemModel>? = null

  override fun fromJson(reader: JsonReader): AdConfigItemModel {
    var id: String? = null
    var display: Int? = 0
    var refreshTime: Long? = 0L
    var adId: String? = null
    // This 0 is not what a missing type becomes: its mask bit stays set, so the constructor
    // applies the declared default 1.
    var type: Int? = 0
    // Every bit starts set; bits 0x1 to 0x10 follow the five fields in options order, and a bit
    // still set tells the defaults constructor to use that field's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws here rather than taking the default; only an absent key
          // gets the default.
          id = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          display = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("display", "display",
              reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          refreshTime = longAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("refreshTime",
              "refresh_time", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          adId = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("adId", "ad_id", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          type = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("type", "type", reader)
          mask0 = mask0 and 0x10.inv()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is -1 with the five low bits cleared, so it matches only when every key was
    // present. For example, {"id":"a","type":2} leaves 0xffffffee, giving display 0, refreshTime
    // 0, adId "" and type 2.
    return if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      AdConfigItemModel(id as String, display as Int, refreshTime as Long, adId as String, type as Int)
    } else {
      // Reflectively invoke the synthetic defaults constructor (cached , because of masks)
      val localConstructor: Constructor<AdConfigItemModel> = this.constructorRef ?:
          AdConfigItemModel::class.java.getDeclaredConstructor(String::class.java,
          Int::class.java, Long::class.java, String::class.java, Int::class.java,
          Int::class.javaPrimitiveType, JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER).also {
        // No lock guards this, so two threads may each look the constructor up; the later write
        // just replaces it.
        this.constructorRef = it
      }
      localConstructor.newInstance(id, display, refreshTime, adId, type, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: AdConfigItemModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("display")
    intAdapter.toJson(writer, value.display)
    writer.name("refresh_time")
    longAdapter.toJson(writer, value.refreshTime)
    writer.name("ad_id")
    stringAdapter.toJson(writer, value.adId)
    writer.name("type")
    intAdapter.toJson(writer, value.type)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AdConfigItemModel").append(')') }
}
