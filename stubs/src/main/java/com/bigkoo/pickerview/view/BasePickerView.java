// Stand-in for Android-PickerView 4.x (com.bigkoo, not served): what both picker views share.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.PickerOptions;
import com.contrarywind.view.WheelView;

/**
 * Holds a picker's panel: the caller's layout (setLayoutRes), handed to its CustomListener, and a
 * row of wheels. The wheels go into the view with id {@code timepicker} or {@code optionspicker}
 * if the caller's layout has one, else below that layout. Shown in a dialog, or laid over the
 * decor view (the activity's content when none was given).
 */
public abstract class BasePickerView {

    protected final PickerOptions options;
    protected final LinearLayout wheelRow;
    private final ViewGroup contentContainer;
    private final FrameLayout rootView;
    private Dialog dialog;

    protected BasePickerView(PickerOptions options, int wheelHolderId) {
        this.options = options;
        Context context = options.context;
        int margin = (int) (30 * context.getResources().getDisplayMetrics().density);
        rootView = new FrameLayout(context);
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        container.setClickable(true);
        contentContainer = container;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, options.isDialog ? Gravity.CENTER : Gravity.BOTTOM);
        if (options.isDialog) {
            params.leftMargin = margin;
            params.rightMargin = margin;
        }
        rootView.addView(contentContainer, params);

        wheelRow = new LinearLayout(context);
        wheelRow.setOrientation(LinearLayout.HORIZONTAL);
        View custom = null;
        if (options.layoutRes != 0) {
            custom = LayoutInflater.from(context).inflate(options.layoutRes, container, false);
            container.addView(custom);
        } else {
            // Without a layout from setLayoutRes, this stub shows only a plain confirm text that
            // returns the data and closes the picker. The library's default panel also has a
            // cancel button and a title.
            container.addView(confirmBar(context));
        }
        View holder = custom == null ? null : custom.findViewById(wheelHolderId);
        if (holder instanceof ViewGroup) {
            ((ViewGroup) holder).addView(wheelRow, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            container.addView(wheelRow, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        if (options.isDialog) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(rootView);
            dialog.setCanceledOnTouchOutside(options.outSideCancelable);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        } else {
            rootView.setBackgroundColor(0x60000000);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (BasePickerView.this.options.outSideCancelable) {
                        dismiss();
                    }
                }
            });
        }
        if (custom != null && options.customListener != null) {
            options.customListener.customLayout(custom);
        }
    }

    private View confirmBar(Context context) {
        TextView confirm = new TextView(context);
        confirm.setText("确定");
        confirm.setGravity(Gravity.END);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        confirm.setPadding(padding, padding, padding, padding);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
                dismiss();
            }
        });
        return confirm;
    }

    protected WheelView addWheel() {
        WheelView wheel = new WheelView(options.context);
        wheel.setTextSize(options.contentTextSize);
        wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
        wheel.setDividerColor(options.dividerColor);
        wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /** Calls the select listener with what the wheels show now. */
    public abstract void returnData();

    /**
     * The panel appears at once in this stub. The library slides it in from the bottom with an
     * animation, which is not played here.
     */
    public void show() {
        if (dialog != null) {
            dialog.show();
            return;
        }
        if (rootView.getParent() != null) {
            return;
        }
        ViewGroup decor = options.decorView;
        if (decor == null && options.context instanceof Activity) {
            decor = (ViewGroup) ((Activity) options.context).findViewById(android.R.id.content);
        }
        if (decor != null) {
            decor.addView(rootView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * The panel is closed or removed at once in this stub. The library first plays its slide-out
     * animation and takes the panel away only when that ends.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    /** The dialog, when built with isDialog(true); null otherwise. */
    public Dialog getDialog() {
        return dialog;
    }

    /** The panel holding the layout and wheels; its layout params are FrameLayout ones. */
    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }
}
