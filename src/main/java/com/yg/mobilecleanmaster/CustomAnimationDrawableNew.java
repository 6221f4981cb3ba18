/*
 * Copies the source drawable's frames, durations and one-shot setting at construction; start()
 * plays them and posts onAnimationFinish on the Handler after the summed frame time.
 */
package com.yg.mobilecleanmaster;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;

/**
 * Plays the frames of another AnimationDrawable and calls onAnimationFinish once the last frame's
 * time is up.
 */
public abstract class CustomAnimationDrawableNew extends AnimationDrawable {

    Handler mAnimationHandler = new Handler();

    public CustomAnimationDrawableNew(AnimationDrawable aniDrawable) {
        for (int i = 0; i < aniDrawable.getNumberOfFrames(); i++) {
            addFrame(aniDrawable.getFrame(i), aniDrawable.getDuration(i));
        }
        setOneShot(aniDrawable.isOneShot());
    }

    @Override
    public void start() {
        super.start();
        // Example: frames of 100, 100 and 200 ms post the callback at 400 ms; a looping drawable
        // still gets one call, after its first pass.
        int totalDuration = 0;
        for (int i = 0; i < getNumberOfFrames(); i++) {
            totalDuration += getDuration(i);
        }
        mAnimationHandler.postDelayed(new Runnable() {
            public void run() {
                onAnimationFinish();
            }
        }, totalDuration);
    }

    abstract void onAnimationFinish();
}
