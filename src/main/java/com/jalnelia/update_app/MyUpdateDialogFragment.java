/*
 * Shows an app-update prompt and runs the APK download and install from it. setData must supply
 * the version, notes, URL and force flag before onActivityCreated, where initData wires the
 * buttons and checks preferences for an APK already downloaded from the same URL. Tapping update
 * asks for storage permission, then either installs that file or builds an UpdateAppBean, binds
 * DownloadService and, once connected, starts the download through its binder. Download callbacks
 * move the progress bar and, on finish, save the file path with the update URL so a later dialog
 * can offer install directly. Whether updateFile is null decides between download mode and install
 * mode.
 */
package com.jalnelia.update_app;

import android.Manifest;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.gson.reflect.TypeToken;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.jalnelia.base.preference.PreferencesUtil;
import com.jalnelia.base.utils.ToastHelper;
import com.jalnelia.custom.view.ScrollTextView;
import com.jalnelia.update_app.bean.UpdateUrlAndPath;
import com.jalnelia.update_app.service.DownloadService;
import com.jalnelia.update_app.utils.AppUpdateUtils;
import com.jalnelia.update_app.utils.UpdateAppHttpUtil;

import io.reactivex.functions.Consumer;

import java.io.File;

public class MyUpdateDialogFragment extends DialogFragment {
    private TextView tv_title;
    private ScrollTextView tv_content;
    private TextView tv_update;
    private TextView tv_version;
    private ProgressBar pb_progress;
    private ImageView iv_close;
    private UpdateAppBean updateAppBean;
    /**
     * Set through setData; when true the close button is hidden, leaving the dialog with no close
     * control of its own.
     */
    boolean force;
    private String versionStr;
    private String contentStr;
    /**
     * The download URL, and also the value a saved APK path must match before it is reused.
     */
    private String updateUrl;

    /**
     * Set only once the service has connected and a download has started; cancelDownloadService
     * uses it to stop that download.
     */
    private DownloadService.DownloadBinder mDownloadBinder;

    public static final String TIPS = "请授权访问存储空间权限，否则App无法更新";
    /**
     * Non-null once an APK for updateUrl is known to exist, either from preferences or from a
     * finished download. It switches the button to install mode and turns cancelDownloadService
     * into a no-op.
     */
    private File updateFile;

    /**
     * The values live only in fields, so this must be called on the instance before it is shown.
     * It returns this so it can be chained after newInstance().
     */
    public MyUpdateDialogFragment setData(boolean force, String versionStr, String contentStr, String updateUrl) {
        this.force = force;
        this.versionStr = versionStr;
        this.contentStr = contentStr;
        this.updateUrl = updateUrl;
        return this;
    }

    public static MyUpdateDialogFragment newInstance() {
        return new MyUpdateDialogFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.UpdateAppDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_app_update, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData relies on the views that initView found during onViewCreated, which has already
        // run by this point.
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initData() {
        if(force) {
            iv_close.setVisibility(View.GONE);
        }
        // The dialog is never cancelable by back press or outside touch, forced or not; here only
        // the close button or the install path dismiss it.
        setCancelable(false);
        // Must run before initUpdateButton below, which picks the button mode from updateFile.
        initUpdateFilePath();
        tv_content.setText(contentStr);
        tv_version.setText("V" + versionStr);
        // Stops a download still in progress before closing; a finished download is left alone.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDownloadService();
                dismiss();
            }
        });
        tv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Permission is requested on every tap. A grant either starts a download and swaps
                // the button for the progress bar, or, with a ready APK, dismisses the dialog and
                // launches the installer.
                new RxPermissions(getActivity())
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    if(updateFile == null) {
                                        startUpdate(updateUrl);
                                        tv_update.setVisibility(View.GONE);
                                        pb_progress.setVisibility(View.VISIBLE);
                                    }else{
                                        dismiss();
                                        AppUpdateUtils.installApp(getContext(), updateFile);
                                    }
                                } else {
                                    ToastHelper.showShortToast(TIPS);
                                }
                            }
                        });
            }
        });

        initUpdateButton();
    }

    private void initUpdateFilePath() {
        UpdateUrlAndPath urlAndPath = (UpdateUrlAndPath) PreferencesUtil.getInstance().getAppStatusObject("download_update_apk_path", "", new TypeToken<UpdateUrlAndPath>(){}.getType());
        // Reuse needs every condition: both saved fields non-empty, the saved URL equal to the
        // current updateUrl, and the file still on disk. For example, a saved download from an
        // older version's URL is ignored, and the new one downloads again.
        if(urlAndPath != null && !TextUtils.isEmpty(urlAndPath.getDownloadPath()) && !TextUtils.isEmpty(urlAndPath.getUpdateUrl()) && urlAndPath.getUpdateUrl().equals(updateUrl) && new File(urlAndPath.getDownloadPath()).exists()) {
            updateFile = new File(urlAndPath.getDownloadPath());
        }
    }

    /**
     * Resets the controls to the mode updateFile selects and hides the progress bar. Called from
     * initData, on finish, on error, on service disconnect, and when the Activity is gone.
     */
    private void initUpdateButton() {
        if (updateFile == null) {
            tv_update.setText("立即更新");
            pb_progress.setMax(0);
            pb_progress.setProgress(0);
        }else{
            tv_update.setText("立即安装");
            pb_progress.setMax(100);
            pb_progress.setProgress(100);
        }
        pb_progress.setVisibility(View.GONE);
    }

    private void initView(View view) {
        tv_content = (ScrollTextView) view.findViewById(R.id.tv_content);
        tv_update = (TextView) view.findViewById(R.id.tv_update);
        tv_version = (TextView) view.findViewById(R.id.tv_version);
        pb_progress = (ProgressBar) view.findViewById(R.id.pb_progress);
        iv_close = (ImageView) view.findViewById(R.id.iv_close);
    }

    private void downloadApp() {
        // The service is bound through the application context rather than the Activity. Without a
        // live Activity the controls are reset and nothing downloads.
        if (getActivity() != null && !getActivity().isDestroyed()) {
            DownloadService.bindService(getActivity().getApplicationContext(), conn); // 绑定下载服务
        } else {
            initUpdateButton();
        }
    }

    public void cancelDownloadService() {
        if (mDownloadBinder != null && updateFile == null) {
            mDownloadBinder.stop("取消下载"); // 取消下载服务
        }
    }

    /**
     * 开始执行下载服务
     */
    private void startDownloadApp(DownloadService.DownloadBinder binder) {
        // Runs when the service connects. updateAppBean was set by startUpdate before binding, so
        // a null bean means no download was requested.
        if (updateAppBean != null) {
            mDownloadBinder = binder;
            binder.start(updateAppBean, new DownloadService.DownloadCallback() {

                @Override
                public void onStart() {
                }

                @Override
                public void onProgress(float progress, long totalSize) {
                    // Views are touched only while the dialog is visible. The bar's max is the
                    // total from setMax, so the progress value is multiplied by totalSize; e.g.
                    // 0.25 of a 4,000,000 total sets 1,000,000.
                    if (isVisible()) {
                        pb_progress.setProgress((int) (progress * totalSize));
                    }
                }

                @Override
                public void setMax(long total) {
                    if (isVisible()) {
                        pb_progress.setMax((int) total);
                    }
                }

                @Override
                public boolean onFinish(File file) {
                    // The path is recorded only if the dialog is still visible when the download
                    // ends; otherwise nothing is saved for this file.
                    if (isVisible()) {
                        tv_update.setVisibility(View.VISIBLE);
                        updateFile = file;
                        initUpdateButton();
                        PreferencesUtil.getInstance().putAppStatusObject("download_update_apk_path", new UpdateUrlAndPath(updateUrl, file.getAbsolutePath())); // 记录下载的安装包路径
                    }
                    return true;
                }

                @Override
                public void onError(String msg) {
                    if(isVisible()) {
                        // Brings the update button back and clears the progress so the user can
                        // retry.
                        tv_update.setVisibility(View.VISIBLE);
                        initUpdateButton();
                        ToastHelper.showShortToast(msg);
                        pb_progress.setProgress(0);
                    }
                }

                @Override
                public boolean onInstallAppAndAppOnForeground(File file) {
                    return true;
                }
            });
        }
    }

    /**
     * 开始下载
     * @param url    下载地址
     */
    private void startUpdate(String url) {
        updateAppBean = new UpdateAppBean();
        {
            updateAppBean.setApkFileUrl(url);
        }
        {
            String targetPath;
            // Internal cache is used only when external storage is unmounted and removable.
            // Otherwise the external cache is used, falling back to the public Downloads folder: a
            // null from getExternalCacheDir throws, is caught, leaves targetPath empty, and
            // Downloads is chosen.
            if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && Environment.isExternalStorageRemovable()) {
                //外部存储不可用且可移除
                targetPath = getActivity().getCacheDir().getAbsolutePath();
            } else {
                try {
                    targetPath = getActivity().getExternalCacheDir().getAbsolutePath();
                } catch (Exception e) {
                    e.printStackTrace();
                    targetPath = "";
                }
                if (TextUtils.isEmpty(targetPath)) {
                    targetPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
                }
            }
            updateAppBean.setTargetPath(targetPath);
            updateAppBean.setHttpManager(new UpdateAppHttpUtil());
        }
        // Binding is asynchronous; the download itself begins in conn.onServiceConnected.
        downloadApp();
    }

    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // Only a DownloadBinder starts a download; a binder of any other type is ignored.
            if (binder instanceof DownloadService.DownloadBinder) {
                startDownloadApp((DownloadService.DownloadBinder) binder);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            initUpdateButton();
        }
    };
}
