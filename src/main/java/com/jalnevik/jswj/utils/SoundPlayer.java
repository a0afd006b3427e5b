/*
 * Loads up to three game sound effects into one SoundPool and plays them on request. The
 * constructor loads each raw resource once and keeps the returned sound id in a final field. A
 * resource id of 0 is stored as sound id 0, and play skips id 0, so a missing effect is simply
 * silent. stop pauses every active stream, and release frees the pool.
 */
package com.jalnevik.jswj.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import androidx.annotation.RawRes;

/**
 * 游戏音效：按键、开始、得分三种，资源id为0的不加载
 * 是否播放由调用方按开关判断
 */
public class SoundPlayer {

    private final SoundPool soundPool;

    private final int keySound;

    private final int startSound;

    private final int scoreSound;

    public SoundPlayer(Context context, @RawRes int key, @RawRes int start, @RawRes int score) {
        // At most three streams play at once, using game usage and the sonification content type.
        soundPool = new SoundPool.Builder()
                .setMaxStreams(3)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_GAME)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build())
                .build();
        keySound = load(context, key);
        startSound = load(context, start);
        scoreSound = load(context, score);
    }

    private int load(Context context, int resId) {
        // SoundPool.load is asynchronous, so a play issued before loading finishes may make no
        // sound.
        return resId == 0 ? 0 : soundPool.load(context, resId, 1);
    }

    private void play(int soundId) {
        if (soundId != 0) {
            // Full volume on both channels, priority 1, no loop (0) and normal rate (1).
            soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
        }
    }

    public void playKey() {
        play(keySound);
    }

    public void playStart() {
        play(startSound);
    }

    public void playScore() {
        play(scoreSound);
    }

    /**
     * 停止正在播放的音效
     */
    public void stop() {
        // autoPause pauses every active stream of this pool.
        soundPool.autoPause();
    }

    public void release() {
        soundPool.release();
    }

    // 同名方法
    public void play() { playKey(); }
    /**
     * Each of these forwards to playKey, playStart or playScore.
     */
    public void playKeySound() { playKey(); }
    public void playClick() { playKey(); }
    public void playBid() { playKey(); }
    public void playExtra() { playStart(); }
    public void playLose() { playStart(); }
    public void playScoreSound() { playScore(); }
    public void playWin() { playScore(); }
}
