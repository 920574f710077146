package com.brireno.pig.manage.service;

import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.data.interactor.LoginInteractor;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.utils.Constants;
import com.brireno.stub.server.ServerCall;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.torradex.app.basic.androidboot.utils.GsonHelper;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

/** Test support of the background jobs: seeds/background/ (sub-folders for the error answers) and a signed-in user. */
public final class BackgroundArea {
    /** A service-department user (第五服务部) with three open alerts. */
    public static final String SERVICE_USER = "13800000151";
    /** A branch leader (华东分公司) with none. */
    public static final String LEADER = "13800000152";

    private BackgroundArea() {
    }

    /** The stand-in answering from seeds/background/ or one of its sub-folders. */
    public static void start(String subFolder) throws IOException {
        TestServer.start(subFolder == null ? "background" : "background/" + subFolder);
    }

    /** Signs the user in as the login loader saves it, in the organisation MainActivity picks first. */
    public static LoginInfo signIn(String account) throws IOException {
        LoginInfo info = null;
        try (Reader users = new InputStreamReader(BackgroundArea.class.getClassLoader()
                .getResourceAsStream("seeds/background/users.json"), StandardCharsets.UTF_8)) {
            for (JsonElement user : new JsonParser().parse(users).getAsJsonArray()) {
                if (account.equals(user.getAsJsonObject().get("account").getAsString())) {
                    info = GsonHelper.gson().fromJson(user.getAsJsonObject().get("loginInfo"), LoginInfo.class);
                }
            }
        }
        LoginInteractor.LoginInfoLoader loader = new LoginInteractor.LoginInfoLoader();
        loader.saveDataToMemory(info);
        loader.saveDataToDB(info);
        if (info.getOrgRoles().isEmpty()) {
            info.setOrganize(info.getServiceDepts().get(0), RuntimeEnvironment.getApplication());
            Constants.UserTypeName = 1;
        } else {
            info.setOrgRolesModel(info.getOrgRoles().get(0), RuntimeEnvironment.getApplication());
            Constants.UserTypeName = 2;
        }
        return info;
    }

    /** The calls of a service of com.brireno.bps.v1 (e.g. "sys.SystemFunServiceImpl"). */
    public static List<ServerCall> calls(String service) {
        return TestServer.server().calls("com.brireno.bps.v1." + service);
    }
}
