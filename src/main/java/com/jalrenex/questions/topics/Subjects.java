/*
 * Keeps a static, process-wide map from lowercased subject name to its parsed Subject.
 * parseFactory adds or replaces an entry, and getSourceFileInfos walks from subject to topic to
 * subtopic.
 */
package com.jalrenex.questions.topics;

import android.content.res.AssetManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Subjects {
	
	public static Map<String, Subject> subjectsMap = new HashMap<>();
	
	public static void parseFactory( String subject, AssetManager assetManager) {
		
		try {				
				Subject parsedSubject = new Subject();	
				subject = subject.toLowerCase();
				parsedSubject.parseFactory( subject, assetManager);							
				subjectsMap.put(subject, parsedSubject);
				
			} catch (Exception e) {
				e.printStackTrace();
			}	

	}

	public static List<DirInfo> getSourceFileInfos(String subject, String topicName, String subTopicName) {
		
		// Returns null when this subject was never parsed. It also passes on a null from the topic
		// or subtopic lookups below.
		Subject parsedSubject =  subjectsMap.get(subject.toLowerCase());
		
		if(parsedSubject != null) {
			return parsedSubject.getSourceFileInfos(topicName, subTopicName);
		}
		
		return null;
	}
}
