/*
 * Handles taps in the chapter list drawer. A tap on the chapter already shown only tracks the tap.
 * Any other tap closes the drawer, then either loads the chapter or, for a VIP chapter while the
 * store status is not positive, shows a sign-in dialog. Every path ends with the same Sensors Data
 * list tracking call.
 */
package app.framework.common.ui.reader;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

import app.framework.common.injection.RepositoryProvider;

import app.ui.binding.ReaderBinding;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.model.Chapter;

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
        ChapterIndexAdapter chapterIndexAdapter = readerFragment.getMAdapter();
        // Reading the adapter before it has been set throws an uninitialized property exception.
        if (chapterIndexAdapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        Chapter item = chapterIndexAdapter.getItem(position);
        // Chapters are compared by id, so picking the current chapter again neither closes the
        // drawer nor reloads.
        if (item.getId() == readerFragment.getViewModel().getMCurrentChapter().getId()) {
            SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
            return;
        }
        ((ReaderBinding) readerFragment.binding).drawerLayout.closeDrawers();
        // Loads when the chapter is not VIP (vip other than 1) or the store status is above 0. For
        // example vip 1 with status 0 shows the dialog, while vip 1 with status 2 loads.
        if (item.getVip() != 1 || RepositoryProvider.INSTANCE.getStoreStatus() > 0) {
            readerFragment.setLoading(true);
            // The pending chapter id is recorded and loading shown before the request is made;
            // getCurrentChapter gets the chapter id, 0L and false.
            readerFragment.pendingChapterId = item.getId();
            readerFragment.getViewModel().getCurrentChapter(item.getId(), 0L, false);
            SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(readerFragment.requireContext());
        builder.setMessage("Please Sign In.");
        // ReaderDialogClickListener with type 1 handles Sign In; Cancel has no listener, so it
        // only closes the dialog.
        builder.setPositiveButton("Sign In", new ReaderDialogClickListener(readerFragment, 1));
        builder.setNegativeButton("Cancel", null);
        builder.create().show();
        SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
    }
}
