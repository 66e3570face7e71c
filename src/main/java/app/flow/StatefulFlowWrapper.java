package app.flow;

import d2.d;
import d2.h_2;

import f2.c_2;

public final class StatefulFlowWrapper extends c_2 {
    @Override
    public final Object n(Object obj) {
        a.a_2.K(obj);
        return obj;
    }

    public StatefulFlowWrapper(d delegate, h_2 context) {
        super(delegate, context);
    }
}
