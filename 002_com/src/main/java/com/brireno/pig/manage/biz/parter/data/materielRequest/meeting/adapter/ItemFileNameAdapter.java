/*
 * Lists attachment names and opens the file when a row is tapped: image URLs go to
 * PhotoGalleryActivity, and any other URL goes to WebViewPreviewActivity with a flag marking PDFs.
 * In edit mode each row shows a delete icon that removes its entry from this adapter's data.
 * ItemFileInfo holds the name, local path, upload flag and remote URL, and only the URL decides
 * what a tap does.
 */
package com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.WebViewPreviewActivity;
import com.brireno.pig.manage.view.PhotoGalleryActivity;

import java.util.ArrayList;
import java.util.List;

public class ItemFileNameAdapter extends BaseQuickAdapter<ItemFileNameAdapter.ItemFileInfo, BaseViewHolder> {

  /**
   * This flag is read on each bind, so setEditMode affects rows only after they are rebound or the
   * adapter is notified.
   */
  boolean isEditMode = false;

  public ItemFileNameAdapter(List<ItemFileInfo> data) {
    super(R.layout.adapter_item_file, data);
  }

  public void setEditMode(boolean editMode) {
    isEditMode = editMode;
  }

  @Override
  protected void convert(BaseViewHolder baseViewHolder, ItemFileInfo item) {
    baseViewHolder.setText(R.id.tv_file_name, item.getFileName());

    baseViewHolder.setGone(R.id.iv_del, isEditMode);

    baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Rows without a URL ignore taps, so local files that have not been uploaded cannot be
        // opened from here.
        if (TextUtils.isEmpty(item.uploadUrl)) {
          return;
        }
        // The suffix match is exact and case-sensitive. For example, ".../a.png" opens the
        // gallery, while ".../a.PNG" goes to the web preview.
        if (item.uploadUrl.endsWith(".jpg") || item.uploadUrl.endsWith(".jpeg") || item.uploadUrl.endsWith(".png")) {
          Intent intent=new Intent();
          intent.setClass(mContext, PhotoGalleryActivity.class);
          ArrayList<String> list=new ArrayList<>();
          list.add(item.uploadUrl);
          // The gallery receives a one-item list, starts at index 0, and has delete set to false.
          intent.putStringArrayListExtra("data",list);
          intent.putExtra("pos",0);
          intent.putExtra("delete",false);
          ActivityUtils.startActivity(intent);
        }else {
          boolean isPdf = item.uploadUrl.endsWith(".pdf");
          WebViewPreviewActivity.startWebPreviewActivity(mContext, item.uploadUrl, item.getFileName(), isPdf);
        }

      }
    });

    baseViewHolder.getView(R.id.iv_del).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The position is read at click time rather than captured at bind time, because earlier
        // removals shift the rows below them.
        int pos = baseViewHolder.getAdapterPosition();
        remove(pos);
      }
    });
  }

  public static class ItemFileInfo{
    String fileName;
    String localPath;
    boolean uploadStatus;
    String uploadUrl;

    public String getLocalPath() {
      return localPath;
    }

    public void setLocalPath(String localPath) {
      this.localPath = localPath;
    }

    public boolean isUploadStatus() {
      return uploadStatus;
    }

    public void setUploadStatus(boolean uploadStatus) {
      this.uploadStatus = uploadStatus;
    }

    public String getUploadUrl() {
      return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
      this.uploadUrl = uploadUrl;
    }

    public String getFileName() {
      return fileName;
    }

    public void setFileName(String fileName) {
      // Names are URL-decoded when set. For example, "a%20b.pdf" is stored as "a b.pdf".
      this.fileName = EncodeUtils.urlDecode(fileName);
    }
  }
}
