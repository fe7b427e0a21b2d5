/*
 * Reads and writes CheckerModel as a JSON object with one boolean key, "exists". fromJson records
 * which keys it read in a bit mask. When every key was read, it calls the constructor directly.
 * Otherwise it calls, through reflection, the constructor form that takes the mask, so Kotlin
 * fills in the missing defaults. That reflective constructor is looked up once and then reused
 * from constructorRef.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckerModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CheckerModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("exists")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "exists")

  @Volatile
  private var constructorRef:
      Constructor<CheckerModel>? = null

  override fun fromJson(reader: JsonReader): CheckerModel = run {
    // Starts as false rather than null because, when the key is absent, this value is unboxed into
    // the primitive parameter of the reflective constructor, and null would fail there.
    var exists: Boolean? = false
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // exists
          exists = booleanAdapter.fromJson(reader) ?: throw Util.missingProperty(
              "exists", "exists", reader)
          mask0 = mask0 and 0x1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // ~0x1 means bit 0 was cleared, so "exists" was read. An empty object leaves mask0 at -1,
    // which sends it down the reflective path, where exists takes its default false.
    if (mask0 == 0x1.inv()) {
      CheckerModel(
          exists = exists!!
      )

    }
    else {
      val localConstructor = constructorRef
      val constructorToUse =
          localConstructor ?: CheckerModel::class.java.getDeclaredConstructor(
              Boolean::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { constructorRef = it }
      constructorToUse.newInstance(
          exists,
          mask0,
          null
      )

    }
  }

  override fun toJson(writer: JsonWriter, value_: CheckerModel?): Unit = run {
    requireNotNull(value_) {
      "value_ was null! Wrap in .nullSafe() to write nullable values."
    }
    writer.beginObject()
    writer.name("exists")
    booleanAdapter.toJson(writer, value_.exists)

    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CheckerModel").append(')') }
}
