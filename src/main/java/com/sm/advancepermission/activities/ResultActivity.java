/*
 * Shows the outcome of a cleaning run. It reads the run's extras from the launching intent, picks
 * a message from the caller code and the item count, and flips the message in with an animation.
 * Back, the close icon and the done button all go through click(), which restarts MainActivity in
 * a fresh task. getCallBack supplies this activity as the listener, and its onComplete loads an
 * interstitial ad.
 */
package com.sm.advancepermission.activities;

import app.listener.CompletionListener;
import permission.dialog.ActivityUtils;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.sm.advancepermission.R;

public class ResultActivity extends BaseActivity implements CompletionListener {
    @BindView(R.id.tvAppClear)
    AppCompatTextView tvAppClear;
    @BindView(R.id.tvAppCount)
    AppCompatTextView tvAppCount;
    String totalJunkCleared;
    int flag;
    int listSize = 0;
    int happy = 0x1F60A;

    @Override
    protected CompletionListener getCallBack() {
        return this;
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBundle();
        Animation aniFade = AnimationUtils.loadAnimation(ResultActivity.this, R.anim.flip_left_in);
        // Stops any animation still running on the view, so the flip starts again from its first
        // frame.
        tvAppClear.clearAnimation();
        tvAppClear.startAnimation(aniFade);
    }

    private void click() {
        Intent i = new Intent(ResultActivity.this, MainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // CLEAR_TASK only takes effect together with NEW_TASK; the pair wipes the whole back stack
        // and makes MainActivity its only entry.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        navigateToDifferentScreen(i);
        finish();
    }

    @Override
    public void onBackPressed() {
        click();
    }

    private void getBundle() {
        Intent intent = getIntent();
        // With no extras at all, flag and listSize keep their defaults and setData is never
        // called, so the layout's own texts stay.
        if (intent.getExtras() != null) {
            totalJunkCleared = intent.getExtras().getString("data_cleared");
            flag = intent.getExtras().getInt("called_from");
            listSize = intent.getIntExtra("count", 0);
            setData();
        }
    }

    private void setData() {
        // Only caller codes 3 and 5 set any text; any other value leaves both views as they are. A
        // count of 0 picks the already-clean message. For example, flag 3 with count 4 shows the
        // released message and puts the data_cleared string into tvAppCount; that string is null
        // if the key was absent.
        switch (flag) {
            case 3:
                if (listSize == 0) {
                    tvAppClear.setText(String.format("%s%s !\n", getString(R.string.alredy_clean_msg), getEmojiByUnicode(happy)));
                } else {
                    tvAppClear.setText(String.format("%s%s !", getString(R.string.released_from_your_storage), getEmojiByUnicode(happy)));
                    tvAppCount.setText(totalJunkCleared);
                }
                break;
            case 5:
                if (listSize == 0) {
                    tvAppClear.setText(String.format("%s%s !\n", getString(R.string.alredy_empty_clean_msg), getEmojiByUnicode(happy)));
                } else {
                    tvAppClear.setText(String.format("%s%s !", getString(R.string.folder_clean_sucess_msg), getEmojiByUnicode(happy)));
                }
                break;
        }
    }

    public String getEmojiByUnicode(int unicode) {
        // A code point above 0xFFFF becomes two chars, a surrogate pair; an invalid code point
        // makes Character.toChars throw IllegalArgumentException.
        return new String(Character.toChars(unicode));
    }

    @OnClick({R.id.ivClose, R.id.tvDone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                click();
                break;
            case R.id.tvDone:
                click();
                break;
        }
    }

    @Override
    public void onComplete() {
        ActivityUtils.loadInterstitialAd(ResultActivity.this);
    }
}
