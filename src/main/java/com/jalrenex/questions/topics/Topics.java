/*
 * Parses Topic.xml streams with the JDK DOM parser and collects one Topic per stream. Each Topic
 * is keyed by the name the caller passes, not by the name attribute in the XML. Lookups then go
 * from topic to subtopic.
 */
package com.jalrenex.questions.topics;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Topics {

	public  Map<String, Topic> topicMap = new HashMap<>();

	public void parseFactory(InputStream inputStream, String topicName) {
		try {
			DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
			Document doc = dBuilder.parse(inputStream);
			doc.getDocumentElement();

			NodeList topicNodes = doc.getElementsByTagName("topic");
			for (int i = 0; i < topicNodes.getLength(); i++) {
				Node topicNode = topicNodes.item(i);

				if (topicNode.getNodeType() == Node.ELEMENT_NODE) {
					Topic topic = new Topic();
					topic.parse(topicNode);
					// Every topic element in the stream goes under the same key, so when a file
					// holds several, the last one parsed remains.
					topicMap.put(topicName, topic);
				}
			}
		} catch (Exception e) {
			// A stream that fails to parse as XML adds nothing to topicMap, and the error is only
			// printed.
			e.printStackTrace();
		}
	}

	public List<DirInfo> getSourceFileInfos( String topicName, String subTopicName) { 
		
		// The name is lowercased to match the keys Subject passes in, which are already
		// lowercased.
		Topic topic =  topicMap.get(topicName.toLowerCase());
		
		if(topic != null) {
			return topic.getSourceFileInfos(subTopicName);
		}
		
		return null;
	}
 
}
