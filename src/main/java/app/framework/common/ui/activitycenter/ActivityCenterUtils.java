/*
 * Static helpers with no shared state. One wires a single focus listener into a group of text
 * fields and raises the keyboard on the first of them. The others fold ints into one value, write
 * Moshi name/value pairs, wrap a subject for Rx and build strings.
 */
package app.framework.common.ui.activitycenter;

import android.view.View;
import android.widget.EditText;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.internal.ViewUtils;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import io.reactivex.internal.operators.observable.ObservableHide;
import io.reactivex.subjects.BehaviorSubject;

import java.io.IOException;
import java.util.Objects;

public final class ActivityCenterUtils {
    public static void attachFocusHandlers(EditText ... texts) {
        // An empty array returns at once, so texts[0] below is never read out of range.
        if (texts.length == 0) return;
        // The keyboard is hidden once none of the fields has focus.
        View.OnFocusChangeListener focusChangeListener = (v, hasFocus) -> {
            for (EditText text : texts) {
                if (text.hasFocus()) return;
            }
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        };
        EditText[] textArray = texts;
        int count = textArray.length;
        int index = 0;
        while (index < count) {
            EditText editText = textArray[index];
            editText.setOnFocusChangeListener(focusChangeListener);
            // OR with 0 leaves the sum unchanged, so this is a plain increment.
            index = index + 1 | 0;
        }
        View view = texts[0];
        view.requestFocus();
        // Focus is taken at once, but the keyboard call is posted, so it runs later from the
        // view's message queue.
        view.post(() -> ViewUtils.requestFocusAndShowKeyboard(view));
    }

    public static int polynomialHash(int seed, int factor1, int term1, int factor2, int term2, int factor3, int term3, int factor4, int term4, int factor5) {
        // Each step computes x * factor + term in int arithmetic and wraps on overflow. With seed
        // 1, every factor 31 and every term 1 the steps give 32, 993, 30784 and 954305, and the
        // result is 29583455.
        return ((((seed * factor1 + term1) * factor2 + term2) * factor3 + term3) * factor4 + term4) * factor5;
    }

    public static void writeIntAndString(int value, JsonAdapter jsonAdapter, JsonWriter jsonWriter, String string) throws IOException {
        // The value is boxed and written first, and name then starts the next property, so the
        // writer must be inside an object.
        jsonAdapter.toJson(jsonWriter, value);
        jsonWriter.name(string);
    }

    public static void writeLongAndString(long value, JsonAdapter jsonAdapter, JsonWriter jsonWriter, String string) throws IOException {
        jsonAdapter.toJson(jsonWriter, value);
        jsonWriter.name(string);
    }

    public static <T> ObservableHide<T> wrapSubject(BehaviorSubject<T> subject, BehaviorSubject<T> subject2) {
        Objects.requireNonNull(subject);
        return new ObservableHide<>(subject2);
    }

    public static String appendIntAndChar(StringBuilder stringBuilder, int value, char suffix) {
        stringBuilder.append(value);
        stringBuilder.append(suffix);
        // Returns the whole builder, not just the appended part: "id=" with 42 and ';' gives
        // "id=42;".
        return stringBuilder.toString();
    }
}
