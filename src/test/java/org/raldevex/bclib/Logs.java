package org.raldevex.bclib;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** What the mod logs (through slf4j-simple, on stderr) while an action runs. */
public final class Logs {
    public interface Action {
        void run() throws Exception;
    }

    public static String capture(Action action) throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setErr(new PrintStream(out, true));
        try {
            action.run();
        } finally {
            System.setErr(err);
        }
        return out.toString();
    }
}
