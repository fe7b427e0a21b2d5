/*
 * Binds one row of a filter search list, rooted in a LinearLayoutCompat, to its clear icon and
 * word text. inflate creates the row from item_filter_search_display and passes it straight to
 * bind. bind requires item_clear and then item_word before it constructs the holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.ficcaopop.com.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FilterSearchItemBinding2 implements ViewBinding {
  public final LinearLayoutCompat rootView;

  public final AppCompatImageView clearIcon;

  public final TextView wordText;

  public FilterSearchItemBinding2(LinearLayoutCompat rootView,
      AppCompatImageView clearIcon, TextView wordText) {
    this.rootView = rootView;
    this.clearIcon = clearIcon;
    this.wordText = wordText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Passing false keeps the row detached, and parent only supplies layout params, so the caller
   * attaches the row itself. With a null parent, LayoutInflater drops the root's layout params.
   */
  public static FilterSearchItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent) {
    return bind(inflater.inflate(R.layout.item_filter_search_display, parent, false));
  }

  public static FilterSearchItemBinding2 bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.item_clear;
      AppCompatImageView itemClear = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemClear == null) {
        break missingId;
      }

      id = R.id.item_word;
      TextView itemWord = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemWord == null) {
        break missingId;
      }

      // Field names differ from the ids: item_clear becomes clearIcon and item_word becomes
      // wordText.
      return new FilterSearchItemBinding2((LinearLayoutCompat) rootView, itemClear, itemWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
