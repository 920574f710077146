/*
 * Checks that the stock-taking adapter binds a row correctly when the row before it has no unit
 * name. It builds the adapter over two materials, creates one holder and binds it to the second
 * row, then reads that row's name, unit and quantity from the item view.
 */
package com.brireno.pig.manage.adapter;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.MaterielInventoryDetailsExModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The raw-material stock-taking rows. */
@RunWith(RobolectricTestRunner.class)
public class CheckFodderRecyclerAdapterTest {

    /**
     * Quantity goes in as a BigDecimal built from an int, so 5 has no fraction digits and its text
     * is "5".
     */
    private static MaterielInventoryDetailsExModel row(String name, String unitName, int quantity) {
        MaterielInventoryDetailsExModel row = new MaterielInventoryDetailsExModel();
        row.setMaterielName(name);
        row.setUnitName(unitName);
        row.setQuantity(new BigDecimal(quantity));
        return row;
    }

    @Test
    public void showsEachRowWhenTheFirstMaterialHasNoUnitName() {
        List<MaterielInventoryDetailsExModel> rows = new ArrayList<>();
        rows.add(row("玉米", null, 10));
        rows.add(row("豆粕", "吨", 5));
        CheckFodderRecyclerAdapter adapter = new CheckFodderRecyclerAdapter(rows, RuntimeEnvironment.getApplication());
        // createViewHolder and bindViewHolder are RecyclerView.Adapter's public entry points
        // around onCreateViewHolder and onBindViewHolder; a plain FrameLayout serves as the
        // parent, and view type 0 is used.
        CheckFodderRecyclerAdapter.MasonryView holder = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.bindViewHolder(holder, 1);
        assertEquals("豆粕", ((TextView) holder.itemView.findViewById(R.id.tv_feed_name)).getText().toString());
        assertEquals("吨", ((TextView) holder.itemView.findViewById(R.id.tv_checkitem_unit1)).getText().toString());
        assertEquals("5", ((TextView) holder.itemView.findViewById(R.id.edit_fodder_kucun)).getText().toString());
    }
}
