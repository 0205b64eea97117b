// Stand-in for the SAP Business One DI API: kept in memory, it contacts no server.
package com.sap.smb.sbo.api;

public class SBOCOMException extends Exception {
	
	public SBOCOMException(String message) {
		super(message);
	}
}
