/*
 * A two-argument suspend lambda bound to one AppEnvironment. create makes a fresh copy bound to
 * the same environment and stores its first argument as the receiver. invoke builds such a copy
 * and runs invokeSuspend on it.
 */
package app.platform;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MeasurementApiSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create, after construction; invokeSuspend reads it back as its scope.
     */
    public Object receiver;

    public final AppEnvironment manager;

    public MeasurementApiSuspendLambda(AppEnvironment manager, Continuation completion) {
        // The 2 is the lambda's arity, matching the two arguments invoke takes.
        super(2, completion);
        this.manager = manager;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        MeasurementApiSuspendLambda lambda = new MeasurementApiSuspendLambda(this.manager, completion);
        lambda.receiver = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        ((MeasurementApiSuspendLambda) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        throw null;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope scope = (CoroutineScope) this.receiver;
        throw null;
    }
}
