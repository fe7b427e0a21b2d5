/*
 * Reacts to focus changes on the search activity's input field by trimming its text of leading and
 * trailing characters at or below the space character. On losing focus, a non-empty query is sent
 * to the view model for suggestions and setKeyboardVisible is called with false. On gaining focus,
 * a non-empty query starts the activity's search.
 */
package app.framework.common.ui.search;

import android.view.View;
import app.framework.common.ui.search.result.SearchViewModel;
import group.deny.app.util.InstallUtil;

public final class SearchFocusListener implements View.OnFocusChangeListener {
  
  public final SearchActivity activity;
  
  public SearchFocusListener(SearchActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onFocusChange(final View view, final boolean hasFocused) {
    final SearchActivity activity = this.activity;
    if (!hasFocused) {
      String text = String.valueOf(activity.binding.searchView.getText());
      // Trim leading and trailing characters up to ' '
      int end = text.length() - 1;
      int start = 0;
      boolean startFound = false;
      while (start <= end) {
        boolean isBlank = text.charAt(!startFound ? start : end) <= ' ';
        if (!startFound) {
          if (!isBlank) {
            startFound = true;
            continue;
          }
          start++;
          continue;
        }
        if (!isBlank) {
          break;
        }
        end--;
      }
      // Worked example: for "  ab " start stops at 2 and end at 3, giving "ab". For an empty or
      // all-blank text, start passes end and the query is empty.
      String query = text.subSequence(start, end + 1).toString();
      if (query.length() > 0) {
        SearchViewModel viewModel = activity.viewModel;
        viewModel.requestSuggestions(query);
      }
      // Runs whether or not a query was sent, then returns so the focus-gained branch below is
      // skipped.
      InstallUtil.setKeyboardVisible(activity.binding.searchView, false);
      return;
    }
    String text = String.valueOf(activity.binding.searchView.getText());
    // Trim leading and trailing characters up to ' '
    int end = text.length() - 1;
    int start = 0;
    boolean startFound = false;
    while (start <= end) {
      boolean isBlank = text.charAt(!startFound ? start : end) <= ' ';
      if (!startFound) {
        if (!isBlank) {
          startFound = true;
          continue;
        }
        start++;
        continue;
      }
      if (!isBlank) {
        break;
      }
      end--;
    }
    String query = text.subSequence(start, end + 1).toString();
    // Blank input starts no search.
    if (query.length() > 0) {
      activity.search(query);
    }
  }
}
