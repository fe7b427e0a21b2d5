package sharing;

import com.facebook.share.internal.g_2;

/**
 * Declares no members of its own; all behaviour is inherited.
 */
public final class ShareDialogCompat extends g_2 {}
