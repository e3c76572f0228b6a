// Stand-in for the SmileRating library's rating view (com.hsalf.smilerating).
package com.hsalf.smilerating;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of five tappable smileys (0 worst to 4 best); a tap selects one and tells the listener.
 */
public class SmileRating extends LinearLayout {

    /** Told when the user taps a smiley. */
    public interface OnSmileySelectionListener {
        void onSmileySelected(int smiley, boolean reselected);
    }

    private static final String[] FACES = {">:(", ":(", ":|", ":)", ":D"};
    private int selected = -1;
    private OnSmileySelectionListener listener;

    public SmileRating(Context context) {
        this(context, null);
    }

    public SmileRating(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < FACES.length; i++) {
            final int smiley = i;
            TextView face = new TextView(context);
            face.setText(FACES[i]);
            face.setTextSize(24);
            face.setGravity(Gravity.CENTER);
            face.setOnClickListener(v -> {
                boolean reselected = selected == smiley;
                setSelectedSmile(smiley);
                if (listener != null) {
                    listener.onSmileySelected(smiley, reselected);
                }
            });
            addView(face, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        setSelectedSmile(-1);
    }

    public int getSelectedSmile() {
        return selected;
    }

    /** Highlights the given smiley without telling the listener; -1 selects none. */
    public void setSelectedSmile(int smiley) {
        selected = smiley;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setAlpha(i == smiley ? 1f : 0.4f);
        }
    }

    public void setOnSmileySelectionListener(OnSmileySelectionListener listener) {
        this.listener = listener;
    }
}
