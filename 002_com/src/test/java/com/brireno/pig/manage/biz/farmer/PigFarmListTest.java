/*
 * Covers a farmer's list of pig farms. A farm tagged as in use refuses deletion with a dialog and
 * opens read-only when tapped. The add button opens the manager with no farm. Deleting the empty
 * farm sends its id to the delete service, and the list shrinks to one row. The intent captured
 * from tapping the in-use row is reused at the end to build the manager in view mode.
 */
package com.brireno.pig.manage.biz.farmer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.farmer.manage.FarmerPigAddressListActivity;
import com.brireno.pig.manage.biz.farmer.manage.FarmerPigAddressManagerActivity;
import com.brireno.pig.manage.biz.farmer.manage.bean.RespAddressItemBean;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.pig.manage.utils.Constants;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A farmer's pig farms: the list, what a farm in use allows, deleting an empty one, and a farm in use shown read-only. */
@RunWith(RobolectricTestRunner.class)
public class PigFarmListTest {
    /**
     * Service names under which the test server records the list query and the delete request.
     */
    private static final String FARMS = "com.brireno.bps.v1.farmerPigpen.FarmerPigpenQueryServiceImpl";
    private static final String DELETE = "com.brireno.bps.v1.farmerPigpen.FarmerPigpenDeleteServiceImpl";

    /**
     * Kept as fields so the row and text helpers can reach the list after the test has opened it.
     */
    private FarmerPigAddressListActivity activity;
    private RecyclerView list;

    @BeforeClass
    public static void startServer() throws Exception {
        FarmerArea.start();
    }

    @Before
    public void signIn() {
        TestServer.server().clearCalls();
        FarmerArea.signIn();
    }

    /**
     * Measures and lays out again on every call, so that row views exist after the adapter
     * changes, for example after the deletion leaves one row.
     */
    private View row(int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list.getChildAt(position);
    }

    private String text(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    /**
     * Reads the message from tv_content of the latest dialog, which uses a custom layout with
     * tv_content and tv_ok.
     */
    private String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString();
    }

    @Test
    public void listsTheFarmsAndDeletesOnlyAnEmptyOne() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FarmerPigAddressListActivity.class);
        intent.putExtra(Constants.INTENT_EXTRA_STRING, FarmerArea.FARMER_ID);
        activity = Robolectric.buildActivity(FarmerPigAddressListActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.rv_address_list);
        // Waits for both farms and for at least one farmer info call before inspecting the rows.
        TestServer.waitUntil("the farms", 10_000, () -> list.getAdapter().getItemCount() == 2
                && !FarmerArea.calls("com.brireno.bps.v1.farmerProfile.FamerInfoServiceImpl").isEmpty());
        assertEquals(FarmerArea.FARMER_ID, FarmerArea.lastCall(FARMS).get("farmerId").getAsString());
        assertEquals("猪场1", text(0, R.id.tv_index));
        assertEquals("一号场", text(0, R.id.tv_name));
        assertEquals("在养", text(0, R.id.tv_tag));
        assertEquals("空栏", text(1, R.id.tv_tag));

        // Row 0 is in use, so its delete icon shows a refusal dialog, which tv_ok closes.
        row(0).findViewById(R.id.iv_del).performClick();
        assertEquals("该猪场已有放养数据，不能删除和编辑", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        row(0).findViewById(R.id.cl_root).performClick();
        Intent watch = shadowOf(activity).getNextStartedActivity();
        assertEquals(FarmerPigAddressManagerActivity.class.getName(), watch.getComponent().getClassName());
        // The manager's extras are the view flag under INTENT_EXTRA_BOOLEAN plus "watch", the farm
        // under INTENT_EXTRA_DATA plus "address", and the farmer under plain INTENT_EXTRA_DATA.
        assertTrue(watch.getBooleanExtra(Constants.INTENT_EXTRA_BOOLEAN + "watch", false));
        assertEquals("P1", ((RespAddressItemBean) watch.getParcelableExtra(Constants.INTENT_EXTRA_DATA + "address")).getUid());
        assertEquals(FarmerArea.FARMER_ID, ((FarmerInfoExData) watch.getParcelableExtra(Constants.INTENT_EXTRA_DATA)).getUid());

        FarmerArea.tap(activity.findViewById(R.id.btn_add));
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(FarmerPigAddressManagerActivity.class.getName(), add.getComponent().getClassName());
        // Adding passes no farm extra, unlike the view intent above.
        assertEquals(null, add.getParcelableExtra(Constants.INTENT_EXTRA_DATA + "address"));

        // Row 1 is empty, so its delete icon asks for confirmation. Confirming sends pigPenId P2,
        // and the reloaded list keeps only the first farm.
        row(1).findViewById(R.id.iv_del).performClick();
        assertEquals("确定要删除该猪场吗？", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        TestServer.waitUntil("the deletion", 10_000, () -> list.getAdapter().getItemCount() == 1);
        assertEquals("P2", FarmerArea.lastCall(DELETE).get("pigPenId").getAsString());
        assertEquals("一号场", text(0, R.id.tv_name));

        // Built from the intent captured earlier. The screen shows the view title with commit
        // disabled, and the farm name arrives asynchronously, hence the wait.
        FarmerPigAddressManagerActivity view = Robolectric.buildActivity(FarmerPigAddressManagerActivity.class, watch).setup().get();
        assertEquals("查看猪场", ((TextView) view.findViewById(R.id.tv_left_title)).getText().toString());
        assertFalse(view.findViewById(R.id.btn_commit).isEnabled());
        TestServer.waitUntil("the farm", 10_000, () -> "一号场".equals(((TextView) view.findViewById(R.id.et_address_name)).getText().toString()));
    }
}
