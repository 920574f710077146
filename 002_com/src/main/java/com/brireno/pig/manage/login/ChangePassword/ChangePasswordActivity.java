/*
 * Lets a logged-in user reset their password in two screens: first a verification code, sent to
 * the phone or email held in the login info, is checked by the server, then the new password is
 * submitted together with that code. The "type" intent extra chooses phone ("1") or email (any
 * other value), and that choice sets which row is shown and which field each request carries. STEP
 * records the current screen, and both the next/submit button and the toolbar's up arrow switch on
 * it. Server calls go through VerifyCodePresenter and ChangePasswordPresenter, which answer
 * through listener callbacks. On success the saved account is cleared and LoginActivity is started
 * in a fresh task.
 */
package com.brireno.pig.manage.login.ChangePassword;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.CommonActivity;
import com.brireno.pig.manage.data.modelv1.ChangePasswordRequest;
import com.brireno.pig.manage.data.modelv1.CheckCodeRequest;
import com.brireno.pig.manage.data.modelv1.CheckCodeRequest1;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.login.LoginActivity;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.utils.Tools;
import com.brireno.pig.manage.view.CustomDialog;
import com.brireno.pig.manage.view.TimeButton;

public class ChangePasswordActivity extends CommonActivity implements View.OnClickListener {
    private Toolbar mToolbar;

    private TextView mPhoneTv, mEmailTv;
    private EditText mPasswordEdt;
    private EditText mPasswordAgainEdt;
    private Button mButton;
    private TimeButton mTimeButton;
    private EditText mVerificationCodeEdt;
    private RelativeLayout mEmailNumberRl, mPhoneNumberRl;
    private LinearLayout mStepOneRl, mStepTwoRl;
    /**
     * Replaced in onCreate by the "type" intent extra; if the extra is absent it becomes null, and
     * every "1".equals(type) check then takes the email branch.
     */
    private String type = "1";//1:手机验证；2：邮箱验证

    /**
     * 1 while the code-entry layout is shown, 2 once the server has accepted the code and the
     * new-password layout is shown; only setOneNet's success callback moves it to 2, and only the
     * up arrow moves it back to 1.
     */
    private int STEP = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_password);
        type = getIntent().getStringExtra("type");
        // initView has to run first, because initToolbar, initData and setListener all use the
        // views it looks up.
        initView();
        initToolbar();
        initData();
        setListener();
    }

    private void initToolbar() {
        mToolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Shows the up arrow; its clicks arrive in onOptionsItemSelected as android.R.id.home.
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    public void initView() {
        mToolbar = (Toolbar) findViewById(R.id.mToolbar);
        mPhoneTv = (TextView) findViewById(R.id.phone_number);
        mEmailTv = (TextView) findViewById(R.id.email_number);

        mEmailNumberRl = (RelativeLayout) findViewById(R.id.email_number_rl);
        mPhoneNumberRl = (RelativeLayout) findViewById(R.id.phone_number_rl);
        mStepOneRl = (LinearLayout) findViewById(R.id.step_one_rl);
        mStepTwoRl = (LinearLayout) findViewById(R.id.step_two_rl);
        mPasswordEdt = (EditText) findViewById(R.id.new_password_edt);
        mPasswordAgainEdt = (EditText) findViewById(R.id.new_password_again_edt);
        mVerificationCodeEdt = (EditText) findViewById(R.id.login_checknumber);
        mTimeButton = (TimeButton) findViewById(R.id.btn_send_code);
        mButton = (Button) findViewById(R.id.next_submit_btn);
        // Only one of the phone and email rows is visible, chosen by type; the title set here is
        // the same one onOptionsItemSelected restores when going back from step 2.
        if ("1".equals(type)) {
            mEmailNumberRl.setVisibility(View.GONE);
            mPhoneNumberRl.setVisibility(View.VISIBLE);
            mToolbar.setTitle("短信验证");
            setSupportActionBar(mToolbar);
        } else {
            mEmailNumberRl.setVisibility(View.VISIBLE);
            mPhoneNumberRl.setVisibility(View.GONE);
            mToolbar.setTitle("邮箱验证");
            setSupportActionBar(mToolbar);
        }
    }

    public void setListener() {
        mTimeButton.setOnClickListener(this);
        mButton.setOnClickListener(this);
    }


    public void initData() {
        IAppState state = IAppState.Factory.build();
        LoginInfo user = state.getLoginInfo();
        // With no login info both labels keep their layout text, and setOneNet later sends
        // whatever text they hold.
        if (user == null) return;
        String phone = user.getMobile();
        String email = user.getEmail();
        // Appending "" turns a null mobile or email into the text "null"; these labels are the
        // values setOneNet sends when checking the code.
        mPhoneTv.setText(phone + "");
        mEmailTv.setText(email + "");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send_code:
                IAppState state = IAppState.Factory.build();
                LoginInfo user = state.getLoginInfo();
                // Sending a code needs the logged-in user; with none, the click sends no request.
                if (user == null) return;
                VerifyCodePresenter presenter = new VerifyCodePresenter();
                CheckCodeRequest checkCodeRequest = new CheckCodeRequest();
                // Only the field that matches type is filled, taken from the login info rather
                // than from the labels.
                if ("1".equals(type))
                    checkCodeRequest.setTel(user.getMobile());
                else
                    checkCodeRequest.setEmail(user.getEmail());
                // This screen always sends type "3"; ForgetPasswordActivity sends "2" with the
                // same request class.
                checkCodeRequest.setType("3");
                presenter.verifyCode(checkCodeRequest);
                presenter.setResponseListener(new VerifyCodePresenter.ResponseListener() {
                    @Override
                    public void response() {
                        Toast.makeText(ChangePasswordActivity.this, getResources().getString(R.string.get_verify_code_success), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void fail(Throwable msg) {
                        Toast.makeText(ChangePasswordActivity.this, msg.getMessage(), Toast.LENGTH_LONG).show();
                        // The TimeButton is reset only on failure; a successful send leaves it as
                        // it is.
                        mTimeButton.resetButton();
                    }
                });
                break;
            case R.id.next_submit_btn:
                // One button serves both steps: step 1 checks the code, step 2 submits the
                // password; setOneNet and onOptionsItemSelected switch its label between submit
                // and next to match.
                switch (STEP) {
                    case 1:
                        setStep1();
                        break;
                    case 2:
                        setStep2();
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    private void setStep1() {
        // A blank code stops here with a toast; any non-empty text goes to the server, with no
        // format check on this side.
        if (mVerificationCodeEdt.getText() == null || TextUtils.isEmpty(mVerificationCodeEdt.getText().toString())) {
            Toast.makeText(ChangePasswordActivity.this, getResources().getString(R.string.null_verify_code), Toast.LENGTH_LONG).show();
        } else {
            setOneNet();
        }
    }

    //提交
    private void setStep2() {
        // Checks run in order and stop at the first failure: empty password, empty repeat, then a
        // mismatch; the comparison is exact, so "abc" and "abc " count as different.
        if (mPasswordEdt.getText() == null || "".equals(mPasswordEdt.getText().toString())) {
            Toast.makeText(ChangePasswordActivity.this, getResources().getString(R.string.null_password), Toast.LENGTH_LONG).show();
            return;
        }
        if (mPasswordAgainEdt.getText() == null || "".equals(mPasswordAgainEdt.getText().toString())) {
            Toast.makeText(ChangePasswordActivity.this, getResources().getString(R.string.null_password_again), Toast.LENGTH_LONG).show();
            return;
        }

        if (!mPasswordEdt.getText().toString().equals(mPasswordAgainEdt.getText().toString())) {
            Toast.makeText(ChangePasswordActivity.this, getResources().getString(R.string.password_different), Toast.LENGTH_LONG).show();
            return;
        }

        // The login info is read again here instead of reusing what initData showed; if it is
        // gone, no request is sent.
        IAppState state = IAppState.Factory.build();
        LoginInfo user = state.getLoginInfo();
        if (user == null) {
            Toast.makeText(ChangePasswordActivity.this, getResources().getString(R.string.null_phone), Toast.LENGTH_LONG).show();
            return;
        }
        ChangePasswordRequest changePasswordRequest = new ChangePasswordRequest();
        // The typed password is not sent as entered: it goes through Tools.getMd5 and is
        // uppercased before it is put in the request.
        changePasswordRequest.setPassword(Tools.getMd5(mPasswordEdt.getText().toString()).toUpperCase());
        // The code comes from the step-one field, which keeps its text when the layouts swap, so
        // the server gets the same code it accepted in setOneNet.
        changePasswordRequest.setVerifyCode(mVerificationCodeEdt.getText().toString());
        if ("1".equals(type))
            changePasswordRequest.setPhoneNumber(user.getMobile());
        else
            changePasswordRequest.setEmail(user.getEmail());

        ChangePasswordPresenter presenter = new ChangePasswordPresenter();
        presenter.changePassword(changePasswordRequest);
        presenter.setResponseListener(new ChangePasswordPresenter.ResponseListener() {
            @Override
            public void response() {
                // The static CustomDialog.local_logout flag is raised while the success dialog is
                // up and lowered again when the user confirms it.
                CustomDialog.local_logout = true;
                SharedPreferences preferences = ChangePasswordActivity.this.getSharedPreferences("user", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                // Putting null for "account" removes that entry from the "user" preferences;
                // commit writes the change before the dialog is built.
                editor.putString("account", null);
                editor.commit();
                CustomDialog dialog = new CustomDialog(ChangePasswordActivity.this);
                dialog.setContentText(getResources().getString(R.string.password_change_success));
                dialog.setOnFragmentInteractionListener(new CustomDialog.OnFragmentInteractionListener() {
                    @Override
                    public void onFragmentInteraction() {
                        CustomDialog.local_logout = false;
                        Intent loginIntent = new Intent(ChangePasswordActivity.this, LoginActivity.class);
                        // NEW_TASK with CLEAR_TASK drops every activity in the current task, so
                        // LoginActivity starts alone and back cannot return here; finish then ends
                        // this activity too.
                        loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(loginIntent);
                        finish();
                    }
                });
                // create is called ahead of show only on API 21 and later; older devices go
                // straight to show.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    dialog.create();
                }
                dialog.show();
            }

            @Override
            public void fail(Throwable msg) {
                // A failed change only shows the error message; STEP stays 2, so the user can edit
                // the fields and submit again.
                Toast.makeText(ChangePasswordActivity.this, msg.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Asks the server to check the entered code against the phone or email shown in the labels;
     * only its success callback advances to step 2, relabels the button as submit and swaps the
     * two layouts.
     */
    private void setOneNet() {
        CheckCodeRequest1 checkCodeRequest1 = new CheckCodeRequest1();
        if ("1".equals(type))
            checkCodeRequest1.setPhoneOrEmail(mPhoneTv.getText().toString());
        else
            checkCodeRequest1.setPhoneOrEmail(mEmailTv.getText().toString());
        checkCodeRequest1.setVerifyCode(mVerificationCodeEdt.getText().toString());
        VerifyCodePresenter presenter = new VerifyCodePresenter();
        presenter.checkCode(checkCodeRequest1);
        presenter.setResponseListener(new VerifyCodePresenter.ResponseListener() {
            @Override
            public void response() {
                mButton.setText(getResources().getString(R.string.submit));
                ChangePasswordActivity.this.STEP = 2;
                mStepOneRl.setVisibility(View.GONE);
                mStepTwoRl.setVisibility(View.VISIBLE);
                // The reset-password title stays until the up arrow puts back the phone or email
                // title.
                mToolbar.setTitle(getResources().getString(R.string.reset_password));
            }

            @Override
            public void fail(Throwable msg) {
                // A rejected code leaves STEP at 1 and the layouts unchanged.
                Toast.makeText(ChangePasswordActivity.this, msg.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // On step 2 the up arrow goes back rather than leaving: it restores the step-one
            // layout, the next label and the title for type, but clears no field, so pressing next
            // checks the code again.
            if (STEP == 1) {
                finish();
            } else {
                mButton.setText(getResources().getString(R.string.next));
                STEP = 1;
                mStepOneRl.setVisibility(View.VISIBLE);
                mStepTwoRl.setVisibility(View.GONE);
                if ("1".equals(type))
                    mToolbar.setTitle("短信验证");
                else
                    mToolbar.setTitle("邮箱验证");
            }
            return true;
        }
        // Any other menu item goes to the CommonActivity handling.
        return super.onOptionsItemSelected(item);
    }
}
