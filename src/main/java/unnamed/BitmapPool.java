/*
 * Keeps a running byte total of pooled bitmaps and evicts and recycles bitmaps until that total is
 * no larger than a target. The constructor always installs an LruBitmapStrategy. trimToSize relies
 * on that by casting to it and walking its grouped map directly: it starts at the entry before the
 * sentinel head and moves backward, taking the last bitmap of the first non-empty group and
 * unlinking each empty group it passes. Each evicted bitmap is subtracted from both the strategy
 * and currentSize before it is recycled.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public final class BitmapPool {
    public static final Bitmap.Config DEFAULT_CONFIG = Bitmap.Config.ARGB_8888;

    public final int maxSize;

    public final Set<Bitmap.Config> allowedConfigs;

    public final BitmapPoolStrategy strategy;

    public final RetryBinding tracker;

    /**
     * Byte total that trimToSize compares against its target; it is reset to 0 when the strategy
     * has nothing left to evict.
     */
    public int currentSize;

    public BitmapPool(int maxSize) {
        BitmapPoolStrategy strategy = new LruBitmapStrategy();

        Set configs = new HashSet<>();
        configs.addAll(Arrays.asList(Bitmap.Config.values()));
        // Null is added alongside every Bitmap.Config value, so a bitmap with no config still
        // counts as allowed.
        configs.add(null);
        configs = Collections.unmodifiableSet(configs);

        this.maxSize = maxSize;
        this.strategy = strategy;
        this.allowedConfigs = configs;

        this.tracker = new RetryBinding(9);
    }

    /**
     * Evicts one bitmap per outer pass until currentSize is at most size. For example, 12 MB of 4
     * MB bitmaps with size 8 MB stops after one eviction, since 8 is not greater than 8.
     */
    public synchronized void trimToSize(int size) {
        while (currentSize > size) {
            LruBitmapStrategy lruStrategy = (LruBitmapStrategy) strategy;
            BitmapGroupMap groupedMap = lruStrategy.groupedMap;
            GroupEntry head = (GroupEntry) groupedMap.head;
            GroupEntry last = head.prev;
            Object removedValue;
            // walk back from the tail, unlinking empty groups, until a bitmap is taken
            while (true) {
                // Arriving back at the sentinel means every group was empty, so removedValue stays
                // null.
                boolean reachedHead = last.equals(head);
                removedValue = null;
                if (reachedHead) {
                    break;
                }
                ArrayList values = last.values;
                int count;
                if (values != null) {
                    count = values.size();
                } else {
                    count = 0;
                }
                if (count > 0) {
                    ArrayList groupValues = last.values;
                    count--;
                    removedValue = groupValues.remove(count);
                }
                if (removedValue != null) {
                    break;
                }
                // This group yielded no bitmap, so it is spliced out of the ring and its key is
                // dropped from keyToEntry before stepping to the previous group.
                GroupEntry previous = last.prev;
                previous.next = last.next;
                last.next.prev = previous;
                HashMap keyToEntry = (HashMap) groupedMap.keyToEntry;
                Object key = last.key;
                keyToEntry.remove(key);
                ((PoolKey) key).offer();
                last = last.prev;
            }
            Bitmap removed = (Bitmap) removedValue;
            if (removed != null) {
                lruStrategy.decrementBitmapOfSize(BitmapUtils.getByteSize(removed), removed);
            }
            if (removed == null) {
                if (Log.isLoggable("nI", Log.WARN)) {
                    Objects.toString(strategy);
                }
                // Nothing was found to evict, so the count is zeroed; without this the outer loop
                // would never end.
                currentSize = 0;
                return;
            }
            tracker.getClass();
            currentSize -= BitmapUtils.getByteSize(removed);
            if (Log.isLoggable("nI", Log.DEBUG)) {
                LruBitmapStrategy.getBitmapString(BitmapUtils.getByteSize(removed), removed.getConfig());
            }
            if (Log.isLoggable("nI", Log.VERBOSE)) {
                Objects.toString(strategy);
            }
            removed.recycle();
        }
    }
}
