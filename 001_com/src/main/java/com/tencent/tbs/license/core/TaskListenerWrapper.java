/*
 * Adapts a BaseDownloadTaskListener to the download engine's DownloadTaskListener interface, where
 * each engine callback forwards to the given listener after converting engine types to reader
 * types. Tasks and error details go through ObjectCache.getOrCreate with a factory, and pause
 * reasons are mapped by enum constant name.
 */
package com.tencent.tbs.license.core;

import com.tencent.mtt.browser.download.engine.DownloadErrorDetail;
import com.tencent.mtt.browser.download.engine.DownloadTask;
import com.tencent.mtt.browser.download.engine.DownloadTaskListener;
import com.tencent.mtt.browser.download.engine.PauseReason;
import com.tencent.tbs.reader.download.BaseDownloadTaskListener;
import com.tencent.tbs.reader.download.DownloadPauseReason;
import com.tencent.tbs.reader.download.IDownloadErrorDetail;
import com.tencent.tbs.reader.download.IDownloadTask;

public class TaskListenerWrapper extends ValueFactory<BaseDownloadTaskListener, DownloadTaskListener> {
	/**
	 * Converts an engine task to an IDownloadTask through ObjectCache, allocating a new
	 * DownloadTaskAdapter as the factory on every call.
	 */
	private IDownloadTask wrapTask(DownloadTask task) {
		return ObjectCache.getOrCreate(task, new DownloadTaskAdapter());
	}

	@Override
	public DownloadTaskListener create(final BaseDownloadTaskListener listener) {

		return new

		DownloadTaskListener() {
			public void onTaskCompleted(DownloadTask downloadTask) {
				listener.onTaskCompleted(wrapTask(downloadTask));
			}

			public void onTaskCreated(DownloadTask downloadTask) {
				listener.onTaskCreated(wrapTask(downloadTask));
			}

			public void onTaskFailed(DownloadTask downloadTask, final DownloadErrorDetail downloadErrorDetail) {
				IDownloadErrorDetail detail = ObjectCache.getOrCreate(downloadErrorDetail,
						new ValueFactory<DownloadErrorDetail, IDownloadErrorDetail>() {
							@Override
							public IDownloadErrorDetail create(final DownloadErrorDetail detail) {
								// The returned view reads errCode and errMsg from the engine
								// detail at each getter call instead of copying them.
								return new IDownloadErrorDetail() {
									@Override
									public int getErrCode() {
										return detail.errCode;
									}

									@Override
									public String getErrMsg() {
										return detail.errMsg;
									}
								};
							}
						});
				listener.onTaskFailed(wrapTask(downloadTask), detail);
			}

			public void onTaskPaused(DownloadTask downloadTask, PauseReason pauseReason) {
				// Enum.valueOf throws IllegalArgumentException when DownloadPauseReason has no
				// constant named like the engine's PauseReason.
				listener.onTaskPaused(wrapTask(downloadTask), DownloadPauseReason.valueOf(pauseReason.name()));
			}

			public void onTaskProgress(DownloadTask downloadTask) {
				listener.onTaskProgress(wrapTask(downloadTask));
			}

			public void onTaskRemoved(DownloadTask downloadTask) {
				listener.onTaskRemoved(wrapTask(downloadTask));
			}

			public void onTaskStarted(DownloadTask downloadTask) {
				listener.onTaskStarted(wrapTask(downloadTask));
			}

			public void onTaskWaiting(DownloadTask downloadTask) {
				listener.onTaskWaiting(wrapTask(downloadTask));
			}
		};
	}
}
