/*
 * Plays one audio source at a time from a network URL or a file path through a single shared
 * IjkMediaPlayer, reached with getAudioPlayer. Each play call releases any earlier player, builds
 * a new one with this object as its listener, and prepares it asynchronously. onPrepared then
 * starts playback, reports state 1 and starts a polling thread that passes the current position to
 * the position listener about once a second. Every state change goes through doPlayStateListener.
 * stop and onCompletion end the polling loop and release the player, so start and pause do nothing
 * until another play call.
 */
package com.lanretor.video.audio.player;

import android.media.AudioManager;

import com.easefun.polyv.mediasdk.player.IMediaPlayer;
import com.easefun.polyv.mediasdk.player.IjkMediaPlayer;

import java.io.IOException;

/**
 * 播放器
 */
public class AudioPlayer implements IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnCompletionListener{
    /**
     * Created on the first getAudioPlayer call and shared by every caller after that.
     */
    private static AudioPlayer adioPlayer;
    private IjkMediaPlayer mMediaPlayer;
    //-1:停止状态，1：正在播放；2：暂停播放；3：停止播放；4：播放完成；
    private int PLAY_STATE = -1;

    /**
     * 获取播放状态
     */
    public int getPlayState() {
        return PLAY_STATE;
    }

    /**
     * Volatile so the polling loop sees the null written by stop or onCompletion on another
     * thread. The loop keeps running only while this field still refers to its own thread.
     */
    private volatile Thread mPlayerThread = null;

    /**
     * @Description 实时获取播放的当前位置
     * 每隔1秒钟获取一次，直到本线程不再是当前的位置线程
     */
    private class PlayerRunable implements Runnable {
        public void run() {
            // Setting the field to null or to a different thread ends this loop after its current
            // sleep.
            while (mPlayerThread == Thread.currentThread()) {
                try {
                    // The player is read on every pass, so after a new play call the same thread
                    // polls the new player.
                    if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                        long currentPosition = mMediaPlayer.getCurrentPosition();
                        if (onCurrentPositionListener != null) {
                            onCurrentPositionListener.onCurrentPosition(currentPosition);
                        }
                    }
                    // The thread sleeps whether or not audio is playing, so a paused player is
                    // still polled but reports nothing.
                    Thread.sleep(1000);

                } catch (Exception e) {
                    // Any exception, including an interrupt during sleep, is printed and the loop
                    // goes on.
                    e.printStackTrace();
                }
            }
        }
    }

    private OnCurrentPositionListener onCurrentPositionListener;
    public interface OnCurrentPositionListener{
        void onCurrentPosition(long position);
    }
    public void setOnCurrentPositionListener(OnCurrentPositionListener onCurrentPositionListener) {
        this.onCurrentPositionListener = onCurrentPositionListener;
    }

    private  OnPLayStateListener onPLayStateListener;
    public interface OnPLayStateListener{
        void onPLayState(int playState);
    }
    public void setOnPLayStateListener(OnPLayStateListener onPLayStateListener) {
        this.onPLayStateListener = onPLayStateListener;
    }


    /**
     * The second null check inside the lock keeps two threads that both saw null from each
     * creating an instance.
     */
    public static AudioPlayer getAudioPlayer() {
        if (adioPlayer == null) {
            synchronized (AudioPlayer.class) {
                if (adioPlayer == null) {
                    adioPlayer = new AudioPlayer();
                }
            }
        }
        return adioPlayer;
    }

    public IjkMediaPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    /**
     * 初始化播放器
     */
    private void initPlayer() {
        // Releasing the old player first means a new play call cuts off whatever was playing or
        // preparing.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mMediaPlayer = new IjkMediaPlayer();
        // STREAM_MUSIC routes the output through the media volume stream.
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mMediaPlayer.setOnBufferingUpdateListener(this);
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnErrorListener(this);
        mMediaPlayer.setOnCompletionListener(this);
    }

    public void playWithUrl(String musicUrl) {
        initPlayer();
        try {
            //播放网络文件,网络路径
            mMediaPlayer.setDataSource(musicUrl);
            // Returns before the source is ready; playback begins later in onPrepared.
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            // The state is set directly, so the state listener is not told of this failure, and
            // the new unprepared player stays in mMediaPlayer.
            PLAY_STATE = -1;
        }
    }

    public void playWithFilePath(String mp3FilePath) {
        initPlayer();
        try {
            mMediaPlayer.setDataSource(mp3FilePath);
            // Uses the same path as playWithUrl, with a local file path as the source.
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            PLAY_STATE = -1;
        }
    }

    /**
     * 停止播放
     */
    public void stop() {
        // Clearing this field ends the polling thread's loop.
        if (mPlayerThread != null) {
            mPlayerThread = null;
        }
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            // The stopped state (3) is reported whether audio was playing, paused or preparing.
            doPlayStateListener(3);
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        // Asks the runtime for a collection after the player is released.
        System.gc();
    }

    @Override
    public void onCompletion(IMediaPlayer mediaPlayer) {
        // The same teardown as stop, but the reported state is 4 (finished).
        if (mPlayerThread != null) {
            mPlayerThread = null;
        }
        doPlayStateListener(4);
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        System.gc();
    }

    /**
     *  @param playState -1:停止状态，1：正在播放；2：暂停播放；3：停止播放；4：播放完成；
     */
    private void doPlayStateListener(int playState) {
        // The field is set before the listener runs, so a listener that calls getPlayState sees
        // the new value.
        PLAY_STATE = playState;
        if (onPLayStateListener != null) {
            onPLayStateListener.onPLayState(playState);
        }
    }

    /**
     * 暂停播放
     */
    public void pause() {
        // Only a playing player is paused, so a second pause call reports nothing.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            doPlayStateListener(2);
        }
    }

    /**
     * 开始播放
     */
    public void start() {
        // Resumes a player that is not currently playing and reports state 1.
        if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
            doPlayStateListener(1);
        }
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        // Reports state -1 and returns false.
        doPlayStateListener(-1);
        return false;
    }

    @Override
    public void onPrepared(IMediaPlayer mediaPlayer) {
        if (mMediaPlayer != null) {
            // Playback starts automatically once preparation completes.
            mMediaPlayer.start();
            doPlayStateListener(1);
        }
        // A thread is created only when none is running, so preparing again while one is active
        // keeps the existing thread.
        if (mPlayerThread == null) {
            mPlayerThread = new Thread(new PlayerRunable());
            mPlayerThread.start();
        }
    }

    /**
     * Buffering progress is ignored.
     */
    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int i) {

    }
}
