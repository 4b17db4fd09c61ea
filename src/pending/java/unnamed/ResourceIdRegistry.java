/*
 * Tracks download entries by integer id and hands out the smallest free positive id, keeping every
 * id in use in the ascending sortedIds list. allocateId fills the first gap in that list or
 * appends the largest id plus one. removeEntry frees an id only when no pending entry still holds
 * it, and also drops the id's name from nameCache. The mutating methods lock the registry itself,
 * except the blocked-id methods, which lock blockedIds.
 */
package unnamed;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import com.google.android.exoplayer2.offline.DownloadRequest;

/**
 * ResourceIdRegistry 管理当前注册的 entry，并负责分配 id
 */
public final class ResourceIdRegistry {

    /**
     * Registered entries keyed by id.
     */
    public final SparseArray entriesById;

    /**
     * While an id is here, removeEntry keeps it in sortedIds, so allocateId cannot hand it out
     * again.
     */
    public final SparseArray pendingById;

    /**
     * Holds each id at most once, because blockId checks for it before adding.
     */
    public final ArrayList blockedIds;

    public final HashMap namesById;

    /**
     * primary is a name-keyed HashMap and secondary an id-keyed SparseArray of names; removeEntry
     * clears both for a removed id.
     */
    public final ServiceState nameCache;

    /**
     * Every allocated id in ascending order; allocateId relies on this order to find gaps and to
     * keep the list sorted when inserting.
     */
    public final ArrayList sortedIds;


    public ResourceIdRegistry() {
        this.pendingById = new SparseArray();
        this.entriesById = new SparseArray();
        this.blockedIds = new ArrayList();
        this.namesById = new HashMap();
        this.nameCache = new ServiceState(21);
        // 预分配容量
        this.sortedIds = new ArrayList(this.entriesById.size());


        // entriesById was created just above and is empty, so this loop adds nothing and sortedIds
        // starts empty.
        for(int i = 0; i < this.entriesById.size(); ++i) {
            this.sortedIds.add(((ResourceEntry) this.entriesById.valueAt(i)).id);
        }

        // 升序排列
        Collections.sort(this.sortedIds);
    }

    /**
     * Walks the sorted ids for the first gap and inserts the new id at that index. Example: with
     * [1, 2, 4], ids 1 and 2 match, 4 breaks the run at index 2, so 3 is inserted there, giving
     * [1, 2, 3, 4], and 3 is returned. With [2, 3], the first id is not 1, so 1 is inserted at
     * index 0.
     */
    public final synchronized int allocateId() {
        int candidate = 0;
        int i = 0;
        int lastUsedId = 0;

        int nextId;
        for(nextId = 1;
            i < this.sortedIds.size(); ++i) {
            Integer usedId = (Integer) this.sortedIds.get(i);
            if (usedId == null) {
                // 如果 usedId 是 null 的话，那么说明这个位置可以用于插值
                candidate = lastUsedId + 1;
                break;
            }
            int id = usedId;
            // 如果 lastUsedId == 0 且 id != 1 说明 id == 1 时候能直接用
            if (lastUsedId == 0) {
                if (id != nextId) {
                    candidate = nextId;
                    break;
                }

            } else if (++lastUsedId != id) {
                // 发生了要插值
                candidate = lastUsedId;
                break;
            }

            lastUsedId = id;
        }

        // 如果并未查询到空缺的 id，则使用最大 id + 1 并追加到列表末尾
        if (candidate == 0) {
            // With no gap, the new id is the last and largest id plus one, appended at the end; an
            // empty list yields 1 at index 0.
            if (!this.sortedIds.isEmpty()) {
                nextId = 1 + ((Integer) this.sortedIds.get(this.sortedIds.size() - 1));
                i = this.sortedIds.size();
            }
        } else {
            nextId = candidate;
        }

        // i is the index where the gap was found, or the list size, so inserting there keeps
        // sortedIds sorted.
        sortedIds.add(i, nextId);
        return nextId;
    }

    /**
     * Builds the entry outside the lock, then registers it and clears any pending entry with the
     * same id in one locked step; sortedIds is not changed here.
     */
    public final ResourceEntry addEntry(DownloadRequest request) {
        int id = request.id;
        ResourceEntry entry = new ResourceEntry(id, request.name, request.persistent, request.options.value);
        synchronized (this) {
            this.entriesById.put(id, entry);
            this.pendingById.remove(id);
            return entry;
        }
    }

    public final void unblockId(int id) {
        synchronized (blockedIds) {
            // Boxing with Integer.valueOf removes the id by value; a plain int would call
            // remove(int index) instead.
            blockedIds.remove(Integer.valueOf(id));
        }
    }

    public final void blockId(int id) {
        synchronized (this.blockedIds) {
            if (!this.blockedIds.contains(id)) {
                this.blockedIds.add(id);
            }
        }
    }

    public final synchronized void removeEntry(int id) {
        entriesById.remove(id);
        // 如果让当前 id 在 pending 里面查询不到的话，将移除 sortedIds 里面的 id
        if (this.pendingById.get(id) == null) {
            // Boxing selects remove(Object), so the id value is removed and not the element at
            // index id.
            this.sortedIds.remove(Integer.valueOf(id));
        }
        // 修改 name 缓存
        ServiceState cache = this.nameCache;
        SparseArray namesByIdCache = (SparseArray) cache.secondary;
        String name = (String) namesByIdCache.get(id);
        // 如果 name 存在则需要从已有的 name 缓存中删除
        if (name != null) {
            ((HashMap) cache.primary).remove(name);
            namesByIdCache.remove(id);
        }
    }

    // 记录更新一个 entry 的信息
    public final synchronized boolean updateEntry(ResourceEntry entry) {
        String name = entry.info.name;
        // The name is recorded under stableId only for a named entry with a non-null name, and it
        // stays recorded even when the update below returns false.
        if (entry.named && name != null) {
            namesById.put(entry.stableId, name);
        }

        // 根据 id 查找到的对象
        ResourceEntry existing = (ResourceEntry) this.entriesById.get(entry.id);
        if (existing != null) {
            // entry 为同一个对象返回 true
            if (existing == entry) {
                return true;
            } else {
                // 已注册的 id 换成 entry 的副本
                synchronized (this) {
                    // A different object for a registered id is replaced by its copy and is not
                    // stored itself; the inner lock re-enters the monitor this synchronized method
                    // already holds.
                    this.entriesById.put(entry.id, entry.copy());
                }
                return true;
            }
        } else {
            // 查询不到原有的说明更新失败了
            return false;
        }
    }
}
