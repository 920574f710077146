package com.brireno.pig.manage.biz.main.mine.rightActivity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.CommonActivity;
import com.brireno.pig.manage.data.modelv1.CardNumberData;
import com.brireno.pig.manage.data.modelv1.FuncDefineRequest;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.data.modelv1.OrgRolesModel;
import com.brireno.pig.manage.data.modelv1.OrganizeModel;
import com.brireno.pig.manage.utils.IAppState;

/**
 * name: 版权说明
 */

public class CopyrightActivity extends CommonActivity {

    Toolbar myToolbar;

    TextView tvTel;

    TextView tvAddress;

    TextView tvEmail;

    TextView tvWeixin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_copyright);
        // Must follow setContentView so all five views exist when they are bound.
        ButterKnife.bind(this);

        initToolbar();
        CopyrightPresente copyrightPresente = new CopyrightPresente();
        copyrightPresente.setResponseListener(new CopyrightPresente.ResponseListener() {
            @Override
            public void loadCard(CardNumberData data) {

            }

            @Override
            public void changeCard() {

            }

            @Override
            public void response(CopyrightPresente.CopyrightData data) {
                // A null reply leaves the views showing whatever the layout defined.
                if (data != null){
                    // Prefixing the empty string turns each value into text, so a null value shows
                    // as the word null instead of throwing.
                    tvAddress.setText(""+data.getAddress());
                    tvTel.setText(""+data.getTel());
                    tvEmail.setText(""+data.getEmail());
                    tvWeixin.setText(""+data.getWeixin());
                }
            }

            @Override
            public void fail() {
                Toast.makeText(CopyrightActivity.this,"获取数据失败，请稍后重试！",Toast.LENGTH_SHORT).show();
            }
        });

        FuncDefineRequest funcDefineRequest = new FuncDefineRequest();
        LoginInfo loginInfo = IAppState.Factory.build().getLoginInfo();
        OrganizeModel model = loginInfo.getOrganize(this);
        OrgRolesModel model1 = loginInfo.getOrgRolesModel(this);
        // The role model's org id is set first and the organize model's uid overwrites it, so the
        // organize model wins when both are present.
        if (model1 != null) {
            funcDefineRequest.setOrgId(model1.getOrgId());
        }

        if (model != null) {
            funcDefineRequest.setOrgId(model.getUid());
        }
        // Kind and tenant complete the request before it is sent; the result returns through
        // response or fail.
        funcDefineRequest.setFuncKind("4");
        funcDefineRequest.setTenantId(loginInfo.getTenantId());
        copyrightPresente.getCopyrightData(funcDefineRequest);
    }

    private void initToolbar() {
        myToolbar.setTitle("联系我们");
        myToolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(myToolbar);
        // The up arrow enabled here is handled in onOptionsItemSelected, which finishes the
        // screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

}
