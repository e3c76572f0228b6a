/*
 * Animation listener for the rate dialog's zoom. When the zoom ends, it resets the rating to face
 * 0 and posts the stepping runnable after 200 ms; start and repeat events are ignored.
 */
package permission.dialog;

import android.os.Handler;
import android.view.animation.Animation;

import com.hsalf.smilerating.SmileRating;

final class SmileAnimationListener implements Animation.AnimationListener {
    final SmileRating rating;
    final Handler handler;
    final Runnable task;
    SmileAnimationListener (SmileRating rating, Handler handler, Runnable task) {
        this.rating = rating;
        this.handler = handler;
        this.task = task;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Resetting first makes the runnable always start its walk from face 0.
        rating.setSelectedSmile(0);
        handler.postDelayed(task, 200);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
