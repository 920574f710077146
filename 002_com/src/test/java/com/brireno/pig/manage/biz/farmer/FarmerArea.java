package com.brireno.pig.manage.biz.farmer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.data.interactor.FuncDictionaryInterceptor;
import com.brireno.pig.manage.data.interactor.LoginInteractor;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.stub.server.ServerCall;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import org.robolectric.shadows.ShadowToast;

/** Test support of the farmer area: the signed-in user, the farmers the screens are opened with, the stand-in's calls. */
public final class FarmerArea {
    public static final String FARMER_ID = "F1";

    private FarmerArea() {
    }

    public static void start() throws Exception {
        TestServer.start("farmer");
    }

    /** Saves the signed-in service-department user the way the login loader does (memory and database). */
    public static void signIn() {
        signIn("dept-1", "第一服务部");
    }

    /** The same user, working for the given service department. */
    public static void signIn(String deptId, String deptName) {
        String dept = "{\"uid\":\"" + deptId + "\",\"name\":\"" + deptName + "\"}";
        LoginInfo info = new Gson().fromJson("{\"uid\":\"user-0001\",\"account\":\"13800000001\",\"name\":\"张服务\","
                + "\"tenantId\":\"tenant-1\",\"organize\":" + dept + ",\"serviceDepts\":[" + dept + "],"
                + "\"roles\":[{\"uid\":\"role-1\",\"name\":\"服务员\"}]}", LoginInfo.class);
        LoginInteractor.LoginInfoLoader loader = new LoginInteractor.LoginInfoLoader();
        loader.saveDataToMemory(info);
        loader.saveDataToDB(info);
    }

    /** Loads the dictionaries (contract types, farm states, ...) as the Stock tab does when the app starts. */
    public static void loadDictionary() throws Throwable {
        FuncDictionaryInterceptor.DataDefineSourceDataLoader loader = new FuncDictionaryInterceptor.DataDefineSourceDataLoader();
        loader.saveDataToMemory(loader.loadDataFromNetwork("1"));
    }

    /** The support AlertDialog shown last (the loading dialog is a ProgressDialog and is skipped). */
    public static AlertDialog lastAlert() {
        return TestServer.lastShown(AlertDialog.class);
    }

    /** A farmer as the Stock tab lists it (FarmerProfileListServiceImpl). */
    public static FarmerInfoExData farmer(String uid, String name, String contractCode) {
        FarmerInfoExData farmer = new FarmerInfoExData();
        farmer.setUid(uid);
        farmer.setName(name);
        farmer.setContractCode(contractCode);
        return farmer;
    }

    /**
     * Hands the app's answers to the main thread only after the given time of the looper clock, as a real network
     * takes longer than drawing the first frame (where the toolbar gets its menu); undo with RxAndroidPlugins.reset().
     */
    public static void answerAfter(final long ms) {
        final Scheduler main = AndroidSchedulers.from(Looper.getMainLooper());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> new Scheduler() {
            @Override
            public Worker createWorker() {
                final Worker worker = main.createWorker();
                return new Worker() {
                    @Override
                    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                        return worker.schedule(run, unit.toMillis(delay) + ms, TimeUnit.MILLISECONDS);
                    }

                    @Override
                    public void dispose() {
                        worker.dispose();
                    }

                    @Override
                    public boolean isDisposed() {
                        return worker.isDisposed();
                    }
                };
            }
        });
    }

    public static List<ServerCall> calls(String service) {
        return TestServer.server().calls(service);
    }

    /** The data JSON of the last call of a service, waiting for it. */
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

    /**
     * Taps a view as a user does. ButterKnife's click listeners ignore a tap until the main thread has run a posted
     * "enable again"; one that an earlier test left pending would block this tap, so it runs first.
     */
    public static void tap(android.view.View view) {
        TestServer.tap(view);
    }

    public static void waitForToast(String text) throws InterruptedException {
        TestServer.waitUntil("the message " + text, 10_000, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
