/*
 * Forwards callbacks from adapters, toolbars, activity results, flow layouts and Rx streams to the
 * object held in target, with kind choosing the branch in the methods that switch on it. For kinds
 * 0 to 14, accept hands each emitted item to a Kotlin function. The one-argument apply turns a
 * ranking error into an error Resource. onItemChildClick opens image previews, toggles reading
 * preferences, routes premium actions or hands the click on to a comments dialog. The
 * three-argument apply, onActivityResult, onItemClick, onMenuItemClick and onChildClick never read
 * kind, so for them only the type of target matters.
 */
package app.framework.common;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;

import app.framework.common.ui.bookdetail.BookCache;
import app.framework.common.ui.bookdetail.BookDetailActivity;
import app.framework.common.ui.feedback.preview.PreviewActivity;
import app.framework.common.ui.feedback.user.UserFeedBackFragment;
import app.framework.common.ui.login.LoginActivity;
import app.framework.common.ui.login.email.LoginEmailVerifyCodeFragment;
import app.framework.common.ui.payment.premium.PremiumListFragment;
import app.framework.common.ui.ranking.RankingViewModel;
import app.framework.common.ui.reader.dialog.comment.CommentsListDialog;
import app.framework.common.ui.reading_preference.ReadingPreferenceFragment;
import app.framework.common.ui.search.hint.SearchHintFragment;
import app.framework.common.ui.search.result.SearchFilterLayout;
import app.framework.common.ui.search.result.SearchResultFragment;
import app.framework.common.ui.settings.email.bindemail.BindEmailOrForgotPwdFragment;
import app.framework.common.ui.settings.email.changeemail.ChangeEmailFragment;
import app.framework.common.ui.settings.email.resetpwd.ResetPwdFragment;

import app.book.model.SearchBook;
import app.model.BookDetailTopBook;
import app.model.BookDetailViewPagerInfo;
import kotlin.Pair;
import app.model.FeedPost;
import app.model.ImageInfo;
import app.model.PremiumDetail;
import app.ui.binding.EmailVerifyBinding;
import androidx.viewbinding.ViewBinding;
import entity.ReadingPreference;
import resource.Resource;
import resource.ResourceState;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.elritix.common.transform.ExceptionTransform;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import navigation.UrlRouter;

import elritix.io.component.widget.FlowLayout;

import group.deny.app.analytics.SensorsAnalytics;
import group.deny.app.util.InstallUtil;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import com.ficcaopop.com.R;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * (The shrinker had also merged Google datatransport's upload backend and work scheduler here,
 * whose interfaces exist only inside that SDK: those parts are dropped.)
 * One handler type serves many callback interfaces. The method that is called, together with kind,
 * decides what target must be; a mismatch fails with ClassCastException at the cast.
 */
public final class ViewEventHandler implements ActivityResultCallback, BaseQuickAdapter.OnItemChildClickListener, Toolbar.OnMenuItemClickListener, Function, io.reactivex.functions.Function3, BaseQuickAdapter.OnItemClickListener, FlowLayout.FlowLayoutListener, Consumer {
    /**
     * Only accept, the one-argument apply and onItemChildClick read this; each of them maps
     * unlisted values to its own default branch.
     */
    public final int kind;

    /**
     * Its required type depends on the method and kind, for example a Function1 for accept kinds 0
     * to 14, a RankingViewModel for apply kind 4, or a Function3 for the three-argument apply.
     */
    public final Object target;

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        // Kinds 0 to 14 all do the same thing: obj is passed unchanged to the target function. The
        // companion and static values that some cases read are never used afterwards.
        switch (this.kind) {
            case 0:
                Function1 function1 = (Function1) this.target;
                SearchResultFragment.Companion companion = SearchResultFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 1:
                Function1 function12 = (Function1) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function12, "$tmp0");
                function12.invoke(obj);
                return;
            case 2:
                Function1 function13 = (Function1) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function13, "$tmp0");
                function13.invoke(obj);
                return;
            case 3:
                Function1 function14 = (Function1) this.target;
                int changeEmailInitialValue = ChangeEmailFragment.initialState;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function14, "$tmp0");
                function14.invoke(obj);
                return;
            case 4:
                Function1 function15 = (Function1) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function15, "$tmp0");
                function15.invoke(obj);
                return;
            case 5:
                Function1 function16 = (Function1) this.target;
                int resetPwdInitialValue = ResetPwdFragment.INITIAL_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function16, "$tmp0");
                function16.invoke(obj);
                return;
            case 6:
                Function1 function17 = (Function1) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function17, "$tmp0");
                function17.invoke(obj);
                return;
            case 7:
                Function1 function18 = (Function1) this.target;
                ExceptionTransform exceptionTransform = ExceptionTransform.INSTANCE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function18, "$tmp0");
                function18.invoke(obj);
                return;
            case 8:
                Function1 function19 = (Function1) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function19, "$tmp0");
                function19.invoke(obj);
                return;
            case 9:
                Function1 function110 = (Function1) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function110, "$tmp0");
                function110.invoke(obj);
                return;
            case 10:
                Function1 function111 = (Function1) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function111, "$tmp0");
                function111.invoke(obj);
                return;
            case 11:
                Function1 function112 = (Function1) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function112, "$tmp0");
                function112.invoke(obj);
                return;
            case 12:
                Function1 function113 = (Function1) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function113, "$tmp0");
                function113.invoke(obj);
                return;
            case 13:
                Function1 function114 = (Function1) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function114, "$tmp0");
                function114.invoke(obj);
                return;
            case 14:
                Function1 function115 = (Function1) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function115, "$tmp0");
                function115.invoke(obj);
                return;
            // Any kind above 14, or below 0, ends up here. It ignores obj, shows the bind-success
            // text and closes the host activity.
            default:
                BindEmailOrForgotPwdFragment bindEmailOrForgotPwdFragment = (BindEmailOrForgotPwdFragment) this.target;
                BindEmailOrForgotPwdFragment.Companion companion2 = BindEmailOrForgotPwdFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bindEmailOrForgotPwdFragment, "this$0");
                // requireContext and requireActivity throw IllegalStateException if the fragment
                // is no longer attached when the item arrives.
                android.widget.Toast.makeText(bindEmailOrForgotPwdFragment.requireContext(), bindEmailOrForgotPwdFragment.getString(R.string.email_bind_success), android.widget.Toast.LENGTH_SHORT).show();
                // The toast is created before finish, so the message is still queued when the
                // activity closes.
                bindEmailOrForgotPwdFragment.requireActivity().finish();
                return;
        }
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        // Maps a Throwable to a value. Only kind 4 gives a result.
        switch (this.kind) {
            case 4:
                RankingViewModel rankingViewModel = (RankingViewModel) this.target;
                Throwable th = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rankingViewModel, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th, "it");
                // Steps the page counter back after a failure, but never below 1: page 3 becomes
                // 2, and page 1 stays 1.
                int currentPage = rankingViewModel.page;
                if (currentPage > 1) {
                    rankingViewModel.page = currentPage - 1;
                }
                // resolve runs twice on the same throwable, once for the code and once for the
                // description. The Resource holds an Error state and null data.
                int code = ExceptionTransform.INSTANCE.resolve(th).getCode();
                String desc = ExceptionTransform.INSTANCE.resolve(th).getDesc();
                return new Resource(new ResourceState.Error(code, desc), null);
            default:
                // Only kind 4 is a Function of the app's own; the upload request was the SDK's.
                throw new IllegalStateException("no Function for kind " + this.kind);
        }
    }

    @Override // io.reactivex.functions.Function3
    public Object apply(Object obj, Object obj2, Object obj3) {
        // Ignores kind and passes all three values to the target function in the same order. A
        // result that is not a Pair throws ClassCastException at the cast.
        Function3 function3 = (Function3) this.target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function3, "$tmp0");
        return (Pair) function3.invoke(obj, obj2, obj3);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        BaseFragment baseFragment = (BaseFragment) this.target;
        ActivityResult activityResult = (ActivityResult) obj;
        // Read only. The result never depends on this value.
        int noRequestCode = BaseFragment.NO_REQUEST_CODE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseFragment, "this$0");
        // requestCode is reset only after this call, so onLoginResult still gets the code that was
        // stored before the result arrived.
        baseFragment.onLoginResult(activityResult.getData(), baseFragment.requestCode, activityResult.getResultCode());
        // Sets the stored code to -1, so a later result without a new request does not carry over
        // the old code.
        baseFragment.requestCode = -1;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        int currentKind = this.kind;
        // The "not selected" value used when a preference is toggled off.
        int notPreferred = 0;
        // Stays null when view is null. All four image checks then fail, and kind 1 returns
        // without doing anything.
        Integer viewId = null;
        switch (currentKind) {
            case 1:
                UserFeedBackFragment userFeedBackFragment = (UserFeedBackFragment) this.target;
                UserFeedBackFragment.Companion companion = UserFeedBackFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userFeedBackFragment, "this$0");
                // position indexes the fragment's own adapter data, not the baseQuickAdapter
                // argument.
                FeedPost feedPost = (FeedPost) userFeedBackFragment.getAdapter().getData().get(position);
                List<String> list = feedPost.getFeedImages();
                if (view != null) {
                    viewId = Integer.valueOf(view.getId());
                }
                // Image slots one to four map to preview start indexes 0 to 3. Tapping
                // user_feed_img_three opens the preview at index 2 of the post's full image list.
                if (viewId != null && viewId.intValue() == R.id.user_feed_img_one) {
                    PreviewActivity.Companion companion2 = PreviewActivity.Companion;
                    Context requireContext = userFeedBackFragment.requireContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    companion2.launch(requireContext, userFeedBackFragment.toStringArray(list), 0);
                    return;
                }
                if (viewId != null && viewId.intValue() == R.id.user_feed_img_two) {
                    PreviewActivity.Companion companion3 = PreviewActivity.Companion;
                    Context requireContext2 = userFeedBackFragment.requireContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                    companion3.launch(requireContext2, userFeedBackFragment.toStringArray(list), 1);
                    return;
                }
                if (viewId != null && viewId.intValue() == R.id.user_feed_img_three) {
                    PreviewActivity.Companion companion4 = PreviewActivity.Companion;
                    Context requireContext3 = userFeedBackFragment.requireContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
                    companion4.launch(requireContext3, userFeedBackFragment.toStringArray(list), 2);
                    return;
                }
                // Any other child id ends here without opening a preview.
                if (viewId == null || viewId.intValue() != R.id.user_feed_img_four) {
                    return;
                }
                PreviewActivity.Companion companion5 = PreviewActivity.Companion;
                Context requireContext4 = userFeedBackFragment.requireContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext()");
                companion5.launch(requireContext4, userFeedBackFragment.toStringArray(list), 3);
                return;
            // Kinds 2, 4 and 5 share this branch with every kind not listed, including 0, values
            // above 6 and negative values.
            case 2:
            case 4:
            case 5:
            default:
                ReadingPreferenceFragment readingPreferenceFragment = (ReadingPreferenceFragment) this.target;
                ReadingPreferenceFragment.Companion companion6 = ReadingPreferenceFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(readingPreferenceFragment, "this$0");
                // Only the preferred icon reacts. Clicks on other children of the row are ignored.
                if (view.getId() == R.id.iv_preferred) {
                    ((ReadingPreference) readingPreferenceFragment.getAdapter().getData().get(position)).setSelected(((ReadingPreference) readingPreferenceFragment.getAdapter().getData().get(position)).getSelected() == 0 ? 1 : notPreferred);
                    readingPreferenceFragment.getAdapter().notifyItemChanged(position);
                    return;
                }
                return;
            case 3:
                // Kind 3 tries to open the tapped item's action through the router and starts the
                // login screen only when openUrl returns false.
                PremiumListFragment premiumListFragment = (PremiumListFragment) this.target;
                int initialPage = PremiumListFragment.INITIAL_PAGE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(premiumListFragment, "this$0");
                UrlRouter urlRouter = new UrlRouter();
                Context requireContext5 = premiumListFragment.requireContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext5, "requireContext()");
                PremiumDetail premiumDetail = (PremiumDetail) premiumListFragment.adapter.getItem(position);
                // Throws if the adapter returns no item at this position.
                kotlin.jvm.internal.Intrinsics.checkNotNull(premiumDetail);
                if (!UrlRouter.openUrl(urlRouter, requireContext5, premiumDetail.getAction())) {
                    LoginActivity.Launcher launcher = LoginActivity.Launcher;
                    Context requireContext6 = premiumListFragment.requireContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext6, "requireContext()");
                    launcher.start(requireContext6);
                    return;
                }
                return;
            case 6:
                ((CommentsListDialog) this.target).getMAdapter().getOnItemChildClickListener().onItemChildClick(baseQuickAdapter, view, position);
                return;
        }
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Ignores kind. The target must be a SearchHintFragment whose mAdapter has already been
        // set.
        SearchHintFragment searchHintFragment = (SearchHintFragment) this.target;
        SearchHintFragment.Companion companion = SearchHintFragment.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchHintFragment, "this$0");
        BaseQuickAdapter baseQuickAdapter2 = searchHintFragment.mAdapter;
        // The helper throws UninitializedPropertyAccessException, so the throw after it is never
        // reached.
        if (baseQuickAdapter2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        // The tapped book supplies the id of the detail page to open.
        SearchBook searchBook = (SearchBook) baseQuickAdapter2.getData().get(position);
        String valueOf = String.valueOf(searchBook.getId());
        BaseQuickAdapter baseQuickAdapter3 = searchHintFragment.mAdapter;
        if (baseQuickAdapter3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        Iterable data = baseQuickAdapter3.getData();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(data, "mAdapter.data");
        // Builds one top-book entry per search result, in adapter order. Each entry uses the
        // cover's vertical image, or "" when the cover or that image is null, and fixed values 0f,
        // "0" and 0 for the other fields. collectionSizeOrDefault sizes the list from the data
        // when it is a collection, and uses 10 otherwise.
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(data, 10));
        for (SearchBook item : (Iterable<SearchBook>) data) {
            ImageInfo imageInfo = item.getCover();
            String vert;
            arrayList.add(new BookDetailTopBook((imageInfo == null || (vert = imageInfo.getVert()) == null) ? "" : vert, item.getId(), 0f, "0", 0));
        }
        // Bundles the tapped id with empty strings and lists and every search result, and stores
        // it under searchId before the activity is started.
        BookDetailViewPagerInfo bookDetailViewPagerInfo = new BookDetailViewPagerInfo(valueOf, "", new ArrayList<>(), new ArrayList<>(), arrayList);
        BookCache.INSTANCE.putBook(searchHintFragment.searchId, bookDetailViewPagerInfo);
        BookDetailActivity.navigator navigator = BookDetailActivity.navigator;
        Context requireContext = searchHintFragment.requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // searchId must be a decimal integer string. Anything else makes parseInt throw
        // NumberFormatException before navigation.
        navigator.start(requireContext, String.valueOf(searchBook.getId()), "search_explore", Integer.parseInt(searchHintFragment.searchId), "");
        // position is passed for both position arguments of the tracking call.
        SensorsAnalytics.INSTANCE.trackItemClick(position, position, searchHintFragment.searchId, "search_explore", null, String.valueOf(searchBook.getId()), null, null);
    }

    @Override // androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Ignores kind. Only the login_skip item does anything beyond tracking.
        LoginEmailVerifyCodeFragment loginEmailVerifyCodeFragment = (LoginEmailVerifyCodeFragment) this.target;
        LoginEmailVerifyCodeFragment.Companion companion = LoginEmailVerifyCodeFragment.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loginEmailVerifyCodeFragment, "this$0");
        if (menuItem.getItemId() == R.id.login_skip) {
            ViewBinding binding = loginEmailVerifyCodeFragment.binding;
            // Throws if the fragment's binding has already been cleared.
            kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
            // Hides the keyboard for the code field before the fragment is popped, while its view
            // still exists.
            InstallUtil.showKeyboard(((EmailVerifyBinding) binding).editEmailCode, false);
            loginEmailVerifyCodeFragment.requireActivity().getSupportFragmentManager().popBackStack();
            // onSuccess is optional and runs after the back stack has been popped.
            Function0<kotlin.Unit> onSuccess = loginEmailVerifyCodeFragment.getOnSuccess();
            if (onSuccess != null) {
                onSuccess.invoke();
            }
        }
        // Runs for every menu item, and returning true marks every click as handled.
        SensorsDataAutoTrackHelper.trackMenuItem(menuItem);
        return true;
    }

    @Override // elritix.io.component.widget.FlowLayout.FlowLayoutListener
    public void onChildClick(View view, View view2, int index) {
        ((SearchFilterLayout) this.target).onStatusClick(view2);
    }

    /**
     * Takes target first and kind second, the reverse of the field order.
     */
    public ViewEventHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
