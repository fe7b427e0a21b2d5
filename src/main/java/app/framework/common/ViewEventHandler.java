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
import model.CombinedResult;
import app.model.FeedPost;
import app.model.ImageInfo;
import app.model.PremiumDetail;
import app.ui.binding.EmailVerifyBinding;
import viewbinding.Binding;
import preference.PreferenceItem;
import resource.Resource;
import resource.ResourceState;

import com.airbnb.epoxy.l0_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.firebase.encoders.EncodingException;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.elritix.common.transform.ExceptionTransform;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import navigation.UrlRouter;

import elritix.io.component.widget.FlowLayout;

import group.deny.app.analytics.SensorsAnalytics;
import group.deny.app.util.KeyboardUtil;

import functions.Function0;
import functions.Function1;
import functions.Function3;

import com.ficcaopop.com.R;

import reactive.Function;
import reactive.TriFunction;
import reactive.ValueConsumer;

import sync.SyncGuard;

import transport.UploadBackend;
import logging.Logger;
import response.ParsedResponse;
import response.ResponseParser;
import scheduling.PendingWorkInitializer;
import runtime.BackendContext;

/**
 * One handler type serves many callback interfaces. The method that is called, together with kind,
 * decides what target must be; a mismatch fails with ClassCastException at the cast.
 */
public final class ViewEventHandler implements ActivityResultCallback, BaseQuickAdapter.OnItemChildClickListener, Toolbar.OnMenuItemClickListener, Function, TriFunction, BaseQuickAdapter.OnItemClickListener, FlowLayout.FlowLayoutListener, SyncGuard.ActionListener, ValueConsumer {
    /**
     * Each method reads kind its own way. The same number can pick unrelated branches in different
     * methods.
     */
    public final int kind;

    public final Object target;

    @Override // sync.SyncGuard.ActionListener
    public Object runBatch() {
        // Ignores kind. target must be a PendingWorkInitializer, and every active context is
        // scheduled with the same argument 1.
        PendingWorkInitializer initializer = (PendingWorkInitializer) this.target;
        for (BackendContext backendContext : initializer.store.activeContexts()) {
            initializer.scheduler.schedule(backendContext, 1);
        }
        return null;
    }

    @Override // reactive.ValueConsumer
    public void accept(Object obj) {
        // Kinds 0 to 14 all forward obj unchanged to a Function1 target. Any other kind ignores
        // obj and treats target as the email bind fragment.
        switch (this.kind) {
            case 0:
                Function1 function1 = (Function1) this.target;
                SearchResultFragment.Companion companion = SearchResultFragment.Companion;
                l0_2.j(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 1:
                Function1 function12 = (Function1) this.target;
                l0_2.j(function12, "$tmp0");
                function12.invoke(obj);
                return;
            case 2:
                Function1 function13 = (Function1) this.target;
                l0_2.j(function13, "$tmp0");
                function13.invoke(obj);
                return;
            case 3:
                Function1 function14 = (Function1) this.target;
                int changeEmailInitialValue = ChangeEmailFragment.INITIAL_VALUE;
                l0_2.j(function14, "$tmp0");
                function14.invoke(obj);
                return;
            case 4:
                Function1 function15 = (Function1) this.target;
                l0_2.j(function15, "$tmp0");
                function15.invoke(obj);
                return;
            case 5:
                Function1 function16 = (Function1) this.target;
                int resetPwdInitialValue = ResetPwdFragment.INITIAL_VALUE;
                l0_2.j(function16, "$tmp0");
                function16.invoke(obj);
                return;
            case 6:
                Function1 function17 = (Function1) this.target;
                l0_2.j(function17, "$tmp0");
                function17.invoke(obj);
                return;
            case 7:
                Function1 function18 = (Function1) this.target;
                ExceptionTransform exceptionTransform = ExceptionTransform.instance;
                l0_2.j(function18, "$tmp0");
                function18.invoke(obj);
                return;
            case 8:
                Function1 function19 = (Function1) this.target;
                l0_2.j(function19, "$tmp0");
                function19.invoke(obj);
                return;
            case 9:
                Function1 function110 = (Function1) this.target;
                l0_2.j(function110, "$tmp0");
                function110.invoke(obj);
                return;
            case 10:
                Function1 function111 = (Function1) this.target;
                l0_2.j(function111, "$tmp0");
                function111.invoke(obj);
                return;
            case 11:
                Function1 function112 = (Function1) this.target;
                l0_2.j(function112, "$tmp0");
                function112.invoke(obj);
                return;
            case 12:
                Function1 function113 = (Function1) this.target;
                l0_2.j(function113, "$tmp0");
                function113.invoke(obj);
                return;
            case 13:
                Function1 function114 = (Function1) this.target;
                l0_2.j(function114, "$tmp0");
                function114.invoke(obj);
                return;
            case 14:
                Function1 function115 = (Function1) this.target;
                l0_2.j(function115, "$tmp0");
                function115.invoke(obj);
                return;
            default:
                BindEmailOrForgotPwdFragment bindEmailOrForgotPwdFragment = (BindEmailOrForgotPwdFragment) this.target;
                BindEmailOrForgotPwdFragment.Companion companion2 = BindEmailOrForgotPwdFragment.companion;
                l0_2.j(bindEmailOrForgotPwdFragment, "this$0");
                com.facebook.appevents.j_2.D(bindEmailOrForgotPwdFragment.requireContext(), bindEmailOrForgotPwdFragment.getString(R.string.email_bind_success));
                // Closes the whole hosting activity, not just this fragment.
                bindEmailOrForgotPwdFragment.requireActivity().finish();
                return;
        }
    }

    @Override // reactive.Function
    public Object apply(Object obj) throws IOException {
        // Kind 4 turns a ranking load error into a Resource. Every other kind performs an upload
        // request.
        switch (this.kind) {
            case 4:
                RankingViewModel rankingViewModel = (RankingViewModel) this.target;
                Throwable th = (Throwable) obj;
                l0_2.j(rankingViewModel, "this$0");
                l0_2.j(th, "it");
                int currentPage = rankingViewModel.page;
                // Steps the page back on failure but never below 1, so page 3 becomes 2 and page 1
                // stays 1.
                if (currentPage > 1) {
                    rankingViewModel.page = currentPage - 1;
                }
                int code = com.facebook.internal.f_2.x(th).getCode();
                String desc = androidx.appcompat.widget.n_2.f(th, "desc");
                // The error is returned as a value, so the stream carries an Error state instead
                // of terminating.
                return new Resource(new ResourceState.Error(code, desc));
            default:
                UploadBackend uploadBackend = (UploadBackend) this.target;
                UploadBackend.Request request = (UploadBackend.Request) obj;
                Objects.requireNonNull(uploadBackend);
                Logger.debug("Making request to: %s", request.url);
                // A new connection is opened for every request; none is reused here.
                HttpURLConnection httpURLConnection = (HttpURLConnection) request.url.openConnection();
                // Connect timeout is fixed at 30 s, while the read timeout comes from the backend.
                httpURLConnection.setConnectTimeout(30000);
                httpURLConnection.setReadTimeout(uploadBackend.readTimeout);
                httpURLConnection.setDoOutput(true);
                // Redirects are not followed. 301, 302 and 307 are handed back to the caller with
                // their Location below.
                httpURLConnection.setInstanceFollowRedirects(false);
                httpURLConnection.setRequestMethod("POST");
                httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.6"));
                // Must match the GZIPOutputStream wrapping the body below.
                httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                httpURLConnection.setRequestProperty("Content-Type", "application/json");
                httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                String apiKey = request.apiKey;
                // The key header is sent only when the request carries one.
                if (apiKey != null) {
                    httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
                }
                // Only failures while sending the body are mapped to error responses.
                try (OutputStream outputStream = httpURLConnection.getOutputStream();
                     GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
                    uploadBackend.encoder.encode(request.body, new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)));
                } catch (ConnectException | UnknownHostException e) {
                    Logger.error("CctTransportBackend");
                    return new UploadBackend.Response(500, null, 0L);
                } catch (EncodingException | IOException e) {
                    Logger.error("CctTransportBackend");
                    return new UploadBackend.Response(400, null, 0L);
                }
                // Errors from here on are not caught and leave apply as IOException.
                int responseCode = httpURLConnection.getResponseCode();
                Logger.debug("Status Code: %d", Integer.valueOf(responseCode));
                Logger.debugTag("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
                Logger.debugTag("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
                if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                    String headerField = httpURLConnection.getHeaderField("Location");
                    return new UploadBackend.Response(responseCode, new URL(headerField), 0L);
                }
                // Any other non-200 status returns only its code. The body is not read.
                if (responseCode != 200) {
                    return new UploadBackend.Response(responseCode, null, 0L);
                }
                try (InputStream inputStream = httpURLConnection.getInputStream();
                     InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
                    // Only nextRequestMillis is taken from the parsed body.
                    return new UploadBackend.Response(responseCode, null, ((ParsedResponse) ResponseParser.parse(new BufferedReader(new InputStreamReader(responseStream)))).nextRequestMillis);
                }
        }
    }

    @Override // reactive.TriFunction
    public Object apply(Object obj, Object obj2, Object obj3) {
        // Ignores kind. The Function3 result is cast to CombinedResult, and any other type throws
        // ClassCastException.
        Function3 function3 = (Function3) this.target;
        l0_2.j(function3, "$tmp0");
        return (CombinedResult) function3.invoke(obj, obj2, obj3);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        BaseFragment baseFragment = (BaseFragment) this.target;
        ActivityResult activityResult = (ActivityResult) obj;
        int noRequestCode = BaseFragment.NO_REQUEST_CODE;
        l0_2.j(baseFragment, "this$0");
        // The stored requestCode is passed before it is cleared, so this callback still sees the
        // code from the launch that produced the result.
        baseFragment.onLoginResult(activityResult.d, baseFragment.requestCode, activityResult.c);
        // Cleared to -1 so a later result does not carry this code.
        baseFragment.requestCode = -1;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        int currentKind = this.kind;
        int notPreferred = 0;
        Integer viewId = null;
        switch (currentKind) {
            case 1:
                UserFeedBackFragment userFeedBackFragment = (UserFeedBackFragment) this.target;
                UserFeedBackFragment.Companion companion = UserFeedBackFragment.companion;
                l0_2.j(userFeedBackFragment, "this$0");
                FeedPost feedPost = (FeedPost) userFeedBackFragment.adapter.getData().get(position);
                List<String> list = feedPost.feedImages;
                // With a null view no id matches and nothing opens.
                if (view != null) {
                    viewId = Integer.valueOf(view.getId());
                }
                // The four image views open the full image list at start index 0, 1, 2 or 3
                // respectively.
                if (viewId != null && viewId.intValue() == R.id.user_feed_img_one) {
                    PreviewActivity.Companion companion2 = PreviewActivity.companion;
                    Context requireContext = userFeedBackFragment.requireContext();
                    l0_2.i(requireContext, "requireContext()");
                    companion2.launch(requireContext, userFeedBackFragment.toStringArray(list), 0);
                    return;
                }
                if (viewId != null && viewId.intValue() == R.id.user_feed_img_two) {
                    PreviewActivity.Companion companion3 = PreviewActivity.companion;
                    Context requireContext2 = userFeedBackFragment.requireContext();
                    l0_2.i(requireContext2, "requireContext()");
                    companion3.launch(requireContext2, userFeedBackFragment.toStringArray(list), 1);
                    return;
                }
                if (viewId != null && viewId.intValue() == R.id.user_feed_img_three) {
                    PreviewActivity.Companion companion4 = PreviewActivity.companion;
                    Context requireContext3 = userFeedBackFragment.requireContext();
                    l0_2.i(requireContext3, "requireContext()");
                    companion4.launch(requireContext3, userFeedBackFragment.toStringArray(list), 2);
                    return;
                }
                if (viewId == null || viewId.intValue() != R.id.user_feed_img_four) {
                    return;
                }
                PreviewActivity.Companion companion5 = PreviewActivity.companion;
                Context requireContext4 = userFeedBackFragment.requireContext();
                l0_2.i(requireContext4, "requireContext()");
                companion5.launch(requireContext4, userFeedBackFragment.toStringArray(list), 3);
                return;
            case 2:
            case 4:
            case 5:
            // Kinds 2, 4, 5 and any unlisted kind all land here.
            default:
                ReadingPreferenceFragment readingPreferenceFragment = (ReadingPreferenceFragment) this.target;
                ReadingPreferenceFragment.Companion companion6 = ReadingPreferenceFragment.Companion;
                l0_2.j(readingPreferenceFragment, "this$0");
                if (view.getId() == R.id.iv_preferred) {
                    ((PreferenceItem) readingPreferenceFragment.getAdapter().getData().get(position)).preferred = ((PreferenceItem) readingPreferenceFragment.getAdapter().getData().get(position)).preferred == 0 ? 1 : notPreferred;
                    // Only the changed row is rebound.
                    readingPreferenceFragment.getAdapter().notifyItemChanged(position);
                    return;
                }
                return;
            case 3:
                PremiumListFragment premiumListFragment = (PremiumListFragment) this.target;
                int initialPage = PremiumListFragment.INITIAL_PAGE;
                l0_2.j(premiumListFragment, "this$0");
                UrlRouter urlRouter = new UrlRouter();
                Context requireContext5 = premiumListFragment.requireContext();
                l0_2.i(requireContext5, "requireContext()");
                PremiumDetail premiumDetail = (PremiumDetail) premiumListFragment.adapter.getItem(position);
                l0_2.g(premiumDetail);
                // When the router cannot open the entry's link, the login screen is started
                // instead.
                if (!UrlRouter.openUrl$default(urlRouter, requireContext5, premiumDetail.link, null, null, 12)) {
                    LoginActivity.Launcher launcher = LoginActivity.launcher;
                    Context requireContext6 = premiumListFragment.requireContext();
                    l0_2.i(requireContext6, "requireContext()");
                    launcher.start(requireContext6);
                    return;
                }
                return;
            case 6:
                // Handling is left entirely to the dialog.
                CommentsListDialog.handleItemChildClick((CommentsListDialog) this.target, baseQuickAdapter, view, position);
                return;
        }
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Ignores kind. target must be a SearchHintFragment.
        SearchHintFragment searchHintFragment = (SearchHintFragment) this.target;
        SearchHintFragment.Companion companion = SearchHintFragment.companion;
        l0_2.j(searchHintFragment, "this$0");
        BaseQuickAdapter baseQuickAdapter2 = searchHintFragment.adapter;
        // A null adapter ends the click with an exception before any navigation.
        if (baseQuickAdapter2 == null) {
            l0_2.A("mAdapter");
            throw null;
        }
        SearchBook searchBook = (SearchBook) baseQuickAdapter2.getData().get(position);
        String valueOf = String.valueOf(searchBook.bookId);
        BaseQuickAdapter baseQuickAdapter3 = searchHintFragment.adapter;
        if (baseQuickAdapter3 == null) {
            l0_2.A("mAdapter");
            throw null;
        }
        Iterable data = baseQuickAdapter3.getData();
        l0_2.i(data, "mAdapter.data");
        // One top-book entry per row in adapter order, so the clicked position indexes the same
        // book. A missing cover or vert becomes "".
        ArrayList arrayList = new ArrayList(kotlin.collections.o_2.v0(data, 10));
        for (SearchBook item : (Iterable<SearchBook>) data) {
            ImageInfo imageInfo = item.cover;
            String vert;
            arrayList.add(new BookDetailTopBook((imageInfo == null || (vert = imageInfo.vert) == null) ? "" : vert, item.bookId, 28));
        }
        BookDetailViewPagerInfo bookDetailViewPagerInfo = new BookDetailViewPagerInfo(valueOf, arrayList, 14);
        // Cached under searchId before the detail screen starts.
        BookCache.instance.putBook(searchHintFragment.searchId, bookDetailViewPagerInfo);
        BookDetailActivity.Navigator navigator = BookDetailActivity.navigator;
        Context requireContext = searchHintFragment.requireContext();
        l0_2.i(requireContext, "requireContext()");
        // searchId must parse as an int, otherwise NumberFormatException is thrown after the cache
        // write.
        BookDetailActivity.Navigator.start$default(requireContext, String.valueOf(searchBook.bookId), "search_explore", Integer.parseInt(searchHintFragment.searchId), 16);
        // The same position is passed for both position arguments.
        SensorsAnalytics.trackItemClick(position, position, searchHintFragment.searchId, "search_explore", String.valueOf(searchBook.bookId), 192);
    }

    @Override // androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
    public boolean onMenuItemClick(MenuItem menuItem) {
        LoginEmailVerifyCodeFragment loginEmailVerifyCodeFragment = (LoginEmailVerifyCodeFragment) this.target;
        LoginEmailVerifyCodeFragment.Companion companion = LoginEmailVerifyCodeFragment.companion;
        l0_2.j(loginEmailVerifyCodeFragment, "this$0");
        // Only the skip item acts, but every item is still tracked and reported as handled.
        if (menuItem.getItemId() == R.id.login_skip) {
            Binding binding = loginEmailVerifyCodeFragment.binding;
            l0_2.g(binding);
            // The keyboard is hidden before the fragment is popped off the back stack.
            KeyboardUtil.setVisible(((EmailVerifyBinding) binding).codeInput, false);
            loginEmailVerifyCodeFragment.requireActivity().getSupportFragmentManager().U();
            Function0<kotlin.m_2> onSuccess = loginEmailVerifyCodeFragment.onSuccess;
            // onSuccess is optional. Without it skipping only pops the fragment.
            if (onSuccess != null) {
                onSuccess.invoke();
            }
        }
        SensorsDataAutoTrackHelper.trackMenuItem(menuItem);
        return true;
    }

    @Override // elritix.io.component.widget.FlowLayout.FlowLayoutListener
    public void onChildClick(View view, View view2, int index) {
        // Only the clicked child reaches the layout. The parent and index are dropped.
        SearchFilterLayout.onStatusClick((SearchFilterLayout) this.target, view2);
    }

    /**
     * Argument order is target first, then kind.
     */
    public ViewEventHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
