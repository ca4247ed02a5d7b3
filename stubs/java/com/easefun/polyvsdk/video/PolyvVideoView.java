/* Stand-in for the Polyv VOD SDK's PolyvVideoView (not on Maven Central/Debian/npm; the SDK is a video player/renderer
 * not rebuilt here). Nothing is decoded, drawn or fetched: it keeps the source and the play state, runs a play clock,
 * and calls the app's listeners where a player would. All callbacks are posted to the main looper (asynchronous, as in
 * a real player). The duration is unknown (0) except for a local file/content URI whose length the platform's
 * MediaMetadataRetriever can read; with a known duration the clock completes at the end, and seekTo(duration) while
 * playing completes at once. The status listener is kept but never called (the status codes come from the service). */
package com.easefun.polyvsdk.video;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class PolyvVideoView extends PolyvVideoViewListenerEvent {
    private static final int ERROR = -1, IDLE = 0, PREPARING = 1, PREPARED = 2, PLAYING = 3, PAUSED = 4, COMPLETED = 5;
    /** Last position per source, used by setAutoContinue(true); dropped when a source plays to the end. */
    private static final Map<String, Integer> lastPositions = new HashMap<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable completeTask = this::complete;
    private String source;
    private int bitRate;
    private int state = IDLE;
    private int duration;
    private long basePosition, startedAt;
    private boolean autoContinue, pausedByStop;
    private boolean openAd, openTeaser, openQuestion, openSRT, openPreload, openMarquee;
    private int preloadCount;
    private ProgressBar bufferingIndicator;
    private PolyvBaseMediaController mediaController;

    public PolyvVideoView(Context context) {
        this(context, null);
    }

    public PolyvVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolyvVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setVid(String vid, int bitRate, boolean mustFromLocal) {
        release();
        source = vid;
        this.bitRate = bitRate;
        if (TextUtils.isEmpty(vid)) {
            fail(PolyvPlayErrorReason.VID_EMPTY);
        } else if (mustFromLocal) {
            fail(PolyvPlayErrorReason.NOT_LOCAL_VIDEO); // this stand-in never downloads anything
        } else {
            prepare();
        }
    }

    public void setVideoURI(Uri uri) {
        release();
        source = uri.toString();
        String scheme = uri.getScheme();
        boolean isFile = scheme == null || "file".equals(scheme);
        String path = uri.getPath();
        if (isFile && (path == null || !new File(path).exists())) {
            fail(PolyvPlayErrorReason.LOCAL_FILE_NOT_FOUND);
            return;
        }
        if (isFile || "content".equals(scheme)) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(getContext(), uri);
                String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                duration = d == null ? 0 : Integer.parseInt(d);
            } catch (RuntimeException e) {
                duration = 0;
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }
        prepare();
    }

    private void prepare() {
        state = PREPARING;
        showIndicator(true);
        handler.post(() -> {
            state = PREPARED;
            showIndicator(false);
            Integer last = autoContinue ? lastPositions.get(source) : null;
            basePosition = last == null ? 0 : clamp(last);
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared();
            }
            start();
        });
    }

    private void fail(int reason) {
        state = ERROR;
        showIndicator(false);
        handler.post(() -> {
            if (onVideoPlayErrorListener != null) {
                onVideoPlayErrorListener.onVideoPlayError(reason);
            }
        });
    }

    private void complete() {
        handler.removeCallbacks(completeTask);
        basePosition = duration;
        state = COMPLETED;
        lastPositions.remove(source);
        handler.post(() -> {
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion();
            }
        });
    }

    private void showIndicator(boolean show) {
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    private int clamp(long position) {
        if (position < 0) {
            return 0;
        }
        return (int) (duration > 0 && position > duration ? duration : position);
    }

    private void runClock() {
        startedAt = SystemClock.uptimeMillis();
        handler.removeCallbacks(completeTask);
        if (duration > 0) {
            handler.postDelayed(completeTask, duration - basePosition);
        }
    }

    public void start() {
        if (state == PREPARED || state == PAUSED || state == COMPLETED) {
            if (state == COMPLETED && duration > 0 && basePosition >= duration) {
                basePosition = 0;
            }
            state = PLAYING;
            pausedByStop = false;
            runClock();
        }
    }

    public void pause() {
        if (state == PLAYING) {
            basePosition = getCurrentPosition();
            state = PAUSED;
            handler.removeCallbacks(completeTask);
        }
    }

    public boolean isPlaying() {
        return state == PLAYING;
    }

    public void seekTo(int position) {
        if (!isInPlaybackState()) {
            return;
        }
        basePosition = clamp(position);
        if (state == PLAYING) {
            if (duration > 0 && basePosition >= duration) {
                complete();
            } else {
                runClock();
            }
        }
    }

    public int getCurrentPosition() {
        long position = basePosition;
        if (state == PLAYING) {
            position += SystemClock.uptimeMillis() - startedAt;
        }
        return clamp(position);
    }

    public int getDuration() {
        return duration;
    }

    public boolean isInPlaybackState() {
        return state >= PREPARED;
    }

    public boolean isCompletedState() {
        return state == COMPLETED;
    }

    /** Ended by an error rather than by reaching the end. */
    public boolean isExceptionCompleted() {
        return state == ERROR;
    }

    /** Pauses when playing; returns whether it was playing, for onActivityResume. */
    public boolean onActivityStop() {
        boolean wasPlaying = isPlaying();
        pause();
        pausedByStop = wasPlaying;
        return wasPlaying;
    }

    public void onActivityResume() {
        if (pausedByStop && state == PAUSED) {
            start();
        }
    }

    /** Stops the current source (its position is kept for auto-continue); listeners stay registered. */
    public void release() {
        handler.removeCallbacksAndMessages(null);
        if (source != null && (state == PLAYING || state == PAUSED || state == PREPARED)) {
            lastPositions.put(source, getCurrentPosition());
        }
        state = IDLE;
        source = null;
        basePosition = 0;
        duration = 0;
        pausedByStop = false;
        showIndicator(false);
    }

    public void destroy() {
        release();
        clearListeners();
        bufferingIndicator = null;
        mediaController = null;
    }

    public void setMediaController(PolyvBaseMediaController controller) {
        mediaController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
        }
    }

    public void setPlayerBufferingIndicator(ProgressBar indicator) {
        bufferingIndicator = indicator;
    }

    public void setAutoContinue(boolean autoContinue) {
        this.autoContinue = autoContinue;
    }

    // Feature switches: accepted and kept; ads, teasers, questions, subtitles, preloading and marquee need the service.
    public void setOpenAd(boolean open) {
        openAd = open;
    }

    public void setOpenTeaser(boolean open) {
        openTeaser = open;
    }

    public void setOpenQuestion(boolean open) {
        openQuestion = open;
    }

    public void setOpenSRT(boolean open) {
        openSRT = open;
    }

    public void setOpenPreload(boolean open, int count) {
        openPreload = open;
        preloadCount = count;
    }

    public void setOpenMarquee(boolean open) {
        openMarquee = open;
    }

    /** Music stream volume as 0-100. */
    public int getVolume() {
        AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return max <= 0 ? 0 : Math.round(am.getStreamVolume(AudioManager.STREAM_MUSIC) * 100f / max);
    }

    public void setVolume(int volume) {
        AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        am.setStreamVolume(AudioManager.STREAM_MUSIC, Math.round(Math.max(0, Math.min(100, volume)) * max / 100f), 0);
    }

    /** The activity window's brightness as 0-100; the system setting while the window has none of its own. */
    public int getBrightness(Activity activity) {
        float b = activity.getWindow().getAttributes().screenBrightness;
        if (b >= 0) {
            return Math.round(b * 100);
        }
        int system = Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        return Math.round(system * 100f / 255);
    }

    public void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = Math.max(0, Math.min(100, brightness)) / 100f;
        activity.getWindow().setAttributes(lp);
    }
}
