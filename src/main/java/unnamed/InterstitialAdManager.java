/*
 * Coordinates one interstitial ad among several requesters. Requests wait in the insertion-ordered
 * pending set of the shared AdRequestState. loadNext takes the first request when nothing is
 * showing or blocking and hands it to show, which picks a live activity and loads through a lazily
 * created MaxInterstitialLoader. dispatchToAll ends each cycle by handing every waiting
 * requester's listener to a callback. unregister drops one requester and destroys the loader once
 * nobody is waiting or mid-dispatch.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.ads.MaxInterstitialAd;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt;
import kotlin.collections.CollectionsKt;

public final class InterstitialAdManager {

    public final String adUnitId;
    public final AdRequestState adState;
    public AdFetchHelper listener;
    public MaxInterstitialLoader interstitialHolder;
    public String adFormatName;

    public InterstitialAdManager(String str) {
        this.adUnitId = str;
        this.adState = new AdRequestState(1);
        this.adFormatName = "MaxInterstitialAd";
    }

    /**
     * Setting showing and current before calling show stops a second loadNext from starting
     * another load until dispatchToAll clears showing. Nothing happens while a blocker is set or
     * the pending set is empty.
     */
    public static final void loadNext(InterstitialAdManager manager) {
        AdRequestState state = manager.adState;
        Object next = null;
        if (!state.showing && state.blocker == null) {
            next = CollectionsKt.firstOrNull(
                    (LinkedHashSet<Object>) state.pending
            );
            if (next != null) {
                state.showing = true;
                state.current = next;
            }
        }
        if (next == null) return;

        manager.show((WeakPair) next);
    }

    /**
     * Clearing ref makes show skip this requester's activity. Removing the entry from each batch's
     * remaining set stops a dispatchToAll loop already in progress from calling its listener.
     */
    public final void unregister(WeakPair wp, Context context) {
        wp.getClass();
        wp.ref = null;

        AdRequestState state = this.adState;
        LinkedHashSet<WeakPair> reg =
                (LinkedHashSet<WeakPair>) state.pending;
        reg.remove(wp);

        LinkedHashSet<DispatchBatch> holders =
                (LinkedHashSet<DispatchBatch>) state.batches;
        Iterator<DispatchBatch> it = holders.iterator();
        while (it.hasNext()) {
            it.next().remaining.remove(wp);
        }

        if (!reg.isEmpty()) {
            return;
        }

        boolean anyRemaining = false;
        if (!holders.isEmpty()) {
            Iterator<DispatchBatch> it2 = holders.iterator();
            while (it2.hasNext()) {
                if (!it2.next().remaining.isEmpty()) {
                    anyRemaining = true;
                    break;
                }
            }
        }
        if (anyRemaining) {
            return;
        }

        if (state.blocker != null) return;
        if (state.showing) return;

        // Teardown runs only when nothing is pending, no batch has undelivered entries, no blocker
        // is set and nothing is showing. The loader field is cleared before destroy, so isReady
        // reports false and the next show builds a fresh loader.
        MaxInterstitialLoader holder = this.interstitialHolder;
        this.interstitialHolder = null;
        state.showing = false;
        state.current = null;
        state.lastShown = null;

        reg.clear();
        Iterator<DispatchBatch> it2 = holders.iterator();
        while (it2.hasNext()) {
            it2.next().remaining.clear();
        }

        if (holder != null) {
            holder.destroy(context);
        }
    }

    public final boolean isReady() {
        // The result is true only when no blocker is set and the cached loader holds an ad whose
        // own isReady is true.
        if (adState.blocker != null) return false;

        MaxInterstitialLoader lh = this.interstitialHolder;
        if (lh == null) {
            return false;
        }
        MaxInterstitialAd ad = lh.interstitialAd;
        return ad != null ? ad.isReady() : false;
    }

    public final void dispatchToAll(boolean dismissToWaiting,
                                    Function1 callback) {
        AdRequestState state = this.adState;
        state.getClass();

        LinkedHashSet<WeakPair> registry =
                (LinkedHashSet<WeakPair>) state.pending;
        // With true, the entry that was showing is kept as lastShown. With false, lastShown is
        // cleared.
        if (dismissToWaiting) {
            state.lastShown = state.current;
        } else {
            state.lastShown = null;
        }
        state.showing = false;
        state.current = null;
        // The outcome ends the load that InterstitialLoader.loadAd started: the slot is free.
        state.loading = false;
        state.loadingCallback = null;

        // Pending is copied and then cleared, so requesters added by a callback wait for the next
        // cycle instead of joining this dispatch.
        List<WeakPair> list = CollectionsKt.toList(registry);
        registry.clear();

        Set<WeakPair> snapshot = CollectionsKt.toSet(list);
        // The batch stays registered in state.batches while the loop runs. This lets unregister
        // withdraw entries from it, and it holds off unregister's teardown until every entry is
        // delivered or withdrawn.
        DispatchBatch batch = new DispatchBatch(snapshot);
        LinkedHashSet<DispatchBatch> holders = (LinkedHashSet<DispatchBatch>) state.batches;
        holders.add(batch);
        try {
            List<WeakPair> dispatch = CollectionsKt.toList(snapshot);
            Iterator<WeakPair> it = dispatch.iterator();
            while (true) {
                if (!it.hasNext()) break;
                WeakPair w = it.next();
                if (!batch.remaining.remove(w)) continue;
                w.getClass();
                // Exceptions from one listener are swallowed, so the remaining listeners still
                // receive the callback.
                try {
                    AdFetchHelper l = w.right.source.logger;
                    if (l != null) {
                        callback.invoke(l);
                    }
                } catch (Exception ignored) {
                }
            }
        } finally {
            // Removing the batch in finally means an escaping error cannot leave a stale batch
            // that blocks teardown.
            holders.remove(batch);
        }
    }

    /**
     * The activity used can come from any pending requester, not necessarily wp. wp only supplies
     * the ad type name.
     */
    public final void show(WeakPair wp) {
        List<WeakPair> pending = CollectionsKt.toList(
                (LinkedHashSet<WeakPair>) this.adState.pending
        );
        // The requesters' activities, skipping those already collected.
        Iterator iterator = SequencesKt.mapNotNull(CollectionsKt.asSequence(pending),
                entry -> entry.ref != null ? entry.ref.get() : null).iterator();

        // Pick the first activity that is neither finishing nor destroyed.
        Object front;
        Activity candidate;
        do {
            if (!iterator.hasNext()) {
                front = null;
                break;
            }
            front = iterator.next();
            candidate = (Activity) front;
        } while (candidate.isFinishing() || candidate.isDestroyed());
        Activity act = (Activity) front;

        AdUtils ad = AdUtils.INSTANCE;
        // A pro user, or the lack of a usable activity, fails every pending requester at once with
        // a short reason, and no load starts.
        if (AdUtils.isProUser()) {
            this.dispatchToAll(false, listener -> {
                ((AdFetchHelper) listener).onLoadFailed("pro");
                return Unit.INSTANCE;
            });
            return;
        }
        if (act == null) {
            this.dispatchToAll(false, listener -> {
                ((AdFetchHelper) listener).onLoadFailed("activity unavailable");
                return Unit.INSTANCE;
            });
            return;
        }

        this.adFormatName = wp.left.source.getAdType();
        try {
            // The loader and its AdListenerBridge are created once and reused until unregister
            // tears them down.
            MaxInterstitialLoader loader = this.interstitialHolder;
            if (loader == null) {
                loader = new MaxInterstitialLoader(this);
                loader.logger = new AdListenerBridge(
                        this, loader, 1);
                this.interstitialHolder = loader;
            }
            loader.load(act);
        } catch (Exception e) {
            this.dispatchToAll(false, listener -> {
                ((AdFetchHelper) listener).onLoadFailed(e.getMessage());
                return Unit.INSTANCE;
            });
        }
    }
}
