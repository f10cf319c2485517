/*
 * Carries a response's cached and success flags and its header map.
 */
package unnamed;

import java.util.Map;

public final class ResponseData {

    public boolean cached;
    public boolean success;

    public Map headers;
}
