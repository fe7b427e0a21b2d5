/*
 * Binds the account page layout, whose root is a CoordinatorLayout. The bind method walks a fixed
 * sequence of required IDs under that root and casts each view it finds to the class the layout is
 * expected to use. The results are kept in public final fields. For the header view, the field
 * holds the nested binding that AccountCenterBinding.bind returns, not the view itself. The first
 * ID that resolves to nothing stops the walk and is reported by name in a NullPointerException, so
 * if a layout edit drops or renames any of these IDs, binding fails at runtime and not at compile
 * time.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ficcaopop.com.R;
import com.google.android.material.appbar.AppBarLayout;
import androidx.viewbinding.ViewBindings;

import elritix.io.component.widget.BannerView;

public final class MinePageBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootLayout;

  /**
   * Typed as a plain View and never cast, so bind only requires that some view carries this ID,
   * whatever its class.
   */
  @NonNull
  public final View activeCenterRedDot;

  @NonNull
  public final ConstraintLayout activityLayout;

  @NonNull
  public final ConstraintLayout earnRewardsLayout;

  @NonNull
  public final AppCompatImageView earnRewardsIcon;

  @NonNull
  public final View earnRewardsRedDot;

  /**
   * A nested binding built from the header_view descendant, not a View. Reach the header's own
   * children through this object.
   */
  @NonNull
  public final AccountCenterBinding headerView;

  @NonNull
  public final ConstraintLayout helpCenterLayout;

  /**
   * Plain View, unlike messageText, so bind places no class demand on it. Callers must cast it
   * before using any text-specific methods.
   */
  @NonNull
  public final View helpCenterText;

  @NonNull
  public final ConstraintLayout messageLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final BannerView mineRecommendBanner;

  @NonNull
  public final CardView mineRecommendBannerWrap;

  @NonNull
  public final RecyclerView motionMenuDown;

  @NonNull
  public final RecyclerView motionMenuUp;

  @NonNull
  public final ConstraintLayout ratingLayout;

  @NonNull
  public final ConstraintLayout settingLayout;

  @NonNull
  public final ConstraintLayout shareLayout;

  /**
   * Stores the references exactly as given, with no checks. bind is the path that guarantees they
   * exist and have the right classes, so a direct caller must supply matching, non-null views.
   */
  public MinePageBinding(@NonNull CoordinatorLayout rootLayout, @NonNull View activeCenterRedDot,
      @NonNull ConstraintLayout activityLayout, @NonNull ConstraintLayout earnRewardsLayout,
      @NonNull AppCompatImageView earnRewardsIcon, @NonNull View earnRewardsRedDot,
      @NonNull AccountCenterBinding headerView, @NonNull ConstraintLayout helpCenterLayout,
      @NonNull View helpCenterText, @NonNull ConstraintLayout messageLayout,
      @NonNull TextView messageText, @NonNull BannerView mineRecommendBanner,
      @NonNull CardView mineRecommendBannerWrap, @NonNull RecyclerView motionMenuDown,
      @NonNull RecyclerView motionMenuUp, @NonNull ConstraintLayout ratingLayout,
      @NonNull ConstraintLayout settingLayout, @NonNull ConstraintLayout shareLayout) {
    this.rootLayout = rootLayout;
    this.activeCenterRedDot = activeCenterRedDot;
    this.activityLayout = activityLayout;
    this.earnRewardsLayout = earnRewardsLayout;
    this.earnRewardsIcon = earnRewardsIcon;
    this.earnRewardsRedDot = earnRewardsRedDot;
    this.headerView = headerView;
    this.helpCenterLayout = helpCenterLayout;
    this.helpCenterText = helpCenterText;
    this.messageLayout = messageLayout;
    this.messageText = messageText;
    this.mineRecommendBanner = mineRecommendBanner;
    this.mineRecommendBannerWrap = mineRecommendBannerWrap;
    this.motionMenuDown = motionMenuDown;
    this.motionMenuUp = motionMenuUp;
    this.ratingLayout = ratingLayout;
    this.settingLayout = settingLayout;
    this.shareLayout = shareLayout;
  }

  /**
   * Returns the CoordinatorLayout that bind received as rootView, which is the object the caller
   * inflated.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Lookups run in the order below and stop at the first null. A view whose class doesn't match
   * its cast ends the call with a ClassCastException instead, before any later ID is checked.
   */
  @NonNull
  public static MinePageBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, once the labeled block is exited early, it names the view
    // that was missing.
    int id;
    missingId: {
      id = R.id.active_center_red_dot;
      View activeCenterRedDot = ViewBindings.findChildViewById(rootView, id);
      if (activeCenterRedDot == null) {
        break missingId;
      }

      // findChildViewById searches each child's whole subtree, so the activity view may sit at any
      // depth below rootView.
      id = R.id.activity;
      ConstraintLayout activityLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (activityLayout == null) {
        break missingId;
      }

      id = R.id.activity_icon;
      AppCompatImageView activityIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (activityIcon == null) {
        break missingId;
      }

      id = R.id.activity_title;
      AppCompatTextView activityTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.earn_rewards;
      ConstraintLayout earnRewardsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (earnRewardsLayout == null) {
        break missingId;
      }

      id = R.id.earn_rewards_icon;
      AppCompatImageView earnRewardsIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (earnRewardsIcon == null) {
        break missingId;
      }

      id = R.id.earn_rewards_red_dot;
      View earnRewardsRedDot = ViewBindings.findChildViewById(rootView, id);
      if (earnRewardsRedDot == null) {
        break missingId;
      }

      id = R.id.earn_rewards_title;
      AppCompatTextView earnRewardsTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (earnRewardsTitle == null) {
        break missingId;
      }

      id = R.id.header_view;
      // header_view is fetched without a cast and handed to AccountCenterBinding.bind before the
      // remaining lookups. Whatever that call throws therefore escapes ahead of any later
      // missing-ID report.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      AccountCenterBinding accountCenterBinding = AccountCenterBinding.bind(headerView);

      id = R.id.help_center;
      ConstraintLayout helpCenterLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (helpCenterLayout == null) {
        break missingId;
      }

      id = R.id.help_center_icon;
      AppCompatImageView helpCenterIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (helpCenterIcon == null) {
        break missingId;
      }

      id = R.id.help_center_text;
      View helpCenterText = ViewBindings.findChildViewById(rootView, id);
      if (helpCenterText == null) {
        break missingId;
      }

      // This ID constant comes from another package's R class rather than the app's. The lookup
      // uses only its int value, and on failure getResourceName resolves it in the same way as the
      // others.
      id = com.appsflyer.R.id.message;
      ConstraintLayout messageLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.message_icon;
      AppCompatImageView messageIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.mine_recommend_banner;
      BannerView mineRecommendBanner = (BannerView) ViewBindings.findChildViewById(rootView, id);
      if (mineRecommendBanner == null) {
        break missingId;
      }

      id = R.id.mine_recommend_banner_wrap;
      CardView mineRecommendBannerWrap = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (mineRecommendBannerWrap == null) {
        break missingId;
      }

      id = R.id.motion_menu_down;
      RecyclerView motionMenuDown = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (motionMenuDown == null) {
        break missingId;
      }

      id = R.id.motion_menu_up;
      RecyclerView motionMenuUp = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (motionMenuUp == null) {
        break missingId;
      }

      id = R.id.rating;
      ConstraintLayout ratingLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.rating_icon;
      AppCompatImageView ratingIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ratingIcon == null) {
        break missingId;
      }

      // R.id.root must name a nested LinearLayout, not rootView itself, because findChildViewById
      // never matches the view it starts from.
      id = R.id.root;
      LinearLayout root = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.setting;
      ConstraintLayout settingLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.setting_icon;
      AppCompatImageView settingIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (settingIcon == null) {
        break missingId;
      }

      id = R.id.share;
      ConstraintLayout shareLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.share_icon;
      AppCompatImageView shareIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      // Another ID taken from a different package's R class. The view under it must be an
      // AppBarLayout, or the cast throws.
      id = com.appsflyer.R.id.topPanel;
      AppBarLayout topPanel = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      // The arguments are positional, and several share a type (ConstraintLayout, View,
      // RecyclerView). Swapping two of the same type compiles silently and wires the wrong view to
      // a field. The root is cast to CoordinatorLayout only here, after all the lookups.
      return new MinePageBinding((CoordinatorLayout) rootView, activeCenterRedDot, activityLayout,
          earnRewardsLayout, earnRewardsIcon, earnRewardsRedDot, accountCenterBinding,
          helpCenterLayout, helpCenterText, messageLayout, messageText, mineRecommendBanner,
          mineRecommendBannerWrap, motionMenuDown, motionMenuUp, ratingLayout, settingLayout,
          shareLayout);
    }
    // Example: if every view up to rating_icon resolves but root does not, id holds R.id.root and
    // the exception reads "Missing required view with ID: " followed by a name like
    // package:id/root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
