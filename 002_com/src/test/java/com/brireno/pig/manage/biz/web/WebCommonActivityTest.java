/*
 * Opens WebCommonActivity through its own startWebCommonActivity helper, so the intent extras are
 * exactly those callers send. It then checks the title bar, the loaded URL, the WebView settings
 * and the appView bridge. An empty title hides the bar, and an empty URL makes the activity finish
 * during setup.
 */
package com.brireno.pig.manage.biz.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.brireno.pig.manage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The common in-app web page as its callers open it (startWebCommonActivity): title, page, JS bridge, back. */
@RunWith(RobolectricTestRunner.class)
public class WebCommonActivityTest {
    private static final String PAGE = "file:///android_asset/h5/index.html#/piglet?batchId=B1";

    /**
     * Searches the view tree depth-first and returns the first WebView found, or null if there is
     * none.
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

    private static Intent started(String url, String title) {
        // A bare Activity is the caller, so the helper can start the screen and the started intent
        // can be read from its shadow.
        android.app.Activity caller = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        WebCommonActivity.startWebCommonActivity(caller, url, title);
        return shadowOf(caller).getNextStartedActivity();
    }

    @Test
    public void showsThePageWithItsTitleAndBridgeAndClosesOnBack() {
        WebCommonActivity screen = Robolectric.buildActivity(WebCommonActivity.class, started(PAGE, "仔猪档案")).setup().get();
        assertEquals("仔猪档案", ((TextView) screen.findViewById(R.id.tv_left_title)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_title_bar).getVisibility());
        WebView page = webView(screen.getWindow().getDecorView());
        // The URL is loaded unchanged, hash route and query included.
        assertEquals(PAGE, shadowOf(page).getLastLoadedUrl());
        assertTrue(page.getSettings().getJavaScriptEnabled());
        // JavaScript is on for the bridge, while pages loaded from file URLs may not read other
        // file URLs.
        assertFalse(page.getSettings().getAllowFileAccessFromFileURLs());
        assertNotNull(shadowOf(page).getJavascriptInterface("appView"));

        // Taps the back arrow through FarmerArea's tap helper.
        com.brireno.pig.manage.biz.farmer.FarmerArea.tap(screen.findViewById(R.id.iv_back));
        shadowOf(Looper.getMainLooper()).idle(); // reopens ButterKnife's click gate for the tests after this one
        assertTrue(screen.isFinishing());
    }

    @Test
    public void noTitleHidesTheBarAndNoAddressClosesTheScreen() {
        WebCommonActivity untitled = Robolectric.buildActivity(WebCommonActivity.class, started(PAGE, "")).setup().get();
        // An empty title leaves the bar GONE rather than showing it empty.
        assertEquals(View.GONE, untitled.findViewById(R.id.rl_title_bar).getVisibility());
        WebCommonActivity empty = Robolectric.buildActivity(WebCommonActivity.class, started("", "物资管理")).setup().get();
        // With no address the screen finishes during setup instead of loading a page.
        assertTrue(empty.isFinishing());
    }
}
