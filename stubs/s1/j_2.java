// Stand-in for Flutter's JSON method codec: a success envelope is the value in a JSON array.
package s1;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;

public final class j_2 {
    public ByteBuffer b(Object result) {
        String json = new JSONArray().put(JSONObject.wrap(result)).toString();
        return ByteBuffer.wrap(json.getBytes(StandardCharsets.UTF_8));
    }
}
