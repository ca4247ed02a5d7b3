/*
 * Streams the update file on a background thread and reports progress to the UI thread. download
 * runs the OkHttp call synchronously and writes the body to the save path in 8 KB chunks. It posts
 * a UI update only when the whole percentage changes. On success it posts the installer launch and
 * finish; an HTTP error or I/O failure posts a toast and finish.
 */
package com.lanretor.sunupdate;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.garnonex.examination.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载新版本 (dialog-themed activity): downloads CheckVersion.updateUrl to Config.saveFilePath with a progress
 * bar, then hands the APK to the installer and closes.
 */
public class DownLoadDialog extends Activity {

    private ProgressBar pbDownload;
    private TextView tvProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_dialog);
        // The download keeps running until it ends, so a touch outside does not close the window.
        setFinishOnTouchOutside(false);
        pbDownload = findViewById(R.id.pb_download);
        tvProgress = findViewById(R.id.tv_download_progress);
        // A separate thread is needed because execute blocks, and Android refuses network calls on
        // the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                download();
            }
        }).start();
    }

    private void download() {
        Request request = new Request.Builder().url(CheckVersion.updateUrl).build();
        // try-with-resources closes the response, and with it the body stream, on every path.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                // Throwing here sends a non-2xx reply down the same failure path as a network
                // error.
                throw new IOException("HTTP " + response.code());
            }
            ResponseBody body = response.body();
            long total = body.contentLength();
            long sum = 0;
            // Starting at -1 makes the first chunk post an update even while progress is still 0.
            int shown = -1;
            try (InputStream in = body.byteStream();
                 OutputStream out = new FileOutputStream(new File(Config.saveFilePath))) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    sum += len;
                    // The length is unknown (-1) for a chunked answer: the bar then stays at 0.
                    final int progress = total > 0 ? (int) (sum * 100 / total) : 0;
                    // Only changes of the whole percentage are posted, so a 10 MB file read in 8
                    // KB chunks posts about 100 updates instead of about 1280.
                    if (progress != shown) {
                        shown = progress;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                pbDownload.setProgress(progress);
                                tvProgress.setText(progress + "%");
                            }
                        });
                    }
                }
            }
            // The install is posted only after the inner try has closed the output stream, so the
            // installer sees the complete file.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    InstallApkUtils.installAPK(DownLoadDialog.this);
                    finish();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(DownLoadDialog.this, "下载失败", Toast.LENGTH_SHORT).show();
                    finish();
                }
            });
        }
    }
}
