/*
 * Holds typed references to the views of an already inflated daily reward layout: a rule image
 * button and seven day slots. Each slot has a card, a FrameLayout with the Checked suffix, an
 * image view, a rewards-count text view and a title text view. The static bind method finds each
 * required child by resource ID in a fixed order and hands the views to the constructor. If any
 * lookup fails, bind throws a NullPointerException that names the first missing ID. Callers then
 * read the public final fields and use getRoot to attach or return the layout's root view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ficcaopop.com.R;

import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot. Instances cannot
 * be changed after construction, because every field is public final and is set once in the
 * constructor.
 */
public final class DailyRewardBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts the given root to ConstraintLayout only after all
   * child lookups have succeeded, so a root of another type fails with ClassCastException at that
   * point, not with the missing-view message.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Image button found by R.id.check_rule. It is the first ID bind checks, so a layout that lacks
   * it reports check_rule before any day view.
   */
  @NonNull
  public final AppCompatImageButton checkRule;

  /**
   * Day views come in groups of three per day: the CardView container, a FrameLayout with the
   * Checked suffix and an AppCompatImageView with the Iv suffix. The groups are ordered
   * alphabetically by day name, not by day number (five, four, one, seven, six, three, two), which
   * matches the lookup order in bind.
   */
  @NonNull
  public final CardView dayFive;

  /**
   * This class only stores the FrameLayout and never sets its visibility, so showing or hiding it
   * is left to whoever holds the binding.
   */
  @NonNull
  public final FrameLayout dayFiveChecked;

  @NonNull
  public final AppCompatImageView dayFiveIv;

  @NonNull
  public final CardView dayFour;

  @NonNull
  public final FrameLayout dayFourChecked;

  @NonNull
  public final AppCompatImageView dayFourIv;

  @NonNull
  public final CardView dayOne;

  @NonNull
  public final FrameLayout dayOneChecked;

  @NonNull
  public final AppCompatImageView dayOneIv;

  @NonNull
  public final CardView daySeven;

  @NonNull
  public final FrameLayout daySevenChecked;

  @NonNull
  public final AppCompatImageView daySevenIv;

  @NonNull
  public final CardView daySix;

  @NonNull
  public final FrameLayout daySixChecked;

  @NonNull
  public final AppCompatImageView daySixIv;

  @NonNull
  public final CardView dayThree;

  @NonNull
  public final FrameLayout dayThreeChecked;

  @NonNull
  public final AppCompatImageView dayThreeIv;

  @NonNull
  public final CardView dayTwo;

  @NonNull
  public final FrameLayout dayTwoChecked;

  @NonNull
  public final AppCompatImageView dayTwoIv;

  /**
   * Text views come in pairs per day, a rewards-count view and a title view, again in alphabetical
   * order of the day name. bind looks these up only after every card, frame and image view has
   * been found.
   */
  @NonNull
  public final AppCompatTextView tvDayFiveRewardsCount;

  @NonNull
  public final AppCompatTextView tvDayFiveTitle;

  @NonNull
  public final AppCompatTextView tvDayFourRewardsCount;

  @NonNull
  public final AppCompatTextView tvDayFourTitle;

  @NonNull
  public final AppCompatTextView tvDayOneRewardsCount;

  @NonNull
  public final AppCompatTextView tvDayOneTitle;

  @NonNull
  public final AppCompatTextView tvDaySevenRewardsCount;

  @NonNull
  public final AppCompatTextView tvDaySevenTitle;

  @NonNull
  public final AppCompatTextView tvDaySixRewardsCount;

  @NonNull
  public final AppCompatTextView tvDaySixTitle;

  @NonNull
  public final AppCompatTextView tvDayThreeRewardsCount;

  @NonNull
  public final AppCompatTextView tvDayThreeTitle;

  @NonNull
  public final AppCompatTextView tvDayTwoRewardsCount;

  @NonNull
  public final AppCompatTextView tvDayTwoTitle;

  public DailyRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton checkRule, @NonNull CardView dayFive,
      @NonNull FrameLayout dayFiveChecked, @NonNull AppCompatImageView dayFiveIv,
      @NonNull CardView dayFour, @NonNull FrameLayout dayFourChecked,
      @NonNull AppCompatImageView dayFourIv, @NonNull CardView dayOne,
      @NonNull FrameLayout dayOneChecked, @NonNull AppCompatImageView dayOneIv,
      @NonNull CardView daySeven, @NonNull FrameLayout daySevenChecked,
      @NonNull AppCompatImageView daySevenIv, @NonNull CardView daySix,
      @NonNull FrameLayout daySixChecked, @NonNull AppCompatImageView daySixIv,
      @NonNull CardView dayThree, @NonNull FrameLayout dayThreeChecked,
      @NonNull AppCompatImageView dayThreeIv, @NonNull CardView dayTwo,
      @NonNull FrameLayout dayTwoChecked, @NonNull AppCompatImageView dayTwoIv,
      @NonNull AppCompatTextView tvDayFiveRewardsCount,
      @NonNull AppCompatTextView tvDayFiveTitle,
      @NonNull AppCompatTextView tvDayFourRewardsCount,
      @NonNull AppCompatTextView tvDayFourTitle,
      @NonNull AppCompatTextView tvDayOneRewardsCount,
      @NonNull AppCompatTextView tvDayOneTitle,
      @NonNull AppCompatTextView tvDaySevenRewardsCount,
      @NonNull AppCompatTextView tvDaySevenTitle,
      @NonNull AppCompatTextView tvDaySixRewardsCount,
      @NonNull AppCompatTextView tvDaySixTitle,
      @NonNull AppCompatTextView tvDayThreeRewardsCount,
      @NonNull AppCompatTextView tvDayThreeTitle,
      @NonNull AppCompatTextView tvDayTwoRewardsCount,
      @NonNull AppCompatTextView tvDayTwoTitle) {
    // These are plain reference assignments. A later change made through a field, such as setting
    // text or visibility, acts on the live view in the hierarchy.
    this.rootView = rootView;
    this.checkRule = checkRule;
    this.dayFive = dayFive;
    this.dayFiveChecked = dayFiveChecked;
    this.dayFiveIv = dayFiveIv;
    this.dayFour = dayFour;
    this.dayFourChecked = dayFourChecked;
    this.dayFourIv = dayFourIv;
    this.dayOne = dayOne;
    this.dayOneChecked = dayOneChecked;
    this.dayOneIv = dayOneIv;
    this.daySeven = daySeven;
    this.daySevenChecked = daySevenChecked;
    this.daySevenIv = daySevenIv;
    this.daySix = daySix;
    this.daySixChecked = daySixChecked;
    this.daySixIv = daySixIv;
    this.dayThree = dayThree;
    this.dayThreeChecked = dayThreeChecked;
    this.dayThreeIv = dayThreeIv;
    this.dayTwo = dayTwo;
    this.dayTwoChecked = dayTwoChecked;
    this.dayTwoIv = dayTwoIv;
    this.tvDayFiveRewardsCount = tvDayFiveRewardsCount;
    this.tvDayFiveTitle = tvDayFiveTitle;
    this.tvDayFourRewardsCount = tvDayFourRewardsCount;
    this.tvDayFourTitle = tvDayFourTitle;
    this.tvDayOneRewardsCount = tvDayOneRewardsCount;
    this.tvDayOneTitle = tvDayOneTitle;
    this.tvDaySevenRewardsCount = tvDaySevenRewardsCount;
    this.tvDaySevenTitle = tvDaySevenTitle;
    this.tvDaySixRewardsCount = tvDaySixRewardsCount;
    this.tvDaySixTitle = tvDaySixTitle;
    this.tvDayThreeRewardsCount = tvDayThreeRewardsCount;
    this.tvDayThreeTitle = tvDayThreeTitle;
    this.tvDayTwoRewardsCount = tvDayTwoRewardsCount;
    this.tvDayTwoTitle = tvDayTwoTitle;
  }

  /**
   * Returns the same ConstraintLayout that the constructor received, typed as View to satisfy the
   * ViewBinding interface. For a binding built by bind, this is the view that was passed to bind.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Expects a view already inflated from the matching layout and neither inflates nor attaches
   * anything. ViewBindings.findChildViewById searches the descendants of rootView but not rootView
   * itself, and returns null when rootView is not a ViewGroup. Such a root therefore fails at the
   * first lookup, and the error names check_rule.
   */
  @NonNull
  public static DailyRewardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight past the return to the throw below.
    // Because id keeps the last ID tried, it holds the missing one when control leaves the block.
    missingId: {
      id = R.id.check_rule;
      // The cast throws ClassCastException, rather than yielding null, when a view with this ID
      // exists but is not an AppCompatImageButton. A type mismatch in the layout therefore fails
      // differently from a missing view.
      AppCompatImageButton checkRule = (AppCompatImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (checkRule == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of ID name, and that order decides which ID is reported.
      // If day_five and day_two were both missing, the message would name day_five, because its
      // check comes first and breaks out of the block.
      id = R.id.day_five;
      CardView dayFive = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dayFive == null) {
        break missingId;
      }

      id = R.id.day_five_checked;
      FrameLayout dayFiveChecked = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dayFiveChecked == null) {
        break missingId;
      }

      id = R.id.day_five_iv;
      AppCompatImageView dayFiveIv = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dayFiveIv == null) {
        break missingId;
      }

      id = R.id.day_four;
      CardView dayFour = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dayFour == null) {
        break missingId;
      }

      id = R.id.day_four_checked;
      FrameLayout dayFourChecked = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dayFourChecked == null) {
        break missingId;
      }

      id = R.id.day_four_iv;
      AppCompatImageView dayFourIv = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dayFourIv == null) {
        break missingId;
      }

      id = R.id.day_one;
      CardView dayOne = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dayOne == null) {
        break missingId;
      }

      id = R.id.day_one_checked;
      FrameLayout dayOneChecked = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dayOneChecked == null) {
        break missingId;
      }

      id = R.id.day_one_iv;
      AppCompatImageView dayOneIv = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dayOneIv == null) {
        break missingId;
      }

      id = R.id.day_seven;
      CardView daySeven = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (daySeven == null) {
        break missingId;
      }

      id = R.id.day_seven_checked;
      FrameLayout daySevenChecked = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (daySevenChecked == null) {
        break missingId;
      }

      id = R.id.day_seven_iv;
      AppCompatImageView daySevenIv = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (daySevenIv == null) {
        break missingId;
      }

      id = R.id.day_six;
      CardView daySix = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (daySix == null) {
        break missingId;
      }

      id = R.id.day_six_checked;
      FrameLayout daySixChecked = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (daySixChecked == null) {
        break missingId;
      }

      id = R.id.day_six_iv;
      AppCompatImageView daySixIv = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (daySixIv == null) {
        break missingId;
      }

      id = R.id.day_three;
      CardView dayThree = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dayThree == null) {
        break missingId;
      }

      id = R.id.day_three_checked;
      FrameLayout dayThreeChecked = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dayThreeChecked == null) {
        break missingId;
      }

      id = R.id.day_three_iv;
      AppCompatImageView dayThreeIv = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dayThreeIv == null) {
        break missingId;
      }

      id = R.id.day_two;
      CardView dayTwo = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dayTwo == null) {
        break missingId;
      }

      id = R.id.day_two_checked;
      FrameLayout dayTwoChecked = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dayTwoChecked == null) {
        break missingId;
      }

      id = R.id.day_two_iv;
      AppCompatImageView dayTwoIv = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dayTwoIv == null) {
        break missingId;
      }

      // Text view lookups come after all card, frame and image lookups, again in alphabetical
      // order. A missing title or count is reported only when all 21 day containers, frames and
      // images were found.
      id = R.id.tv_day_five_rewards_count;
      AppCompatTextView tvDayFiveRewardsCount = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDayFiveRewardsCount == null) {
        break missingId;
      }

      id = R.id.tv_day_five_title;
      AppCompatTextView tvDayFiveTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDayFiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_day_four_rewards_count;
      AppCompatTextView tvDayFourRewardsCount = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDayFourRewardsCount == null) {
        break missingId;
      }

      id = R.id.tv_day_four_title;
      AppCompatTextView tvDayFourTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDayFourTitle == null) {
        break missingId;
      }

      id = R.id.tv_day_one_rewards_count;
      AppCompatTextView tvDayOneRewardsCount = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDayOneRewardsCount == null) {
        break missingId;
      }

      id = R.id.tv_day_one_title;
      AppCompatTextView tvDayOneTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDayOneTitle == null) {
        break missingId;
      }

      id = R.id.tv_day_seven_rewards_count;
      AppCompatTextView tvDaySevenRewardsCount = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDaySevenRewardsCount == null) {
        break missingId;
      }

      id = R.id.tv_day_seven_title;
      AppCompatTextView tvDaySevenTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDaySevenTitle == null) {
        break missingId;
      }

      id = R.id.tv_day_six_rewards_count;
      AppCompatTextView tvDaySixRewardsCount = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDaySixRewardsCount == null) {
        break missingId;
      }

      id = R.id.tv_day_six_title;
      AppCompatTextView tvDaySixTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDaySixTitle == null) {
        break missingId;
      }

      id = R.id.tv_day_three_rewards_count;
      AppCompatTextView tvDayThreeRewardsCount = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDayThreeRewardsCount == null) {
        break missingId;
      }

      id = R.id.tv_day_three_title;
      AppCompatTextView tvDayThreeTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDayThreeTitle == null) {
        break missingId;
      }

      id = R.id.tv_day_two_rewards_count;
      AppCompatTextView tvDayTwoRewardsCount = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDayTwoRewardsCount == null) {
        break missingId;
      }

      id = R.id.tv_day_two_title;
      AppCompatTextView tvDayTwoTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDayTwoTitle == null) {
        break missingId;
      }

      // This is the last check. The constructor call below runs only if it succeeds, so a layout
      // without tv_title makes bind throw like any other missing view.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup has found its view. The root is cast to ConstraintLayout
      // here, after all child checks, and the arguments follow the constructor's alphabetical
      // order.
      return new DailyRewardBinding((ConstraintLayout) rootView, checkRule, dayFive, dayFiveChecked,
          dayFiveIv, dayFour, dayFourChecked, dayFourIv, dayOne, dayOneChecked, dayOneIv, daySeven,
          daySevenChecked, daySevenIv, daySix, daySixChecked, daySixIv, dayThree, dayThreeChecked,
          dayThreeIv, dayTwo, dayTwoChecked, dayTwoIv, tvDayFiveRewardsCount, tvDayFiveTitle,
          tvDayFourRewardsCount, tvDayFourTitle, tvDayOneRewardsCount, tvDayOneTitle,
          tvDaySevenRewardsCount, tvDaySevenTitle, tvDaySixRewardsCount, tvDaySixTitle,
          tvDayThreeRewardsCount, tvDayThreeTitle, tvDayTwoRewardsCount, tvDayTwoTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry form. For example, a
    // missing day_two_iv gives a name ending in id/day_two_iv, so the message is readable in a
    // crash log.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view leads to this same exception type, and bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
