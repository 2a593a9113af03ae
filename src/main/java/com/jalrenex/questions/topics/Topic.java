/*
 * Parses one topic element into a lowercased name and a map from lowercased subtopic name to
 * SubTopic. It then resolves a subtopic name to its DirInfo list.
 */
package com.jalrenex.questions.topics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Topic {

	public String name;
	public Map<String, SubTopic> subTopics = new HashMap<>();	
	
	public void parse(Node topicNode) {
		Element eElement = (Element) topicNode;
		name = eElement.getAttribute("name").toLowerCase();		

		// Matches subtopic elements at any depth. If two share the same lowercased name, only the
		// later one stays in the map.
		NodeList subTopicNodes = eElement.getElementsByTagName("subtopic");
		System.out.println("============================");
		
		for (int i = 0; i < subTopicNodes.getLength(); i++) {
			Node subTopicNode = subTopicNodes.item(i);

			if (topicNode.getNodeType() == Node.ELEMENT_NODE) {
				SubTopic subTopic = new SubTopic();
				subTopic.parse(subTopicNode);
				subTopics.put(subTopic.name, subTopic);			
			}
		}		

	}
	/**
	 * Returns the stored list itself, or null for an unknown subtopic.
	 */
	public List<DirInfo> getSourceFileInfos(String subTopicName) {
		
		SubTopic subTopic = subTopics.get(subTopicName.toLowerCase());
		
		if(subTopic != null) {
			return subTopic.dirInfos;
		}
		
		return null;
	}
}
