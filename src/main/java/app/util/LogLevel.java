package app.util;

enum LogLevel {
    INFO,
    WARRING,
    VERBOSE,
    DEBUG,
    ERROR;
}
