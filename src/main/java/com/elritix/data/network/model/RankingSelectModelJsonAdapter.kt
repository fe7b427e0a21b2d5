/*
 * Reads and writes RankingSelectModel as a JSON object with six snake_case keys. The two numeric
 * fields use an Int adapter, and all four text fields share one String adapter. fromJson accepts
 * keys in any order, skips unknown ones and clears one mask bit per known key. It calls the plain
 * constructor when all six keys were seen; otherwise it calls the Kotlin defaults constructor,
 * looked up once by reflection and cached. toJson emits the keys in declaration order and hands
 * the two ints, with the following key names, to JsonValueWriter.writeNamedInt.
 */
package com.elritix.data.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

public class RankingSelectModelJsonAdapter(moshi: Moshi) : JsonAdapter<RankingSelectModel?>() {
   @Volatile
   private var constructorRef: Constructor<RankingSelectModel>? = null

   private final val intAdapter: JsonAdapter<Int>

   private final val options: Options

   private final val stringAdapter: JsonAdapter<String?>

   init {
      // An entry's position is both the index selectName returns and the bit its field clears,
      // from data_type at bit 0 (1) to rank_type at bit 5 (0x20).
      val options: Options = Options.of("data_type", "rank_id", "rank_title", "icon_url", "icon_url_active", "rank_type");
      this.options = options;
      val intType: Class<Int> = Int::class.java;
      this.intAdapter = moshi.adapter(intType, emptySet(), "dataType");
      this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "rankTitle");
   }

   public override fun fromJson(reader: JsonReader): RankingSelectModel? {
      reader.beginObject();
      // The ints start at 0 rather than null, but the mask, not these starting values, decides
      // which constructor is used.
      var dataType: Int? = 0;
      var rankId: Int? = 0;
      var rankTitle: String? = null;
      var iconUrl: String? = null;
      var iconUrlActive: String? = null;
      var rankType: String? = null;
      // One bit per field; a cleared bit marks a field that was read from the JSON
      var mask: Int = -1;

      while (reader.hasNext()) {
         when (reader.selectName(this.options)) {
            -1 -> {
               reader.skipName();
               reader.skipValue();
            }
            0 -> {
               dataType = this.intAdapter.fromJson(reader);
               // An explicit JSON null for any field throws. Only an absent key falls back to the
               // default.
               if (dataType == null) {
                  throw JsonFieldErrors.missingProperty("dataType", "data_type", reader);
               }

               mask = mask and 1.inv();
            }
            1 -> {
               rankId = this.intAdapter.fromJson(reader);
               if (rankId == null) {
                  throw JsonFieldErrors.missingProperty("rankId", "rank_id", reader);
               }

               mask = mask and 2.inv();
            }
            2 -> {
               rankTitle = this.stringAdapter.fromJson(reader);
               if (rankTitle == null) {
                  throw JsonFieldErrors.missingProperty("rankTitle", "rank_title", reader);
               }

               mask = mask and 4.inv();
            }
            3 -> {
               iconUrl = this.stringAdapter.fromJson(reader);
               if (iconUrl == null) {
                  throw JsonFieldErrors.missingProperty("iconUrl", "icon_url", reader);
               }

               mask = mask and 8.inv();
            }
            4 -> {
               iconUrlActive = this.stringAdapter.fromJson(reader);
               if (iconUrlActive == null) {
                  throw JsonFieldErrors.missingProperty("iconUrlActive", "icon_url_active", reader);
               }

               mask = mask and 0x10.inv();
            }
            5 -> {
               rankType = this.stringAdapter.fromJson(reader);
               if (rankType == null) {
                  throw JsonFieldErrors.missingProperty("rankType", "rank_type", reader);
               }

               mask = mask and 0x20.inv();
            }
         }
      }

      reader.endObject();
      // All six bits cleared gives ~0x3F = -64. For example, a payload missing only icon_url
      // leaves bit 3 set, giving -56, so the reflective branch runs.
      if (mask == -64) {
         return RankingSelectModel(dataType as Int, rankId as Int, rankTitle as String, iconUrl as String,
            iconUrlActive as String, rankType as String);
      } else {
         // Missing fields are filled by the constructor's default values
         var localConstructor: Constructor<RankingSelectModel>? = this.constructorRef;
         if (localConstructor == null) {
            // The signature matches the Kotlin synthetic defaults constructor: the six field
            // types, then an int bitmask, then the DefaultConstructorMarker.
            localConstructor = RankingSelectModel::class.java.getDeclaredConstructor(
               Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, String::class.java,
               String::class.java, String::class.java, Int::class.javaPrimitiveType,
               JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER);
            this.constructorRef = localConstructor;
         }
         // Set bits make the constructor use each missing field's default, such as "" for iconUrl.
         // The null fills the marker slot.
         return localConstructor!!.newInstance(dataType, rankId, rankTitle, iconUrl, iconUrlActive, rankType, mask, null);
      }
   }

   public override fun toJson(writer: JsonWriter, value_: RankingSelectModel?) {
      var value_: RankingSelectModel? = value_;
      if (value_ == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("data_type");
         // Only "data_type" is named before this call. The names "rank_id" and "rank_title" are
         // passed into writeNamedInt along with the ints, so reordering these lines changes which
         // name accompanies which value.
         JsonValueWriter.writeNamedInt(value_.dataType, this.intAdapter, writer, "rank_id");
         JsonValueWriter.writeNamedInt(value_.rankId, this.intAdapter, writer, "rank_title");
         this.stringAdapter.toJson(writer, value_.rankTitle);
         writer.name("icon_url");
         this.stringAdapter.toJson(writer, value_.iconUrl);
         writer.name("icon_url_active");
         this.stringAdapter.toJson(writer, value_.iconUrlActive);
         writer.name("rank_type");
         this.stringAdapter.toJson(writer, value_.rankType);
         writer.endObject();
      }
   }

   public override fun toString(): String {
      return "GeneratedJsonAdapter(RankingSelectModel)";
   }
}
