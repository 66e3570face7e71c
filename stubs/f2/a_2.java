// Stand-in for Kotlin's base continuation: n resumes it, d() is its context.
package f2;

import d2.d;
import d2.h_2;

public abstract class a_2 implements d {
    public a_2(d delegate) {
    }

    public abstract Object n(Object result);

    public abstract h_2 d();
}
