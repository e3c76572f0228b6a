package permission.dialog;

import android.view.View;

/**
 * Allow-button handler for the permission dialog: closes the shared dialog before handing the click
 * on.
 */
final class AllowClickListener implements View.OnClickListener {
    final View.OnClickListener delegate;
    AllowClickListener (View.OnClickListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onClick(View v) {
        PermissionHelper.hideDialog();
        delegate.onClick(v);
    }
}
