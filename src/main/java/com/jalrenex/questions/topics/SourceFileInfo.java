/*
 * Holds one fileinfo entry: the display name comes from its name attribute and the file name from
 * its text content.
 */
package com.jalrenex.questions.topics;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SourceFileInfo {

	private String uiName="";
	private String sourceFileName="";

	public String getUiName() {
		return uiName;
	}


	public void setUiName(String uiName) {
		this.uiName = uiName;
	}


	public String getSourceFileName() {
		return sourceFileName;
	}


	public void setSourceFileName(String sourceFileName) {
		this.sourceFileName = sourceFileName;
	}

	public void parse(Node fileInfoNode) {		

		Element eElement = (Element) fileInfoNode;

		uiName = eElement.getAttribute("name");
		// getTextContent joins all descendant text, so any whitespace around the name in the XML
		// stays in sourceFileName.
		sourceFileName = eElement.getTextContent();

	}
}
