package app.framework.common;

import android.database.Cursor;
import android.os.Looper;
import android.util.JsonReader;


import encoders.DataSourceHolder;

import encoding.ObjectEncoder;

import eventstore.EventStore;

import functions.Function;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.Callable;

import kotlin.collections.EmptyList;

import metrics.MetricsPayload;

import app.model.Pagination;

import reportjson.ReportJsonParser;

import resource.Resource;
import resource.ResourceState;

import schedulers.LooperSchedulers;

import transport.Transformer;

// Shared callback; the behaviour of apply is selected by kind.
public final class ResultMapper implements Function, EventStore.Operation, ReportJsonParser.ObjectParser, Transformer {
   /**
    * The kind chosen here picks the branch in apply. Kinds 6 and 7 both reach the default branch.
    */
   public static final ResultMapper MAIN_LOOPER = new ResultMapper(0);
   public static final ResultMapper EMPTY_RESULT = new ResultMapper(1);
   public static final ResultMapper ERROR_RESULT_A = new ResultMapper(2);
   public static final ResultMapper ERROR_RESULT_B = new ResultMapper(3);
   public static final ResultMapper ERROR_RESULT_C = new ResultMapper(4);
   public static final ResultMapper CURSOR_ADVANCE = new ResultMapper(5);
   public static final ResultMapper SERIALIZER_A = new ResultMapper(6);
   public static final ResultMapper SERIALIZER_B = new ResultMapper(7);

   public final int kind;

   public ResultMapper(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object apply(Object value) {
      // The branch only casts value to the type it expects, so a value of another type throws
      // ClassCastException. Any kind outside 0 to 5 takes the default branch.
      switch(this.kind) {
      case 0: {
         Callable callable = (Callable)value;
         int defaultIndex = MatrixApplication.DEFAULT_INDEX;
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callable, "it");
         return LooperSchedulers.from(Looper.getMainLooper());
      }
      case 1:
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Throwable)value, "it");
         // A failure becomes an empty Pagination rather than an error: no items, 0, -1 and an
         // empty string.
         return new Pagination<>(EmptyList.INSTANCE, 0, -1, "");
      // Cases 2, 3 and 4 are identical. Each wraps the throwable's code and description in an
      // Error resource.
      case 2: {
         Throwable error = (Throwable)value;
         int code = androidx.appcompat.widget.n_2.b(error, "it", error);
         String desc = androidx.appcompat.widget.n_2.f(error, "desc");
         return new Resource<>(new ResourceState.Error(code, desc));
      }
      case 3: {
         Throwable error = (Throwable)value;
         int code = androidx.appcompat.widget.n_2.b(error, "it", error);
         String desc = androidx.appcompat.widget.n_2.f(error, "desc");
         return new Resource<>(new ResourceState.Error(code, desc));
      }
      case 4: {
         Throwable error = (Throwable)value;
         int code = androidx.appcompat.widget.n_2.b(error, "it", error);
         String desc = androidx.appcompat.widget.n_2.f(error, "desc");
         return new Resource<>(new ResourceState.Error(code, desc));
      }
      case 5:
         // Returns false once the cursor is past its last row.
         return ((Cursor)value).moveToNext();
      default: {
         MetricsPayload payload = (MetricsPayload)value;
         Objects.requireNonNull(payload);
         ObjectEncoder encoder = DataSourceHolder.ENCODER;
         Objects.requireNonNull(encoder);
         ByteArrayOutputStream stream = new ByteArrayOutputStream();

         // An IOException is swallowed, and the bytes written before it are returned. This may be
         // an empty array.
         try {
            encoder.encode(payload, stream);
         } catch (IOException ignored) {
         }

         return stream.toByteArray();
      }
      }
   }

   @Override
   public final Object parse(JsonReader reader) {
      return ReportJsonParser.parseValue(reader);
   }
}
