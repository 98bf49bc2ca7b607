/*
 * Declares the message catalog of the service framework. Each message is a static
 * MessageInstance_String whose one string argument fills "{0}" and whose global code is the
 * catalog prefix joined to the message id. listAllTextLiterals hands the messages to the base
 * class by id. The static block builds a throwaway catalog so that loadLocalizations can swap in
 * localized texts when the class loads.
 */
package MITI.messages.SfCommon;

import MITI.util.text.MessageLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.Map;

/**
 * Message catalog of the service provider framework.
 */
public class SFCM extends TextLiteralsCollection{
  public static final String PREFIX = "SFCM";
  
  protected String getDocumentId() {
    return "SfCommon";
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
    public String getGlobalCode() {
      // For UNKNOWN_SERVICE, whose id is "1", this gives "SFCM_1".
      return (new StringBuffer()).append(PREFIX).append('_').append(super.getGlobalCode()).toString();
    }
    
    public final String toString(String p0){
      // Starts from the declared default values, one slot per declared parameter, so slot 0 exists
      // only when a parameter is declared.
      Object params = prapareForParameters();
      setParameterValue(params, 0, p0);
      return createParametrizedText(params);
    }
    
    public final String getMessage(String p0){
      // For p0 "x" this gives "[SFCM_1] Unknown service operation: x", using whatever text the
      // catalog loaded.
      return (new StringBuffer()).append('[').append(getGlobalCode()).append("] ").append(toString(p0)).toString();
    }
  } // MessageInstance_String Class
  
  public static final MessageInstance_String UNKNOWN_SERVICE = new MessageInstance_String(
    "1", 
    "UNKNOWN_SERVICE", 
    "Unknown service operation: {0}", 
    new TextLiteralParameter[]{
      new TextLiteralParameter("0", "String", ""), 
    },
    "ERROR",
    null
  );
  
  protected void listAllTextLiterals(Map messagesMap){
    messagesMap.put(UNKNOWN_SERVICE.getId(), UNKNOWN_SERVICE);
  }
  
  static{
    // Runs once, when the class loads, before any caller can format a message.
    new SFCM().loadLocalizations();
  }
}
