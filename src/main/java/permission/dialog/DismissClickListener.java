package permission.dialog;

import android.app.Dialog;
import android.view.View;

/**
 * Skip-button handler for the permission dialog: closes its own dialog before handing the click
 * on.
 */
final class DismissClickListener implements View.OnClickListener {
    final Dialog dialog;
    final View.OnClickListener delegate;
    DismissClickListener (Dialog dialog, View.OnClickListener delegate) {
        this.dialog = dialog;
        this.delegate = delegate;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        delegate.onClick(v);
    }
}
