/*
 * Checks the order in which LoadDataRunnable tries a DataLoader's sources. A memory value wins,
 * then a database value, which is copied into memory, and otherwise the network result is saved to
 * both. A refresh skips the cache. SlotLoader keeps one plain field per store, so each test seeds
 * the fields, runs one load for "farm-1" and reads the fields back.
 */
package com.brireno.pig.manage.base;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The load cascade of LoadDataRunnable: memory, then the database, then the network (saved back). */
public class DataLoaderTest {

    /** A loader with one memory slot and one database slot, counting network loads. */
    static class SlotLoader extends DataLoader<String, String, Void> {
        /**
         * Null means an empty slot, and loadDataFromMemory returns it as it is, so the runnable
         * sees a miss.
         */
        String memory;
        String db;
        /**
         * Lets the tests prove that the cascade stopped before reaching the network.
         */
        int networkLoads;

        @Override
        public String loadDataFromNetwork(String request) {
            networkLoads++;
            // The prefix marks a network value apart from seeded ones, so "farm-1" comes back as
            // "net:farm-1".
            return "net:" + request;
        }

        @Override
        public String loadDataFromMemory(String request) {
            return memory;
        }

        @Override
        public String loadDataFromDB(String request) {
            return db;
        }

        @Override
        public void saveDataToMemory(String data) {
            memory = data;
        }

        @Override
        public void saveDataToDB(String data) {
            db = data;
        }
    }

    private static String load(SlotLoader loader, boolean refresh) throws Throwable {
        // Runs the background step directly on the test thread, so no executor or callback is
        // involved. The last argument is the refresh flag.
        return new LoadDataRunnable<>(null, loader, "farm-1", refresh).doBackgroundCall();
    }

    @Test
    public void memoryHitStopsTheCascade() throws Throwable {
        SlotLoader loader = new SlotLoader();
        loader.memory = "mem";
        loader.db = "db";
        assertEquals("mem", load(loader, false));
        // The database slot is also filled, yet memory answers and the network is never asked.
        assertEquals(0, loader.networkLoads);
    }

    @Test
    public void databaseHitStopsTheCascadeAndIsKeptInMemory() throws Throwable {
        SlotLoader loader = new SlotLoader();
        loader.db = "db";
        assertEquals("db", load(loader, false));
        assertEquals(0, loader.networkLoads);
        // A database hit is written back to memory, so the next load stops one step earlier.
        assertEquals("db", loader.memory);
    }

    @Test
    public void networkLoadIsSavedToMemoryAndDatabase() throws Throwable {
        SlotLoader loader = new SlotLoader();
        assertEquals("net:farm-1", load(loader, false));
        assertEquals("net:farm-1", loader.memory);
        assertEquals("net:farm-1", loader.db);
    }

    @Test
    public void refreshGoesToTheNetworkPastTheCache() throws Throwable {
        SlotLoader loader = new SlotLoader();
        loader.memory = "mem";
        // Memory holds "mem", but with refresh on the network value is returned and one network
        // load is counted.
        assertEquals("net:farm-1", load(loader, true));
        assertEquals(1, loader.networkLoads);
    }
}
