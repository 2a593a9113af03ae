/*
 * Holds fixed lists of topic and subtopic keys as static state shared across the app, and builds
 * them lazily. Each getter first runs the matching init method, so a caller never sees an empty
 * list. The getters then return or index the live static list itself.
 */
package com.jalrenex.questions.constants;

import java.util.ArrayList;
import java.util.List;

public class JavaConstants {

	public static ArrayList<String> topics = new ArrayList<String>();
	public static ArrayList<String> nonExpandibleTopics = new ArrayList<String>();

	public static ArrayList<String> hindipresubtopics = new ArrayList<String>();

	public static ArrayList<String> subTopics = new ArrayList<String>();

	/**
	 * Fills topics only once, because the isEmpty guard turns repeat calls into no-ops and the
	 * eighteen keys are never duplicated.
	 */
	public static void initTopics() {
		if (!topics.isEmpty()) {
			return;
		}

		topics.add("hindipre");
		topics.add("mathbook1");
		topics.add("mathbook2");
		topics.add("mathshortbook");
		topics.add("reasoningbook1");
		topics.add("reasoningshortbook");
		topics.add("englishbook");
		topics.add("history");
		topics.add("geography");
		topics.add("polity");
		topics.add("economics");
		topics.add("math1");
		topics.add("math2");
		topics.add("english");
		topics.add("reasoning");
		topics.add("capsules");
		topics.add("ghatna");
		topics.add("gspointers");

	}

	/**
	 * The guard checks only subTopics, so hindipresubtopics and nonExpandibleTopics get filled
	 * once, together with it. Both receive the same nine keys in the same order.
	 */
	public static void initSubTopics() {
		if (!subTopics.isEmpty()) {
			return;
		}
		subTopics.add("Questions");

		hindipresubtopics.add("ecology");
		nonExpandibleTopics.add("ecology");
		hindipresubtopics.add("prewgeo");
		nonExpandibleTopics.add("prewgeo");
		hindipresubtopics.add("preindpol");
		nonExpandibleTopics.add("preindpol");
		hindipresubtopics.add("prebio");
		nonExpandibleTopics.add("prebio");
		hindipresubtopics.add("prephys");
		nonExpandibleTopics.add("prephys");
		hindipresubtopics.add("preagri");
		nonExpandibleTopics.add("preagri");
		hindipresubtopics.add("premedhist");
		nonExpandibleTopics.add("premedhist");
		hindipresubtopics.add("preanchist");
		nonExpandibleTopics.add("preanchist");
		hindipresubtopics.add("premodhist");
		nonExpandibleTopics.add("premodhist");
	}

	public static List<String> getTopics() {
		initTopics();
		return topics;
	}
	/**
	 * Valid positions run from 0 to 17; for example, 0 gives hindipre. Any other value throws
	 * IndexOutOfBoundsException.
	 */
	public static String getTopicName(int position) {
		initTopics();
		return topics.get(position);
	}
	public static String getSubTopicName(int position) {
		initSubTopics();
		return subTopics.get(position);
	}
	public static List<String> getSubTopics() {
		initSubTopics();
		return subTopics;
	}

	/**
	 * Positions 0 to 8 index hindipresubtopics; for example, 8 gives premodhist.
	 */
	public static String getSecondScreenSubTopicName(String parentName, int position) {
		initSubTopics();
		return hindipresubtopics.get(position);
	}

}
