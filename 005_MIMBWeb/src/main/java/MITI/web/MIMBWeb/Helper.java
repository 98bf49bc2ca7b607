/*
 * Gathers shared string constants used as names for stored attributes, request keys, bridge
 * directions and an error message, plus small static helpers that read a direction value and the
 * JVM temp directory.
 */
package MITI.web.MIMBWeb;

public class Helper {
    
	
	/**
	 * Several keys are typed Object rather than String; equals and map lookups still work, but a
	 * cast is needed wherever a String is required.
	 */
	public static final Object _APPLICATION_OBJECT = "_APPLICATION_OBJECT";
	public static final String _MEMENTO = "MEMENTO";
	public static final String _SERVICENAME = "MIMBWebServices";
	
	public static final String KEY_TYPEOF_BRIDGES = "type";
	public static final String KEY_TYPEOF_URL = "url";
	public static final String KEY_TYPEOF_VIEW = "view";
	public static final String KEY_OBJECT_DATA = "data";
	public static final String KEY_OBJECT_ID = "objectId";
	public static final String KEY_ID_BRIDGE = "bridgeId";
	public static final String KEY_NUMBER_OF_ROWS = "numberRows"; 
	public static final String KEY_TYPEOF_SERVER = "servername"; 
	public static final String KEY_TYPEOF_HOST = "host";
	public static final String KEY_TYPEOF_PORT = "port";
	public static final String DIRECTION_IMPORT = "import";
	public static final String DIRECTION_EXPORT = "export";
	public static final String KEY_TYPEOF_FILELOCATION = "remoteLocation";
	public static final Object KEY_TYPEOF_DOWNLOADFILE = "downloadFile";
	public static final Object KEY_TYPEOF_LOCALFILE = "localFile";
	public static final Object KEY_TYPEOF_USERID = "userId";
	public static final Object KEY_TYPEOF_VALIDATIONCHECK = "validationCheck";
	public static final Object KEY_TYPEOF_IMPORTBRIDGE = "importBridge";
	public static final Object KEY_TYPEOF_EXPORTBRIDGE = "exportBridge";
	public static final Object KEY_TYPEOF_MAPPING_FILTER = "mappingFilter";
	public static final Object KEY_FILENAME = "fileName";
	public static final Object KEY_TYPEOF_CACHE = "useCache";
	public static final String _EXPORTONLY = "exportOnly";
	public static final Object KEY_TYPEOF_PATH = "path";
	public static final String ERR_TEMP_DIR_NOTFOUND = "The default temp directory could not be found. Set the java.io.tmpdir System key to the path of the temp directory.";
	public static final Object KEY_TYPEOF_FILEEXT = "fileExtension";
	
	
	/**
	 * Expects a String array and checks only its first element: any other type throws
	 * ClassCastException, an empty array throws ArrayIndexOutOfBoundsException, and a null first
	 * element gives false because equals is called on the constant.
	 */
	public static boolean isDirectionImport(Object direction){
		return DIRECTION_IMPORT.equals(((String[])direction)[0]);
	}
	
	public static boolean isDirectionExport(Object direction){
		return DIRECTION_EXPORT.equals(((String[])direction)[0]);
	}
	
	/**
	 * Returns the java.io.tmpdir system property, which is null when unset; ERR_TEMP_DIR_NOTFOUND
	 * holds the message for that case.
	 */
	public static String getTempDirPath(){
		return System.getProperty("java.io.tmpdir");
	}
}
