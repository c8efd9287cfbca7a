package util;

import android.app.AlertDialog;

import androidx.fragment.app.l0_2;

import ui.BaseActivity;

/** Asks a yes/no question; the answer goes to the activity's onDialogResult with the tag. */
public class ConfirmDialog {
    private final String title, message, yes, no, tag;

    private ConfirmDialog(String title, String message, String yes, String no, String tag) {
        this.title = title;
        this.message = message;
        this.yes = yes;
        this.no = no;
        this.tag = tag;
    }

    public static ConfirmDialog newInstance(String title, String message, String yes, String no, String tag) {
        return new ConfirmDialog(title, message, yes, no, tag);
    }

    /** Shows the dialog in the manager's activity. */
    public void O(l0_2 fm, String dialogTag) {
        BaseActivity activity = (BaseActivity) fm.activity;
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(yes, (dialog, which) -> activity.onDialogResult(true, tag))
                .setNegativeButton(no, (dialog, which) -> activity.onDialogResult(false, tag))
                .show();
    }
}
