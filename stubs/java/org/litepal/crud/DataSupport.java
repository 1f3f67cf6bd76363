package org.litepal.crud;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for LitePal's DataSupport (the library is not served): models are kept in a store of
 * its own, one list a model class, for the life of the process.
 */
public class DataSupport {
    private static final Map<Class<?>, List<DataSupport>> STORE = new HashMap<>();

    /**
     * Deletes every stored row of the class and returns how many there were.
     */
    public static int deleteAll(Class<?> modelClass) {
        synchronized (STORE) {
            List<DataSupport> rows = STORE.remove(modelClass);
            return rows == null ? 0 : rows.size();
        }
    }
}
