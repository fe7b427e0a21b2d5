/*
 * Binds a book-info layout whose root must be a LinearLayout. bind looks up each required child
 * view by resource ID and stops at the first one that is absent; otherwise it hands the found
 * views to the constructor, whose fields then expose them to callers. A missing view ends in a
 * NullPointerException naming that view's resource entry. A root of another type ends in a
 * ClassCastException at construction. The constructor only stores references, so the binding holds
 * exactly the views bind passed in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ficcaopop.com.R;

import androidx.viewbinding.ViewBinding;

public final class BookInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView ageInfo;

  @NonNull
  public final TextView copyrightAuthor;

  @NonNull
  public final LinearLayoutCompat detailBottomReport;

  @NonNull
  public final TextView originDescription;

  @NonNull
  public final TextView publishInfo;

  @NonNull
  public final TextView wordInfo;

  /**
   * Parameters are positional, and publishInfo comes before originDescription here, unlike the
   * field order. Swapping two TextView arguments therefore compiles silently but wires the wrong
   * views.
   */
  public BookInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView ageInfo,
      @NonNull TextView copyrightAuthor, @NonNull LinearLayoutCompat detailBottomReport,
      @NonNull TextView publishInfo, @NonNull TextView originDescription,
      @NonNull TextView wordInfo) {
    this.rootView = rootView;
    this.ageInfo = ageInfo;
    this.copyrightAuthor = copyrightAuthor;
    this.detailBottomReport = detailBottomReport;
    this.originDescription = originDescription;
    this.publishInfo = publishInfo;
    this.wordInfo = wordInfo;
  }

  // Returns the root view of this binding.
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BookInfoBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. Each step assigns it before searching, so a break
    // leaves it naming exactly the view that was not found, and the code after the block turns
    // that into the error message.
    int id;
    missingId: {
      id = R.id.age_info;
      TextView ageInfo = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ageInfo == null) {
        break missingId;
      }

      id = R.id.copyright_author;
      TextView copyrightAuthor = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (copyrightAuthor == null) {
        break missingId;
      }

      id = R.id.detail_bottom_report_view;
      LinearLayoutCompat detailBottomReport = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailBottomReport == null) {
        break missingId;
      }

      id = R.id.detail_copyright_info;
      ConstraintLayout detailCopyrightInfo = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailCopyrightInfo == null) {
        break missingId;
      }

      id = R.id.publish_info;
      TextView publishInfo = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (publishInfo == null) {
        break missingId;
      }

      id = R.id.tv_origin_des;
      TextView tvOriginDes = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvOriginDes == null) {
        break missingId;
      }

      id = R.id.word_info;
      TextView wordInfo = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (wordInfo == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast of rootView happens here,
      // after all the ID checks.
      return new BookInfoBinding((LinearLayout) rootView, ageInfo, copyrightAuthor,
          detailBottomReport, publishInfo, tvOriginDes, wordInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
