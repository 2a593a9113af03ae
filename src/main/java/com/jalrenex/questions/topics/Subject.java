/*
 * Loads every topic of one subject from the Android assets into a Topics instance, reading one
 * Topic.xml per topic key from Constants.getTopics. It then answers DirInfo lookups through that
 * instance.
 */
package com.jalrenex.questions.topics;

import android.content.res.AssetManager;

import com.jalrenex.questions.Constants;

import java.io.InputStream;
import java.util.List;

public class Subject {

	private String subjectName;
	public Topics topics = null;
	
	public void parseFactory( String subject, AssetManager assetManager) {
		
		try {
				
				subjectName = subject;
				topics = new Topics();
				List<String> list = Constants.getTopics(subject);					
				for(String name : list) {
					
					name = name.toLowerCase();
					
					// For subject Hindi and topic Polity, the path is hindi/xml/polity/Topic.xml.
					String xmlpath = subject.toLowerCase() + "/xml/" + name.toLowerCase() + "/Topic.xml";
					InputStream inputStream = assetManager.open(xmlpath);
					
					topics.parseFactory(inputStream, name);
					inputStream.close();
					
				}
												
				
			} catch (Exception e) {
				// The try wraps the whole loop, so an asset that fails to open stops the remaining
				// topics from loading. Topics parsed before the failure stay in topics.
				e.printStackTrace();
			}	

	}

	/**
	 * parseFactory must have run first, because topics is null until then.
	 */
	public List<DirInfo> getSourceFileInfos(String topicName, String subTopicName) {
		
		return topics.getSourceFileInfos(topicName, subTopicName);
	}
}
