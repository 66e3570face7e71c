// Stand-in for Flutter's MethodCall: the method's name and its arguments.
package d0;

import java.util.Map;

public final class q_2 {
    public final Object g;
    public final Map<String, ?> arguments;

    public q_2(String method, Map<String, ?> arguments) {
        this.g = method;
        this.arguments = arguments;
    }

    public Object y(String key) {
        return arguments == null ? null : arguments.get(key);
    }
}
