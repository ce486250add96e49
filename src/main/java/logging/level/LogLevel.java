package logging.level;

/*
 * Levels of a log line (smallest form; FragmentActionRunnable2's folded connection logs errors).
 */
public enum LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR
}
