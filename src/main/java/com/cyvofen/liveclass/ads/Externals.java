/*
 * Request body that wraps one placement string in a list field, so Gson sends it as JSON.
 */
package com.cyvofen.liveclass.ads;

import java.util.ArrayList;
import java.util.List;

public class Externals {
    final List<String> externals = new ArrayList<>();

    Externals(String slice) {
        externals.add(slice);
    }

}
