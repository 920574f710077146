/*
 * A callback interface for a batch upload: overall success or failure, plus per-file progress,
 * completion, cancel and failure events identified by the local path.
 */
package com.brireno.pig.manage.utils.upload;

public interface OnUploadListener {

        // 成功
        void onAllSuccess() ;
        // 上传失败(全部)
        void onAllFailed();

        // 上传进度
        void onThreadProgressChange(String local, int progressNow);
        // 单个文件上传成功
        void onThreadFinish(String local, String url);
        // 单个文件取消上传
        void onThreadCancel(String local);
        // 单个文件上传失败
        void onThreadInterrupted(String local);

}
