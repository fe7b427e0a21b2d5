/*
 * Converts between RankingBookListModel and a JSON object with the keys "list" and
 * "rank_type_title". The init block builds a key table and gets two delegate adapters from the
 * Moshi instance: one for a list of RankBookModel and one for String. fromJson and toJson pass
 * each field through those delegates. While reading, fromJson marks each key it sees in a bit
 * mask. It then calls either the plain constructor or a defaults constructor found by reflection,
 * which it caches in a shared volatile field.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor
import java.lang.reflect.Type

public class RankingBookListModelJsonAdapter(moshi: Moshi) : JsonAdapter<RankingBookListModel?>() {
   /**
    * The defaults constructor is looked up only when an object lacks a field. Threads that race
    * here may each look it up, and the last write is the one kept.
    */
   @Volatile
   private var constructorRef: Constructor<RankingBookListModel>? = null

   private final val options: Options

   private final val listOfRankBookModelAdapter: JsonAdapter<List<RankBookModel>>

   private final val stringAdapter: JsonAdapter<String?>

   init {
      // The order of this array fixes what selectName returns: 0 for "list" and 1 for
      // "rank_type_title".
      val options: Options = Options.of("list", "rank_type_title");
      this.options = options;
      val listType: Type = Types.newParameterizedType(MutableList::class.java, RankBookModel::class.java);
      this.listOfRankBookModelAdapter = moshi.adapter(listType, emptySet(), "list");
      this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "rankTypeTitle");
   }

   public override fun fromJson(reader: JsonReader): RankingBookListModel? {
      reader.beginObject();
      var list: List<RankBookModel>? = null;
      var rankTypeTitle: String? = null;
      // One bit per field; a cleared bit marks a field that was read from the JSON
      var mask: Int = -1;

      while (reader.hasNext()) {
         when (reader.selectName(this.options)) {
            -1 -> {
               // Keys not in the table are skipped together with their values, so extra keys do
               // not stop parsing.
               reader.skipName();
               reader.skipValue();
            }
            0 -> {
               list = this.listOfRankBookModelAdapter.fromJson(reader);
               // A JSON null for the list throws here instead of falling back to the default.
               if (list == null) {
                  throw JsonFieldErrors.missingProperty("list", "list", reader);
               }

               mask = mask and 1.inv();
            }
            1 -> {
               rankTypeTitle = this.stringAdapter.fromJson(reader);
               if (rankTypeTitle == null) {
                  throw JsonFieldErrors.missingProperty("rankTypeTitle", "rank_type_title", reader);
               }

               mask = mask and 2.inv();
            }
         }
      }

      reader.endObject();
      // -4 is ~3, meaning both bits were cleared. If the title key is absent, the mask stays -2
      // and the reflective branch runs instead.
      if (mask == -4) {
         return RankingBookListModel(list as List<RankBookModel>, rankTypeTitle as String);
      } else {
         // Missing fields are filled by the constructor's default values
         var localConstructor: Constructor<RankingBookListModel>? = this.constructorRef;
         if (localConstructor == null) {
            localConstructor = RankingBookListModel::class.java.getDeclaredConstructor(
               List::class.java, String::class.java, Int::class.javaPrimitiveType,
               JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER);
            this.constructorRef = localConstructor;
         }
         // Each bit still set in the mask tells the synthetic constructor to use that parameter's
         // declared default. The trailing null fills the marker parameter.
         return localConstructor!!.newInstance(list, rankTypeTitle, mask, null);
      }
   }

   public override fun toJson(writer: JsonWriter, value_: RankingBookListModel?) {
      var value_: RankingBookListModel? = value_;
      if (value_ == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("list");
         this.listOfRankBookModelAdapter.toJson(writer, value_.list);
         writer.name("rank_type_title");
         this.stringAdapter.toJson(writer, value_.rankTypeTitle);
         writer.endObject();
      }
   }

   public override fun toString(): String {
      return "GeneratedJsonAdapter(RankingBookListModel)";
   }
}
