/*
 * Click listener that just closes the dialog it was built with; showNoInternetDialog uses it for
 * its close icon.
 */
package permission.dialog;

import android.app.Dialog;
import android.view.View;

final class DialogDismissListener implements View.OnClickListener {
    final Dialog dialog;
    DialogDismissListener (Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
