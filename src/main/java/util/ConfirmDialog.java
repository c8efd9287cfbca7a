/*
 * Builds a two-button confirmation dialog from strings kept in its arguments bundle. It reports
 * the button pressed to the host activity's onDialogResult, together with the tag. Create it
 * through newInstance, because onCreateDialog reads every value back from getArguments.
 */
package util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import ui.BaseActivity;

/** Asks a yes/no question; the answer goes to the activity's onDialogResult with the tag. */
public class ConfirmDialog extends DialogFragment {
    /**
     * The strings travel in the arguments bundle rather than in fields, so they survive when the
     * system recreates the fragment.
     */
    public static ConfirmDialog newInstance(String title, String message, String yes, String no, String tag) {
        Bundle arguments = new Bundle();
        arguments.putString("title", title);
        arguments.putString("message", message);
        arguments.putString("yes", yes);
        arguments.putString("no", no);
        arguments.putString("tag", tag);
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast makes any host that is not a BaseActivity fail with ClassCastException when the
        // dialog is built.
        BaseActivity activity = (BaseActivity) getActivity();
        Bundle arguments = getArguments();
        // Read once here so that both button lambdas report the same tag.
        String tag = arguments.getString("tag");
        return new AlertDialog.Builder(activity)
                .setTitle(arguments.getString("title"))
                .setMessage(arguments.getString("message"))
                .setPositiveButton(arguments.getString("yes"), (dialog, which) -> activity.onDialogResult(true, tag))
                .setNegativeButton(arguments.getString("no"), (dialog, which) -> activity.onDialogResult(false, tag))
                .create();
    }
}
