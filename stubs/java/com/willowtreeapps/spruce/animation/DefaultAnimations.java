// Stand-in for the Spruce animation library's DefaultAnimations (com.willowtreeapps.spruce).
package com.willowtreeapps.spruce.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

/** Ready-made child animators for Spruce. */
public class DefaultAnimations {

    /** Shrinks the view from 1.5 times its size to its normal size. */
    public static Animator shrinkAnimator(View view, long duration) {
        return ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1.5f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.5f, 1f))
                .setDuration(duration);
    }
}
