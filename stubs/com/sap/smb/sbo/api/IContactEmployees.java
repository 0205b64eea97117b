// Stand-in for the SAP Business One DI API: kept in memory, it contacts no server.
package com.sap.smb.sbo.api;

import java.util.ArrayList;
import java.util.List;

/** The contact lines of one business partner, each held by its name. */
public class IContactEmployees {
	
	private final List<String> names = new ArrayList<>();
	private int currentLine;
	
	public void add() {
		names.add(null);
	}
	
	public void setCurrentLine(int line) {
		currentLine = line;
	}
	
	public void setName(String name) {
		names.set(currentLine, name);
	}
}
