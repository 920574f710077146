/*
 * Exposes a DownloadTask through the IBaseDownloadTask interface by returning an anonymous wrapper
 * whose methods forward to the task.
 */
package com.tencent.tbs.license.core;

import com.tencent.mtt.browser.download.engine.DownloadTask;
import com.tencent.tbs.reader.download.IBaseDownloadTask;

public class DownloadTaskAdapter extends ValueFactory<DownloadTask, IBaseDownloadTask> {

	@Override
	public IBaseDownloadTask create(final DownloadTask task){
		// The wrapper keeps the task reference, so each read reflects the task's current state and
		// setCreateTime writes through to it.
		return new IBaseDownloadTask(){
			@Override
			public long getDownloadedSize() {
				return task.getDownloadedSize();
			}

			@Override
			public String getFullFilePath() {
				return task.getFullFilePath();
			}

			@Override
			public com.tencent.tbs.reader.download.a getPauseReason() {
				// The pause reason is matched by constant name through a.valueOf.
				return com.tencent.tbs.reader.download.a.valueOf(task.getPauseReason().name());
			}

			@Override
			public int getTaskId() {
				return task.getTaskId();
			}

			@Override
			public String getTaskUrl() {
				return task.getTaskUrl();
			}

			@Override
			public long getTotalSize() {
				return task.getTotalSize();
			}

			@Override
			public void setCreateTime(long createTime) {
				task.setCreateTime(createTime);
				
			}
		};
	}
}
