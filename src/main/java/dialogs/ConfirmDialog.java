package dialogs;

import androidx.fragment.app.DialogFragment;

/**
 * A yes/no dialog that hands its answer to listener. Only what its callers use was recovered:
 * the listener and the marker value the shared click dispatcher reads.
 */
public class ConfirmDialog extends DialogFragment {
    public static final int DEFAULT_VALUE = 0;

    public ConfirmListener listener;

    public interface ConfirmListener {
        void onConfirm(boolean confirmed);
    }
}
