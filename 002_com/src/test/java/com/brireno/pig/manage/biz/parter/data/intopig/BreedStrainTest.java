/*
 * Tests BottomSheetBreedStrainActivity, which lists breeds, shows the strains of the chosen breed
 * and returns both. Strains can be narrowed by typing part of a name. The server is started with
 * the "intopig" data. row() measures and lays out a RecyclerView so its rows exist before they are
 * clicked. The one test walks through a load, a refused confirm with no strain, filtering, a
 * choice and the returned result.
 */
package com.brireno.pig.manage.biz.parter.data.intopig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.farmer.FarmerArea;
import com.brireno.pig.manage.biz.main.warnning.AlertsArea;
import com.brireno.pig.manage.biz.parter.data.intopig.breedStrain.BottomSheetBreedStrainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Choosing breed and strain in the bottom sheet the placement screens open. */
@RunWith(RobolectricTestRunner.class)
public class BreedStrainTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Starts the fake server with the "intopig" data set, which supplies the breeds and
        // strains listed here.
        TestServer.start("intopig");
    }

    /**
     * Robolectric does not lay out the list by itself; measuring 360 wide and at most 2000 high,
     * then laying out, creates the child rows. Position is a child index, so it only matches the
     * adapter position while the list is at the top.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 360, list.getMeasuredHeight());
        return list.getChildAt(position);
    }

    @Test
    public void picksABreedFiltersItsStrainsAndHandsBothBack() throws Exception {
        FarmerArea.signIn();
        // Cleared after sign-in so the count below covers only the sheet's own request.
        TestServer.server().clearCalls();
        BottomSheetBreedStrainActivity sheet = Robolectric.buildActivity(BottomSheetBreedStrainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BottomSheetBreedStrainActivity.class)).setup().get();
        RecyclerView breeds = sheet.findViewById(R.id.rv_reason1);
        RecyclerView strains = sheet.findViewById(R.id.rv_reason2);
        TestServer.waitUntil("the breeds", 10_000, () -> breeds.getAdapter().getItemCount() == 2);
        // Breeds and strains come from one request, made once when the sheet opens.
        assertEquals(1, TestServer.server().calls("com.brireno.bps.v1.basics.FindAllBreedStrainImpl").size());

        row(breeds, 0).performClick();
        // Clicking the first breed shows its two strains.
        assertEquals(2, strains.getAdapter().getItemCount());
        FarmerArea.tap(sheet.findViewById(R.id.btn_confirm));
        // A breed alone is not enough: confirming without a strain shows a toast and leaves the
        // sheet open.
        AlertsArea.waitForToast("请先选择品系");
        assertFalse(sheet.isFinishing());
        ((EditText) sheet.findViewById(R.id.et_strain_name)).setText("加");
        // Moves the clock along for up to 3 seconds until the filter leaves one strain.
        TestServer.advanceUntil("the filtered strains", 3_000, () -> strains.getAdapter().getItemCount() == 1);
        // The single remaining strain is taken; the result below shows it is ST2, 加系.
        row(strains, 0).performClick();
        FarmerArea.tap(sheet.findViewById(R.id.btn_confirm));

        assertTrue(sheet.isFinishing());
        // The sheet returns RESULT_OK with the ids and names of both the breed and the strain.
        assertEquals(Activity.RESULT_OK, shadowOf(sheet).getResultCode());
        Intent chosen = shadowOf(sheet).getResultIntent();
        assertEquals("BR1", chosen.getStringExtra("breedId"));
        assertEquals("杜洛克", chosen.getStringExtra("breedName"));
        assertEquals("ST2", chosen.getStringExtra("strainId"));
        assertEquals("加系", chosen.getStringExtra("strainName"));
    }
}
