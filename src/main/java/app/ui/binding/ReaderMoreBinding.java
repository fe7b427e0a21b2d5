/*
 * Binds the reader's "more" panel under a ConstraintLayout root. The panel has a close button,
 * detail and report texts, a shapeable preview image, an auto-unlock row with switch, icon and
 * text, and a paragraph-comments row with icon, text, container and switch. bind resolves twelve
 * ids in a fixed order with ViewBindings.findChildViewById, keeps eleven of them, and throws a
 * NullPointerException naming the first one absent. getRoot returns the root passed to the
 * constructor, which bind takes from rootView itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ficcaopop.com.R;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.viewbinding.ViewBindings;

public final class ReaderMoreBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SwitchCompat autoUnlockSwitch;

  @NonNull
  public final ImageView autoUnlockIcon;

  @NonNull
  public final TextView autoUnlockText;

  @NonNull
  public final AppCompatImageView moreCloseButton;

  @NonNull
  public final AppCompatTextView moreDetailText;

  @NonNull
  public final AppCompatTextView moreReportText;

  @NonNull
  public final ShapeableImageView moreViewImage;

  @NonNull
  public final ImageView paragraphCommentsIcon;

  @NonNull
  public final TextView paragraphCommentsText;

  @NonNull
  public final FrameLayout showParagraphCommentsLayout;

  @NonNull
  public final SwitchCompat showParagraphCommentsSwitch;

  /**
   * Parameter order must match the argument order in bind. Two SwitchCompat parameters and several
   * TextView and ImageView parameters share types, so swapping neighbours still compiles but binds
   * the wrong views.
   */
  public ReaderMoreBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull SwitchCompat autoUnlockSwitch, @NonNull ImageView autoUnlockIcon,
      @NonNull TextView autoUnlockText, @NonNull AppCompatImageView moreCloseButton,
      @NonNull AppCompatTextView moreDetailText, @NonNull AppCompatTextView moreReportText,
      @NonNull ShapeableImageView moreViewImage, @NonNull ImageView paragraphCommentsIcon,
      @NonNull TextView paragraphCommentsText, @NonNull FrameLayout showParagraphCommentsLayout,
      @NonNull SwitchCompat showParagraphCommentsSwitch) {
    this.rootLayout = rootLayout;
    this.autoUnlockSwitch = autoUnlockSwitch;
    this.autoUnlockIcon = autoUnlockIcon;
    this.autoUnlockText = autoUnlockText;
    this.moreCloseButton = moreCloseButton;
    this.moreDetailText = moreDetailText;
    this.moreReportText = moreReportText;
    this.moreViewImage = moreViewImage;
    this.paragraphCommentsIcon = paragraphCommentsIcon;
    this.paragraphCommentsText = paragraphCommentsText;
    this.showParagraphCommentsLayout = showParagraphCommentsLayout;
    this.showParagraphCommentsSwitch = showParagraphCommentsSwitch;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ReaderMoreBinding bind(@NonNull View rootView) {
    int id;
    // Every branch sets id before its lookup, so a break leaves id equal to the failing resource.
    // For example, if the first six lookups succeed and reader_more_report is missing, the message
    // reports reader_more_report and the last five ids are skipped.
    missingId: {
      id = R.id.reader_auto_unlock;
      SwitchCompat autoUnlockSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (autoUnlockSwitch == null) {
        break missingId;
      }

      // reader_auto_unlock_group must exist for binding to succeed, but no field stores it.
      id = R.id.reader_auto_unlock_group;
      RelativeLayout autoUnlockGroup = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (autoUnlockGroup == null) {
        break missingId;
      }

      id = R.id.reader_auto_unlock_icon;
      ImageView autoUnlockIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (autoUnlockIcon == null) {
        break missingId;
      }

      id = R.id.reader_auto_unlock_text;
      TextView autoUnlockText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (autoUnlockText == null) {
        break missingId;
      }

      id = R.id.reader_more_close;
      AppCompatImageView moreCloseButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (moreCloseButton == null) {
        break missingId;
      }

      id = R.id.reader_more_detail;
      AppCompatTextView moreDetailText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (moreDetailText == null) {
        break missingId;
      }

      id = R.id.reader_more_report;
      AppCompatTextView moreReportText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (moreReportText == null) {
        break missingId;
      }

      // The cast requires the view with this id to be a ShapeableImageView or a subclass of it; a
      // plain ImageView throws ClassCastException rather than the missing-view error.
      id = R.id.reader_more_view;
      ShapeableImageView moreViewImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (moreViewImage == null) {
        break missingId;
      }

      id = R.id.reader_paragraph_comments_icon;
      ImageView paragraphCommentsIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (paragraphCommentsIcon == null) {
        break missingId;
      }

      id = R.id.reader_paragraph_comments_text;
      TextView paragraphCommentsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paragraphCommentsText == null) {
        break missingId;
      }

      id = R.id.reader_show_paragraph_comments;
      FrameLayout showParagraphCommentsLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (showParagraphCommentsLayout == null) {
        break missingId;
      }

      // The two switches are separate lookups; the paragraph-comments switch is checked last, so
      // it is reported only when all eleven earlier ids exist.
      id = R.id.reader_show_paragraph_comments_switch;
      SwitchCompat showParagraphCommentsSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (showParagraphCommentsSwitch == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast of rootView is the last way bind
      // can fail before construction.
      return new ReaderMoreBinding((ConstraintLayout) rootView, autoUnlockSwitch, autoUnlockIcon,
          autoUnlockText, moreCloseButton, moreDetailText, moreReportText, moreViewImage,
          paragraphCommentsIcon, paragraphCommentsText, showParagraphCommentsLayout,
          showParagraphCommentsSwitch);
    }
    // getResourceName turns the numeric id into the readable name placed after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
