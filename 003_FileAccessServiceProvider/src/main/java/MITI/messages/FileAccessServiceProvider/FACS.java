/*
 * Defines nineteen numbered messages for a file access service, each a static constant that can
 * render its text, build a "[code] text" string and write itself to a MIRLogger. The constants
 * come in two kinds: messages without parameters and messages that take a single string parameter.
 * Both kinds put "FACS_" in front of the inherited global code. When the class loads, a static
 * block builds one instance and calls loadLocalizations. listAllTextLiterals registers every
 * constant in an index map keyed by its id.
 */
package MITI.messages.FileAccessServiceProvider;

import MITI.util.log.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.Map;

/**
 * Holds the message constants as static fields; the instance exists only so that the inherited
 * localization loading can call the two overridden hooks below.
 */
public class FACS  extends TextLiteralsCollection {
    /**
     * Joined with "_" in front of each message's inherited global code, so any code these messages
     * produce starts with "FACS_".
     */
    public static final String PREFIX="FACS";
    /**
     * Names this collection for the inherited localization machinery; it is a fixed string and
     * does not depend on any message.
     */
    protected String getDocumentId(){
        return "FileAccessServiceProvider";
    }
    /**
     * Message whose text has no placeholders, so formatting and logging need no arguments.
     */
    public static class MessageInstance extends MessageLiteral{
          public MessageInstance (String id, String name, String text, TextLiteralParameter[] params, String level, PossibleCause[] causes){
              super (id,name,text,params,level,causes);
          }
          /**
           * Builds a new string on each call rather than caching it; the result is PREFIX, then
           * "_", then whatever the base class returns.
           */
          public String getGlobalCode(){
              return new StringBuffer().append(PREFIX).append("_").append(super.getGlobalCode()).toString();
          }
          /**
           * Final so the logged and bracketed forms below always use the plain getText() result.
           */
          public final String toString(){
              return getText();
          }


          /**
           * Core logging path that the other three overloads delegate to. The event carries the
           * text, the level string given at construction and the prefixed code.
           */
          public final void log( MIRLogger logger, Throwable th ) {
              String f_msg = toString();
              LogEvent le = new LogEvent( f_msg,getLevel(),getGlobalCode(),null );
              // A stack trace is attached only for a non-null throwable, so passing null logs the
              // message alone.
              if( th != null )
                  le.setStackTrace( th );
              logger.log( le );
          }

          /**
           * Uses the logger returned by MIRLogger.getLogger() and attaches no throwable.
           */
          public final void log() {
              log(MIRLogger.getLogger(),null);
          }

          public final void log( MIRLogger logger ) {
              log(logger,null);
          }

          public final void log( Throwable th ) {
              log(MIRLogger.getLogger(),th);
          }

          /**
           * Produces "[" + global code + "] " + text, for example "[FACS_…] Cannot get Tomcat home
           * dir." for CANT_GET_TOMCAT_DIR.
           */
          public final String getMessage() {
              StringBuffer stb = new StringBuffer();
              stb.append( "[" ).append( getGlobalCode() ).append( "] " );
              stb.append( toString() );

              return stb.toString();
          }
    }
    /**
     * Each constant passes its id, name, template, parameter array, level string and cause array;
     * messages without placeholders pass null for parameters and causes.
     */
    public static final MessageInstance   CANT_GET_CONFIG_URL=new MessageInstance("1","CANT_GET_CONFIG_URL","Cannot get config service URL.",null,"WARNING",null); 
    public static final MessageInstance   CANT_GET_TOMCAT_DIR=new MessageInstance("2","CANT_GET_TOMCAT_DIR","Cannot get Tomcat home dir.",null,"WARNING",null); 
    public static final MessageInstance   CANT_DETECT_HOME_DIR=new MessageInstance("3","CANT_DETECT_HOME_DIR","Cannot detect home directory.",null,"FATAL",null); 
    /**
     * Variant for templates with one "{0}" placeholder; every formatting and logging method takes
     * that value as param00.
     */
    public static class MessageInstance_String extends MessageLiteral{
          public MessageInstance_String (String id, String name, String text, TextLiteralParameter[] params, String level, PossibleCause[] causes){
              super (id,name,text,params,level,causes);
          }
          public String getGlobalCode(){
              return new StringBuffer().append(PREFIX).append("_").append(super.getGlobalCode()).toString();
          }
          /**
           * Unlike the parameterless toString, the value is put into a fresh parameter holder on
           * each call and the text is built from it, so calls with different arguments do not
           * share state here.
           */
          public final String toString(String param00 ){
              Object o = prapareForParameters();
              // Index 0 matches the single TextLiteralParameter declared with id "0" in each
              // constant of this kind.
              setParameterValue(o,0,param00);
              return createParametrizedText(o);
          }


          /**
           * Same flow as the parameterless log, but the text comes from toString(param00), so the
           * argument appears in the logged message.
           */
          public final void log( MIRLogger logger, Throwable th ,String param00) {
              String f_msg = toString(param00);
              LogEvent le = new LogEvent( f_msg,getLevel(),getGlobalCode(),null );
              if( th != null )
                  le.setStackTrace( th );
              logger.log( le );
          }

          public final void log( String param00) {
              log(MIRLogger.getLogger(),null,param00);
          }

          public final void log( MIRLogger logger ,String param00) {
              log(logger,null,param00);
          }

          public final void log( Throwable th ,String param00) {
              log(MIRLogger.getLogger(),th,param00);
          }

          /**
           * Gives "[" + global code + "] " plus the parameterised text, with the same shape as the
           * parameterless getMessage.
           */
          public final String getMessage(String param00) {
              StringBuffer stb = new StringBuffer();
              stb.append( "[" ).append( getGlobalCode() ).append( "] " );
              stb.append( toString(param00) );

              return stb.toString();
          }
    }
    /**
     * Declares a single parameter with id "0" and type "String" to match the {0} in the template;
     * the level here is "INFO", while most others are "ERROR" or "FATAL".
     */
    public static final MessageInstance_String   HOME_PATH=new MessageInstance_String("4","HOME_PATH","Home path: {0}",new TextLiteralParameter[]{new TextLiteralParameter("0","String","")},"INFO",null); 
    public static final MessageInstance_String   CANT_CREATE_HOME_DIR=new MessageInstance_String("5","CANT_CREATE_HOME_DIR","Can not create service's home dir: {0}",new TextLiteralParameter[]{new TextLiteralParameter("0","String","")},"FATAL",null); 
    public static final MessageInstance_String   HOME_PATH_IS_NOT_DIR=new MessageInstance_String("6","HOME_PATH_IS_NOT_DIR","The home path ({0}) is not a dirrectory.",new TextLiteralParameter[]{new TextLiteralParameter("0","String","")},"FATAL",null); 
    public static final MessageInstance_String   WRONG_PARENT_DIR_HANDLE=new MessageInstance_String("7","WRONG_PARENT_DIR_HANDLE","Wrong parent directory handle: {0}",new TextLiteralParameter[]{new TextLiteralParameter("0","String","")},"ERROR",null); 
    /**
     * Parameterless and parameterised constants are interleaved, but their ids still run from 1 to
     * 19 without repeats.
     */
    public static final MessageInstance   CANT_CREATE_TEMP_FILE=new MessageInstance("8","CANT_CREATE_TEMP_FILE","Can not create temporary file.",null,"ERROR",null); 
    public static final MessageInstance   CANT_CREATE_TEMP_DIR=new MessageInstance("9","CANT_CREATE_TEMP_DIR","Can not create temporary directory.",null,"ERROR",null); 
    public static final MessageInstance   CANT_DELETE_TEMP_DIR=new MessageInstance("10","CANT_DELETE_TEMP_DIR","Can not delete temporary directory.",null,"ERROR",null); 
    public static final MessageInstance_String   WRONG_FILE_HANDLE=new MessageInstance_String("11","WRONG_FILE_HANDLE","Wrong file handle: {0}",new TextLiteralParameter[]{new TextLiteralParameter("0","String","")},"ERROR",null); 
    public static final MessageInstance   MISSING_FILE_DATA=new MessageInstance("12","MISSING_FILE_DATA","Missing file data.",null,"ERROR",null); 
    public static final MessageInstance_String   WRONG_DATA_ENCODING=new MessageInstance_String("13","WRONG_DATA_ENCODING","Unsupported data encoding '{0}'. Expected 'BASE64' or 'TEXT'",new TextLiteralParameter[]{new TextLiteralParameter("0","String","")},"ERROR",null); 
    public static final MessageInstance   MISSING_DATA_SIZE=new MessageInstance("14","MISSING_DATA_SIZE","Missing required data size parameter.",null,"ERROR",null); 
    public static final MessageInstance_String   DIR_NOT_FOUND=new MessageInstance_String("15","DIR_NOT_FOUND","Requested directory does not exist: {0}",new TextLiteralParameter[]{new TextLiteralParameter("0","String","")},"ERROR",null); 
    public static final MessageInstance_String   CANT_DEL_DIR=new MessageInstance_String("16","CANT_DEL_DIR","Cannot delete directory: {0}",new TextLiteralParameter[]{new TextLiteralParameter("0","String","")},"ERROR",null); 
    public static final MessageInstance_String   FILE_NOT_FOUND=new MessageInstance_String("17","FILE_NOT_FOUND","Requested file does not exist: {0}",new TextLiteralParameter[]{new TextLiteralParameter("0","String","")},"ERROR",null); 
    public static final MessageInstance_String   CANNOT_DELETE_FILE=new MessageInstance_String("18","CANNOT_DELETE_FILE","Cannot delete temporary file: {0}",new TextLiteralParameter[]{new TextLiteralParameter("0","String","")},"ERROR",null); 
    public static final MessageInstance_String   REQUESTED_DIR_IS_FILE=new MessageInstance_String("19","REQUESTED_DIR_IS_FILE","Requested directory is a file: {0}",new TextLiteralParameter[]{new TextLiteralParameter("0","String","")},"ERROR",null); 

  static{
      // Static initializers run in source order, so every constant above already exists when
      // loadLocalizations runs.
      new FACS().loadLocalizations();
    
  }
          
    
    /**
     * Puts each of the nineteen constants into the map under its getId(). A new constant must also
     * be added here to be indexed, and a repeated id would replace the earlier entry.
     */
    protected void listAllTextLiterals(Map index){
       index.put(CANT_GET_CONFIG_URL.getId(),CANT_GET_CONFIG_URL);
       index.put(CANT_GET_TOMCAT_DIR.getId(),CANT_GET_TOMCAT_DIR);
       index.put(CANT_DETECT_HOME_DIR.getId(),CANT_DETECT_HOME_DIR);
       index.put(HOME_PATH.getId(),HOME_PATH);
       index.put(CANT_CREATE_HOME_DIR.getId(),CANT_CREATE_HOME_DIR);
       index.put(HOME_PATH_IS_NOT_DIR.getId(),HOME_PATH_IS_NOT_DIR);
       index.put(WRONG_PARENT_DIR_HANDLE.getId(),WRONG_PARENT_DIR_HANDLE);
       index.put(CANT_CREATE_TEMP_FILE.getId(),CANT_CREATE_TEMP_FILE);
       index.put(CANT_CREATE_TEMP_DIR.getId(),CANT_CREATE_TEMP_DIR);
       index.put(CANT_DELETE_TEMP_DIR.getId(),CANT_DELETE_TEMP_DIR);
       index.put(WRONG_FILE_HANDLE.getId(),WRONG_FILE_HANDLE);
       index.put(MISSING_FILE_DATA.getId(),MISSING_FILE_DATA);
       index.put(WRONG_DATA_ENCODING.getId(),WRONG_DATA_ENCODING);
       index.put(MISSING_DATA_SIZE.getId(),MISSING_DATA_SIZE);
       index.put(DIR_NOT_FOUND.getId(),DIR_NOT_FOUND);
       index.put(CANT_DEL_DIR.getId(),CANT_DEL_DIR);
       index.put(FILE_NOT_FOUND.getId(),FILE_NOT_FOUND);
       index.put(CANNOT_DELETE_FILE.getId(),CANNOT_DELETE_FILE);
       index.put(REQUESTED_DIR_IS_FILE.getId(),REQUESTED_DIR_IS_FILE);
    }
    
       
}
