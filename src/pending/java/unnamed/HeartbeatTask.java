/*
 * A Callable with two jobs chosen by mode. Mode 0 gathers the stored heartbeats and returns them
 * as gzipped, Base64-encoded JSON. Any other mode records a heartbeat for today's date and the
 * current user agent, then returns null. Both paths lock the syncer first and the heartbeat store
 * second, and run their data-store work with runBlocking, so call() blocks until that work ends.
 */
package unnamed;

import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartbeatTask implements Callable {
    public final int mode;
    public final UnlockedUserSyncer syncer;

    public HeartbeatTask(UnlockedUserSyncer unlockedUserSyncer, int i) {
        this.mode = i;
        this.syncer = unlockedUserSyncer;
    }

    private final Object encodeHeartbeats() throws IOException, JSONException {
        UnlockedUserSyncer unlockedUserSyncer = this.syncer;
        synchronized (unlockedUserSyncer) {
            HeartbeatStore heartbeatStore = (HeartbeatStore) unlockedUserSyncer.store.get();
            // The heartbeat list is read before the blocking store action below runs, so the JSON
            // is built from that earlier list.
            ArrayList heartbeats = heartbeatStore.getHeartbeats();
            synchronized (heartbeatStore) {
                DataStoreHolder reportHolder = heartbeatStore.holder;
                DispatchingFunction dispatchingFunction = new DispatchingFunction(11, heartbeatStore);
                CoroutineRunner.runBlocking(new CoroutineStateMachine2(reportHolder, dispatchingFunction, null, 23));
            }
            // Builds {"heartbeats":[{"agent":…,"dates":[…]}],"version":"2"}, with one object per
            // stored heartbeat.
            JSONArray jSONArray = new JSONArray();
            for (int i = 0; i < heartbeats.size(); i++) {
                HeartBeatResult heartBeatResult = (HeartBeatResult) heartbeats.get(i);
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("agent", heartBeatResult.userAgent);
                jSONObject.put("dates", new JSONArray(heartBeatResult.usedDates));
                jSONArray.put(jSONObject);
            }
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("heartbeats", jSONArray);
            jSONObject2.put("version", "2");
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Flag 11 is Base64.URL_SAFE | NO_WRAP | NO_PADDING, so the output is one line with no
            // '=' padding.
            Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream, 11);
            try {
                GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(base64OutputStream);
                try {
                    gZIPOutputStream.write(jSONObject2.toString().getBytes("UTF-8"));
                } catch (Throwable th) {
                    try {
                        gZIPOutputStream.close();
                    } catch (Throwable th3) {
                        th.addSuppressed(th3);
                    }
                    throw th;
                }
                // The gzip stream closes before the Base64 stream so that gzip writes its trailer
                // and Base64 flushes its last bytes. Reading the byte buffer earlier would give
                // truncated text.
                gZIPOutputStream.close();
            } catch (Throwable th4) {
                try {
                    base64OutputStream.close();
                } catch (Throwable th6) {
                    th4.addSuppressed(th6);
                }

                throw th4;
            }
            base64OutputStream.close();
            return byteArrayOutputStream.toString("UTF-8");
        }
    }

    private final Object storeHeartbeat() {
        UnlockedUserSyncer unlockedUserSyncer = this.syncer;
        synchronized (unlockedUserSyncer) {
            HeartbeatStore heartbeatStore = (HeartbeatStore) unlockedUserSyncer.store.get();
            long currentTimeMillis = System.currentTimeMillis();
            ScopeFormatter scopeFormatter = (ScopeFormatter) unlockedUserSyncer.clock.get();
            VersionRegistry registry = scopeFormatter.registry;
            Set versions;
            // The version set is read while holding the set's own lock.
            synchronized ((HashSet) registry.versions) {
                versions = Collections.unmodifiableSet((HashSet) registry.versions);
            }
            boolean empty = versions.isEmpty();
            String userAgent = scopeFormatter.userAgent;
            // With versions present, the agent becomes "<userAgent> <joined versions>"; with none,
            // it stays the plain user agent.
            if (!empty) {
                StringBuilder builder = new StringBuilder().append(userAgent).append(' ');
                Set versions1;
                synchronized ((HashSet) registry.versions) {
                    versions1 = Collections.unmodifiableSet((HashSet) registry.versions);
                }
                userAgent = builder.append(ScopeFormatter.joinVersions(versions1)).toString();
            }
            synchronized (heartbeatStore) {
                // The date is formatted from the time read above, so a heartbeat is keyed by that
                // date and by the user agent string.
                String formattedDate = heartbeatStore.getFormattedDate(currentTimeMillis);
                UserAgentEntry userAgentEntry = new UserAgentEntry(userAgent);
                DataStoreHolder reportHolder = heartbeatStore.holder;
                StoreHeartbeatAction storeAction = new StoreHeartbeatAction(heartbeatStore, formattedDate, userAgent, userAgentEntry, 0);
                CoroutineRunner.runBlocking(new CoroutineStateMachine2(reportHolder, storeAction, null, 23));
            }
        }
        // The store path has no result of its own, so the Callable's value is null.
        return null;
    }

    @Override
    public final Object call() throws IOException, JSONException {
        switch (this.mode) {
            case 0:
                return encodeHeartbeats();
            default:
                return storeHeartbeat();
        }
    }
}
