/*
 * Exposes DigestUtils.digestAlternate as an instance method and passes the input string through
 * unchanged.
 */
package device.id;

import util.DigestUtils;

public class AlternateDigest {

    public AlternateDigest() {

    }

    public String digest(String data) {
        return DigestUtils.digestAlternate(data);
    }
}
