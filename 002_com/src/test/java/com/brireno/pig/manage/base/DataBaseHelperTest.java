/*
 * Puts three Pen rows into the local store, reads back those of one farmer with a "?" where
 * argument, and clears the one whose farmer id holds a quote.
 */
package com.brireno.pig.manage.base;

import static org.junit.Assert.assertEquals;

import com.torradex.app.basic.androidboot.utils.DBData;
import com.torradex.app.basic.androidboot.utils.IDBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The local store: put rows, read and clear them by where clauses with "?" arguments. */
@RunWith(RobolectricTestRunner.class)
public class DataBaseHelperTest {

    public static class Pen extends DBData {
        public String uid;
        public String farmerId;

        /**
         * A public no-argument constructor, kept beside the two-argument one the test uses.
         */
        public Pen() {
        }

        Pen(String uid, String farmerId) {
            this.uid = uid;
            this.farmerId = farmerId;
        }
    }

    @Test
    public void putGetAndClearWithWhereArguments() {
        IDBHelper db = Helpers.dBHelper();
        db.putEntity(new Pen("p1", "f1"));
        db.putEntities(Arrays.asList(new Pen("p2", "f1"), new Pen("p3", "f'2")));

        List<Pen> pens = db.getEntities(Pen.class, "farmerId = ?", "f1");
        // The rows are expected in the order they were put.
        assertEquals(Arrays.asList("p1", "p2"), Arrays.asList(pens.get(0).uid, pens.get(1).uid));

        // "f'2" would end an SQL literal if pasted into the clause; passed as an argument it
        // matches exactly one row, leaving 2.
        assertEquals(1, db.clearEntities(Pen.class, "farmerId = ?", "f'2"));
        assertEquals(2, db.getEntities(Pen.class).size());
    }
}
