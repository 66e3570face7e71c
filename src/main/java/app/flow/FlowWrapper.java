package app.flow;

import d2.d;
import d2.h_2;
import d2.i_2;

import f2.a_2;

public final class FlowWrapper extends a_2 {
    @Override
    public final Object n(Object obj) {
        a.a_2.K(obj);
        return obj;
    }

    public FlowWrapper(d delegate) {
        super(delegate);
    }

    @Override
    public final h_2 d() {
        return i_2.f;
    }
}
