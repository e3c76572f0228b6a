// Stand-in for the Spruce animation library (com.willowtreeapps.spruce).
package com.willowtreeapps.spruce;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.ViewGroup;

import com.willowtreeapps.spruce.sort.DefaultSort;

import java.util.ArrayList;
import java.util.List;

/** Entry animation of a ViewGroup's children. */
public class Spruce {

    /** Plays copies of the given animators on every child, staggered by the sort. */
    public static class SpruceBuilder {
        private final ViewGroup viewGroup;
        private DefaultSort sort = new DefaultSort(0);
        private Animator[] animators = new Animator[0];

        public SpruceBuilder(ViewGroup viewGroup) {
            this.viewGroup = viewGroup;
        }

        public SpruceBuilder sortWith(DefaultSort sort) {
            this.sort = sort;
            return this;
        }

        public SpruceBuilder animateWith(Animator... animators) {
            this.animators = animators;
            return this;
        }

        /** Starts the animation and returns it, so the caller can end or cancel it. */
        public Animator start() {
            List<Animator> all = new ArrayList<>();
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                for (Animator animator : animators) {
                    Animator copy = animator.clone();
                    copy.setTarget(viewGroup.getChildAt(i));
                    copy.setStartDelay(sort.getDelay(i));
                    all.add(copy);
                }
            }
            AnimatorSet set = new AnimatorSet();
            set.playTogether(all);
            set.start();
            return set;
        }
    }
}
