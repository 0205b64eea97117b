/*
 * Runs one pass over pending customer requests, then ends.
 */
import SQLServer.ConnectSqlServer;

public class ServerRun {
	
	public static void main(String[] args) {
		ConnectSqlServer sql = new ConnectSqlServer(); 
		System.out.print("Server is runnnig");
		sql.getRequestTordeLor();
	}
	
}
