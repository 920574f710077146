/*
 * Drives the login screen: it gates the buttons on what has been typed, forwards login and
 * send-code taps to an ILoginPresenter, and reacts to the presenter's callbacks. initView lays out
 * the screen, starts the push SDK, prefills the cached account and then deletes stored LoginInfo
 * rows. A successful login passes the user id to the push service as both alias and tag through
 * mHandler, whose SDK callbacks retry after a timeout. It then chooses the active organisation or
 * role and opens MainActivity. The login flag stops duplicate login requests until
 * showLoginSuccess or setError resets it.
 */
package com.brireno.pig.manage.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.brireno.pig.manage.MyApplication;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.base.Helpers;
import com.brireno.pig.manage.biz.main.MainActivity;
import com.brireno.pig.manage.data.interactor.LoginInteractor;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.login.ChangePassword.ForgetPasswordActivity;
import com.brireno.pig.manage.utils.Constants;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.utils.JPushUtil;
import com.brireno.pig.manage.view.TimeButton;
import com.torradex.app.basic.androidboot.utils.IDBHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 登录页面
 */
public class LoginActivity extends AppBaseActivity<ILoginPresenter> implements ILoginView {
    private static final String TAG = "LoginActivity";
    @Bind(R.id.btn_login)
    Button btLogin;
    //手机号
    @Bind(R.id.login_number)
    EditText loginNumber;
    //密码
    @Bind(R.id.login_password)
    EditText loginPassword;
    //验证码
    @Bind(R.id.login_checknumber)
    EditText loginChecknumber;
    //获取验证码
    @Bind(R.id.btn_send_code)
    TimeButton btnSendCode;
    //密码可见
    @Bind(R.id.open_pwd)
    ToggleButton openPwd;
    //手机号
    private String phoneNumber;
    /**
     * Counts send-code taps for the life of this activity instance. It drives the analytics event
     * in onClick.
     */
    private int sendMsg = 0;
    /**
     * True while a new login request may be sent. onClick clears it, and only showLoginSuccess or
     * setError set it back.
     */
    private boolean login = true;

    @Bind(R.id.tv_tips_code)
    TextView tvTipsCode;
    @Bind(R.id.ll_main_content)
    RelativeLayout llContentView;

    /**
     * Static flag that is true between onResume and onPause of any LoginActivity instance.
     */
    public static boolean isForeground = false;

    @Bind(R.id.tv_identity)
    TextView tv_identity;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_login);

        //极光推送
        JPushInterface.init(getApplicationContext());

        // The identity label is shown only when the configured API URL equals the test server URL.
        // Every other URL hides it.
        if ("http://test.farm-service.example:19005".equals(MyApplication.getInstance().getConfig().configApiUrl())){
            tv_identity.setVisibility(View.VISIBLE);
        }else {
            tv_identity.setVisibility(View.GONE);
        }
        // The cached account is read before initData deletes the stored LoginInfo entities, so the
        // prefill uses whatever was cached at this point.
        LoginInfo cacheArray = IAppState.Factory.build().getLoginInfo();
        if (cacheArray!=null){
            loginNumber.setText(cacheArray.getAccount());
        }
        // Runs on both focus gain and focus loss. phoneNumber therefore holds the text as of the
        // last focus change, not necessarily the current text, and showSendCode formats that
        // value.
        loginNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                phoneNumber = loginNumber.getText().toString();
            }
        });
        // Switches the password field between visible and masked text. Changing the input type can
        // move the cursor, so the selection is then pushed to the end of the text.
        openPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    loginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    loginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                Editable etable = loginPassword.getText();
                Selection.setSelection(etable, etable.length());
            }
        });

        // All three fields share one watcher, so an edit in any of them re-evaluates both buttons.
        loginNumber.addTextChangedListener(mTextWatcher);
        loginPassword.addTextChangedListener(mTextWatcher);
        loginChecknumber.addTextChangedListener(mTextWatcher);

        initData();
    }

    /**
     * Removes every stored LoginInfo entity through the shared database helper.
     */
    private void initData(){
        IDBHelper idbHelper=Helpers.dBHelper();
        idbHelper.clearEntities(LoginInfo.class);
    }

    /**
     * Reads all three fields on every tap, whichever button it was. A login tap while login is
     * false is ignored, so only one request is in flight at a time. Send-code taps always call the
     * presenter. The analytics event fires from the second tap on: tap 1 sends nothing, taps 2 and
     * 3 each send one event.
     */
    @OnClick({R.id.btn_login, R.id.btn_send_code})
    public void onClick(View v) {
        String userName = loginNumber.getText().toString();
        String password = loginPassword.getText().toString();
        String checkcode = loginChecknumber.getText().toString();
        if (v.getId() == R.id.btn_login) {
            //登录
            if (login){
                login = false;
                getPresenter().login(userName, password, checkcode);
            }
        } else if (v.getId() == R.id.btn_send_code) {
            //发送验证码
            getPresenter().sendLoginCheckCode(userName, password);
            sendMsg++;
            if (sendMsg >= 2) {
                MobclickAgent.onEvent(this, "sendMessage");
            }

        }
    }

    @Override
    public void showErrorMsg(int code, String errorMsg) {
        super.showErrorMsg(code, errorMsg);
        // An error whose code equals the hash code of the SendCodeLoader class is treated as a
        // failed code request, and the countdown button is reset so the user can ask again. Any
        // other code gets only the base handling.
        if (code == LoginInteractor.SendCodeLoader.class.hashCode()) {
            btnSendCode.resetButton();
        }
    }

    @Override
    protected ILoginPresenter initPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void showLoginSuccess(LoginInfo data) {
        login = true;
        // Dashes in the uid become underscores before it is used as alias and tag. For example,
        // "ab-12-cd" becomes "ab_12_cd".
        String uid = data.getUid().replace("-", "_");

        setAlias(uid);

        // Alias and tag go out as two separate handler messages, and each has its own SDK
        // callback.
        setTag(uid);
        initOrgModel(data);
        // The extra tells MainActivity that it was reached from login. finish removes this screen
        // from the back stack.
        startActivity(new Intent(this, MainActivity.class).putExtra("To", "Login"));
        finish();
    }

    /**
     * Returns at once when the info or its organize entry is null. Otherwise it writes the chosen
     * role or department into the cached login info and sets the global user type and org name.
     */
    private void initOrgModel(LoginInfo loginInfo) {
        if (loginInfo == null) return;
        if (loginInfo.getOrganize()==null)return;
        // Defaults: the first service department and the first org role are stored first, and the
        // matches below may overwrite them.
        if (loginInfo.getServiceDepts() != null && loginInfo.getServiceDepts().size() > 0) {
            IAppState.Factory.build().getLoginInfo().setOrganize(loginInfo.getServiceDepts().get(0),this);
        }
        if (loginInfo.getOrgRoles() != null && loginInfo.getOrgRoles().size() > 0) {
            IAppState.Factory.build().getLoginInfo().setOrgRolesModel(loginInfo.getOrgRoles().get(0),this);
        }
        // Preferred case is a role whose orgId equals the organize uid, which gives type 2. With
        // organize uid X and roles [A, X], index 1 is chosen and the method returns.
        if (loginInfo.getOrgRoles() != null && loginInfo.getOrgRoles().size() > 0) {
            for (int i = 0; i < loginInfo.getOrgRoles().size(); i++) {
                if (loginInfo.getOrganize().getUid().equals(loginInfo.getOrgRoles().get(i).getOrgId())) {
                    IAppState.Factory.build().getLoginInfo().setOrgRolesModel(loginInfo.getOrgRoles().get(i),this);
                    Constants.UserTypeName = 2;
                    Constants.USER_ORG_NAME = loginInfo.getOrgRoles().get(i).getOrgName();
                    return;
                }
            }
        }
        // Next, if a service department's uid equals the organize uid, the organize entry itself
        // is stored and the type becomes 1.
        if (loginInfo.getServiceDepts() != null && loginInfo.getServiceDepts().size() > 0) {
            for (int i = 0; i < loginInfo.getServiceDepts().size(); i++) {
                if (loginInfo.getOrganize().getUid().equals(loginInfo.getServiceDepts().get(i).getUid())) {
                    IAppState.Factory.build().getLoginInfo().setOrganize(loginInfo.getOrganize(),this);
                    Constants.UserTypeName = 1;
                    Constants.USER_ORG_NAME = loginInfo.getOrganize().getName();
                    return;
                }
            }
        }
        // Fallback when nothing matched: the first role gives type 2, otherwise the first
        // department gives type 1. With both lists empty the Constants values are left as they
        // were.
        if (loginInfo.getOrgRoles() != null && loginInfo.getOrgRoles().size() > 0) {
            IAppState.Factory.build().getLoginInfo().setOrgRolesModel(loginInfo.getOrgRoles().get(0),this);
            Constants.UserTypeName = 2;
            Constants.USER_ORG_NAME = loginInfo.getOrgRoles().get(0).getOrgName();
        } else if (loginInfo.getServiceDepts() != null && loginInfo.getServiceDepts().size() > 0) {
            IAppState.Factory.build().getLoginInfo().setOrganize(loginInfo.getServiceDepts().get(0),this);
            Constants.UserTypeName = 1;
            Constants.USER_ORG_NAME = loginInfo.getServiceDepts().get(0).getName();
        }


    }

    /**
     * Opens MainActivity without extras and without finishing this screen.
     */
    @Override
    public void setLoginData() {
        Intent i = new Intent();
        i.setClass(this, MainActivity.class);
        startActivity(i);
    }

    @Override
    public void showSendCode() {
        tvTipsCode.setVisibility(View.VISIBLE);
        // The tip shows phoneNumber as captured at the last focus change of the account field.
        String tips = String.format(getResources().getString(R.string.hassendcode), phoneNumber);
        tvTipsCode.setText(tips);
    }

    @Override
    public void setError() {
        // Lets the next login tap send a request again after a failure.
        login = true;
    }

    @Override
    public void showLoginFailed() {
        Toast.makeText(this, R.string.login_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void forgetPassword(View view) {
        Intent intent = new Intent(this, ForgetPasswordActivity.class);
        startActivity(intent);
    }

    /**
     * Enables or disables the login and send-code buttons after every edit, with rules that depend
     * on the configured API URL. On the production URL, login needs all three fields non-empty. On
     * the test URL and any other URL, login needs only account and password. Send-code always
     * needs account and password.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {

            //如果是正式服，有验证码和密码和用户名时可用
            if ("http://prod.farm-service.example:80/".equals(MyApplication.getInstance().getConfig().configApiUrl())){
                if (loginChecknumber.getText() != null && !"".equals(loginChecknumber.getText().toString())
                        && loginNumber.getText() != null && !"".equals(loginNumber.getText().toString())
                        && loginPassword.getText() != null && !"".equals(loginPassword.getText().toString())) {
                    btLogin.setEnabled(true);
                } else {
                    btLogin.setEnabled(false);
                }

                //获取验证码
                if (loginPassword.getText() != null && !"".equals(loginPassword.getText().toString())
                        && loginNumber.getText() != null && !"".equals(loginNumber.getText().toString())) {
                    // Send-code is enabled again only while it shows its idle get-code label, so a
                    // running countdown stays disabled. Disabling, by contrast, happens whatever
                    // the label.
                    if ("获取验证码".equals(btnSendCode.getText().toString())) {
                        btnSendCode.setEnabled(true);
                    }

                } else {
                    btnSendCode.setEnabled(false);
                }
            } else if ("http://test.farm-service.example:19005".equals(MyApplication.getInstance().getConfig().configApiUrl())) {
                //测试服密码和用户名是必须的，其余都是选填
                if (loginPassword.getText() != null && !"".equals(loginPassword.getText().toString())
                        && loginNumber.getText() != null && !"".equals(loginNumber.getText().toString()) ) {
                    //获取按钮显示可用
                    if ("获取验证码".equals(btnSendCode.getText().toString())) {
                        btnSendCode.setEnabled(true);
                    }
                    //登录按钮显示可用
                    btLogin.setEnabled(true);
                } else {
                    //获取按钮显示不可用
                    btnSendCode.setEnabled(false);
                    //登录按钮显示不可用
                    btLogin.setEnabled(false);
                }
            } else {
                //非正式服默认密码和用户名是必须的，其余都是选填
                if (loginPassword.getText() != null && !"".equals(loginPassword.getText().toString())
                        && loginNumber.getText() != null && !"".equals(loginNumber.getText().toString())) {
                    //获取按钮显示可用
                    if ("获取验证码".equals(btnSendCode.getText().toString())) {
                        btnSendCode.setEnabled(true);
                    }
                    //登录按钮显示可用
                    btLogin.setEnabled(true);
                } else {
                    btnSendCode.setEnabled(false);
                    btLogin.setEnabled(false);
                }
            }
        }
    };

    /**设置极光别名*/
    private void setAlias(String alias) {
        // An empty or invalid alias shows a toast and sets nothing. A valid one is posted to
        // mHandler, where the SDK call is made.
        if (TextUtils.isEmpty(alias)) {
            Toast.makeText(this,R.string.error_alias_empty,Toast.LENGTH_SHORT).show();
            return;
        }
        if (!JPushUtil.isValidTagAndAlias(alias)) {
            Toast.makeText(this,R.string.error_tag_gs_empty,Toast.LENGTH_SHORT).show();
            return;
        }

        // 调用 Handler 来异步设置别名
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }

    /**设置极光标签*/
    private void setTag(String tag) {
        if (TextUtils.isEmpty(tag)) {
            Toast.makeText(this,R.string.error_tag_empty,Toast.LENGTH_SHORT).show();
            return;
        }
        // The tag set always holds exactly the one tag that was passed in, kept in insertion
        // order.
        Set<String> tagSet = new LinkedHashSet<String>();
        if (!JPushUtil.isValidTagAndAlias(tag)) {
            Toast.makeText(this,R.string.error_tag_gs_empty,Toast.LENGTH_SHORT).show();

            return;
        }
        tagSet.add(tag);
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_TAGS, tagSet));

    }

    /**
     * Message codes read by mHandler's switch, one per SDK call.
     */
    private static final int MSG_SET_ALIAS = 1001;
    private static final int MSG_SET_TAGS = 1002;

    /**
     * Handles the result of the alias call. Code 0 logs success. The timeout code re-posts the
     * same alias after 1000 * 60 = 60000 ms, but only when the network is connected. Any other
     * code is logged as an error.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs ;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i(TAG, logs);
                    break;

                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i(TAG, logs);
                    // 延迟 60 秒来调用 Handler 设置别名
                    if (JPushUtil.isConnected(getApplicationContext())) {
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    } else {
                        Log.i(TAG, "No network");
                    }
                    break;

                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e(TAG, logs);
            }

        }

    };

    /**
     * Same handling for the tag call, except that the retry re-posts the tag set the SDK returned.
     */
    private final TagAliasCallback mTagsCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs ;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i(TAG, logs);
                    break;

                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i(TAG, logs);
                    // 延迟 60 秒来调用 Handler 设置标签
                    if (JPushUtil.isConnected(getApplicationContext())) {
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_TAGS, tags), 1000 * 60);
                    } else {
                        Log.i(TAG, "No network");
                    }
                    break;

                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e(TAG, logs);
            }

        }

    };

    /**
     * Created with no Looper argument, so it runs on the thread that builds the activity. Each
     * message calls the SDK with only the alias or only the tags, passing null for the other, and
     * routes the result to the matching callback.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d(TAG, "Set alias in handler.");
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;

                case MSG_SET_TAGS:
                    Log.d(TAG, "Set tags in handler.");
                    JPushInterface.setAliasAndTags(getApplicationContext(), null, (Set<String>) msg.obj, mTagsCallback);
                    break;

                default:
                    Log.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };

    /**
     * Clears the static foreground flag that onResume sets.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
    }
}
