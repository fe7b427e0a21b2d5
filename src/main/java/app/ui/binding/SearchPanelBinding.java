/*
 * Binds a search panel whose root is a NestedScrollView. The bind method finds seven required
 * descendants: the recommendation RecyclerView, the history clear button, two FlowLayout
 * containers for history and hot terms, and three title TextViews. It casts each one and stores it
 * in a final field. Lookups stop at the first missing ID, which is reported by resource name in a
 * NullPointerException, and getRoot returns the scroll view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ficcaopop.com.R;
import androidx.viewbinding.ViewBindings;

import elritix.io.component.widget.FlowLayout;

public final class SearchPanelBinding implements ViewBinding {
  /**
   * Root of the layout, also returned by getRoot. Every other field is a view found somewhere
   * beneath it.
   */
  @NonNull
  public final NestedScrollView rootScroll;

  @NonNull
  public final RecyclerView recommendList;

  @NonNull
  public final AppCompatImageView historyClearAll;

  @NonNull
  public final FlowLayout historyContainer;

  @NonNull
  public final TextView historyTitle;

  @NonNull
  public final FlowLayout hotContainer;

  @NonNull
  public final TextView hotTitle;

  @NonNull
  public final TextView recommendTitle;

  public SearchPanelBinding(@NonNull NestedScrollView rootScroll,
      @NonNull RecyclerView recommendList, @NonNull AppCompatImageView historyClearAll,
      @NonNull FlowLayout historyContainer, @NonNull TextView historyTitle,
      @NonNull FlowLayout hotContainer, @NonNull TextView hotTitle,
      @NonNull TextView recommendTitle) {
    this.rootScroll = rootScroll;
    this.recommendList = recommendList;
    this.historyClearAll = historyClearAll;
    this.historyContainer = historyContainer;
    this.historyTitle = historyTitle;
    this.hotContainer = hotContainer;
    this.hotTitle = hotTitle;
    this.recommendTitle = recommendTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootScroll;
  }

  /**
   * Lookups run in the order below, and the first null breaks out to the exception. If a view
   * exists but is not of the class in its cast, for example a plain layout where a FlowLayout is
   * expected, a ClassCastException ends the call instead.
   */
  @NonNull
  public static SearchPanelBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the exception after the block can name the ID that failed.
    int id;
    missingId: {
      id = R.id.search_hint_recommend_list;
      RecyclerView recommendList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recommendList == null) {
        break missingId;
      }

      id = R.id.search_history_clear_all;
      AppCompatImageView historyClearAll = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (historyClearAll == null) {
        break missingId;
      }

      id = R.id.search_history_container;
      FlowLayout historyContainer = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (historyContainer == null) {
        break missingId;
      }

      id = R.id.search_history_title;
      TextView historyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }

      id = R.id.search_hot_container;
      FlowLayout hotContainer = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (hotContainer == null) {
        break missingId;
      }

      id = R.id.search_hot_title;
      TextView hotTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hotTitle == null) {
        break missingId;
      }

      id = R.id.search_recommend_title;
      TextView recommendTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (recommendTitle == null) {
        break missingId;
      }

      // Both FlowLayouts and the three TextViews share types, so the argument order must follow
      // the constructor exactly, or views land in the wrong fields without any compile error.
      return new SearchPanelBinding((NestedScrollView) rootView, recommendList, historyClearAll,
          historyContainer, historyTitle, hotContainer, hotTitle, recommendTitle);
    }
    // Example: if the history and clear-button views resolve but search_history_container does
    // not, id holds that ID and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
