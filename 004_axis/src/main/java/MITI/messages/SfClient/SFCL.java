/*
 * Defines the client library's catalog of error messages, each taking one String parameter. Each
 * constant pairs an id with its text and level. getMessage puts the catalog's prefixed code in
 * brackets before the text that toString fills in. listAllTextLiterals registers the constants by
 * id, and the static block loads localizations once, when the class is first used.
 */
package MITI.messages.SfClient;

import MITI.util.text.MessageLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.Map;

/**
 * Message catalog of the client library.
 */
public class SFCL extends TextLiteralsCollection{
  /**
   * Put before each message's code, separated by '_'.
   */
  public static final String PREFIX = "SFCL";
  
  protected String getDocumentId() {
    return "SfClient";
  }
  
  public static class MessageInstance_String extends MessageLiteral{
    public MessageInstance_String(String id, 
                           String name, 
                           String text, 
                           TextLiteralParameter[] params, 
                           String level, 
                           PossibleCause[] causes){
      super(id, name, text, params, level, causes);
    }
    /**
     * Prefixes the superclass's code with "SFCL_", so codes stay distinct across catalogs.
     */
    public String getGlobalCode() {
      return (new StringBuffer()).append(PREFIX).append('_').append(super.getGlobalCode()).toString();
    }
    
    /**
     * The steps must run in this order: prepare the parameter holder, fill slot 0 with p0, then
     * build the text.
     */
    public final String toString(String p0){
      Object params = prapareForParameters();
      setParameterValue(params, 0, p0);
      return createParametrizedText(params);
    }
    
    public final String getMessage(String p0){
      // For example, SOURCE_PATH_DOESNT_EXIST.getMessage("/tmp") gives "[" plus its global code
      // plus "] " plus the text toString builds for "/tmp".
      return (new StringBuffer()).append('[').append(getGlobalCode()).append("] ").append(toString(p0)).toString();
    }
  } // MessageInstance_String Class
  
  public static final MessageInstance_String SOURCE_PATH_DOESNT_EXIST = new MessageInstance_String(
    "1", 
    "SOURCE_PATH_DOESNT_EXIST", 
    "Source path does not exist: {0}", 
    new TextLiteralParameter[]{
      new TextLiteralParameter("0", "String", ""), 
    },
    "ERROR",
    null
  );
  
  public static final MessageInstance_String SOURCE_PATH_ISNT_DIR = new MessageInstance_String(
    "2", 
    "SOURCE_PATH_ISNT_DIR", 
    "Source path is not a directory: {0}", 
    new TextLiteralParameter[]{
      new TextLiteralParameter("0", "String", ""), 
    },
    "ERROR",
    null
  );
  
  public static final MessageInstance_String UNSUPPORTED_ENCODING = new MessageInstance_String(
    "3", 
    "UNSUPPORTED_ENCODING", 
    "Unsupported data encoding: {0}", 
    new TextLiteralParameter[]{
      new TextLiteralParameter("0", "String", ""), 
    },
    "ERROR",
    null
  );
  
  /**
   * The keys are the ids "1", "2" and "3"; a repeated id would replace the earlier entry in the
   * map.
   */
  protected void listAllTextLiterals(Map messagesMap){
    messagesMap.put(SOURCE_PATH_DOESNT_EXIST.getId(), SOURCE_PATH_DOESNT_EXIST);
    messagesMap.put(SOURCE_PATH_ISNT_DIR.getId(), SOURCE_PATH_ISNT_DIR);
    messagesMap.put(UNSUPPORTED_ENCODING.getId(), UNSUPPORTED_ENCODING);
  }
  
  static{
    // Static initializers run in text order, so all three constants exist before the localizations
    // are loaded.
    new SFCL().loadLocalizations();
  }
}
