/*
 * Defines the FBRS message catalogue for the file browse provider: five constants, each able to
 * render its text, build a "[code] text" message and log itself. MessageInstance serves texts
 * without parameters and MessageInstance_String serves texts with one String parameter; both put
 * PREFIX in front of their codes. listAllTextLiterals puts every constant in a map by id, and the
 * static block loads localized texts when the class initializes.
 */
package MITI.messages.FileBrowseServiceProvider;

import MITI.util.log.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.Map;

public class FBRS extends TextLiteralsCollection{
  /**
   * Used by both getGlobalCode overrides, which put it and an underscore before the base class
   * code, so a base code X is reported as FBRS_X.
   */
  public static final String PREFIX = "FBRS";
  
  protected String getDocumentId() {
    return "FileBrowseServiceProvider";
  }
  
  /**
   * Message type for texts with no parameters; toString returns getText() as is.
   */
  public static class MessageInstance extends MessageLiteral{
    public MessageInstance(String id, 
                           String name, 
                           String text, 
                           TextLiteralParameter[] params, 
                           String level, 
                           PossibleCause[] causes){
      super(id, name, text, params, level, causes);
    }
    public String getGlobalCode() {
      return (new StringBuffer()).append(PREFIX).append('_').append(super.getGlobalCode()).toString();
    }
    public final String toString() {
      return getText();
    }
    /**
     * Builds a LogEvent from the text, level and prefixed code, and attaches a stack trace only
     * when cause is non-null, so a null cause logs the message alone. The shorter overloads below
     * route here, supplying MIRLogger.getLogger() when no logger is given and null when no cause
     * is given.
     */
    public final void log(MIRLogger logger, Throwable cause){
      String text = toString();
      LogEvent evt = new LogEvent(text, getLevel(), getGlobalCode(), null);
      if (cause != null){
        evt.setStackTrace(cause);
      }
      logger.log(evt);
    }
    public final void log(){
      log(MIRLogger.getLogger(), null);
    }
    public final void log(MIRLogger logger){
      log(logger, null);
    }
    public final void log(Throwable cause){
      log(MIRLogger.getLogger(), cause);
    }
    /**
     * The result has the form "[FBRS_X] text", with the code in brackets ahead of the plain text.
     */
    public final String getMessage(){
      return (new StringBuffer()).append('[').append(getGlobalCode()).append("] ").append(toString()).toString();
    }
  } // MessageInstance Class
  
  /**
   * Logged by the provider when no URL for the configuration service is found.
   */
  public static final MessageInstance CANT_GET_CONFIG_URL = new MessageInstance(
    "1", 
    "CANT_GET_CONFIG_URL", 
    "Cannot get config service URL.", 
    null,
    "WARNING",
    null
  );
  
  /**
   * Logged by the provider when it starts in local mode and takes every file system root as a
   * browse root.
   */
  public static final MessageInstance USING_LOCAL_ACCESS = new MessageInstance(
    "2", 
    "USING_LOCAL_ACCESS", 
    "Detected local execution mode. Allowing reading full local file system structure.", 
    null,
    "INFO",
    null
  );
  
  /**
   * Message type for texts with one String parameter at index 0; every method that renders or logs
   * the text takes that value as p0.
   */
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
      return (new StringBuffer()).append(PREFIX).append('_').append(super.getGlobalCode()).toString();
    }
    
    /**
     * Gets a parameter holder from prapareForParameters, sets index 0 to p0 and renders the text
     * from it with createParametrizedText; this method keeps no state between calls.
     */
    public final String toString(String p0){
      Object params = prapareForParameters();
      setParameterValue(params, 0, p0);
      return createParametrizedText(params);
    }
    
    /**
     * Works like the no-parameter log, except that the text is first rendered with p0.
     */
    public final void log(MIRLogger logger, Throwable cause, String p0){
      String text = toString(p0);
      LogEvent evt = new LogEvent(text, getLevel(), getGlobalCode(), null);
      if (cause != null){
        evt.setStackTrace(cause);
      }
      logger.log(evt);
    }
    
    public final void log(String p0){
      log(MIRLogger.getLogger(), null, p0);
    }
    
    public final void log(MIRLogger logger, String p0){
      log(logger, null, p0);
    }
    
    public final void log(Throwable cause, String p0){
      log(MIRLogger.getLogger(), cause, p0);
    }
    
    /**
     * Returns "[" + prefixed code + "] " + the rendered text; the provider uses this as the
     * message of the ServiceFaultException it throws.
     */
    public final String getMessage(String p0){
      return (new StringBuffer()).append('[').append(getGlobalCode()).append("] ").append(toString(p0)).toString();
    }
  } // MessageInstance_String Class
  
  /**
   * Each parameter entry declares id "0" with type String, which matches the single p0 that
   * MessageInstance_String takes.
   */
  public static final MessageInstance_String WRONG_FILE_PATH = new MessageInstance_String(
    "3", 
    "WRONG_FILE_PATH", 
    "Wrong file path: {0}", 
    new TextLiteralParameter[]{
      new TextLiteralParameter("0", "String", ""), 
    },
    "ERROR",
    null
  );
  
  public static final MessageInstance_String WRONG_BROWSE_PATH = new MessageInstance_String(
    "4", 
    "WRONG_BROWSE_PATH", 
    "Wrong directory path in the configuration: {0}", 
    new TextLiteralParameter[]{
      new TextLiteralParameter("0", "String", ""), 
    },
    "WARNING",
    null
  );
  
  public static final MessageInstance_String PATH_NOT_FOUND = new MessageInstance_String(
    "5", 
    "PATH_NOT_FOUND", 
    "Path not found: {0}", 
    new TextLiteralParameter[]{
      new TextLiteralParameter("0", "String", ""), 
    },
    "ERROR",
    null
  );
  
  /**
   * Puts each of the five constants in the map under its own id; a constant that is declared but
   * not added here is missing from the map.
   */
  protected void listAllTextLiterals(Map messagesMap){
    messagesMap.put(CANT_GET_CONFIG_URL.getId(), CANT_GET_CONFIG_URL);
    messagesMap.put(USING_LOCAL_ACCESS.getId(), USING_LOCAL_ACCESS);
    messagesMap.put(WRONG_FILE_PATH.getId(), WRONG_FILE_PATH);
    messagesMap.put(WRONG_BROWSE_PATH.getId(), WRONG_BROWSE_PATH);
    messagesMap.put(PATH_NOT_FOUND.getId(), PATH_NOT_FOUND);
  }
  
  static{
    // The instance below is only used to trigger loading of the localized texts.
    FBRS instance = new FBRS();
    // The block comes after every constant declaration, so static initialization has already built
    // all five when loadLocalizations runs.
    instance.loadLocalizations();
  }
}
