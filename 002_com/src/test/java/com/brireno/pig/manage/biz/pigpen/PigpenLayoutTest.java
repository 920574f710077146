/*
 * Walks the pig-house layout flow from the hub against the test server seeded with pigpen data.
 * PigpenArea taps views, opens the screen started last and checks its class. For a farmer with no
 * saved layout, the hub leads to the template screen, then the house canvas, whose save is
 * checked, then a house's pen template and pen canvas, whose save is checked too. For a second
 * farmer whose houses are already laid out, the hub goes straight to the canvas, and a house
 * without pens opens the pen template. Canvas cells are found by their displayed text rather than
 * by id.
 */
package com.brireno.pig.manage.biz.pigpen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.farmer.FarmerArea;
import com.brireno.pig.manage.biz.pigpenBuilding.pigpenEdit.PigpenEditActivity;
import com.brireno.pig.manage.biz.pigpenBuilding.pigpenFieldEdit.PigpenFieldEditActivity;
import com.brireno.pig.manage.biz.pigpenBuilding.pigpenFieldTemp.PigpenFieldTempActivity;
import com.brireno.pig.manage.biz.pigpenBuilding.pigpenTemp.PigpenTempActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The house layout from the hub: a farmer with no layout picks a template, places the houses, then lays out a house's pens. */
@RunWith(RobolectricTestRunner.class)
public class PigpenLayoutTest {
    /**
     * Started once for the class; each test signs in itself, which also clears the call log.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        PigpenArea.start();
    }

    @Test
    public void choosesATemplateAndSavesTheHouseAndPenLayouts() throws Exception {
        PigpenArea.signIn();
        PigpenMainActivity hub = Robolectric.buildActivity(PigpenMainActivity.class, PigpenArea.hubIntent(PigpenMainActivity.class)).setup().get();
        PigpenArea.click(hub, R.id.tv_pigpen_img);
        // The hub queries the layout before it decides which screen to start, so the test waits
        // for a started intent instead of reading it right after the tap.
        TestServer.waitUntil("the layout answer", 10_000, () -> org.robolectric.Shadows.shadowOf(hub).peekNextStartedActivity() != null);
        // The layout query is made for the farmer passed in the hub's intent.
        assertEquals(FarmerArea.FARMER_ID, FarmerArea.lastCall("com.brireno.bps.v1.farmerPigpenLayout.FarmerPigpenLayoutBuildingQueryServiceImpl").get("farmerId").getAsString());
        PigpenTempActivity temp = PigpenArea.openNext(hub, PigpenTempActivity.class);
        // Picking the horizontal template is what makes the edit screen receive type "horizontal"
        // below.
        PigpenArea.click(temp, R.id.ll_horizontal);
        PigpenArea.click(temp, R.id.btn_next);
        PigpenEditActivity edit = PigpenArea.openNext(temp, PigpenEditActivity.class);
        assertEquals("horizontal", edit.getIntent().getStringExtra("type"));
        // The houses are drawn after an asynchronous load. The wait is on the second house, and
        // the first is then checked directly.
        TestServer.waitUntil("the houses on the canvas", 10_000, () -> cellWithText(edit, "二号猪舍") != null);
        assertTrue(cellWithText(edit, "一号猪舍") != null);

        PigpenArea.click(edit, R.id.btn_next);
        // The saved layout holds one entry per placed house, two here; the second, H2, starts at x
        // = 1.
        JsonObject layout = FarmerArea.lastCall("com.brireno.bps.v1.farmerPigpenLayout.FarmerPigpenLayoutBuildingSaveServiceImpl");
        JsonArray placed = layout.getAsJsonArray("pigpenBuildingFieldLayoutInfoDtos");
        assertEquals(2, placed.size());
        assertEquals("H2", placed.get(1).getAsJsonObject().get("id").getAsString());
        assertEquals(1, placed.get(1).getAsJsonObject().getAsJsonObject("location").getAsJsonObject("start").get("x").getAsInt());
        // The edit button turns visible once the saved layout is answered, and the next step waits
        // for that.
        TestServer.waitUntil("the saved layout", 10_000, () -> edit.findViewById(R.id.btn_edit).getVisibility() == android.view.View.VISIBLE);

        // Clicking a house cell queries its pen layout by building id; for H1 this leads to the
        // pen template screen.
        cellWithText(edit, "一号猪舍").performClick();
        assertEquals("H1", FarmerArea.lastCall("com.brireno.bps.v1.farmerPigpenLayout.FarmerPigpenLayoutBuildingFieldQueryServiceImpl").get("buildingId").getAsString());
        TestServer.waitUntil("the pen template", 10_000, () -> org.robolectric.Shadows.shadowOf(edit).peekNextStartedActivity() != null);
        PigpenFieldTempActivity fieldTemp = PigpenArea.openNext(edit, PigpenFieldTempActivity.class);
        PigpenArea.click(fieldTemp, R.id.ll_type1);
        PigpenArea.click(fieldTemp, R.id.btn_next);
        PigpenFieldEditActivity fieldEdit = PigpenArea.openNext(fieldTemp, PigpenFieldEditActivity.class);
        // The pen canvas receives the house id under the extra "uid".
        assertEquals("H1", fieldEdit.getIntent().getStringExtra("uid"));
        TestServer.waitUntil("the pens on the canvas", 10_000, () -> cellWithText(fieldEdit, "A2") != null);
        PigpenArea.click(fieldEdit, R.id.btn_next);
        // The pen layout is saved under the id of the house that was clicked, H1.
        JsonObject pens = FarmerArea.lastCall("com.brireno.bps.v1.farmerPigpenLayout.FarmerPigpenLayoutBuildingFieldSaveServiceImpl");
        assertEquals("H1", pens.get("buildingId").getAsString());
    }

    @Test
    public void opensThePenTemplateForAHouseWithNoPenLayout() throws Exception {
        PigpenArea.signIn();
        // A second farmer, F2, for whom the hub opens the house canvas directly, with no template
        // step.
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), PigpenMainActivity.class);
        intent.putExtra("farmer", FarmerArea.farmer("F2", "李养户", null));
        PigpenMainActivity hub = Robolectric.buildActivity(PigpenMainActivity.class, intent).setup().get();
        PigpenArea.click(hub, R.id.tv_pigpen_img);
        TestServer.waitUntil("the saved layout", 10_000, () -> org.robolectric.Shadows.shadowOf(hub).peekNextStartedActivity() != null);
        PigpenEditActivity edit = PigpenArea.openNext(hub, PigpenEditActivity.class);
        TestServer.waitUntil("the houses on the canvas", 10_000, () -> cellWithText(edit, "二号猪舍") != null);
        cellWithText(edit, "二号猪舍").performClick();
        TestServer.waitUntil("the pen template", 10_000, () -> org.robolectric.Shadows.shadowOf(edit).peekNextStartedActivity() != null);
        // The pen template receives the clicked house's id, H2, as "uid".
        assertEquals("H2", PigpenArea.openNext(edit, PigpenFieldTempActivity.class).getIntent().getStringExtra("uid"));
    }

    /** The canvas cell showing a house or pen name. */
    private static TextView cellWithText(android.app.Activity activity, String text) {
        // findViewsWithText matches by containment and without regard to case, so each hit is
        // checked for exactly equal text. The first exact TextView is returned; null means the
        // cell is not drawn yet, which the waits above rely on.
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        for (android.view.View v : found) {
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                return (TextView) v;
            }
        }
        return null;
    }
}
