/* Stand-in for the Polyv media SDK's IjkMediaPlayer (not on Maven Central/Debian/npm; a native ffmpeg-based player not
 * rebuilt here). Nothing is decoded, played or fetched: it keeps the source and play state and runs a play clock.
 * Callbacks are posted to the looper of the thread that created the player (the main looper if it has none), as
 * a real player does. prepareAsync on a local path that does not exist ends in onError(MEDIA_ERROR_UNKNOWN,
 * MEDIA_ERROR_IO), then onCompletion if onError returned false; otherwise onPrepared and onBufferingUpdate(100).
 * The duration is read for local files with the platform's MediaMetadataRetriever (0 = unknown, e.g. for URLs); with a
 * known duration the clock ends in onCompletion. */
package com.easefun.polyv.mediasdk.player;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;

public class IjkMediaPlayer implements IMediaPlayer {
    private final Handler handler;
    private final Runnable completeTask = this::complete;
    private String source;
    private int audioStreamType;
    private volatile boolean prepared, playing;
    private volatile long basePosition, startedAt;
    private long duration;
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;
    private OnErrorListener onErrorListener;

    public IjkMediaPlayer() {
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    /** Declared as the real one is; the source is only checked in prepareAsync. */
    @Override
    public void setDataSource(String path) throws IOException {
        source = path;
    }

    @Override
    public void prepareAsync() {
        boolean remote = source != null && source.contains("://") && !source.startsWith("file://");
        String localPath = source == null ? null : source.startsWith("file://") ? source.substring(7) : source;
        if (!remote && (localPath == null || !new File(localPath).exists())) {
            handler.post(() -> {
                if (onErrorListener == null || !onErrorListener.onError(this, MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_IO)) {
                    if (onCompletionListener != null) {
                        onCompletionListener.onCompletion(this);
                    }
                }
            });
            return;
        }
        duration = remote ? 0 : readDuration(localPath);
        handler.post(() -> {
            prepared = true;
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared(this);
            }
            if (onBufferingUpdateListener != null) {
                onBufferingUpdateListener.onBufferingUpdate(this, 100);
            }
        });
    }

    private static long readDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return d == null ? 0 : Long.parseLong(d);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void start() {
        if (prepared && !playing) {
            if (duration > 0 && basePosition >= duration) {
                basePosition = 0;
            }
            startedAt = SystemClock.uptimeMillis();
            playing = true;
            if (duration > 0) {
                handler.postDelayed(completeTask, duration - basePosition);
            }
        }
    }

    private void complete() {
        playing = false;
        basePosition = duration;
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion(this);
        }
    }

    @Override
    public void pause() {
        if (playing) {
            basePosition = getCurrentPosition();
            playing = false;
            handler.removeCallbacks(completeTask);
        }
    }

    @Override
    public void stop() {
        playing = false;
        prepared = false;
        basePosition = 0;
        handler.removeCallbacks(completeTask);
    }

    @Override
    public void release() {
        stop();
        handler.removeCallbacksAndMessages(null);
        onPreparedListener = null;
        onCompletionListener = null;
        onBufferingUpdateListener = null;
        onErrorListener = null;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public long getCurrentPosition() {
        long position = playing ? basePosition + SystemClock.uptimeMillis() - startedAt : basePosition;
        return duration > 0 ? Math.min(position, duration) : position;
    }

    @Override
    public void setAudioStreamType(int streamType) {
        audioStreamType = streamType;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener l) {
        onPreparedListener = l;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener l) {
        onCompletionListener = l;
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener l) {
        onBufferingUpdateListener = l;
    }

    @Override
    public void setOnErrorListener(OnErrorListener l) {
        onErrorListener = l;
    }
}
