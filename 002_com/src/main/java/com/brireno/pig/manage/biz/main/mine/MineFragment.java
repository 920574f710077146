/*
 * Shows the signed-in user's name, phone and current organization on the "mine" tab, opens
 * secondary screens from menu items, and lets the user switch organization from a list that opens
 * and closes. onAttach requires the host activity to implement the listener interface.
 * onActivityCreated fills the header and the organization list from the LoginInfo held in the app
 * state. Picking a list entry rewrites the selected organization in LoginInfo, the shared
 * Constants name and preferences, tells the host which tabs to show, and refreshes the
 * unread-alert badge. isShow records whether the list is open, and both the header click and a
 * list selection keep it in step with the arrow icon.
 */
package com.brireno.pig.manage.biz.main.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.brireno.pig.manage.MyApplication;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseFragment;
import com.brireno.pig.manage.biz.main.mine.rightActivity.FeedbackActivity;
import com.brireno.pig.manage.biz.main.mine.rightActivity.CopyrightActivity;
import com.brireno.pig.manage.biz.main.mine.rightActivity.SetingActivity;
import com.brireno.pig.manage.biz.main.mine.rightActivity.ShareActivity;
import com.brireno.pig.manage.biz.main.mine.rightActivity.WatermarkCameraActivity;
import com.brireno.pig.manage.biz.main.mine.smartQA.SmartQAActivity;
import com.brireno.pig.manage.constonts.Constonts;
import com.brireno.pig.manage.data.modelv1.AlertCountResponse;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.data.modelv1.OrgRolesModel;
import com.brireno.pig.manage.data.modelv1.OrganizeModel;
import com.brireno.pig.manage.service.AlertPresenter;
import com.brireno.pig.manage.utils.AppIconBadgeUtils;
import com.brireno.pig.manage.utils.AppUtils;
import com.brireno.pig.manage.utils.Constants;
import com.brireno.pig.manage.utils.IAppState;

import java.util.List;

public class MineFragment extends AppBaseFragment<IMinePresenter> implements IMineView {
    @Bind(R.id.img_main_head)
    ImageView img_main_head;
    @Bind(R.id.tv_main_name)
    TextView tv_main_name;
    @Bind(R.id.tv_main_phone)
    TextView tv_main_phone;
    @Bind(R.id.tv_thisOrg)
    TextView tv_thisOrg;
    @Bind(R.id.list_org)
    ListView list_org;
    @Bind(R.id.prompt_tv)
    TextView promptTv;

    /**
     * Set in onAttach from the host activity and set back to null in onDetach.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * True while list_org is visible. Each call to onChangeOrg flips it.
     */
    private boolean isShow = false;
    /**
     * Cached once in onActivityCreated. The list click handler reads LoginInfo fresh from the app
     * state instead of using this copy.
     */
    private LoginInfo loginInfo;
    private static final int REQUEST_NEED_UPDATE_FARMER = 1;

    /**
     * Each menu handler starts its screen with a plain Intent and expects no result. Smart QA is
     * the exception.
     */
    @OnClick(R.id.tv_Seting)
    public void onSeting(View view) {
        startActivity(new Intent(getBaseContext(), SetingActivity.class));
    }

    @OnClick(R.id.tv_feedback)
    public void onFeedback() {
        startActivity(new Intent(getBaseContext(), FeedbackActivity.class));
    }

    @OnClick(R.id.tv_camera)
    public void onCamera() {
        startActivity(new Intent(getBaseContext(), WatermarkCameraActivity.class));
    }

    @OnClick(R.id.tv_service)
    public void onService(View view) {
        startActivity(new Intent(getBaseContext(), CopyrightActivity.class));
    }

    @OnClick(R.id.tv_share)
    public void onShare(View view) {
        startActivity(new Intent(getBaseContext(), ShareActivity.class));
    }

    @OnClick(R.id.tv_smartQA)
    public void onSmartQA(View view) {
        toSmartQA();
    }

    /**
     * If the external app is installed, this opens its mini-program deep link with ACTION_VIEW.
     * Otherwise it shows a centered toast asking the user to install it.
     */
    @OnClick(R.id.tv_medicationCalc)
    public void onMedicationCalc(View view) {
        if (AppUtils.isFeishuInstalled(getActivity())) {
            // 生成飞书用户打开此中台应用的跳转链接
            final String schema= "feishu://applink/client/mini_program/open?" + "appId=YOUR_FEISHU_APP_ID";
            // 打开用户的飞书APP
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(schema));
            startActivity(intent);
        } else {
            AppUtils.centerToast("请先安装飞书");
        }
    }

    /**
     * Started for a result under FLAG_REFRESH. onActivityResult relaunches the screen whenever it
     * returns RESULT_OK, so each OK return reopens it.
     */
    private void toSmartQA() {
        startActivityForResult(new Intent(getContext(), SmartQAActivity.class), FLAG_REFRESH);
    }

    /**
     * Switches between two states. When closed, it shows the list and an up arrow. When open, it
     * hides the list and shows a down arrow.
     */
    @OnClick(R.id.ll_SelectOrg)
    public void onChangeOrg(View view) {
        if (!isShow) {
            list_org.setVisibility(View.VISIBLE);
            Drawable drawable = getBaseContext().getResources().getDrawable(
                    R.drawable.main_arrow_up);
            // setCompoundDrawables uses the drawable's own bounds, so they must be set here or the
            // arrow is not drawn.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_thisOrg.setCompoundDrawables(null, null, drawable, null);
            isShow = true;
        } else {
            list_org.setVisibility(View.GONE);
            Drawable drawable = getBaseContext().getResources().getDrawable(
                    R.drawable.main_arrow_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_thisOrg.setCompoundDrawables(null, null, drawable, null);
            isShow = false;
        }
    }

    /**
     * Arguments are an empty Bundle. All data comes from the app state once the activity exists.
     */
    public static MineFragment newInstance() {
        MineFragment mineFragment = new MineFragment();
        Bundle args = new Bundle();
        mineFragment.setArguments(args);
        return mineFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // If the login info is null, the name and phone keep their layout text and no organization
        // list is built.
        loginInfo = IAppState.Factory.build().getLoginInfo();
        if (loginInfo != null) {
            // Name and phone are filled in only when an organization is already set on the login
            // info.
            if (loginInfo.getOrganize() != null) {
                tv_main_name.setText(loginInfo.getName());
                tv_main_phone.setText(loginInfo.getMobile());
            }
        }
        // The organization label comes from the static Constants field, which the list handler
        // updates on each selection.
        tv_thisOrg.setText(Constants.USER_ORG_NAME);
        if (loginInfo != null) {
            initOrgModel(loginInfo.getAllOrgModel());
        }

        // The prompt's visibility depends on the configured API URL. The first literal hides it,
        // the second shows it with the UAT label, and any other URL leaves the layout default.
        if ("http://prod-api.example:80/".equals(MyApplication.getInstance().getConfig().configApiUrl())) {
            promptTv.setVisibility(View.GONE);
        } else if ("http://test-api.example/".equals(MyApplication.getInstance().getConfig().configApiUrl())) {
            promptTv.setVisibility(View.VISIBLE);
            promptTv.setText("uat环境");
        }
    }

    /**
     * Builds a new AlertPresenter on each call and requests the unread count only when a uid is
     * present. A response with a non-null body becomes the app icon badge.
     */
    public void getAlertCount() {
        LoginInfo loginInfo = IAppState.Factory.build().getLoginInfo();
        AlertPresenter alertPresenter = new AlertPresenter();
        if (loginInfo != null) {
            String uid = loginInfo.getUid();
            String tenantId = loginInfo.getTenantId();
            String organizeUid = null;
            // 查询未处理消息数量
            if (Constants.UserTypeName == 1) {
                organizeUid = loginInfo.getOrganize(getBaseContext()) != null ? loginInfo.getOrganize(getBaseContext()).getUid() : "";
            } else {
                OrgRolesModel orgRolesModel = loginInfo.getOrgRolesModel(getBaseContext());
                if (orgRolesModel != null) {
                    organizeUid = orgRolesModel.getOrgId();
                }
            }
            // A null or empty uid skips the request entirely, so no badge update happens.
            if (uid != null && !"".equals(uid)) {
                alertPresenter.alertCount(uid, tenantId, organizeUid, Constants.UserTypeName);
            }
        }
        alertPresenter.setResponseListener(new AlertPresenter.ResponseListener() {
            @Override
            public void response(AlertCountResponse alertCountResponse) {
                if (alertCountResponse != null) {
                    // The response's msg field is passed straight to the badge utility as the
                    // count.
                    AppIconBadgeUtils.setIconBadge(getBaseContext(), alertCountResponse.getMsg(), 1, Constonts.alertCount);
                }
            }
        });
    }

    /**
     * A null list leaves list_org with no adapter and no click handling, so it shows nothing when
     * opened.
     */
    private void initOrgModel(List<LoginInfo.orgModel> orgModelList) {
        if (orgModelList != null) {
            // ArrayAdapter displays each orgModel through its toString in the list item layout.
            list_org.setAdapter(new ArrayAdapter(getBaseContext(),
                    R.layout.main_popu_listitem, orgModelList));
            list_org.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    //清除猪舍和猪只信息
                    IAppState.Factory.build().setFarmerInfoData(null);

                    // The order of steps matters. Farmer data is cleared first, the host is told
                    // to hide its tabs, and the organization is set to a bare model with only id
                    // and name. A matching service department then replaces that bare model and
                    // shows the farmer tab. The id is saved to preferences, and a matching role
                    // model shows the work tab. For example, an id found in both lists triggers
                    // all three listener calls in turn.
                    LoginInfo.orgModel org = (LoginInfo.orgModel) adapterView.getAdapter().getItem(i);
                    mListener.onGONEFragmentInteraction();
                    List<OrganizeModel> organizeModels = IAppState.Factory.build().getLoginInfo().getServiceDepts();
                    OrganizeModel organizeModel = new OrganizeModel();
                    organizeModel.setUid(org.getOrgId());
                    organizeModel.setName(org.getOrgName());
                    IAppState.Factory.build().getLoginInfo().setOrganize(organizeModel);
                    if (organizeModels != null && organizeModels.size() > 0) {
                        for (int index = 0; index < organizeModels.size(); index++) {
                            // Matching compares uid with equals, so a department with a null uid
                            // would throw here.
                            if (organizeModels.get(index).getUid().equals(org.getOrgId())) {
                                mListener.onShowNowFarmerFragmentInteraction();
                                Constants.USER_ORG_NAME = org.getOrgName();
                                IAppState.Factory.build().getLoginInfo().setOrganize(organizeModels.get(index), getBaseContext());
                                break;
                            }
                        }
                    }

                    //保存选择机构id
                    SPUtils.getInstance().put(Constants.INTENT_EXTRA_STRING + "ORG_ID", org.getOrgId());

                    List<OrgRolesModel> models = IAppState.Factory.build().getLoginInfo().getOrgRoles();
                    if (models != null && models.size() > 0) {
                        for (int index = 0; index < models.size(); index++) {
                            if (models.get(index).getUid().equals(org.getOrgId())) {
                                mListener.onShowMyWorkFragmentInteraction();
                                Constants.USER_ORG_NAME = org.getOrgName();
                                IAppState.Factory.build().getLoginInfo().setOrgRolesModel(models.get(index), getBaseContext());
                                break;
                            }
                        }
                    }
                    // Closes the list exactly like the second branch of onChangeOrg, which keeps
                    // isShow and the arrow in step.
                    tv_thisOrg.setText(org.getOrgName());
                    list_org.setVisibility(View.GONE);
                    Drawable drawable = getBaseContext().getResources().getDrawable(
                            R.drawable.main_arrow_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_thisOrg.setCompoundDrawables(null, null, drawable, null);
                    isShow = false;

                    // Alert counts depend on the organization, so the badge is requested again for
                    // the new selection.
                    getAlertCount(); //切换机构了重新调用接口
                }
            });
        }
    }

    /**
     * Shows a short Toast for messages the presenter sends through IMineView.
     */
    @Override
    public void showMsg(String msg) {
        Toast.makeText(getBaseContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Fails fast with a RuntimeException when the host activity does not implement the listener,
     * because the list click handler calls it without checking.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the activity reference so the fragment does not keep a detached activity.
        mListener = null;
    }

    /**
     * MinePresenter adds nothing to its base presenter, so this screen's logic lives in the
     * fragment.
     */
    @Override
    protected IMinePresenter initPresenter() {
        return new MinePresenter();
    }

    @Override
    public View initView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment system adds the returned view to its
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_mine, viewGroup, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Activity mActivity = getActivity();
        // Only a RESULT_OK carrying the FLAG_REFRESH request code does anything. Cancelled results
        // and other codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case FLAG_REFRESH:  // 重新打开智慧问答
                    toSmartQA();
                    break;
            }
        }
    }

    /**
     * 0x111 is 273, which fits within the 16-bit range that fragment request codes must use.
     */
    private static final int FLAG_REFRESH = 0x111;

    /**
     * The host activity implements this to change which tabs are visible when the organization
     * changes. The list handler may call all three methods during one selection.
     */
    public interface OnFragmentInteractionListener {
        void onGONEFragmentInteraction();

        void onShowNowFarmerFragmentInteraction();

        void onShowMyWorkFragmentInteraction();
    }
}
