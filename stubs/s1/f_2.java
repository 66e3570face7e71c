// Stand-in for the Flutter engine's messenger: no Dart runs here, so it keeps what it is sent.
package s1;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public final class f_2 {
    public final Map<String, Object> handlers = new HashMap<>();
    public final List<String> sent = new ArrayList<>();

    public void l(String channel, ByteBuffer message) {
        String json = StandardCharsets.UTF_8.decode(message).toString();
        try {
            sent.add(channel + " " + new JSONArray(json).get(0));
        } catch (JSONException e) {
            sent.add(channel + " " + json);
        }
    }
}
