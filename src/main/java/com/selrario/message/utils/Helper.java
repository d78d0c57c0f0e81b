package com.selrario.message.utils;

import java.util.Arrays;

/**
 * Helper methods for the commands.
 */
public class Helper {

    /**
     * Joining command arguments into one message.
     * @param args command arguments
     * @param start index of the first argument to join
     * @return the arguments from start on, separated by single spaces
     */
    public static String buildString(String[] args, int start) {
        // A start equal to args.length gives an empty string, and a larger one throws. E.g. {"B",
        // "hi", "there"} from 1 gives "hi there".
        return String.join(" ", Arrays.copyOfRange(args, start, args.length));
    }
}
