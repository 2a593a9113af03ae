/*
 * Reads one dirinfo XML element into its name attribute plus one SourceFileInfo for each fileinfo
 * element found beneath it.
 */
package com.jalrenex.questions.topics;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DirInfo {

	public String name = "";
	public List<SourceFileInfo> sourceFileInfos = new ArrayList<>();

	public void parse(Node dirInfoNode) {
		Element eElement = (Element) dirInfoNode;
		name = eElement.getAttribute("name");		

		// getElementsByTagName matches fileinfo elements at any depth below this node, in document
		// order, so any nesting is flattened into one list.
		NodeList fileInfoNodes = eElement.getElementsByTagName("fileinfo");
		System.out.println("============================");
		
		for (int i = 0; i < fileInfoNodes.getLength(); i++) {
			Node fileInfoNode = fileInfoNodes.item(i);

			if (dirInfoNode.getNodeType() == Node.ELEMENT_NODE) {
				SourceFileInfo sourceFileInfo = new SourceFileInfo();
				sourceFileInfo.parse(fileInfoNode);
				sourceFileInfos.add(sourceFileInfo);			
			}
		}		

	}
}
