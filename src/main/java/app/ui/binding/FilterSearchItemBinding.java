/*
 * Wraps a layout whose root is itself a single TextView, so the binding holds only that root.
 * inflate creates it, and bind checks for null and casts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ficcaopop.com.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class FilterSearchItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public FilterSearchItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root gets no container layout parameters until a caller
    // adds it somewhere.
    return bind(inflater.inflate(R.layout.item_filter_search, null, false));
  }

  @NonNull
  public static FilterSearchItemBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    return new FilterSearchItemBinding((TextView) rootView);
  }
}
