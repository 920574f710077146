/*
 * Tests WebViewActivity, which loads the work-order page, and the AndroidInterface the page calls
 * as appView. The page's base URL comes from a system property set once before the class runs,
 * pointing at the server AlertsArea starts. The screen appends the app, token, farmId and tab
 * parameters. Bridge calls are made directly on the interface object, as the page's script would.
 * Their effects are checked through recorded calls, the next started activity and the static
 * isFromOrderSystem flag, which outlives each test.
 */
package com.brireno.pig.manage.biz.webview;

import static com.brireno.pig.manage.biz.main.warnning.AlertsArea.lastCall;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.main.warnning.AlertsArea;
import com.brireno.pig.manage.biz.parter.data.feeding.FeedActivity;
import com.brireno.pig.manage.biz.webview.jsinterface.AndroidInterface;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.pig.manage.utils.Constants;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The work-order web page the Alerts tab opens, and what its page asks of the app through the "appView" bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AlertsArea.start();
        // the setting that points the page at this machine
        System.setProperty("work.order.url", TestServer.server().url() + "work-order/");
    }

    @After
    public void clearCalls() {
        // Cleared after each test, so the next test's lastCall cannot return this one's requests.
        TestServer.server().clearCalls();
    }

    /**
     * Returns the first WebView found depth-first under the given view, or null.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void loadsThePendingOrdersAndOpensTheImmunisationTheyAskFor() throws Exception {
        AlertsArea.signIn(AlertsArea.SERVICE_USER);
        // as WebViewActivity.startWebViewActivity(context, 0) opens it for the pending orders
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        // Tab 0 ends up as tab=0 in the loaded URL.
        intent.putExtra(Constants.INTENT_EXTRA_INT, 0);
        WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView page = webView(screen.getWindow().getDecorView());
        assertEquals(TestServer.server().url() + "work-order/?app=FY_APP&token=token-21&farmId=dept-21&tab=0",
                shadowOf(page).getLastLoadedUrl());

        // the page asks for the immunisation of a batch
        AndroidInterface appView = (AndroidInterface) shadowOf(page).getJavascriptInterface("appView");
        // The bridge takes the order as a JSON string. extInfo's wo_farmId and woBatchId become
        // the farmerId and batchId of the work-order system query.
        appView.showAppPage("{\"executionTemplateId\":7,\"extInfo\":{\"wo_farmId\":\"farmer-1\",\"woBatchId\":\"batch-1\"}}");
        JsonObject asked = lastCall("farmerEvents.QueryWorkOrderSystemInfoImpl");
        assertEquals("farmer-1", asked.get("farmerId").getAsString());
        assertEquals("batch-1", asked.get("batchId").getAsString());
        // That reply opens FeedActivity, passing the farmer and contract as parcelable extras, and
        // sets the static flag.
        Intent next = AlertsArea.nextStarted(screen);
        assertEquals(FeedActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("王大山", ((FarmerInfoExData) next.getParcelableExtra("farmer")).getName());
        assertEquals("contract-1", ((ContractsModel) next.getParcelableExtra("pactInfo")).getUid());
        // The flag is static, so it stays set for any later test that does not reset it.
        assertTrue(WebViewActivity.isFromOrderSystem);

        // the page's own back button, with no page to go back to, closes the screen
        appView.goBackByUser();
        // Closing does not happen immediately, hence the wait.
        TestServer.waitUntil("the screen closed", 10_000, screen::isFinishing);
    }

    /** The page is served over http: file pages get no reach into other files or origins, and the bridge stays. */
    @Test
    public void keepsFilePagesFromReadingOtherFilesAndOrigins() throws Exception {
        AlertsArea.signIn(AlertsArea.SERVICE_USER);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        // No tab extra is given here; only the WebView's settings and bridge are checked.
        WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView page = webView(screen.getWindow().getDecorView());
        WebSettings settings = page.getSettings();
        assertFalse(settings.getAllowFileAccessFromFileURLs());
        assertFalse(settings.getAllowUniversalAccessFromFileURLs());
        assertTrue(settings.getJavaScriptEnabled());
        assertNotNull(shadowOf(page).getJavascriptInterface("appView"));
    }

    /** A settlement order whose farmer the server doesn't know (seeds/alerts: @farmerId=farmer-9) opens nothing. */
    @Test
    public void aSettlementOrderWithoutItsFarmerOpensNothing() throws Exception {
        AlertsArea.signIn(AlertsArea.SERVICE_USER);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // Reset first, because an earlier test may have left the static flag true, and the wait
        // below uses it to know the reply was handled.
        WebViewActivity.isFromOrderSystem = false;
        AndroidInterface appView = (AndroidInterface) shadowOf(webView(screen.getWindow().getDecorView())).getJavascriptInterface("appView");
        appView.showAppPage("{\"executionTemplateId\":4,\"extInfo\":{\"wo_farmId\":\"farmer-9\",\"woBatchId\":\"batch-1\"}}");
        // Once the flag turns true the reply has been handled, and for an unknown farmer no
        // activity has been started.
        TestServer.waitUntil("the order's reply", 10_000, () -> WebViewActivity.isFromOrderSystem);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
