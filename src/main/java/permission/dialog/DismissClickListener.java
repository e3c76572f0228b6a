package permission.dialog;

import android.view.View;

/**
 * Skip-button handler for the permission dialog: closes the shared dialog before handing the click
 * on.
 */
final class DismissClickListener implements View.OnClickListener {
    final View.OnClickListener delegate;
    DismissClickListener (View.OnClickListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onClick(View v) {
        // Reads the shared static field at click time, so it closes whichever permission dialog
        // was last shown.
        PermissionHelper.dialog.dismiss();
        delegate.onClick(v);
    }
}
