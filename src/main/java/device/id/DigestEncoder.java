/*
 * Instance wrappers over DigestUtils: a plain and an alternate string digest, and a byte-array
 * variant that first turns the bytes into a string with ByteEncoder.encode(data, 2) and then
 * applies the plain digest.
 */
package device.id;

import util.ByteEncoder;
import util.DigestUtils;

public class DigestEncoder {

    public DigestEncoder() {

    }

    public String digest(String data) {
        return DigestUtils.digest(data);
    }

    public String digestBytes(byte[] data) {
        return DigestUtils.digest(ByteEncoder.encode(data, 2));
    }

    public String digestAlternate(String data) {
        return DigestUtils.digestAlternate(data);
    }
}
