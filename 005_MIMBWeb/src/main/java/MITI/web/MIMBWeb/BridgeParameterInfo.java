/*
 * Describes one bridge parameter as a plain holder of public fields: id, name, current value,
 * whether it is mandatory, input type, choices, earlier values, help text and read or write use.
 * The static keys array names those fields in a form that org.json's JSONObject can use as a
 * property list, and two inner classes pair an option id with a value.
 */
package MITI.web.MIMBWeb;

import org.json.JSONArray;

public class BridgeParameterInfo{
		
	/**
	 * Each entry matches a public field name below; originalValue has no entry, so a JSON object
	 * built from this list leaves it out.
	 */
	public static String[] keys = {"paramId","name","value","mandatory","type","options","historicalValues","objType", "helpText","isForReading","isForWriting","fileExtension", "isTransferable"};
		
	/**
	 * Possible contents of the type field, which getType returns exactly as stored.
	 */
	public static final String _TEXT = "text";
	public static final String _PASSWORD = "password";
	public static final String _SELECT  = "select";
	public static final String _FILE  = "file";
	public static final String _DIRECTORY  = "directory";
	public static final String _UNKNOWN  = "unknown";
		
	public String paramId = null;
	public String name = null;
	public String value = null;
	public boolean mandatory = false;
	public String type = null;
	public String objType = null;
	/**
	 * Non-null default, so a parameter built without help text still reports this placeholder.
	 */
	public String helpText = "helpMe";
	public JSONArray options = null;
	public JSONArray historicalValues = null;
	public boolean isForReading = false;
	public boolean isForWriting = false;
	public String fileExtension = null;
	public String originalValue = null;
	public boolean isTransferable = true;
	
	public BridgeParameterInfo(){}
	
	public BridgeParameterInfo(String paramId, String name, String value, String type){
			this.paramId = paramId;
			this.name = name;
			this.value = value;
			this.type = type;
			
			// Repeats the field's default of true.
			this.isTransferable = true;
	
	}
	
	/**
	 * Non-static inner class: creating one needs an enclosing instance, as in info.new
	 * BridgeOption(id, value).
	 */
	public class BridgeOption{
		public String optionId = null;
		public String optionValue = null;
		
		public BridgeOption(String optionId, String optionValue){
			this.optionId = optionId;
			this.optionValue = optionValue;
		}
		
		/**
		 * Renders as {id::value}, e.g. id "1" and value "Yes" give {1::Yes}; a null part prints as
		 * null.
		 */
		public String toString(){
			StringBuffer buffer = new StringBuffer();
			buffer.append("{");
			buffer.append(this.optionId);
			buffer.append("::");
			buffer.append(this.optionValue);
			buffer.append("}");
			return buffer.toString();
		}
	}
	
	public String getType(){
		return this.type;
	}
	
	public void setValue(String value){
		this.value = value;
	}
	
	public String getValue(){
		return this.value;
	}
	
	
	/**
	 * Same shape and toString format as BridgeOption, kept as a separate type.
	 */
	public class OptionHistory {
		public String optionId = null;
		public String optionValue = null;
		
		public OptionHistory(String optionId, String optionValue){
			this.optionId = optionId;
			this.optionValue = optionValue;
		}
		
		public String toString(){
			StringBuffer buffer = new StringBuffer();
			buffer.append("{");
			buffer.append(this.optionId);
			buffer.append("::");
			buffer.append(this.optionValue);
			buffer.append("}");
			return buffer.toString();
		}
	}
	
}
