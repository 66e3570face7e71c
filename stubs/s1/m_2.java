// Stand-in for Flutter's MethodCallHandler.
package s1;

import d0.q_2;
import r1.k_2;

public interface m_2 {
    void g(q_2 call, k_2 result);
}
