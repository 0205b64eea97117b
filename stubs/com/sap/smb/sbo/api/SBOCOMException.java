// Stand-in for the SAP Business One DI API, which no registry serves: it keeps everything in memory
// and contacts no server and no licence server.
package com.sap.smb.sbo.api;

public class SBOCOMException extends Exception {
	
	public SBOCOMException(String message) {
		super(message);
	}
}
