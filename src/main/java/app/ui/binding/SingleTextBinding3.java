/*
 * Wraps a layout whose root is a single AppCompatTextView, storing that one view in both rootText
 * and text so either field reaches it; getRoot returns it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public final class SingleTextBinding3 implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final AppCompatTextView rootText;

    @NonNull
    public final AppCompatTextView text;

    public SingleTextBinding3(@NonNull AppCompatTextView rootText, @NonNull AppCompatTextView text) {
        this.rootText = rootText;
        this.text = text;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootText;
    }

    @NonNull
    public static SingleTextBinding3 bind(@NonNull View rootView) {
        // A null rootView throws NullPointerException with the message "rootView", and a root that
        // is not an AppCompatTextView throws ClassCastException at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        AppCompatTextView text = (AppCompatTextView) rootView;

        return new SingleTextBinding3((AppCompatTextView) rootView, text);
    }
}
