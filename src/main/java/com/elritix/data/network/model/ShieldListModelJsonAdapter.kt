/*
 * Converts between ShieldListModel and a JSON object whose only known key, shield_list, holds an
 * array handled by a nested list adapter from the Moshi instance. fromJson records supplied keys
 * in a bitmask, then calls either the plain constructor or a cached reflective one that lets the
 * class apply its defaults; toJson always writes the key.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class ShieldListModelJsonAdapter(
   moshi: Moshi
) : JsonAdapter<ShieldListModel>() {
   /**
    * selectName gives the key's index in this table, so 0 means shield_list and -1 means any other
    * key.
    */
   private val options: JsonReader.Options = JsonReader.Options.of("shield_list")

   private val listOfShieldChapterListModelAdapter: JsonAdapter<List<ShieldChapterListModel>> =
      moshi.adapter(
         Types.newParameterizedType(
            List::class.java,
            ShieldChapterListModel::class.java
         ), emptySet(), "shieldList"
      )

   @Volatile
   private var constructorRef: Constructor<ShieldListModel>? = null

   override fun fromJson(reader: JsonReader): ShieldListModel {
      reader.beginObject()
      var shieldList: List<ShieldChapterListModel>? = null
      // All bits start set; clearing bit 0 records that shieldList was supplied.
      var mask: Int = -1

      while (reader.hasNext()) {
         val index: Int = reader.selectName(this.options)
         if (index != -1) {
            if (index != 0) {
               continue
            }

            // A JSON null throws rather than falling back to the default, which only a missing key
            // triggers.
            shieldList = this.listOfShieldChapterListModelAdapter.fromJson(reader)
               ?: throw JsonFieldErrors.unexpectedNull("shieldList", "shield_list", reader)

            mask = mask and 1.inv()
         } else {
            reader.skipName()
            reader.skipValue()
         }
      }

      reader.endObject()
      // -2 is -1 with just bit 0 cleared; for {} the mask stays -1 and the reflective path runs.
      if (mask == -2) {
         return ShieldListModel(shieldList as List<ShieldChapterListModel>)
      } else {
         // Falls back to the synthetic defaults constructor when a field was absent
         val localConstructor: Constructor<ShieldListModel> = this.constructorRef
            ?: ShieldListModel::class.java.getDeclaredConstructor(
               List::class.java,
               Int::class.javaPrimitiveType, JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
               this.constructorRef = it
            }

         // With bit 0 still set, the default-argument constructor ignores the null list and uses
         // the declared default.
         return localConstructor.newInstance(
            shieldList,
            mask,
            null
         )
      }
   }

   override fun toJson(writer: JsonWriter, value: ShieldListModel?) {
      if (value == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("shield_list")
      this.listOfShieldChapterListModelAdapter.toJson(writer, value.shieldList)
      writer.endObject()
   }

   override fun toString(): String {
      val builder: java.lang.StringBuilder = java.lang.StringBuilder(38)
      builder.append("GeneratedJsonAdapter(")
      builder.append("ShieldListModel")
      builder.append(')')
      return builder.toString()
   }
}
