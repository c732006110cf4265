/*
 * Runs text GET and POST requests and file downloads on one shared OkHttp client, and hands every
 * result to the given callback on the main thread through post. asyncGet and asyncPost build a
 * request and pass it to enqueueText. download streams the body into a temporary file, reports
 * progress and then renames the file. Each request stores its Call in the call field, which is
 * what cancelRequest cancels, so only the latest request can be cancelled. An invalid address is
 * reported through onError without any network call.
 */
package com.jalnelia.update_app.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.jalnelia.update_app.HttpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * HttpManager on OkHttp. Requests run on OkHttp's threads; every callback is delivered on the main
 * thread. One instance runs one request at a time for cancelRequest().
 */
public class UpdateAppHttpUtil implements HttpManager {
    /**
     * The transient fields stay out of serialization. post recreates mainHandler whenever it is
     * null.
     */
    private static final long serialVersionUID = 1L;
    private static OkHttpClient client;

    private transient Call call;
    private transient Handler mainHandler;

    /**
     * Builds the single client lazily under the class lock, so all instances share it: 15 s
     * connect timeout and 30 s read timeout.
     */
    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    /**
     * Every callback passes through here, so callbacks run on the main looper in the order they
     * were posted; a download's onBefore therefore always comes before its onError or onResponse.
     */
    private void post(Runnable runnable) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }

    @Override
    public void asyncGet(String url, Map<String, String> params, Callback callBack) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        // HttpUrl.parse returns null for anything that is not an http or https URL; the error is
        // posted instead of thrown.
        if (httpUrl == null) {
            post(() -> callBack.onError("地址无效: " + url));
            return;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // The builder percent-encodes each parameter and appends it in the map's iteration
                // order.
                builder.addQueryParameter(e.getKey(), e.getValue());
            }
        }
        enqueueText(new Request.Builder().url(builder.build()).get().build(), callBack);
    }

    @Override
    public void asyncPost(String url, Map<String, String> params, Callback callBack) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // FormBody does not take null values, so a null value is sent as an empty field.
                form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
        }
        Request request;
        try {
            // Request.Builder.url throws IllegalArgumentException for an address it cannot parse,
            // and that becomes an onError.
            request = new Request.Builder().url(url).post(form.build()).build();
        } catch (IllegalArgumentException e) {
            post(() -> callBack.onError("地址无效: " + url));
            return;
        }
        enqueueText(request, callBack);
    }

    private void enqueueText(Request request, final Callback callBack) {
        // Overwrites call, so a later cancelRequest targets this request.
        call = client().newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call c, @NonNull IOException e) {
                // getMessage can be null, and String.valueOf turns that into the text "null".
                post(() -> callBack.onError(String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(@NonNull Call c, @NonNull Response response) throws IOException {
                // The whole body is read on OkHttp's thread and closed by try-with-resources. For
                // a status outside 200..299 the text is dropped and only the code is reported; for
                // example, 404 gives an error that contains (404).
                try (ResponseBody body = response.body()) {
                    final String text = body == null ? "" : body.string();
                    if (response.isSuccessful()) {
                        post(() -> callBack.onResponse(text));
                    } else {
                        post(() -> callBack.onError("请求失败(" + response.code() + ")"));
                    }
                } catch (IOException e) {
                    post(() -> callBack.onError(String.valueOf(e.getMessage())));
                }
            }
        });
    }

    /**
     * Saves the url into targetFileMoudle/targetFilename through a ".tmp" file, so a broken
     * download never leaves a half apk under the final name. Progress is a fraction of total.
     */
    @Override
    public void download(String url, String targetFileMoudle, String targetFilename, final FileCallback fileCallback) {
        // onBefore is posted before the address is checked, so an invalid address gives onBefore
        // and then onError.
        post(fileCallback::onBefore);
        final Request request;
        try {
            request = new Request.Builder().url(url).get().build();
        } catch (IllegalArgumentException e) {
            post(() -> fileCallback.onError("下载地址无效"));
            return;
        }
        final File dir = new File(targetFileMoudle);
        final File target = new File(dir, targetFilename);
        // Bytes go to name.tmp in the same directory, and the final name appears only after the
        // copy is complete.
        final File temp = new File(dir, targetFilename + ".tmp");
        call = client().newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call c, @NonNull IOException e) {
                // A cancelled call also ends here, and isCanceled decides which message is sent.
                post(() -> fileCallback.onError(c.isCanceled() ? "下载已取消" : "下载失败，请检查网络"));
            }

            @Override
            public void onResponse(@NonNull Call c, @NonNull Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        post(() -> fileCallback.onError("下载失败(" + response.code() + ")"));
                        return;
                    }
                    // Creates the directory on first use. If that fails, the IOException path
                    // below deletes the temp file and reports the error.
                    if (!dir.isDirectory() && !dir.mkdirs()) {
                        throw new IOException("cannot create " + dir);
                    }
                    // contentLength is -1 when the server sends no length, and then no progress is
                    // reported during the copy.
                    final long total = body.contentLength();
                    long done = 0;
                    int lastPercent = -1;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            if (total > 0) {
                                // Progress is posted only when the whole percent changes, roughly
                                // once per percent. With total 1,000,000, a first read of 8192
                                // bytes gives percent 0, which differs from -1, so progress
                                // 0.008192 is posted.
                                int percent = (int) (done * 100 / total);
                                if (percent != lastPercent) {
                                    lastPercent = percent;
                                    final float progress = done / (float) total;
                                    post(() -> fileCallback.onProgress(progress, total));
                                }
                            }
                        }
                    }
                    // && binds tighter than ||. If an old target exists and cannot be deleted, the
                    // rename is skipped and the error is raised; otherwise a failed rename raises
                    // it.
                    if (target.exists() && !target.delete() || !temp.renameTo(target)) {
                        throw new IOException("cannot write " + target);
                    }
                    // With an unknown length, the only progress report is 1 together with the
                    // final file size.
                    if (total <= 0) {
                        final long size = target.length();
                        post(() -> fileCallback.onProgress(1f, size));
                    }
                    post(() -> fileCallback.onResponse(target));
                } catch (IOException e) {
                    //noinspection ResultOfMethodCallIgnored
                    temp.delete();
                    // A read broken off by cancelRequest also lands here, after its partial temp
                    // file has been deleted.
                    post(() -> fileCallback.onError(c.isCanceled() ? "下载已取消" : "下载失败"));
                }
            }
        });
    }

    @Override
    public void cancelRequest() {
        // Only the most recent call is cancelled, and clearing the field makes a second cancel do
        // nothing.
        if (call != null) {
            call.cancel();
            call = null;
        }
    }
}
