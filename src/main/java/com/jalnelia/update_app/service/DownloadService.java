/*
 * Downloads an update apk in the background, then opens the installer, posts a tap-to-install
 * notification or only reports the file. Callers use bindService(), which starts and binds the
 * service and keeps the binding in static fields. The DownloadBinder creates a Task, and each
 * HttpManager callback is checked against the task field, so only the latest task reaches its
 * DownloadCallback.
 */
package com.jalnelia.update_app.service;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.os.Process;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.jalnelia.update_app.HttpManager;
import com.jalnelia.update_app.UpdateAppBean;
import com.jalnelia.update_app.utils.AppUpdateUtils;
import com.jalnelia.update_app.utils.UpdateAppHttpUtil;

import java.io.File;
import java.util.List;

/**
 * 后台下载安装包. Bound through bindService(); the DownloadBinder starts or stops one download at a
 * time, reports it to a DownloadCallback on the main thread and shows its progress as a
 * notification. Once done (finished, failed or stopped) it unbinds and stops itself.
 */
public class DownloadService extends Service {
    private static final String CHANNEL_ID = "app_update";
    /**
     * Progress uses this id and the install prompt uses NOTIFY_ID + 1, so clearing progress leaves
     * the install prompt shown.
     */
    private static final int NOTIFY_ID = 0x0A9D;

    /**
     * Static so the binding made in bindService() can be released from finishService() in the
     * running instance; they hold only the last successful binding.
     */
    private static Context boundContext;
    private static ServiceConnection boundConnection;

    private final DownloadBinder binder = new DownloadBinder();
    private NotificationManager notificationManager;
    private Task task;

    /**
     * Starts the service and binds it; the connection receives the DownloadBinder.
     */
    public static void bindService(Context context, ServiceConnection connection) {
        // Drops any earlier binding first, so at most one connection is kept. startService keeps
        // the service running after the unbind until stopSelf.
        unbind();
        Intent intent = new Intent(context, DownloadService.class);
        context.startService(intent);
        // Stored only when binding succeeded, so unbind() never releases a connection that was
        // never bound.
        if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            boundContext = context;
            boundConnection = connection;
        }
    }

    private static void unbind() {
        if (boundContext != null && boundConnection != null) {
            try {
                boundContext.unbindService(boundConnection);
            } catch (IllegalArgumentException ignored) {
                // already unbound
            }
        }
        // Cleared even when unbinding threw, so a stale connection is not tried again.
        boundContext = null;
        boundConnection = null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26; LOW importance shows progress without
        // sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
            notificationManager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "应用更新", NotificationManager.IMPORTANCE_LOW));
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // Cancels the request of a running task when the service is destroyed; its callback is not
        // told.
        if (task != null) {
            task.cancel();
            task = null;
        }
        super.onDestroy();
    }

    public interface DownloadCallback {
        void onStart();

        /**
         * @param progress fraction done, 0..1
         * @param totalSize size of the file in bytes
         */
        void onProgress(float progress, long totalSize);

        void setMax(long total);

        /**
         * @return true to have the apk installed (see onInstallAppAndAppOnForeground)
         */
        boolean onFinish(File file);

        void onError(String msg);

        /**
         * Asked when the download finished while the app is in the foreground.
         *
         * @return true to open the installer now; false leaves it to the caller
         */
        boolean onInstallAppAndAppOnForeground(File file);
    }

    public class DownloadBinder extends Binder {

        public void start(UpdateAppBean bean, DownloadCallback callback) {
            // Only one download at a time: the old request is cancelled. Once task points to the
            // new one, any late callbacks from the old one fail current() and are dropped. run()
            // is called right away.
            if (task != null) {
                task.cancel();
            }
            task = new Task(bean, callback);
            task.run();
        }

        /**
         * Cancels the running download; its callback gets onError(msg).
         */
        public void stop(String msg) {
            if (task != null) {
                Task current = task;
                // The field is cleared before cancel so any callback the cancel triggers fails
                // current(); the error is then reported here with the caller's message.
                // finishService runs even when no task was running.
                task = null;
                current.cancel();
                current.callback.onError(msg);
            }
            finishService();
        }
    }

    private void finishService() {
        if (notificationManager != null) {
            notificationManager.cancel(NOTIFY_ID);
        }
        unbind();
        stopSelf();
    }

    private String appName() {
        CharSequence label = getApplicationInfo().loadLabel(getPackageManager());
        // A null label gives an empty title.
        return label == null ? "" : label.toString();
    }

    /**
     * Posts or replaces the ongoing progress notification; setOnlyAlertOnce keeps repeated updates
     * silent.
     */
    private void notifyProgress(int percent) {
        if (notificationManager == null) return;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(appName())
                .setContentText("正在下载新版本 " + percent + "%")
                .setProgress(100, percent, false)
                .setOngoing(true)
                .setOnlyAlertOnce(true);
        notificationManager.notify(NOTIFY_ID, builder.build());
    }

    private void notifyInstall(File file) {
        if (notificationManager == null) return;
        // FLAG_IMMUTABLE is added from API 23 on, where it exists; older releases get only
        // FLAG_UPDATE_CURRENT.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT
                | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        PendingIntent install = PendingIntent.getActivity(this, 0,
                AppUpdateUtils.getInstallAppIntent(this, file), flags);
        // Tapping it launches the installer intent, and setAutoCancel removes the notification at
        // that point.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setContentTitle(appName())
                .setContentText("新版本下载完成，点击安装")
                .setContentIntent(install)
                .setAutoCancel(true);
        notificationManager.notify(NOTIFY_ID + 1, builder.build());
    }

    private boolean isAppOnForeground() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) return false;
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // Looks for this process's own pid and returns true only for IMPORTANCE_FOREGROUND; a
            // null list or a missing pid gives false.
            if (info.pid == Process.myPid()) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /**
     * Uses the bean's path when it is non-empty, else the app's external Downloads folder, else a
     * folder named update in internal files when the external one is null.
     */
    private File targetDir(UpdateAppBean bean) {
        if (!TextUtils.isEmpty(bean.getTargetPath())) {
            return new File(bean.getTargetPath());
        }
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        return dir != null ? dir : new File(getFilesDir(), "update");
    }

    /**
     * Keeps the url's last path segment when it ends in .apk, compared in lower case, so App.APK
     * keeps its name as is. Anything else, such as a last segment of download, saves as the
     * package name plus .apk.
     */
    private String fileName(String url) {
        String path = android.net.Uri.parse(url).getLastPathSegment();
        if (path != null && path.toLowerCase().endsWith(".apk")) {
            return path;
        }
        return getPackageName() + ".apk";
    }

    /**
     * One download; its callbacks are dropped once it is no longer the service's task.
     */
    private class Task implements HttpManager.FileCallback {
        final UpdateAppBean bean;
        final DownloadCallback callback;
        final HttpManager httpManager;
        /**
         * -1 means no size reported yet, so the first onProgress with a real total calls setMax.
         */
        private long max = -1;
        private int lastPercent = -1;

        Task(UpdateAppBean bean, DownloadCallback callback) {
            this.bean = bean;
            this.callback = callback;
            // A bean without an HttpManager falls back to UpdateAppHttpUtil.
            this.httpManager = bean.getHttpManager() != null ? bean.getHttpManager() : new UpdateAppHttpUtil();
        }

        void run() {
            String url = bean.getApkFileUrl();
            // An empty url fails at once without any request: the task is dropped, the callback
            // gets 下载地址为空 and the service finishes.
            if (TextUtils.isEmpty(url)) {
                task = null;
                callback.onError("下载地址为空");
                finishService();
                return;
            }
            httpManager.download(url, targetDir(bean).getAbsolutePath(), fileName(url), this);
        }

        void cancel() {
            httpManager.cancelRequest();
        }

        private boolean current() {
            return task == this;
        }

        @Override
        public void onBefore() {
            if (!current()) return;
            callback.onStart();
            notifyProgress(0);
        }

        @Override
        public void onProgress(float progress, long total) {
            if (!current()) return;
            // setMax is sent only when the total changes.
            if (total != max) {
                max = total;
                callback.setMax(total);
            }
            callback.onProgress(progress, total);
            // Rounds to a whole percent, so 0.456 gives 46; the notification is rebuilt only when
            // that number changes, which means at most 101 updates per download.
            int percent = Math.round(progress * 100);
            if (percent != lastPercent) {
                lastPercent = percent;
                notifyProgress(percent);
            }
        }

        @Override
        public void onResponse(File file) {
            if (!current()) return;
            // Clears task first so a second onResponse or onError from this request is ignored.
            task = null;
            if (notificationManager != null) {
                notificationManager.cancel(NOTIFY_ID);
            }
            // If onFinish returns false, there is no install step at all. In the foreground the
            // callback decides whether to open the installer now; in the background a
            // tap-to-install notification is posted instead.
            if (callback.onFinish(file)) {
                if (isAppOnForeground()) {
                    if (callback.onInstallAppAndAppOnForeground(file)) {
                        AppUpdateUtils.installApp(DownloadService.this, file);
                    }
                } else {
                    notifyInstall(file);
                }
            }
            finishService();
        }

        @Override
        public void onError(String error) {
            if (!current()) return;
            // Same order as onResponse: drop the task, report, then finish.
            task = null;
            callback.onError(error);
            finishService();
        }
    }
}
