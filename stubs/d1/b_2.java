// Stand-in for the VPN plugin's connection state.
package d1;

public enum b_2 {
    CONNECTED, CONNECTING, DISCONNECTED
}
