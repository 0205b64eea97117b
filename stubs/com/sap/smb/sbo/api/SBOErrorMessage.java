// Stand-in for the SAP Business One DI API, which no registry serves: it keeps everything in memory
// and contacts no server and no licence server.
package com.sap.smb.sbo.api;

public class SBOErrorMessage {
	
	private final Integer errorCode;
	private final String errorMessage;
	
	public SBOErrorMessage(Integer errorCode, String errorMessage) {
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
	}
	
	public Integer getErrorCode() {
		return errorCode;
	}
	
	public String getErrorMessage() {
		return errorMessage;
	}
}
