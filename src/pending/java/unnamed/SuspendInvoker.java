/*
 * A two-argument suspend lambda over a SessionState whose behavior depends on the variant int.
 * create returns a new instance with the same owner that holds the state as its receiver, and
 * invoke runs that copy's invokeSuspend straight away. Variant 0 returns the state copied with
 * owner.timeSource.now(). The other variant works out whether the session must rotate, whether
 * this is a cold start judged from the stored process map, and whether the map needs refreshing.
 * It then returns the state unchanged, a copy with a new map, or a new SessionState with fresh
 * details.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

    public final class SuspendInvoker extends SuspendLambda2 implements SuspendFunction2 {
        public final SharedSessionRepository owner;
        public Object receiver;
        public final int variant;

        public SuspendInvoker(SharedSessionRepository sharedSessionRepository, Continuation continuation, int i) {
            // Arity 2: the SessionState and the continuation.
            super(2, continuation);
            this.variant = i;
            this.owner = sharedSessionRepository;
        }

        @Override
        public final Continuation create(Object obj, Continuation continuation) {
            // Variant 0 copies as variant 0; any other value copies as variant 1, and each copy
            // gets the new receiver.
            switch (this.variant) {
                case 0:
                    SuspendInvoker firstInvoker = new SuspendInvoker(this.owner, continuation, 0);
                    firstInvoker.receiver = obj;
                    return firstInvoker;
                default:
                    SuspendInvoker secondInvoker = new SuspendInvoker(this.owner, continuation, 1);
                    secondInvoker.receiver = obj;
                    return secondInvoker;
            }
        }

        @Override
        public final Object invoke(Object arg1, Object arg2) {
            switch (this.variant) {
                case 0:
                    // Each call runs a fresh copy, so the receiver is never shared between calls.
                    return ((SuspendInvoker) create((SessionState) arg1, (Continuation) arg2)).invokeSuspend(UnitObject.instance);
                default:
                    return ((SuspendInvoker) create((SessionState) arg1, (Continuation) arg2)).invokeSuspend(UnitObject.instance);
            }
        }


        @Override
        public final Object invokeSuspend(Object obj) {
            switch (this.variant) {
                case 0:
                    AppUtils3.unwrapAndThrow(obj);
                    SessionState state = (SessionState) this.receiver;
                    // Throws NullPointerException if timeSource is null, before now() is read.
                    this.owner.timeSource.getClass();
                    return SessionState.copy(state, null, this.owner.timeSource.now(), null, 5);
                default:
                    AppUtils3.unwrapAndThrow(obj);
                    SessionState mState = (SessionState) this.receiver;
                    ProcessInfoHolder processInfoHolder = this.owner.processInfoHolder;
                    // Rotation is decided from the stored state, before any process checks.
                    boolean rotate = this.owner.shouldRotateSession(mState);
                    Map processMap = mState.processMap;
                    // Cold start: no stored process map, or none of the stored processes is still running unchanged
                    boolean coldStart;
                    if (processMap == null) {
                        coldStart = true;
                    } else if (processInfoHolder.ready) {
                        coldStart = false;
                    } else {
                        ArrayList runningProcesses = AndroidCompat.getRunningAppProcessesForUid(processInfoHolder.context);
                        ArrayList<ValuePair> matched = new ArrayList<>();
                        for (RunningProcess runningProcess : (ArrayList<RunningProcess>) runningProcesses) {
                            // Running processes whose name has no stored record are skipped.
                            ProcessRecord record = (ProcessRecord) processMap.get(runningProcess.processName);
                            ValuePair pair;
                            if (record != null) {
                                pair = new ValuePair(runningProcess, record);
                            } else {
                                pair = null;
                            }
                            if (pair != null) {
                                matched.add(pair);
                            }
                        }
                        // For example, with main stored at pid 100, a running main at pid 100 with
                        // the same instance id makes this warm, while pid 200 leaves it cold.
                        coldStart = true;
                        for (ValuePair pair : matched) {
                            RunningProcess runningProcess = (RunningProcess) pair.first;
                            ProcessRecord record = (ProcessRecord) pair.second;
                            // For this process the instance id must match too; other processes
                            // compare the pid alone.
                            boolean isOwnProcess = ObjectsUtil.areEqual(processInfoHolder.getProcessName(), runningProcess.processName);
                            int pid = runningProcess.pid;
                            boolean changed = isOwnProcess
                                    ? pid != record.pid
                                    || !ObjectsUtil.areEqual((String) processInfoHolder.instanceId.getValue(), record.instanceId)
                                    : pid != record.pid;
                            if (!changed) {
                                coldStart = false;
                                break;
                            }
                        }
                    }
                    // Computed from the stored state, before the map is replaced.
                    boolean updateProcessMap = this.owner.shouldUpdateProcessMap(mState);
                    if (coldStart) {
                        // A cold start rebuilds the map from an empty one instead of from the
                        // stored entries.
                        processMap = processInfoHolder.withProcessInfo(CrashEventTypes.emptyMap);
                    } else if (updateProcessMap) {
                        processMap = processInfoHolder.withProcessInfo(processMap);
                    }
                    // Cold starts pass null to generate, so no previous details carry over.
                    SessionDetails previousDetails = coldStart ? null : mState.details;

                    // When the session neither rotates nor starts cold, it is kept, and the state
                    // is copied only when the map needs updating.
                    if (!rotate && !coldStart) {
                        if (updateProcessMap) {
                            mState = SessionState.copy(
                                    mState,
                                    null,
                                    null,
                                    processInfoHolder.withProcessInfo(processMap),
                                    3);
                        }
                    } else {
                        // A rotation or a cold start gets new details built from the previous
                        // ones, or from null.
                        SessionDetails newDetails = this.owner.sessionGenerator.generate(previousDetails);
                        SamplingGate samplingGate = this.owner.samplingGate;
                        BuildersKt.j(
                                RxUtils.createScope(samplingGate.dispatcher),
                                null,
                                null,
                                new TaskSuspendLambda(
                                        samplingGate, newDetails, null, 2),
                                3);
                        // Later calls in this process then skip the scan and count as warm.
                        processInfoHolder.ready = true;
                        // The new state takes the map computed above, with null as its second
                        // argument.
                        mState = new SessionState(newDetails, null, processMap);
                    }

                    return mState;
            }
        }
    }
