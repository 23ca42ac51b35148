/*
 * Version-check payload from personal/version, with getters only, so Gson fills it while parsing.
 * When a field is missing from the JSON, the int fields stay 0 and the strings stay null.
 */
package com.obteria.shoppingguide.model.db;

/**
 * 版本更新信息
 */
public class Update_Info_Bean {

    private String latest_version_name;
    private int latest_version_code;
    private String update_description;
    private int is_force;
    private String apk_name;
    private String apk_download;
    private String md5_file;

    public String getLatest_version_name() {
        return latest_version_name;
    }

    public int getLatest_version_code() {
        return latest_version_code;
    }

    public String getUpdate_description() {
        return update_description;
    }

    public int getIs_force() {
        return is_force;
    }

    public String getApk_name() {
        return apk_name;
    }

    public String getApk_download() {
        return apk_download;
    }

    public String getMd5_file() {
        return md5_file;
    }
}
