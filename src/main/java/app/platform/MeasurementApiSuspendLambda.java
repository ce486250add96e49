/*
 * A two-argument suspend lambda bound to one AppEnvironment. create makes a fresh copy bound to
 * the same environment and stores its first argument as the receiver. invoke builds such a copy
 * and runs invokeSuspend on it.
 */
package app.platform;

import jc.y_2;

import zb.p_2;

public final class MeasurementApiSuspendLambda extends rb.i_2 implements p_2 {
    /**
     * Set only by create, after construction; invokeSuspend reads it back as its scope.
     */
    public Object receiver;

    public final AppEnvironment manager;

    public MeasurementApiSuspendLambda(AppEnvironment manager, pb.d_2 completion) {
        // The 2 is the lambda's arity, matching the two arguments invoke takes.
        super(2, completion);
        this.manager = manager;
    }

    @Override
    public final pb.d_2 create(Object obj, pb.d_2 completion) {
        MeasurementApiSuspendLambda lambda = new MeasurementApiSuspendLambda(this.manager, completion);
        lambda.receiver = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        ((MeasurementApiSuspendLambda) create((y_2) obj, (pb.d_2) completion)).invokeSuspend(lb.i_2.a);
        throw null;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        qb.a_2 coroutineSuspended = qb.a_2.COROUTINE_SUSPENDED;
        c7.a_2.q(obj);
        y_2 scope = (y_2) this.receiver;
        throw null;
    }
}
