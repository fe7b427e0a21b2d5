/*
 * Handles a tap on a row of the language dialog's list. It moves the adapter's selected index to
 * the tapped row, redraws the old and new rows, and then passes the row position to the adapter's
 * listener.
 */
package app.framework.common.ui.language.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class LanguageItemClickListener implements View.OnClickListener {
    public final LanguageSelectDialog.LanguageAdapter adapter;
    public final LanguageSelectDialog.LanguageViewHolder holder;

    public LanguageItemClickListener(LanguageSelectDialog.LanguageAdapter languageAdapter, LanguageSelectDialog.LanguageViewHolder viewHolder) {
        this.adapter = languageAdapter;
        this.holder = viewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LanguageSelectDialog.LanguageAdapter languageAdapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.holder;
        // The position is read when the click happens, not captured at bind time, so it stays
        // correct after rows move. It can be RecyclerView.NO_POSITION (-1) if the holder is no
        // longer bound.
        int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
        int previousPosition = languageAdapter.getSelectedIndex();
        // Moves the selection and redraws both the new and the previously selected item
        if (previousPosition != bindingAdapterPosition) {
            languageAdapter.setSelectedIndex(bindingAdapterPosition);
            languageAdapter.notifyItemChanged(bindingAdapterPosition);
            languageAdapter.notifyItemChanged(previousPosition);
        }
        // The listener is called even when the tapped row was already selected, so tapping the
        // current language again still notifies it.
        languageAdapter.getListener().invoke(viewHolder.getBindingAdapterPosition());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
