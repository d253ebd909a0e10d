/*
 * Plain holder for three reflected Method references: session tickets, hostname and ALPN protocol
 * lookup. The fields are final, and the constructor takes them in ticket, hostname, ALPN order.
 */
package app.net.ssl;

import java.lang.reflect.Method;

public final class SocketMethods {
    public final Method getAlpnProtocol;
    public final Method setHostname;
    public final Method setUseSessionTickets;

    public SocketMethods(Method setUseSessionTickets, Method setHostname, Method getAlpnProtocol) {
        this.setUseSessionTickets = setUseSessionTickets;
        this.setHostname = setHostname;
        this.getAlpnProtocol = getAlpnProtocol;
    }
}
