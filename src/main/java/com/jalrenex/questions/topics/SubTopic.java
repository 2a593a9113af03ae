/*
 * Parses one subtopic element into a lowercased name and a DirInfo list built from every dirinfo
 * element beneath it. Topic keys its map by that name.
 */
package com.jalrenex.questions.topics;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SubTopic {

	public String name = "";
	public List<DirInfo> dirInfos = new ArrayList<>();

	public void parse(Node subTopicNode) {
		Element eElement = (Element) subTopicNode;
		// Lowercasing here matches Topic.getSourceFileInfos, which lowercases the requested name
		// before the lookup.
		name = eElement.getAttribute("name").toLowerCase();

		NodeList dirInfoNodes = eElement.getElementsByTagName("dirinfo");
		System.out.println("============================");

		for (int i = 0; i < dirInfoNodes.getLength(); i++) {
			Node dirInfoNode = dirInfoNodes.item(i);

			if (subTopicNode.getNodeType() == Node.ELEMENT_NODE) {
				DirInfo dirInfo = new DirInfo();
				dirInfo.parse(dirInfoNode);
				dirInfos.add(dirInfo);
			}
		}

	}
}
