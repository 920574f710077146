/*
 * Shows a message with confirm and cancel buttons in a custom-styled dialog that stays open on
 * outside touches. A caller sets the three texts with setContentText and a BtnClickInterface, and
 * each button click forwards to that listener before closing the dialog.
 */
package com.brireno.pig.manage.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brireno.pig.manage.R;

/**
 * 带确定、取消按钮的提示对话框
 */

public class MyDialog extends Dialog implements View.OnClickListener {
    private TextView textView;
    private Button mOkBtn;
    private Button mCancelBtn;
    private BtnClickInterface btnClickInterface;

    public MyDialog(Context context) {
        super(context, R.style.customDialog);
        initView();
    }

    private void initView(){
        setCanceledOnTouchOutside(false);//设置点击外部不消失
        setContentView(R.layout.my_dialog);
        textView = (TextView) findViewById(R.id.tv_msg);
        mOkBtn = (Button) findViewById(R.id.btn_submit);
        mCancelBtn = (Button) findViewById(R.id.btn_cancel);
        mOkBtn.setOnClickListener(this);
        mCancelBtn.setOnClickListener(this);
    }

    /**
     * The views are found at construction, so the texts can be set any time after the constructor,
     * before or after show.
     */
    public void setContentText(String text,String okBtnText,String cancelBtnText){
        textView.setText(text);
        mOkBtn.setText(okBtnText);
        mCancelBtn.setText(cancelBtnText);
    }

    public void setBtnClickInterface(BtnClickInterface btnClickInterface) {
        this.btnClickInterface = btnClickInterface;
    }

    @Override
    public void onClick(View v) {
        // Each branch dismisses only after the listener has run, and only when one is set; with no
        // listener neither button closes the dialog.
        switch (v.getId()) {
            case R.id.btn_submit://确定
                if(btnClickInterface!=null){
                    btnClickInterface.onBtnOkClick();
                    dismiss();
                }
                break;
            case R.id.btn_cancel://取消
                if(btnClickInterface!=null){
                    btnClickInterface.onBtnCancelClick();
                    dismiss();
                }
                break;

        }
    }
    public interface BtnClickInterface {
        void onBtnOkClick();

        void onBtnCancelClick();
    }
}
