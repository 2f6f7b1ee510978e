/*
 * Holds the mod id and the shared logger named after it.
 */
package org.raldevex.bclib;

import org.raldevex.bclib.util.Logger;

public class BCLib {
    public static final String MOD_ID = "bclib";
    public static final Logger LOGGER = new Logger(MOD_ID);
}
