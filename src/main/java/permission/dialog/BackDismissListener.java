/*
 * Key listener for the progress dialog: Back closes whatever dialog DialogHelper currently holds,
 * and every key, Back or not, is reported as handled.
 */
package permission.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class BackDismissListener implements DialogInterface.OnKeyListener {
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK)
            DialogHelper.dialog.dismiss();
        return true;
    }
}
