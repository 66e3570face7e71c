/*
 * Switch cases by state: CONNECTED is 1, CONNECTING is 2, any other state 0.
 */
package z0;

import d1.b_2;

public final class c_2 {
    public static final int[] $SwitchMap$d1$b_2 = new int[b_2.values().length];

    static {
        $SwitchMap$d1$b_2[b_2.CONNECTED.ordinal()] = 1;
        $SwitchMap$d1$b_2[b_2.CONNECTING.ordinal()] = 2;
    }
}
