package com.brireno.pig.manage;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowPausedLooper;

/**
 * Test support: before each Robolectric test (registered in META-INF/services), puts back the static state that
 * the app and its libraries keep for the life of a process, so that every test starts as a freshly started app
 * does, whatever ran before it in the same JVM. Robolectric itself gives each test a new Application (with its own
 * database and preferences) but keeps the classes, and with them their static fields.
 */
public final class TestReset implements TestEnvironmentLifecyclePlugin {
    /** Classes whose plain static fields (numbers, flags, strings) the app changes while it runs. */
    private static final String[] CLASSES = {
            "com.brireno.pig.manage.utils.Constants",
            "com.brireno.pig.manage.constonts.Constonts",
            "com.brireno.pig.manage.base.AppBaseActivity",
            "com.brireno.pig.manage.view.CustomDialog",
            "com.brireno.pig.manage.login.LoginActivity",
            "com.brireno.pig.manage.activity.DieOutActivity",
            "com.brireno.pig.manage.activity.SaleOutActivity",
            "com.brireno.pig.manage.biz.webview.WebViewActivity",
            "com.brireno.pig.manage.biz.parter.data.intopig.IntoPigFragment",
            "com.brireno.pig.manage.biz.parter.data.intopig.PigpenIntoPig.PigpenIntoPigActivity",
            // ButterKnife takes no tap while its gate is shut; the "open again" it posts dies with a test's looper
            "butterknife.internal.DebouncingOnClickListener",
    };

    /** The values the fields had before the first test of this sandbox. */
    private List<Object[]> initial;

    @Override
    public void onSetupApplicationState() {
        if (initial == null) {
            initial = snapshot();
        }
        for (Object[] value : initial) {
            set((Field) value[0], value[1]);
        }
        finishLeftovers();
        field("com.brireno.pig.manage.api.ApiService$Factory", "instance", null); // built again on this test's api.url
        Collection<?> activities = (Collection<?>) get("com.brireno.pig.manage.MyApplication", "activities");
        if (activities != null) {
            activities.clear();
        }
        field("org.greenrobot.eventbus.EventBus", "defaultInstance", null); // drops the subscribers of earlier tests
        for (String provider : new String[]{"android.support.v4.content.FileProvider", "androidx.core.content.FileProvider"}) {
            Object roots = get(provider, "sCache"); // the roots it read, under the first test's data folder
            if (roots != null) {
                synchronized (roots) {
                    ((java.util.Map<?, ?>) roots).clear();
                }
            }
        }
        io.reactivex.plugins.RxJavaPlugins.reset();
        io.reactivex.android.plugins.RxAndroidPlugins.reset();
        forgetApplication();
    }

    /**
     * Lets the background work of the previous test end (it answers into its old screens), then drops what it posted
     * to the main thread and what it asked the server stand-in, so that none of it shows up in this test.
     */
    private static void finishLeftovers() {
        try {
            TestServer.awaitBackground(5_000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        ShadowPausedLooper.resetLoopers();
        if (TestServer.server() != null) {
            TestServer.server().clearCalls();
        }
    }

    /** blankj's Utils keeps the first Application and its activities; it finds the current one again when asked. */
    private static void forgetApplication() {
        Object app = get("com.blankj.utilcode.util.Utils", "sApp");
        if (app == null) {
            return;
        }
        try {
            Method unInit = Class.forName("com.blankj.utilcode.util.UtilsBridge")
                    .getDeclaredMethod("unInit", android.app.Application.class);
            unInit.setAccessible(true);
            unInit.invoke(null, app);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        field("com.blankj.utilcode.util.Utils", "sApp", null);
    }

    private static List<Object[]> snapshot() {
        List<Object[]> values = new ArrayList<>();
        for (String name : CLASSES) {
            Class<?> type;
            try {
                type = Class.forName(name);
            } catch (ClassNotFoundException e) {
                continue; // left out of the build
            }
            for (Field f : type.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) && !Modifier.isFinal(mod)
                        && (f.getType().isPrimitive() || f.getType() == String.class)) {
                    f.setAccessible(true);
                    try {
                        values.add(new Object[]{f, f.get(null)});
                    } catch (IllegalAccessException e) {
                        throw new AssertionError(e);
                    }
                }
            }
        }
        return values;
    }

    private static Object get(String className, String name) {
        try {
            Field f = Class.forName(className).getDeclaredField(name);
            f.setAccessible(true);
            return f.get(null);
        } catch (ClassNotFoundException e) {
            return null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void field(String className, String name, Object value) {
        try {
            set(Class.forName(className).getDeclaredField(name), value);
        } catch (ClassNotFoundException e) {
            // left out of the build
        } catch (NoSuchFieldException e) {
            throw new AssertionError(e);
        }
    }

    private static void set(Field f, Object value) {
        try {
            f.setAccessible(true);
            f.set(null, value);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }
}
