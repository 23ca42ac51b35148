/*
 * Downloads an update package off the main thread, checks its MD5 and then launches the system
 * installer. startDownload wraps download in an RxJava Observable. download rewrites the task URL
 * onto the configured server and streams the body into a temp file in the apk folder. On a hash
 * mismatch it deletes the file; otherwise it moves the file to the fixed update path and returns
 * that path to installApk on the main thread. Any error along the way is only printed.
 */
package com.obteria.shoppingguide.util.update;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentManager;

import com.obteria.shoppingguide.network.ApiFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载并安装新版本
 */
public class UpdateManager {

    public static void installApk(Activity activity, String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The package-archive MIME type directs the view intent to the installer, and NEW_TASK
        // lets it start as its own task.
        intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /** 下载地址的主机换成服务器设置（与 ApiFactory 相同），md5 一致才安装 */
    public static void startDownload(Activity activity, FragmentManager fragmentManager, DownloadTask task) {
        // fromCallable defers download until subscription. subscribeOn runs the network and disk
        // work on the io scheduler, and observeOn brings the path back to the main thread for
        // startActivity.
        Observable.fromCallable(() -> download(task))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apkPath -> installApk(activity, apkPath), Throwable::printStackTrace);
    }

    static String download(DownloadTask task) throws Exception {
        // The server base comes from a system property and falls back to ApiFactory's default.
        // Setting the property therefore redirects downloads, as the tests do for API calls.
        HttpUrl server = HttpUrl.get(System.getProperty(ApiFactory.SERVER_SETTING, ApiFactory.DEFAULT_SERVER));
        // substring(1) drops the leading slash, so resolve treats the path as relative and keeps
        // the base path. For example, base path /api/ with task path /files/a.apk gives
        // /api/files/a.apk; keeping the slash would give /files/a.apk.
        HttpUrl url = server.resolve(HttpUrl.get(task.getDownloadUrl()).encodedPath().substring(1));
        File temp = new File(ApkPathUtil.getApkDir(), task.getFileName());
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
             InputStream in = response.body().byteStream();
             OutputStream out = new FileOutputStream(temp)) {
            // A status outside 2xx throws before any bytes are copied, and the exception reaches
            // the subscriber's error handler.
            if (!response.isSuccessful()) {
                throw new IllegalStateException("download failed: " + response.code());
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        // On a mismatch the temp file is deleted, so no unverified package is kept.
        if (!ApkChecker.md5(temp).equalsIgnoreCase(task.getMd5())) {
            temp.delete();
            throw new IllegalStateException("md5 mismatch");
        }
        File apk = new File(ApkPathUtil.getApkPath());
        // Any earlier package at the fixed path is removed first so the verified file can take its
        // place. ApkChecker later checks this same path.
        apk.delete();
        temp.renameTo(apk);
        return apk.getAbsolutePath();
    }
}
