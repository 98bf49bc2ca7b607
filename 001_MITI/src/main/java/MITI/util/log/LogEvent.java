package MITI.util.log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * One logged message: its text, level ("INFO", "WARNING", "ERROR", "FATAL"...), global code and,
 * when set, the stack trace of its cause.
 */
public class LogEvent{
  private String text;
  private String level;
  private String globalCode;
  private String stackTrace;
  
  public LogEvent(String text, String level, String globalCode, String source){
    this.text = text;
    this.level = level;
    this.globalCode = globalCode;
  }
  
  public void setStackTrace(Throwable cause){
    StringWriter buffer = new StringWriter();
    cause.printStackTrace(new PrintWriter(buffer));
    stackTrace = buffer.toString();
  }
  
  public String getText(){
    return text;
  }
  
  public String getLevel(){
    return level;
  }
  
  public String getGlobalCode(){
    return globalCode;
  }
  
  public String getStackTrace(){
    return stackTrace;
  }
}
