/*
 * Banner config response: status and code ints plus a list of banner entries, returned by
 * reference and null when absent.
 */
package com.dtk.lib_base.entity;

import java.util.List;

/**
 * 配置 banner 接口返回
 */
public class ResponseSearchBanner {

    private int status;
    private int code;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One banner: a picture, its width and height, and a JumpBean. Width and height read 0 when
     * absent, so check height before dividing to get an aspect ratio.
     */
    public static class DataBean {
        private String pic;
        private int width;
        private int height;
        private JumpBean jump;

        public String getPic() {
            return pic;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public JumpBean getJump() {
            return jump;
        }
    }
}
