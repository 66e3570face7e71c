// Stand-in for Kotlin's continuation that carries its own context.
package f2;

import d2.d;
import d2.h_2;

public abstract class c_2 extends a_2 {
    private final h_2 context;

    public c_2(d delegate, h_2 context) {
        super(delegate);
        this.context = context;
    }

    @Override
    public h_2 d() {
        return context;
    }
}
