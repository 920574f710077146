/*
 * Lets a user reset a forgotten password in the same two steps as ChangePasswordActivity, but the
 * phone number or email is typed in rather than taken from the login info. The "type" intent extra
 * chooses phone ("1") or email (any other value), and that choice decides the visible row, the
 * toolbar title and which input each request reads. Sending a code goes through
 * VerifyCodePresenter with type "2"; nextAndSubmit dispatches on STEP either to check the code or,
 * once it is accepted, to validate the new password and send it through ForgetPasswordPresenter.
 * On success the saved account is removed and LoginActivity starts in a cleared task.
 */
package com.brireno.pig.manage.login.ChangePassword;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.CommonActivity;
import com.brireno.pig.manage.data.modelv1.CheckCodeRequest;
import com.brireno.pig.manage.data.modelv1.CheckCodeRequest1;
import com.brireno.pig.manage.data.modelv1.ForgetPasswordReq;
import com.brireno.pig.manage.login.LoginActivity;
import com.brireno.pig.manage.utils.Tools;
import com.brireno.pig.manage.view.CustomDialog;
import com.brireno.pig.manage.view.PhoneBankEditText;
import com.brireno.pig.manage.view.TimeButton;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

public class ForgetPasswordActivity extends CommonActivity {

    private Toolbar mToolbar;

    private EditText mEmailNumberEdt, mNewPasswordEdt, mNewAgainPasswordEdt, mVerifyCodeEdt;
    private PhoneBankEditText mPhoneNumberEdt;
    private LinearLayout mStepOneRl;
    private LinearLayout mStepTwoRl;
    private TimeButton mTimeButton;
    /**
     * 1 while the phone/email and code layout is shown, 2 once the server has accepted the code;
     * setOneNet's success callback sets 2 and the up arrow sets 1 again.
     */
    private int STEP = 1;
    private Button mButton;
    private RelativeLayout phoneNumber, emailNumber;
    /**
     * Replaced in onCreate by the "type" intent extra; a missing extra leaves null, which every
     * "1".equals(type) check treats as email.
     */
    private String type = "1";//1:手机验证；2：邮箱验证
    private NiceSpinner spinnerPhoneZone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        type = getIntent().getStringExtra("type");
        initView();
        initToolbar();
        setListener();
        // Runs after initView and initToolbar; only one input row is shown, and this title is also
        // the one the up arrow restores from step 2.
        if ("1".equals(type)) {
            emailNumber.setVisibility(View.GONE);
            phoneNumber.setVisibility(View.VISIBLE);
            mToolbar.setTitle("短信验证");
            setSupportActionBar(mToolbar);
        } else {
            emailNumber.setVisibility(View.VISIBLE);
            phoneNumber.setVisibility(View.GONE);
            mToolbar.setTitle("邮箱验证");
            setSupportActionBar(mToolbar);
        }
    }

    public void initView() {
        phoneNumber = (RelativeLayout) findViewById(R.id.phone_number_rl);
        emailNumber = (RelativeLayout) findViewById(R.id.email_number_rl);
        mButton = (Button) findViewById(R.id.next_submit_btn);
        mToolbar = (Toolbar) findViewById(R.id.mToolbar);

        spinnerPhoneZone = (NiceSpinner) findViewById(R.id.spinner_phone_zone);
        List<String> phoneZones = new ArrayList<>();
        phoneZones.add("+86");
        phoneZones.add("+84");
        phoneZones.add("+856");
        // The spinner offers three zone prefixes, with the first entry selected at the start.
        spinnerPhoneZone.attachDataSource(phoneZones);

        spinnerPhoneZone.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing any entry other than index 0 shows a toast; type stays as it is, so the
                // phone row remains in use.
                if(position!=0){
                    Toast.makeText(ForgetPasswordActivity.this, "海外地区请选择邮箱验证", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mStepOneRl = (LinearLayout) findViewById(R.id.step_one_rl);
        mStepTwoRl = (LinearLayout) findViewById(R.id.step_two_rl);
        mPhoneNumberEdt = (PhoneBankEditText) findViewById(R.id.phone_number);
        mEmailNumberEdt = (EditText) findViewById(R.id.email_number);
        mVerifyCodeEdt = (EditText) findViewById(R.id.login_checknumber);
        mNewPasswordEdt = (EditText) findViewById(R.id.new_password_edt);
        mNewAgainPasswordEdt = (EditText) findViewById(R.id.new_password_again_edt);
        mTimeButton = (TimeButton) findViewById(R.id.btn_send_code);
    }

    private void initToolbar() {
        mToolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // On step 2 the up arrow returns to step 1 instead of closing: layouts, button label and
        // title are restored, and no field is cleared.
        if (id == android.R.id.home) {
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

    private void setListener() {
        // A code-send click checks only the field for the current type; when it is empty, a toast
        // is shown and resetButton is called before returning, so no request goes out.
        mTimeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckCodeRequest checkCodeRequest = new CheckCodeRequest();
                if ("1".equals(type)) {
                    if (mPhoneNumberEdt.getText() == null || "".equals(mPhoneNumberEdt.getText().toString())) {
                        Toast.makeText(ForgetPasswordActivity.this, getResources().getString(R.string.null_phone), Toast.LENGTH_LONG).show();
                        mTimeButton.resetButton();
                        return;
                    }
                    // The emptiness check reads getText, but the number placed in the request
                    // comes from getNoChangText of PhoneBankEditText.
                    checkCodeRequest.setTel(mPhoneNumberEdt.getNoChangText());
                } else {
                    if (mEmailNumberEdt.getText() == null || "".equals(mEmailNumberEdt.getText().toString())) {
                        Toast.makeText(ForgetPasswordActivity.this, "请输入邮箱地址", Toast.LENGTH_LONG).show();
                        mTimeButton.resetButton();
                        return;
                    }
                    checkCodeRequest.setEmail(mEmailNumberEdt.getText().toString());
                }


                VerifyCodePresenter presenter = new VerifyCodePresenter();

                // Requests from this screen use type "2", while ChangePasswordActivity uses "3".
                checkCodeRequest.setType("2");
                presenter.verifyCode(checkCodeRequest);
                presenter.setResponseListener(new VerifyCodePresenter.ResponseListener() {
                    @Override
                    public void response() {
                        Toast.makeText(ForgetPasswordActivity.this, getResources().getString(R.string.get_verify_code_success), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void fail(Throwable msg) {
                        Toast.makeText(ForgetPasswordActivity.this, msg.getMessage(), Toast.LENGTH_LONG).show();
                        // As on the change screen, the TimeButton is reset only when sending
                        // fails.
                        mTimeButton.resetButton();
                    }
                });
            }
        });

    }

    /**
     * Shared next/submit action that dispatches on STEP; its View parameter is not read.
     */
    public void nextAndSubmit(View view) {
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
    }


    private void setStep1() {
        // Step 1 checks the phone or email field again as well as the code, because the user can
        // edit or clear it after the code was sent.
        if ("1".equals(type)) {
            if (mPhoneNumberEdt.getText() == null || "".equals(mPhoneNumberEdt.getText().toString())) {
                Toast.makeText(ForgetPasswordActivity.this, getResources().getString(R.string.null_phone), Toast.LENGTH_LONG).show();
                return;
            }
        } else {
            if (mEmailNumberEdt.getText() == null || "".equals(mEmailNumberEdt.getText().toString())) {
                Toast.makeText(ForgetPasswordActivity.this, "请输入邮箱地址", Toast.LENGTH_LONG).show();
                return;
            }
        }

        // A blank code shows a toast; any non-empty text is passed to setOneNet for the server to
        // judge.
        if (mVerifyCodeEdt.getText() == null || "".equals(mVerifyCodeEdt.getText().toString())) {
            Toast.makeText(ForgetPasswordActivity.this, getResources().getString(R.string.null_verify_code), Toast.LENGTH_LONG).show();
        } else {
            setOneNet();
        }
    }

    /**
     * Checks the code against the phone or email as currently typed, with the phone taken from
     * getNoChangText; the success callback is the only place that moves to step 2.
     */
    private void setOneNet() {
        CheckCodeRequest1 checkCodeRequest1 = new CheckCodeRequest1();
        if ("1".equals(type))
            checkCodeRequest1.setPhoneOrEmail(mPhoneNumberEdt.getNoChangText());
        else
            checkCodeRequest1.setPhoneOrEmail(mEmailNumberEdt.getText().toString());
        checkCodeRequest1.setVerifyCode(mVerifyCodeEdt.getText().toString());
        VerifyCodePresenter presenter = new VerifyCodePresenter();
        presenter.checkCode(checkCodeRequest1);
        presenter.setResponseListener(new VerifyCodePresenter.ResponseListener() {
            @Override
            public void response() {
                mButton.setText(getResources().getString(R.string.submit));
                ForgetPasswordActivity.this.STEP = 2;
                mStepOneRl.setVisibility(View.GONE);
                mStepTwoRl.setVisibility(View.VISIBLE);
                // The reset-password title stays until the up arrow restores the phone or email
                // title.
                mToolbar.setTitle(getResources().getString(R.string.reset_password));
            }

            @Override
            public void fail(Throwable msg) {
                // A rejected code leaves STEP at 1 and the layouts unchanged.
                Toast.makeText(ForgetPasswordActivity.this, msg.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    //提交
    private void setStep2() {
        // Checks stop at the first failure: empty password, empty repeat, then a mismatch, which
        // is an exact string compare.
        if (mNewPasswordEdt.getText() == null || "".equals(mNewPasswordEdt.getText().toString())) {
            Toast.makeText(ForgetPasswordActivity.this, getResources().getString(R.string.null_password), Toast.LENGTH_LONG).show();
            return;
        }
        if (mNewAgainPasswordEdt.getText() == null || "".equals(mNewAgainPasswordEdt.getText().toString())) {
            Toast.makeText(ForgetPasswordActivity.this, getResources().getString(R.string.null_password_again), Toast.LENGTH_LONG).show();
            return;
        }

        if (!mNewPasswordEdt.getText().toString().equals(mNewAgainPasswordEdt.getText().toString())) {
            Toast.makeText(ForgetPasswordActivity.this, getResources().getString(R.string.password_different), Toast.LENGTH_LONG).show();
            return;
        }

        ForgetPasswordReq req = new ForgetPasswordReq();
        // The phone or email and the code are read again from the step-one inputs, so the request
        // carries whatever they hold at submit time.
        if ("1".equals(type))
            req.setPhone(mPhoneNumberEdt.getNoChangText());
        else
            req.setEmail(mEmailNumberEdt.getText().toString());
        req.setVerificationCode(mVerifyCodeEdt.getText().toString());
        // Only the processed form is sent: the password goes through Tools.getMd5 and is
        // uppercased.
        req.setNewPassword(Tools.getMd5(mNewPasswordEdt.getText().toString()).toUpperCase());
        ForgetPasswordPresenter presenter = new ForgetPasswordPresenter();
        presenter.forgetPassword(req);
        presenter.setResponseListener(new ForgetPasswordPresenter.ResponseListener() {
            @Override
            public void response() {
                // The static local_logout flag stays raised while the success dialog is up and is
                // lowered when the user confirms it.
                CustomDialog.local_logout = true;
                SharedPreferences preferences = ForgetPasswordActivity.this.getSharedPreferences("user", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                // Putting null for "account" removes that entry from the "user" preferences, and
                // commit writes it at once.
                editor.putString("account", null);
                editor.commit();
                CustomDialog dialog = new CustomDialog(ForgetPasswordActivity.this);
                dialog.setContentText(getResources().getString(R.string.password_change_success));
                dialog.setOnFragmentInteractionListener(new CustomDialog.OnFragmentInteractionListener() {
                    @Override
                    public void onFragmentInteraction() {
                        // CommonActivity's addPreferenceData is called with the same key and null
                        // before the flag is lowered and the login screen opens.
                        addPreferenceData("account", null);
                        CustomDialog.local_logout = false;
                        Intent loginIntent = new Intent(ForgetPasswordActivity.this, LoginActivity.class);
                        // NEW_TASK with CLEAR_TASK empties the current task, so LoginActivity
                        // starts alone and back cannot return to this flow.
                        loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(loginIntent);
                        finish();
                    }
                });
                dialog.show();
            }

            @Override
            public void fail(Throwable msg) {
                // A failed reset only shows the error message; STEP stays 2, so the user can
                // correct the fields and submit again.
                Toast.makeText(ForgetPasswordActivity.this, msg.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }


}
