package com.brireno.pig.manage.base;

/**
 * Loads one kind of data, from memory, the local database or the network, and saves it back.
 * Subclasses override the hooks they have; the others find nothing and save nothing.
 *
 * @param <Req>  request
 * @param <Resp> loaded data (also what saveDataToNetwork sends)
 * @param <Save> answer of saveDataToNetwork
 */
public abstract class DataLoader<Req, Resp, Save> {

    public Resp loadDataFromNetwork(Req request) throws Throwable {
        return null;
    }

    public Resp loadDataFromMemory(Req request) {
        return null;
    }

    public Resp loadDataFromDB(Req request) {
        return null;
    }

    public void saveDataToMemory(Resp data) {
    }

    public void saveDataToDB(Resp data) {
    }

    public Save saveDataToNetwork(Resp data) throws Throwable {
        return null;
    }

    public int getOperType() {
        return 0;
    }

    /** Memory, then the database (a database hit is kept in memory); null when neither has it. */
    Resp loadFromCache(Req request) {
        Resp data = loadDataFromMemory(request);
        if (data != null) {
            return data;
        }
        data = loadDataFromDB(request);
        if (data != null) {
            saveDataToMemory(data);
        }
        return data;
    }

    /**
     * The cascade: the cache first when {@code fromCache}, else (or on a miss) the network; a network
     * result is saved to memory and the database when {@code save}.
     */
    Resp load(Req request, boolean fromCache, boolean save) throws Throwable {
        if (fromCache) {
            Resp cached = loadFromCache(request);
            if (cached != null) {
                return cached;
            }
        }
        Resp data = loadDataFromNetwork(request);
        if (save && data != null) {
            saveDataToMemory(data);
            saveDataToDB(data);
        }
        return data;
    }
}
