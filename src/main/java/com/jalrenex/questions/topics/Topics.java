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

	/**
	 * Every topic element in the file is stored under the same topicName key, so only the last one
	 * is kept.
	 */
	public void parseFactory(InputStream inputStream, String topicName) {
		try {
			DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
			Document doc = dBuilder.parse(inputStream);
			doc.getDocumentElement();

			NodeList factoryNodes = doc.getElementsByTagName("topic");
			for (int i = 0; i < factoryNodes.getLength(); i++) {
				Node factoryNode = factoryNodes.item(i);

				if (factoryNode.getNodeType() == Node.ELEMENT_NODE) {
					Topic factory = new Topic();
					factory.parse(factoryNode);
					topicMap.put(topicName, factory);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public List<DirInfo> getSourceFileInfos( String topicName, String subTopicName) { 
		
		// The lookup key is lower-cased to match the lower-case names that Subject passes in when
		// parsing.
		Topic topic =  topicMap.get(topicName.toLowerCase());
		
		if(topic != null) {
			return topic.getSourceFileInfos(subTopicName);
		}
		
		return null;
	}
 
}
