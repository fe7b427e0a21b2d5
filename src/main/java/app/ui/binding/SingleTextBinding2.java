/*
 * Wraps a layout whose root is a single TextView, exposing that same view both as the root and as
 * textView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class SingleTextBinding2 implements ViewBinding {
  public final TextView rootView;

  public final TextView textView;

  public SingleTextBinding2(TextView rootView, TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException for a null root and ClassCastException if the root is not a
   * TextView.
   */
  public static SingleTextBinding2 bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the text view.
    TextView textView = (TextView) rootView;
    return new SingleTextBinding2((TextView) rootView, textView);
  }
}
