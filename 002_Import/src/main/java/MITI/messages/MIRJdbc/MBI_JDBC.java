/*
 * Holds the JDBC import bridge's text literals: messages with no argument or one string argument,
 * the bridge parameters with their types, defaults and allowed values, and the two values of
 * ImportViews. Both message classes put PREFIX and '_' before the literal's own code, and the
 * one-argument class can also put that code in brackets before its text for exception messages.
 * listAllTextLiterals files every literal in a map by its id, and the static block at the end
 * calls loadLocalizations on a new instance when the class is initialized.
 */
package MITI.messages.MIRJdbc;

import MITI.bridges.bridgelib.MIRBridgeParameter;
import MITI.util.log.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.Map;

/**
 * Message catalog of the JDBC import bridge: the messages it logs and throws, and its parameters
 * (ParameterInstance, each with the values it takes when it is an enumeration).
 */
public class MBI_JDBC extends TextLiteralsCollection{
  /**
   * Prepended, with '_', to every message's own global code by getGlobalCode in both message
   * classes.
   */
  public static final String PREFIX = "MBI_JDBC";
  
  /**
   * Id of this catalog, the same as the last segment of its package name.
   */
  protected String getDocumentId() {
    return "MIRJdbc";
  }
  
  /**
   * A message without arguments: its text is logged and returned unchanged.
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
     * The event carries the plain text, the level given at construction and the prefixed code; a
     * stack trace is attached only for a non-null cause, so a null cause logs the message alone.
     */
    public final void log(MIRLogger logger, Throwable cause){
      LogEvent evt = new LogEvent(toString(), getLevel(), getGlobalCode(), null);
      if (cause != null){
        evt.setStackTrace(cause);
      }
      logger.log(evt);
    }
    /**
     * Sends the message, with no cause, to the logger that MIRLogger.getLogger() returns.
     */
    public final void log(){
      log(MIRLogger.getLogger(), null);
    }
  } // MessageInstance Class
  
  public static final MessageInstance MSG_CLOSE_CONNECTION_FAILED = new MessageInstance(
    "1", 
    "MSG_CLOSE_CONNECTION_FAILED", 
    "Cannot close the database connection.", 
    null,
    "WARNING",
    null
  );
  
  /**
   * A message with one string argument that fills the {0} placeholder of its text.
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
    /**
     * Same code scheme as MessageInstance: MSG_IMPORTED, id "5", shows up in the logs as
     * MBI_JDBC_5.
     */
    public String getGlobalCode() {
      return (new StringBuffer()).append(PREFIX).append('_').append(super.getGlobalCode()).toString();
    }
    
    /**
     * Fills slot 0 of the holder that prapareForParameters returns with p0 and renders the text
     * from it; WRN_INVALID_DRIVER_OPTION with "broken" gives "Driver specific parameter without
     * '=' is skipped: broken".
     */
    public final String toString(String p0){
      Object params = prapareForParameters();
      setParameterValue(params, 0, p0);
      return createParametrizedText(params);
    }
    
    /**
     * Renders the text with p0 first, then logs it like MessageInstance.log, with the cause's
     * stack trace only when cause is not null.
     */
    public final void log(MIRLogger logger, Throwable cause, String p0){
      LogEvent evt = new LogEvent(toString(p0), getLevel(), getGlobalCode(), null);
      if (cause != null){
        evt.setStackTrace(cause);
      }
      logger.log(evt);
    }
    
    /**
     * Logs with the default logger and no cause.
     */
    public final void log(String p0){
      log(MIRLogger.getLogger(), null, p0);
    }
    
    /**
     * Logs to the given logger without a stack trace.
     */
    public final void log(MIRLogger logger, String p0){
      log(logger, null, p0);
    }
    
    /**
     * Puts the bracketed code before the text: MSG_LOAD_DRIVER_FAILED.getMessage("no.such.Driver")
     * yields "[MBI_JDBC_2] Cannot load the JDBC driver class: no.such.Driver", the exception
     * message the tests expect.
     */
    public final String getMessage(String p0){
      return (new StringBuffer()).append('[').append(getGlobalCode()).append("] ").append(toString(p0)).toString();
    }
  } // MessageInstance_String Class
  
  public static final MessageInstance_String MSG_LOAD_DRIVER_FAILED = new MessageInstance_String(
    "2", 
    "MSG_LOAD_DRIVER_FAILED", 
    "Cannot load the JDBC driver class: {0}", 
    new TextLiteralParameter[]{
      new TextLiteralParameter("0", "String", ""), 
    },
    "ERROR",
    null
  );
  
  /**
   * Logged as a warning for an entry of DriverSpecificParameters that has no '=', which is then
   * left out of the connection properties.
   */
  public static final MessageInstance_String WRN_INVALID_DRIVER_OPTION = new MessageInstance_String(
    "3", 
    "WRN_INVALID_DRIVER_OPTION", 
    "Driver specific parameter without '=' is skipped: {0}", 
    new TextLiteralParameter[]{
      new TextLiteralParameter("0", "String", ""), 
    },
    "WARNING",
    null
  );
  
  public static final MessageInstance_String MSG_CONNECTED = new MessageInstance_String(
    "4", 
    "MSG_CONNECTED", 
    "Connected to {0}", 
    new TextLiteralParameter[]{
      new TextLiteralParameter("0", "String", ""), 
    },
    "INFO",
    null
  );
  
  /**
   * Its argument is the whole rest of the sentence, e.g. "3 classifiers into model SHOP".
   */
  public static final MessageInstance_String MSG_IMPORTED = new MessageInstance_String(
    "5", 
    "MSG_IMPORTED", 
    "Imported {0}", 
    new TextLiteralParameter[]{
      new TextLiteralParameter("0", "String", ""), 
    },
    "INFO",
    null
  );
  
  public static final MessageInstance_String WRN_VIEW_DEFINITION_FAILED = new MessageInstance_String(
    "6", 
    "WRN_VIEW_DEFINITION_FAILED", 
    "Cannot extract the definition of view {0}", 
    new TextLiteralParameter[]{
      new TextLiteralParameter("0", "String", ""), 
    },
    "WARNING",
    null
  );
  
  /**
   * A parameter of the bridge: its id is the option's id, its text the name shown to users.
   */
  public static class ParameterInstance extends MessageLiteral implements MIRBridgeParameter{
    /**
     * Extra description shown with the parameter; the display name itself is the literal's text.
     */
    private String description;
    private String type;
    private boolean mandatory;
    /**
     * Null when the parameter has no default; the BOOLEAN parameters here default to "false".
     */
    private String defaultValue;
    /**
     * Allowed values, set only for the ENUMERATED parameter and null for the others.
     */
    private MessageLiteral[] values;
    
    public ParameterInstance(String id, 
                             String name, 
                             String text, 
                             String description, 
                             String type, 
                             boolean mandatory, 
                             String defaultValue, 
                             MessageLiteral[] values){
      // Every parameter is an INFO literal without text parameters or causes; only id, name and
      // text reach MessageLiteral.
      super(id, name, text, null, "INFO", null);
      this.description = description;
      this.type = type;
      this.mandatory = mandatory;
      this.defaultValue = defaultValue;
      this.values = values;
    }
    public String getDisplayName() {
      return getText();
    }
    public String getDescription() {
      return description;
    }
    public String getType() {
      return type;
    }
    public boolean isMandatory() {
      return mandatory;
    }
    public String getDefaultValue() {
      return defaultValue;
    }
    public MessageLiteral[] getPossibleValues() {
      return values;
    }
    /**
     * No open mode is given for any parameter of this bridge.
     */
    public String getOpenMode() {
      return null;
    }
  } // ParameterInstance Class
  
  /**
   * Values of ImportViews; their ids are what a caller passes as the option's value, as the test
   * does with BP_IMPORT_VIEWS_ENUM_IMPORT_VIEWS.getId().
   */
  public static final MessageInstance BP_IMPORT_VIEWS_ENUM_DO_NOT_IMPORT_VIEWS = new MessageInstance(
    "DO_NOT_IMPORT_VIEWS", "BP_IMPORT_VIEWS_ENUM_DO_NOT_IMPORT_VIEWS", "Do not import views", null, "INFO", null);
  public static final MessageInstance BP_IMPORT_VIEWS_ENUM_IMPORT_VIEWS = new MessageInstance(
    "IMPORT_VIEWS", "BP_IMPORT_VIEWS_ENUM_IMPORT_VIEWS", "Import views", null, "INFO", null);
  
  /**
   * Each id is the option name callers use, such as "URL" or "Schema"; DriverClass and URL are the
   * only mandatory ones, and a missing URL fails with "Missing value of the mandatory bridge
   * parameter 'URL' (URL)."
   */
  public static final ParameterInstance BP_DRIVER_CLASS = new ParameterInstance(
    "DriverClass", "BP_DRIVER_CLASS", "Driver class", "Java class name of the JDBC driver, e.g. org.h2.Driver.", "STRING", true, null, null);
  public static final ParameterInstance BP_URL_JDBC = new ParameterInstance(
    "URL", "BP_URL_JDBC", "URL", "JDBC URL of the database.", "STRING", true, null, null);
  public static final ParameterInstance BP_USER = new ParameterInstance(
    "User", "BP_USER", "User", "Database user.", "STRING", false, null, null);
  public static final ParameterInstance BP_PASSWORD = new ParameterInstance(
    "Password", "BP_PASSWORD", "Password", "Password of the user.", "PASSWORD", false, null, null);
  public static final ParameterInstance BP_DRIVER_SPECIFIC_PARAMETERS = new ParameterInstance(
    "DriverSpecificParameters", "BP_DRIVER_SPECIFIC_PARAMETERS", "Driver specific parameters", "Connection properties name=value, separated by ';'.", "STRING", false, null, null);
  public static final ParameterInstance BP_USE_CATALOG_CONSTRAINT = new ParameterInstance(
    "UseCatalogConstraint", "BP_USE_CATALOG_CONSTRAINT", "Use catalog constraint", "Import only the catalog given in Catalog.", "BOOLEAN", false, "false", null);
  public static final ParameterInstance BP_CATALOG = new ParameterInstance(
    "Catalog", "BP_CATALOG", "Catalog", "Catalog to import.", "STRING", false, null, null);
  /**
   * With this set to "true" and Schema set to "SALES", the model keeps only that schema, as the
   * test checks.
   */
  public static final ParameterInstance BP_USE_SCHEMA_CONSTRAINT_JDBC = new ParameterInstance(
    "UseSchemaConstraint", "BP_USE_SCHEMA_CONSTRAINT_JDBC", "Use schema constraint", "Import only the schemas matching Schema.", "BOOLEAN", false, "false", null);
  public static final ParameterInstance BP_SCHEMA_JDBC = new ParameterInstance(
    "Schema", "BP_SCHEMA_JDBC", "Schema", "Schema name pattern ('%' matches any text).", "STRING", false, null, null);
  /**
   * Defaults to the id of the DO_NOT_IMPORT_VIEWS value, so views stay out unless asked for; the
   * two value constants must stay declared above, since static fields initialize in textual order
   * and getId() on a still-null field would fail class initialization.
   */
  public static final ParameterInstance BP_IMPORT_VIEWS = new ParameterInstance(
    "ImportViews", "BP_IMPORT_VIEWS", "Import views", "Whether views are imported.", "ENUMERATED", false, BP_IMPORT_VIEWS_ENUM_DO_NOT_IMPORT_VIEWS.getId(),
    new MessageLiteral[]{BP_IMPORT_VIEWS_ENUM_DO_NOT_IMPORT_VIEWS, BP_IMPORT_VIEWS_ENUM_IMPORT_VIEWS});
  /**
   * With the two-placeholder query the test uses, the placeholders receive the view's schema and
   * name.
   */
  public static final ParameterInstance BP_VIEW_DEFINITION_EXTRACTING_SQL = new ParameterInstance(
    "ViewDefinitionExtractingSQL", "BP_VIEW_DEFINITION_EXTRACTING_SQL", "View definition extracting SQL", "Query whose first column is a view's definition; its parameters take the view's catalog, schema and name (the last ones when it has fewer than three).", "STRING", false, null, null);
  public static final ParameterInstance BP_IMPORT_SYSTEM_TABLES = new ParameterInstance(
    "ImportSystemTables", "BP_IMPORT_SYSTEM_TABLES", "Import system tables", "Whether the database's own tables are imported.", "BOOLEAN", false, "false", null);
  public static final ParameterInstance BP_IMPORT_STORED_PROCEDURES = new ParameterInstance(
    "ImportStoredProcedures", "BP_IMPORT_STORED_PROCEDURES", "Import stored procedures", "Whether stored procedures and functions are imported.", "BOOLEAN", false, "false", null);
  public static final ParameterInstance BP_IMPORT_SYNONYMS__ALIASES__NICKNAMES = new ParameterInstance(
    "ImportSynonyms", "BP_IMPORT_SYNONYMS__ALIASES__NICKNAMES", "Import synonyms, aliases, nicknames", "Whether synonyms and aliases are imported.", "BOOLEAN", false, "false", null);
  
  /**
   * The parameters in the order they are shown.
   */
  public static final ParameterInstance[] PARAMETERS = new ParameterInstance[]{
    BP_DRIVER_CLASS, BP_URL_JDBC, BP_USER, BP_PASSWORD, BP_DRIVER_SPECIFIC_PARAMETERS, BP_USE_CATALOG_CONSTRAINT, BP_CATALOG,
    BP_USE_SCHEMA_CONSTRAINT_JDBC, BP_SCHEMA_JDBC, BP_IMPORT_VIEWS, BP_VIEW_DEFINITION_EXTRACTING_SQL, BP_IMPORT_SYSTEM_TABLES,
    BP_IMPORT_STORED_PROCEDURES, BP_IMPORT_SYNONYMS__ALIASES__NICKNAMES
  };
  
  /**
   * Every id must be unique, because Map.put replaces an earlier entry that has the same id.
   */
  protected void listAllTextLiterals(Map messagesMap){
    messagesMap.put(MSG_CLOSE_CONNECTION_FAILED.getId(), MSG_CLOSE_CONNECTION_FAILED);
    messagesMap.put(MSG_LOAD_DRIVER_FAILED.getId(), MSG_LOAD_DRIVER_FAILED);
    messagesMap.put(WRN_INVALID_DRIVER_OPTION.getId(), WRN_INVALID_DRIVER_OPTION);
    messagesMap.put(MSG_CONNECTED.getId(), MSG_CONNECTED);
    messagesMap.put(MSG_IMPORTED.getId(), MSG_IMPORTED);
    messagesMap.put(WRN_VIEW_DEFINITION_FAILED.getId(), WRN_VIEW_DEFINITION_FAILED);
    // The ImportViews values are not in PARAMETERS, so they are registered one by one.
    messagesMap.put(BP_IMPORT_VIEWS_ENUM_DO_NOT_IMPORT_VIEWS.getId(), BP_IMPORT_VIEWS_ENUM_DO_NOT_IMPORT_VIEWS);
    messagesMap.put(BP_IMPORT_VIEWS_ENUM_IMPORT_VIEWS.getId(), BP_IMPORT_VIEWS_ENUM_IMPORT_VIEWS);
    // A parameter reaches the map only through PARAMETERS, which also sets the order they are
    // shown in.
    for (int i = 0; i < PARAMETERS.length; i++){
      messagesMap.put(PARAMETERS[i].getId(), PARAMETERS[i]);
    }
  }
  
  static{
    // Stays after every field because static initializers run in textual order, so all literals
    // already exist when it runs.
    new MBI_JDBC().loadLocalizations();
  }
}
