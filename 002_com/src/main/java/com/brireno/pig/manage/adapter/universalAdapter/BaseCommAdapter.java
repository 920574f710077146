/*
 * Subclasses give one layout id and fill each row in setUI through a ViewHolder. getView takes
 * that holder from ViewHolder.get, so a recycled row keeps the child views it has already looked
 * up.
 */
package com.brireno.pig.manage.adapter.universalAdapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter whose rows all use one layout (getLayoutId) and are filled in setUI.
 */
public abstract class BaseCommAdapter<T> extends BaseAdapter {

    protected List<T> mDatas;

    public BaseCommAdapter(List<T> datas) {
        this.mDatas = datas;
    }

    protected abstract int getLayoutId();

    protected abstract void setUI(ViewHolder holder, int position, android.content.Context context);

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem is then never asked for a row.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, getLayoutId());
        // The parent's context is passed so setUI can reach resources without storing a context of
        // its own.
        setUI(holder, position, parent.getContext());
        return holder.getConvertView();
    }
}
