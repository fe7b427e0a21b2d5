/*
 * Binds the genre screen layout: two EpoxyRecyclerView lists, a SwipeRefreshLayout, a StatusLayout
 * and a search icon under a ConstraintLayout root. inflate builds the view tree from
 * R.layout.genre_fragment, optionally adds it to parent, and then delegates to bind. bind resolves
 * each child through ViewBindings.findChildViewById and fails on the first id it cannot find.
 * getRoot returns the root stored at construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.framework.common.widgets.StatusLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ficcaopop.com.R;
import androidx.viewbinding.ViewBindings;

public final class GenreFragmentBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EpoxyRecyclerView genreList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final EpoxyRecyclerView topGenreList;

  @NonNull
  public final AppCompatImageView searchIcon;

  public GenreFragmentBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull EpoxyRecyclerView genreList, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull StatusLayout statusLayout, @NonNull EpoxyRecyclerView topGenreList,
      @NonNull AppCompatImageView searchIcon) {
    this.rootLayout = rootLayout;
    this.genreList = genreList;
    this.refreshLayout = refreshLayout;
    this.statusLayout = statusLayout;
    this.topGenreList = topGenreList;
    this.searchIcon = searchIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  public static GenreFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from parent without
    // attaching the view; attachment, if requested, happens just below with addView.
    View root = inflater.inflate(R.layout.genre_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after addView, so when attachToParent is true a missing child id throws only
    // after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static GenreFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.genre_page_list;
      EpoxyRecyclerView genreList = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (genreList == null) {
        break missingId;
      }

      id = R.id.genre_page_refresh;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.genre_page_state;
      StatusLayout statusLayout = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      // genre_title must exist for bind to succeed, even though no field keeps it.
      id = R.id.genre_title;
      TextView genreTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (genreTitle == null) {
        break missingId;
      }

      id = R.id.genre_top_list;
      EpoxyRecyclerView topGenreList = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (topGenreList == null) {
        break missingId;
      }

      id = R.id.img_main_search;
      AppCompatImageView searchIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout; a different root type throws ClassCastException
      // here, after all lookups have passed.
      return new GenreFragmentBinding((ConstraintLayout) rootView, genreList, refreshLayout,
          statusLayout, topGenreList, searchIcon);
    }
    // getResourceName turns the numeric id recorded before the break into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
