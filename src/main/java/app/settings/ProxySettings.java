/*
 * Holds proxy connection details as plain fields: an int type, the host and the port kept as
 * strings, and credentials with an authentication flag. Setters store values unchanged, and
 * nothing here parses the port or checks the type.
 */
package app.settings;

public class ProxySettings {

    /**
     * Default 0; the meaning of each type value is decided by code outside this class.
     */
    private int type = 0;
    private String proxy = "";
    private String port = "";
    private String username = "";
    /**
     * Unlike the other strings, the password starts as null, so callers that read it before
     * setPassword must handle null.
     */
    private String password = null;
    private boolean authentication = false;

    public final int getType() {
        return type;
    }

    public final String getProxy() {
        return proxy;
    }

    public final String getPort() {
        return port;
    }

    public final String getUsername() {
        return username;
    }

    public final String getPassword() {
        return password;
    }

    public final boolean isAuthentication() {
        return authentication;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setProxy(String proxy) {
        this.proxy = proxy;
    }

    public final void setPort(String port) {
        this.port = port;
    }

    public final void setUsername(String username) {
        this.username = username;
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    public final void setAuthentication(boolean authentication) {
        this.authentication = authentication;
    }
}
