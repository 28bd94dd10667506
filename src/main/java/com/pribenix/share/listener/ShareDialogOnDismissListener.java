package com.pribenix.share.listener;

import android.widget.PopupWindow;

/**
 * Told when the share panel closes; replaces the panel's own closing (which restores the dimmed
 * window), so the listener brings back whatever it needs.
 */
public interface ShareDialogOnDismissListener extends PopupWindow.OnDismissListener {
}
