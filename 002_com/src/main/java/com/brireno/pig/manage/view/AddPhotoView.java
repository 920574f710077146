/*
 * Lays out the photo grid with four columns and hands callers a smaller callback with only the add
 * and item taps. That callback is wrapped in the parent's callback, whose removal hook does
 * nothing.
 */
package com.brireno.pig.manage.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 小缩略图的照片格（每行 4 张），用法同 AddPhotoBiggerView；回调只有添加与点击照片
 */
public class AddPhotoView extends AddPhotoBiggerView {

    public AddPhotoView(Context context) {
        super(context);
    }

    public AddPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddPhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getColumnCount() {
        return 4;
    }

    /**
     * The parameter is this class's own Callback type, so this overloads the parent method rather
     * than overriding it; the parent version still accepts a full callback.
     */
    public void setCallback(final Callback callback) {
        // A null stays null, so the parent's click listener returns early instead of calling a
        // wrapper.
        super.setCallback(callback == null ? null : new AddPhotoBiggerView.Callback() {
            @Override
            public void onAddClick(int surplus) {
                callback.onAddClick(surplus);
            }

            @Override
            public void onItemClick(int position) {
                callback.onItemClick(position);
            }

            // Photos are still removed from the list when their delete button is tapped; only the
            // notification is dropped.
            @Override
            public void onRemoveClick(int position) {
            }
        });
    }

    public interface Callback {
        void onAddClick(int maxsize);

        void onItemClick(int position);
    }
}
