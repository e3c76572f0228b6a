/*
 * Runnable that walks a smiley rating from face 0 up to face 4, one step per 200 ms on the given
 * handler, and then shows the hidden layout. From face 0 it takes five runs: four that advance and
 * repost, then one at face 4 that stops and reveals the layout. When started by
 * SmileAnimationListener, the runs fall 200, 400, 600, 800 and 1000 ms after the animation ends.
 */
package permission.dialog;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.hsalf.smilerating.SmileRating;

final class SmileSelectionRunnable implements Runnable {
    final SmileRating rating;
    final Handler handler;
    final LinearLayout layout;
    SmileSelectionRunnable (SmileRating rating, Handler handler, LinearLayout layout) {
        this.rating = rating;
        this.handler = handler;
        this.layout = layout;
    }

    // Steps the selected smiley up one at a time, then reveals the rate layout
    @Override
    public void run() {
        // A value outside 0 to 4 matches no case, so the walk ends without reposting or revealing
        // the layout.
        switch (rating.getSelectedSmile()) {
            case 0:
                rating.setSelectedSmile(1);
                handler.postDelayed(this, 200);
                break;
            case 1:
                rating.setSelectedSmile(2);
                handler.postDelayed(this, 200);
                break;
            case 2:
                rating.setSelectedSmile(3);
                handler.postDelayed(this, 200);
                break;
            case 3:
                rating.setSelectedSmile(4);
                handler.postDelayed(this, 200);
                break;
            case 4:
                // Drops any other pending post of this runnable before revealing the layout, so
                // the walk does not restart.
                handler.removeCallbacks(this);
                layout.setVisibility(View.VISIBLE);
                break;
        }
    }
}
