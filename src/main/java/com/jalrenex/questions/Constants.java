/*
 * Gives each topic label a display colour and sends subject lookups to JavaConstants. getColorCode
 * checks marker characters, trims the label to the part before its first hyphen and caches one
 * palette colour per trimmed name in a static map, so the first index used for a name fixes its
 * colour from then on.
 */
package com.jalrenex.questions;

import android.graphics.Color;

import com.jalrenex.questions.constants.JavaConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Constants {

    public static class Subjects {
        public static String JAVA = "Java";
    }

    /**
     * Cache from trimmed topic name to colour, filled by getColorCode.
     */
    static HashMap<String, Integer> fileNameToColorCode = new HashMap<>();
    /**
     * Nine colours, indexed modulo the list size.
     */
    private static ArrayList<Integer> colors = new ArrayList<>();

    static {
        colors.add(Color.parseColor("#e0af1f"));
        colors.add(Color.parseColor("#ff0006"));
        colors.add(Color.parseColor("#9cd03b"));
        colors.add(Color.parseColor("#0009ff"));
        colors.add(Color.parseColor("#00ff00"));
        colors.add(Color.parseColor("#3aa8c1"));
        colors.add(Color.parseColor("#f498ad"));
        colors.add(Color.parseColor("#b0c24a"));
        colors.add(Color.parseColor("#33cc5a"));
    }

    /**
     * Keeps the text before the first hyphen, e.g. "Loops-Basics" becomes "Loops"; a label with no
     * hyphen, or one that starts with it, comes back unchanged.
     */
    private static String getFileName(String s) {
        try {
            int index = s.indexOf("-");
            if (index > 0) {
                s = s.substring(0, index);
            }
        } catch (Exception e) {

        }
        return s;
    }

    /**
     * Labels with "*" are red and with "." green, and these are never cached. Otherwise "Arrays-2"
     * with i 3 caches entry 3 under "Arrays", and a later "Arrays-5" with i 7 returns that same
     * entry.
     */
    public static int getColorCode(int i, String topicName) {

        if (topicName.contains("*")) {
            return Color.RED;
        } else if (topicName.contains(".")) {
            return Color.GREEN;
        }
        topicName = getFileName(topicName);
        if (fileNameToColorCode.get(topicName) != null) {
            return fileNameToColorCode.get(topicName);
        } else {
            // The index wraps round the palette, e.g. index 11 picks entry 2.
            i = i % colors.size();
        }
        int colorCode = colors.get(i);
        fileNameToColorCode.put(topicName, colorCode);
        return colorCode;
    }

    /**
     * Returns black whatever name is given.
     */
    public static int getColorCode(String fileName) {
        return Color.BLACK;
    }


    public static List<String> getTopics(String type) {
        if (Subjects.JAVA.equalsIgnoreCase(type)) {
            return JavaConstants.getTopics();
        }
        return JavaConstants.getTopics();
    }

    public static String getTopicName(String type, int position) {
        if (Subjects.JAVA.equalsIgnoreCase(type)) {
            return JavaConstants.getTopicName(position);
        }
        return JavaConstants.getTopicName(position);
    }

    public static String getSubTopicName(String type, int position) {
        if (Subjects.JAVA.equalsIgnoreCase(type)) {
            return JavaConstants.getSubTopicName(position);
        }
        return JavaConstants.getSubTopicName(position);
    }
}
