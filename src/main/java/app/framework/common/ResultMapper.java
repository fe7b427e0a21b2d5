/*
 * One RxJava Function whose behaviour is chosen by the integer kind fixed at construction, and
 * apply switches on that kind. The six shared constants cover kinds 0 to 5. Kind 0 yields the
 * main-thread scheduler, and kinds 1 to 4 turn a Throwable into a fallback value, so a stream can
 * emit a result instead of an error. Kind 5 steps a Cursor forward.
 */
package app.framework.common;

import android.database.Cursor;
import android.os.Looper;

import com.elritix.common.exception.ResolvedErrorException;
import com.elritix.common.transform.ExceptionTransform;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.concurrent.Callable;

import kotlin.collections.EmptyList;

import app.model.Pagination;

import resource.Resource;
import resource.ResourceState;

// Shared callback; the behaviour of apply is selected by kind. (The shrinker had also merged Google
// datatransport's metrics serializer and a Crashlytics report parser here, whose interfaces exist only
// inside those SDKs: those parts - kinds 6 and 7, parse - are dropped.)
public final class ResultMapper implements Function {
   public static final ResultMapper MAIN_LOOPER = new ResultMapper(0);
   public static final ResultMapper EMPTY_RESULT = new ResultMapper(1);
   public static final ResultMapper ERROR_RESULT_A = new ResultMapper(2);
   public static final ResultMapper ERROR_RESULT_B = new ResultMapper(3);
   public static final ResultMapper ERROR_RESULT_C = new ResultMapper(4);
   public static final ResultMapper CURSOR_ADVANCE = new ResultMapper(5);

   public final int kind;

   public ResultMapper(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object apply(Object value) {
      switch(this.kind) {
      case 0: {
         Callable callable = (Callable)value;
         int defaultIndex = MatrixApplication.DEFAULT_INDEX;
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callable, "it");
         // The supplied Callable is checked for null but never called; the result is always a
         // scheduler bound to the main Looper.
         return AndroidSchedulers.from(Looper.getMainLooper());
      }
      case 1:
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Throwable)value, "it");
         // Any error becomes an empty Pagination built with 0, -1 and an empty string, so a failed
         // load reads downstream as an empty page.
         return new Pagination<>(EmptyList.INSTANCE, 0, -1, "");
      case 2: {
         Throwable error = (Throwable)value;
         // Kinds 2, 3 and 4 map identically: the error is resolved into a code and description and
         // wrapped in an Error state with null data.
         ResolvedErrorException resolved = ExceptionTransform.INSTANCE.resolve(error);
         return new Resource<>(new ResourceState.Error(resolved.getCode(), resolved.getDesc()), null);
      }
      case 3: {
         Throwable error = (Throwable)value;
         ResolvedErrorException resolved = ExceptionTransform.INSTANCE.resolve(error);
         return new Resource<>(new ResourceState.Error(resolved.getCode(), resolved.getDesc()), null);
      }
      case 4: {
         Throwable error = (Throwable)value;
         ResolvedErrorException resolved = ExceptionTransform.INSTANCE.resolve(error);
         return new Resource<>(new ResourceState.Error(resolved.getCode(), resolved.getDesc()), null);
      }
      case 5:
         // Advances the cursor one row and returns the boxed result, which is false once it has
         // moved past the last row.
         return ((Cursor)value).moveToNext();
      default:
         // Kinds outside 0 to 5, reachable through the public constructor, pass the input through
         // unchanged.
         return value;
      }
   }
}
