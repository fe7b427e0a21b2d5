package app.framework.common.ui.reader;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

import app.framework.common.injection.RepositoryProvider;

import app.ui.binding.ReaderBinding;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.model.Chapter;

/**
 * Chapter list click. It switches chapters, or prompts sign-in for a locked chapter.
 */
public final class FragmentItemClickListener implements AdapterView.OnItemClickListener {
    public final ReaderFragment fragment;

    public FragmentItemClickListener(ReaderFragment readerFragment) {
        this.fragment = readerFragment;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        ReaderFragment readerFragment = this.fragment;
        ReaderFragment.Companion companion = ReaderFragment.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(readerFragment, "this$0");
        ChapterIndexAdapter chapterIndexAdapter = readerFragment.mAdapter;
        if (chapterIndexAdapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        Chapter item = chapterIndexAdapter.getItem(position);
        // Tapping the chapter already open does nothing beyond tracking.
        if (item.id == readerFragment.getViewModel().getCurrentChapter().id) {
            SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
            return;
        }
        ((ReaderBinding) readerFragment.binding).drawerLayout.b();
        // A chapter loads when it is not VIP (vip != 1) or the store status is above 0. Otherwise
        // a sign-in prompt is shown.
        if (item.vip != 1 || RepositoryProvider.getStoreStatus() > 0) {
            readerFragment.setLoading(true);
            // The loading flag and pending chapter id are set before the load is requested.
            readerFragment.pendingChapterId = item.id;
            readerFragment.getViewModel().loadCurrentChapter(item.id, 0L, false);
            SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(readerFragment.requireContext());
        builder.a.f = "Please Sign In.";
        builder.f("Sign In", new ReaderDialogClickListener(readerFragment, 1));
        builder.d("Cancel", null);
        builder.a().show();
        // Every exit path reports the item click to tracking.
        SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
    }
}
