/*
 * LruCache of at most 20 entries whose create hook fills a miss from a zzfu store. For a non-empty
 * key whose entry in store.j exists and has a non-zero r(), it calls n or m on the store and
 * returns the zzc stored under that key in the snapshot of store.l. In every other case it returns
 * null.
 */
package app.measurement.tasks;

import android.text.TextUtils;

import androidx.collection.LruCache;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzc;
import com.google.android.gms.internal.measurement.zzff;
import com.google.android.gms.measurement.internal.zzfu;

public final class ConfigLruCache extends LruCache {

    public final zzfu store;

    @Override
    public final Object create(Object obj) {
        String key = (String) obj;
        Preconditions.checkNotEmpty(key);
        zzfu store = this.store;
        store.h();
        Preconditions.checkNotEmpty(key);
        zzc config = null;
        if (!TextUtils.isEmpty(key)) {
            zzff cached = (zzff) store.j.get(key);
            // If the entry is missing or r() is zero, config stays null, so LruCache stores
            // nothing and get returns null for that key.
            if (!(cached == null || cached.r() == 0)) {
                if (store.j.containsKey(key) && store.j.get(key) != null) {
                    store.n(key, (zzff) store.j.get(key));
                } else {
                    store.m(key);
                }
                config = (zzc) store.l.snapshot().get(key);
            }
        }
        return config;
    }

    public ConfigLruCache(zzfu store) {
        // sizeOf is not overridden, so each entry counts as one and 20 is the most keys kept at
        // once.
        super(20);
        this.store = store;
    }
}
