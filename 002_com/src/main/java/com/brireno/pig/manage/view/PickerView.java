/*
 * Wraps a full-width dialog holding up to four WheelView columns of area data. The constructor
 * inflates layout_selector, binds it through ViewHolder, wires the cancel and OK controls, and
 * routes each wheel's selection change to a single IItemSelectedChangeListener. Callers fill
 * columns with the refresh methods and then call showPickerDialog. On OK the dialog closes and the
 * listener receives the current index of all four wheels.
 */
package com.brireno.pig.manage.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.contrarywind.view.WheelView;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.ArrayWheelAdapter;
import com.brireno.pig.manage.data.modelv1.AbroadAreaData;
import com.brireno.pig.manage.data.modelv1.AreaModel;

import java.util.List;

/**
 * @description 封装部分事件的pickerview
 */

public class PickerView {

    private View view;
    private ViewHolder viewHolder;
    private Dialog dialog;
    /**
     * Optional; it is read at dismiss time by the wrapper registered on the dialog.
     */
    DialogInterface.OnDismissListener onDismissListener;

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public void setCenterTitle(String title) {
        // viewHolder is assigned in the constructor, so the title can be set at any time after
        // construction.
        if (viewHolder != null) {
            viewHolder.tvTitle.setText(title);
        }
    }

    class ViewHolder {
        @Bind(R.id.tv_cancel)
        ImageView tvCancel;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_ok)
        TextView tvOk;
        @Bind(R.id.wheelview01)
        WheelView wheelview01;
        @Bind(R.id.wheelview02)
        WheelView wheelview02;
        @Bind(R.id.wheelview03)
        WheelView wheelview03;
        @Bind(R.id.wheelview04)
        WheelView wheelview04;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public PickerView(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.layout_selector, null);
        viewHolder = new ViewHolder(view);
        // The click lambdas read the dialog field, which is assigned further down; this works
        // because clicks can only happen after the constructor has finished.
        viewHolder.tvCancel.setOnClickListener(view -> dialog.dismiss());
        viewHolder.tvOk.setOnClickListener(view -> {
            dialog.dismiss();
            // Any exception from the callback is swallowed, including the one thrown when no
            // listener is set. The dialog has already been dismissed by that point.
            try {
                onItemSelectedChangeListener.onCurrentSelectedData(viewHolder.wheelview01.getCurrentItem()
                        , viewHolder.wheelview02.getCurrentItem()
                        , viewHolder.wheelview03.getCurrentItem()
                        , viewHolder.wheelview04.getCurrentItem());
            } catch (Exception ignored) {
            }
        });
        // Non-cyclic wheels stop at their first and last entries instead of wrapping round.
        viewHolder.wheelview01.setCyclic(false);
        viewHolder.wheelview02.setCyclic(false);
        viewHolder.wheelview03.setCyclic(false);
        viewHolder.wheelview04.setCyclic(false);
        // Selection events are dropped while no listener is set, whereas the OK path relies on the
        // try block instead.
        viewHolder.wheelview01.setOnItemSelectedListener(index -> {
            if (onItemSelectedChangeListener != null) {
                onItemSelectedChangeListener.on01Change(index);
            }
        });
        viewHolder.wheelview02.setOnItemSelectedListener(index -> {
            if (onItemSelectedChangeListener != null) {
                onItemSelectedChangeListener.on02Change(index);
            }
        });
        viewHolder.wheelview03.setOnItemSelectedListener(index -> {
            if (onItemSelectedChangeListener != null) {
                onItemSelectedChangeListener.on03Change(index);
            }
        });
        viewHolder.wheelview04.setOnItemSelectedListener(index -> {
            if (onItemSelectedChangeListener != null) {
                onItemSelectedChangeListener.on04Change(index);
            }
        });
        dialog = new Dialog(context, R.style.pickerDialog);
        // Reads onDismissListener when the dismiss happens rather than at construction, so
        // setOnDismissListener works at any time. It also fires after cancel and OK, since both
        // call dismiss.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (onDismissListener != null) {
                    onDismissListener.onDismiss(dialog);
                }
            }
        });
        dialog.setContentView(view);
        // Widens the window to the full screen width while its height follows the content.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);

    }

    /**
     * Same pattern as refreshData01, but for AbroadAreaData: a null or empty list leaves wheel 1's
     * adapter, selection and visibility unchanged, and index is applied as given.
     */
    public void refreshAbroadCountryData(List<AbroadAreaData> abroadCountryModels, int index) {
        if (abroadCountryModels != null && abroadCountryModels.size() > 0) {
            viewHolder.wheelview01.setAdapter(new ArrayWheelAdapter<>(abroadCountryModels));
            viewHolder.wheelview01.setCurrentItem(index);
            viewHolder.wheelview01.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills wheel 2 from AbroadAreaData under the same null-or-empty rule.
     */
    public void refreshAbroadCityData(List<AbroadAreaData> abroadCityModels, int index) {
        if (abroadCityModels != null && abroadCityModels.size() > 0) {
            viewHolder.wheelview02.setAdapter(new ArrayWheelAdapter<>(abroadCityModels));
            viewHolder.wheelview02.setCurrentItem(index);
            viewHolder.wheelview02.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A wheel becomes visible only when it receives a non-empty list. defaultPosition picks the
     * initial entry; for example, 2 selects the third area.
     */
    public void refreshData01(List<AreaModel> datas, int defaultPosition) {
        if (datas != null && datas.size() > 0) {
            viewHolder.wheelview01.setAdapter(new ArrayWheelAdapter<>(datas));
            viewHolder.wheelview01.setCurrentItem(defaultPosition);
            viewHolder.wheelview01.setVisibility(View.VISIBLE);
        }
    }

    public void refreshData02(List<AreaModel> datas, int defaultPosition) {
        if (datas != null && datas.size() > 0) {
            viewHolder.wheelview02.setAdapter(new ArrayWheelAdapter<>(datas));
            viewHolder.wheelview02.setCurrentItem(defaultPosition);
            viewHolder.wheelview02.setVisibility(View.VISIBLE);
        }
    }

    public void refreshData03(List<AreaModel> datas, int defaultPosition) {
        if (datas != null && datas.size() > 0) {
            viewHolder.wheelview03.setAdapter(new ArrayWheelAdapter<>(datas));
            viewHolder.wheelview03.setCurrentItem(defaultPosition);
            viewHolder.wheelview03.setVisibility(View.VISIBLE);
        }
    }

    public void refreshData04(List<AreaModel> datas, int defaultPosition) {
        if (datas != null && datas.size() > 0) {
            viewHolder.wheelview04.setAdapter(new ArrayWheelAdapter<>(datas));
            viewHolder.wheelview04.setCurrentItem(defaultPosition);
            viewHolder.wheelview04.setVisibility(View.VISIBLE);
        }
    }


    public void setOnItemSelectedChangeListener(IItemSelectedChangeListener onItemSelectedChangeListener) {
        this.onItemSelectedChangeListener = onItemSelectedChangeListener;
    }

    public void showPickerDialog() {
        dialog.show();
    }

    public interface IItemSelectedChangeListener {
        //当选中第1个wheelview index改变的时候
        void on01Change(int index);

        //当选中第2个wheelview index改变的时候
        void on02Change(int index);

        //当选中第3个wheelview index改变的时候
        void on03Change(int index);

        //当选中第4个wheelview index改变的时候
        void on04Change(int index);

        //当点击了确定按钮,回调给activity所有选中的元素index
        void onCurrentSelectedData(int index1, int index2, int index3, int index4);
    }

    /**
     * Shared by the four wheel listeners and the OK handler; it stays null until
     * setOnItemSelectedChangeListener is called.
     */
    private IItemSelectedChangeListener onItemSelectedChangeListener;

}
