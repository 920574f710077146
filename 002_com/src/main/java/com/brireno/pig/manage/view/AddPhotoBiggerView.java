/*
 * Shows the photos in photoData as a grid of square thumbnails, and can add one trailing "add"
 * cell and a delete button on each photo. GridAdapter reads the three shared fields photoData,
 * maxCount and canEdit on every bind. Each setter that changes one of them calls
 * notifyDataSetChanged so the grid recounts its cells. A tap on a photo cell goes to onItemClick,
 * and a tap on the trailing cell goes to onAddClick with the number of free slots. A delete first
 * shortens the list, then refreshes the grid, then reports the removed position to onRemoveClick.
 */
package com.brireno.pig.manage.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.Helpers;

import java.util.ArrayList;
import java.util.List;

/**
 * 照片九宫格：显示已选照片的缩略图，可编辑时末尾有“添加”格、每张照片右上角可删除。
 * 点添加格回调 onAddClick(还可添加的张数)，点照片回调 onItemClick(位置)，删除后回调 onRemoveClick(位置)。
 */
public class AddPhotoBiggerView extends NoScrollGridView {

    private static final int DEFAULT_MAX_COUNT = 9;

    private final List<String> photoData = new ArrayList<>();
    private int maxCount = DEFAULT_MAX_COUNT;
    private boolean canEdit = true;
    private Callback callback;
    private GridAdapter gridAdapter;

    public AddPhotoBiggerView(Context context) {
        super(context);
        init();
    }

    public AddPhotoBiggerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AddPhotoBiggerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Converts 8dp to pixels and rounds to the nearest whole pixel: at density 2.0 this is
        // 16.5, which truncates to 16.
        int spacing = (int) (8 * getResources().getDisplayMetrics().density + 0.5f);
        // Runs during construction, so an override of getColumnCount must not depend on the
        // subclass's own fields, which are not set yet.
        setNumColumns(getColumnCount());
        setStretchMode(STRETCH_COLUMN_WIDTH);
        setHorizontalSpacing(spacing);
        setVerticalSpacing(spacing);
        // A transparent selector hides the grid's default press highlight.
        setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridAdapter = new GridAdapter();
        setAdapter(gridAdapter);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (callback == null) {
                    return;
                }
                // Positions below the photo count are photos; getCount adds at most one more cell,
                // so any other position is the add cell.
                if (position < photoData.size()) {
                    callback.onItemClick(position);
                } else {
                    // Reports the free slots: with maxCount 9 and 4 photos this passes 5.
                    callback.onAddClick(maxCount - photoData.size());
                }
            }
        });
    }

    /** 每行的格数 */
    protected int getColumnCount() {
        return 3;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** 当前照片路径（本地路径或网址） */
    public List<String> getPhotoData() {
        return photoData;
    }

    /** 用给定照片替换全部照片 */
    public void setPhotoData(List<String> data) {
        photoData.clear();
        if (data != null) {
            photoData.addAll(data);
        }
        gridAdapter.notifyDataSetChanged();
    }

    /** 在末尾追加照片 */
    public void addPhotoData(List<String> data) {
        // Nothing here trims the list to maxCount; once the size reaches maxCount, getCount simply
        // stops showing the add cell.
        if (data != null) {
            photoData.addAll(data);
        }
        gridAdapter.notifyDataSetChanged();
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        gridAdapter.notifyDataSetChanged();
    }

    /** 不可编辑时只显示照片，没有添加格和删除按钮 */
    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
        gridAdapter.notifyDataSetChanged();
    }

    public interface Callback {
        void onAddClick(int surplus);

        void onItemClick(int position);

        void onRemoveClick(int position);
    }

    public class GridAdapter extends BaseAdapter {

        /** 当前照片路径 */
        public List<String> getData() {
            return photoData;
        }

        @Override
        public int getCount() {
            // With 3 photos, maxCount 9 and editing on, this gives 4 cells; with 9 photos it gives
            // 9; with editing off it gives 3.
            return photoData.size() + (canEdit && photoData.size() < maxCount ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            // The add cell has no item behind it, so it yields null.
            return position < photoData.size() ? photoData.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.view_add_photo_item, parent, false);
            }
            // getColumnWidth returns 0 before the first layout pass; in that case the inflated
            // height is kept, and afterwards each cell is made square.
            int size = getColumnWidth();
            if (size > 0) {
                ViewGroup.LayoutParams lp = convertView.getLayoutParams();
                lp.height = size;
                convertView.setLayoutParams(lp);
            }
            ImageView image = (ImageView) convertView.findViewById(R.id.view_add_photo_image);
            View add = convertView.findViewById(R.id.view_add_photo_add);
            View delete = convertView.findViewById(R.id.view_add_photo_delete);
            if (position < photoData.size()) {
                image.setVisibility(VISIBLE);
                add.setVisibility(GONE);
                Helpers.imageHelper().displayImage(photoData.get(position), image);
                delete.setVisibility(canEdit ? VISIBLE : GONE);
                // Cells are recycled, so the listener is set again on every bind and captures the
                // position bound now.
                delete.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The list is shortened and the grid refreshed before the callback runs,
                        // so the callback sees the new list and gets the old index.
                        photoData.remove(position);
                        notifyDataSetChanged();
                        if (callback != null) {
                            callback.onRemoveClick(position);
                        }
                    }
                });
            } else {
                image.setVisibility(GONE);
                // Drops any photo a recycled cell still holds before the cell is reused as the add
                // cell.
                image.setImageDrawable(null);
                add.setVisibility(VISIBLE);
                delete.setVisibility(GONE);
                // Clears the listener so a recycled add cell cannot remove a photo.
                delete.setOnClickListener(null);
            }
            return convertView;
        }
    }
}
