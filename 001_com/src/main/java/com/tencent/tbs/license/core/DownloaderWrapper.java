/*
 * Adapts a Downloader held in Holder to the IUgDownloader interface. Most calls pass the Bundle
 * straight through. Returned tasks are wrapped in TaskWrapper, and callbacks are wrapped in
 * CallbackWrapper objects kept in ObjectCache so the same wrapper is found again on removal.
 */
package com.tencent.tbs.license.core;

import android.os.Bundle;

import com.tencent.tbs.reader.download.IUgDownloadCallback;
import com.tencent.tbs.reader.download.IUgDownloadTask;
import com.tencent.tbs.reader.download.IUgDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DownloaderWrapper extends Holder<Downloader> implements IUgDownloader {
   public DownloaderWrapper(Downloader downloader) {
      super(downloader);
   }

   @Override
   public void addCallback(IUgDownloadCallback callback) {
      // The wrapper is keyed by the caller's callback. A new CallbackAdapter is built on every
      // call even when the cache already holds a wrapper, because Java evaluates the argument
      // first.
      CallbackWrapper wrapper = ObjectCache.getOrCreate(callback, new CallbackAdapter());
      this.getValue().addCallback(wrapper);
   }

   @Override
   public List<String> clearAbortTask() {
      return ((Downloader)this.getValue()).clearAbortTask();
   }

   @Override
   public List<IUgDownloadTask> getAllDownloadList() {
      // Always returns a list, empty when the downloader yields null or nothing. It creates a
      // fresh TaskWrapper per task on every call, so wrappers from two calls are distinct objects.
      List<IUgDownloadTask> result = new ArrayList<>();
      List<DownloadTask> allDownloadList = ((Downloader)this.getValue()).getAllDownloadList();
      if (allDownloadList != null && !allDownloadList.isEmpty()) {
         Iterator<DownloadTask> iterator = allDownloadList.iterator();

         while(iterator.hasNext()) {
            DownloadTask task = iterator.next();
            result.add(new TaskWrapper(task));
         }
      }

      return result;
   }

   @Override
   public String getDownloadStatus(Bundle bundle) {
      return this.getValue().getDownloadStatus(bundle);
   }

   @Override
   public File getDownloadedFile(Bundle bundle) {
      return this.getValue().getDownloadedFile(bundle);
   }

   @Override
   public long getDownloadedSize(Bundle bundle) {
      return this.getValue().getDownloadedSize(bundle);
   }

   @Override
   public ArrayList<String> getRetryUrls(Bundle bundle) {
      return ((Downloader)this.getValue()).getRetryUrls(bundle);
   }

   @Override
   public IUgDownloadTask getTask(Bundle bundle) {
      // Each lookup creates a new TaskWrapper around whatever the downloader returns.
      return new TaskWrapper(this.getValue().getTask(bundle));
   }

   @Override
   public IUgDownloadTask getTaskById(int id) {
      return new TaskWrapper(this.getValue().getTaskById(id));
   }

   @Override
   public IUgDownloadTask getTaskByUrl(String url) {
      return new TaskWrapper(this.getValue().getTaskByUrl(url));
   }

   @Override
   public long getTotalSize(Bundle bundle) {
      return this.getValue().getTotalSize(bundle);
   }

   @Override
   public int pauseDownload(Bundle bundle) {
      return this.getValue().pauseDownload(bundle);
   }

   @Override
   public void removeCallback(IUgDownloadCallback callback) {
      // Finds the wrapper stored by addCallback; a callback that was never added, or is no longer
      // cached, is silently ignored.
      CallbackWrapper wrapper = (CallbackWrapper)ObjectCache.get(callback);
      if (wrapper != null) {
         this.getValue().removeCallback(wrapper);
      }

   }

   @Override
   public void removeDownloadTask(Bundle bundle) {
      this.getValue().removeDownloadTask(bundle);
   }

   @Override
   public void setRetryUrls(Bundle bundle) {
      this.getValue().setRetryUrls(bundle);
   }

   @Override
   public int startDownload(Bundle bundle) {
      return this.getValue().startDownload(bundle);
   }
}
