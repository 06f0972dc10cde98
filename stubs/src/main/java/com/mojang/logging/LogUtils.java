// Stand-in for Mojang logging: LogUtils, only the members this mod uses.
package com.mojang.logging;

public class LogUtils {
    public static Logger getLogger() {
        // Each call makes a new logger printing to standard error; LogUtils returns an SLF4J
        // logger for the calling class.
        return new Logger();
    }

    /** The logger the mod calls: info, warn and error with "{}" placeholders. */
    public static class Logger {
        public void info(String message, Object... args) {
            print("INFO", message, args);
        }

        public void warn(String message, Object... args) {
            print("WARN", message, args);
        }

        public void error(String message, Object... args) {
            print("ERROR", message, args);
        }

        private static void print(String level, String message, Object... args) {
            StringBuilder out = new StringBuilder();
            int arg = 0;
            int from = 0;
            int at;
            while ((at = message.indexOf("{}", from)) >= 0 && arg < args.length) {
                out.append(message, from, at).append(args[arg++]);
                from = at + 2;
            }
            out.append(message.substring(from));
            System.err.println("[" + level + "] " + out);
            if (arg < args.length && args[args.length - 1] instanceof Throwable t) t.printStackTrace();
        }
    }
}
