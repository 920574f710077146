/*
 * Wraps an inflated EditText and TextView in a FrameLayout and keeps the TextView showing how many
 * characters the EditText currently holds. Every constructor runs initView, so the child views and
 * the listener exist before any accessor is called.
 */
package com.brireno.pig.manage.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brireno.pig.manage.R;

public class EditMaxCountView extends FrameLayout {

	View rootview;
	EditText et_content;
	TextView tv_current;
	
	public EditMaxCountView(Context context) {
		super(context);
		initView();
	}

	public EditMaxCountView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public EditMaxCountView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}
	
	private void initView() {
		// Inflating with this as the root attaches the layout's views directly into this frame,
		// and the returned view is then searched for the two children.
		rootview = View.inflate(getContext(), R.layout.view_edit_max_count, this);
		tv_current = (TextView) rootview.findViewById(R.id.tv_current);
		et_content = (EditText) rootview.findViewById(R.id.et_content);
		et_content.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Runs after every edit, setText included, so the count always matches the text;
				// an empty field shows "0".
				String currentContent = et_content.getText().toString();
				if (currentContent.length() > 0) {
					tv_current.setText(currentContent.length() + "");
				} else {
					tv_current.setText("0");
				}
			}
		});
	}
	
	public EditText getEt_content() {
		return et_content;
	}

	public String getContent() {
		return et_content.getText().toString();
	}
	
	public void setText(String string) {
		et_content.setText(string);
	}
	
}
