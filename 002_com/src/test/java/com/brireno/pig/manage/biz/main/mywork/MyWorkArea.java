package com.brireno.pig.manage.biz.main.mywork;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.data.interactor.FuncDictionaryInterceptor;
import com.brireno.pig.manage.data.interactor.LoginInteractor;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.utils.Constants;
import com.brireno.stub.server.ServerCall;
import com.google.gson.JsonObject;
import com.torradex.app.basic.androidboot.utils.GsonHelper;

import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Test support of the My-work area: the stand-in with seeds/mywork/, the signed-in department head, what the screens show. */
public final class MyWorkArea {
    public static final String API = "com.brireno.bps.v1.";
    /** The work and detail screens ask this one service, told apart by eventType. */
    public static final String WORK_DETAIL = "leader.CurrentWorkDetailServiceImpl";

    private MyWorkArea() {
    }

    public static void start() throws Exception {
        TestServer.start("mywork");
    }

    /** Signs in a department head (服务部负责人 of 第一服务部) as the login saves him, with that role chosen as MainActivity does. */
    public static LoginInfo signIn() {
        return signIn("U1");
    }

    /** The same department head under another user id (the seeds answer some users with an error). */
    public static LoginInfo signIn(String uid) {
        LoginInfo info = GsonHelper.gson().fromJson("{\"uid\":\"" + uid + "\",\"account\":\"13800000001\",\"name\":\"张主任\",\"tenantId\":\"T1\","
                + "\"organize\":{\"uid\":\"ORG1\",\"name\":\"第一服务部\"},\"serviceDepts\":[{\"uid\":\"ORG1\",\"name\":\"第一服务部\"}],"
                + "\"orgRoles\":[{\"uid\":\"OR1\",\"orgId\":\"ORG1\",\"orgName\":\"第一服务部\",\"roleId\":\"R1\",\"roleName\":\"服务部负责人\"}]}",
                LoginInfo.class);
        LoginInteractor.LoginInfoLoader loader = new LoginInteractor.LoginInfoLoader();
        loader.saveDataToMemory(info);
        loader.saveDataToDB(info);
        info.setOrganize(info.getOrganize(), RuntimeEnvironment.getApplication());
        info.setOrgRolesModel(info.getOrgRoles().get(0), RuntimeEnvironment.getApplication());
        Constants.UserTypeName = 2;
        Constants.USER_ORG_NAME = "第一服务部";
        return info;
    }

    /** Loads the dictionary (sale types, indicator ranges) as the My-work tab does on opening. */
    public static void loadDictionary() throws Throwable {
        FuncDictionaryInterceptor.DataDefineSourceDataLoader loader = new FuncDictionaryInterceptor.DataDefineSourceDataLoader();
        loader.saveDataToMemory(loader.loadDataFromNetwork("1"));
    }

    /** Opens the screen an intent names, as the system does (its window then gains the focus). */
    public static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().windowFocusChanged(true).get();
    }

    /** Opens this month's work overview as the My-work tab does and taps the row showing the view rowId: the Intent it builds. */
    public static Intent fromOverview(int rowId) throws Exception {
        Intent intent = intent(com.brireno.pig.manage.biz.main.mywork.work.MyWorkWorkActivity.class);
        intent.putExtra("TYPE", 1);
        Activity work = open(intent);
        tap((View) work.findViewById(rowId).getParent());
        return nextStarted(work);
    }

    public static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    public static List<ServerCall> calls(String service) {
        return TestServer.server().calls(API + service);
    }

    /** The data of the last call of a service, waiting for it. */
    public static JsonObject lastCall(String service) throws InterruptedException {
        TestServer.waitUntil("a call of " + service, 10_000, () -> !calls(service).isEmpty());
        List<ServerCall> calls = calls(service);
        return calls.get(calls.size() - 1).json();
    }

    public static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        TestServer.waitUntil("the next screen", 10_000, () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Taps a view the way a user does: ButterKnife's click listeners ignore a tap until the main thread has run. */
    public static void tap(View view) {
        ShadowLooper.idleMainLooper();
        view.performClick();
    }

    /** Waits until the list shows count rows (a pull-to-refresh list counts its header too). */
    public static void waitForRows(ListView list, int count) throws InterruptedException {
        TestServer.waitUntil(count + " rows", 10_000, () -> list.getAdapter() != null && list.getAdapter().getCount() == count);
    }

    /** The texts of a list row, joined by "|". */
    public static String row(ListView list, int position) {
        return texts(list.getAdapter().getView(position, null, list));
    }

    /** The visible texts in a view, joined by "|". */
    public static String texts(View view) {
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString();
    }

    private static void collect(View v, StringBuilder text) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            text.append(text.length() == 0 ? "" : "|").append(((TextView) v).getText());
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), text);
            }
        }
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
