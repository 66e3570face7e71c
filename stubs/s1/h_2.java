// Stand-in for a Flutter channel: its messenger, name and codec.
package s1;

public final class h_2 {
    public final f_2 a;
    public final String b;
    public final j_2 c;

    public h_2(f_2 messenger, String name, j_2 codec) {
        this.a = messenger;
        this.b = name;
        this.c = codec;
    }
}
