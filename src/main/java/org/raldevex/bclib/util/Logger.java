package org.raldevex.bclib.util;

import org.slf4j.LoggerFactory;

/**
 * The mod's logger over SLF4J; each {@code {}} in a format takes the next argument.
 */
public final class Logger {
    private final org.slf4j.Logger logger;

    public Logger(String name) {
        this.logger = LoggerFactory.getLogger(name);
    }

    public void info(String message) {
        logger.info(message);
    }

    public void warning(String format, Object... args) {
        logger.warn(format, args);
    }
}
