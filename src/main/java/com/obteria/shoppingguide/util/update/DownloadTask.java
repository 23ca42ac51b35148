/*
 * Mutable description of one package download: the temporary file name, the source URL, the
 * expected MD5, a version code and a force flag.
 */
package com.obteria.shoppingguide.util.update;

/**
 * 安装包下载任务
 */
public class DownloadTask {

    /**
     * Name of the file inside ApkPathUtil.getApkDir that the download streams into before it is
     * renamed.
     */
    private String fileName;
    /**
     * UpdateManager.download uses only the path of this URL. The scheme and host are replaced by
     * the configured server.
     */
    private String downloadUrl;
    /**
     * Compared, without regard to case, with the hex MD5 of the downloaded bytes.
     */
    private String md5;
    private int versionCode;
    private boolean force;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setForce(boolean force) {
        this.force = force;
    }
}
