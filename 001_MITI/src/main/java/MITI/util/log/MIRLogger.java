package MITI.util.log;

import java.io.PrintStream;

/**
 * The process-wide logger. Each event is written to the standard output as one line
 * "LEVEL [code] text", followed by the stack trace of its cause when one is set.
 */
public class MIRLogger{
  private static final MIRLogger logger = new MIRLogger();
  private static final ThreadLocal threadLogger = new ThreadLocal();
  
  /**
   * The logger set for the current thread, else the process-wide one.
   */
  public static MIRLogger getLogger(){
    MIRLogger current = (MIRLogger)threadLogger.get();
    return current != null ? current : logger;
  }
  
  /**
   * Makes getLogger return current in this thread (null: the process-wide logger again), so that
   * what a job run in the thread logs can be captured.
   */
  public static void setThreadLogger(MIRLogger current){
    threadLogger.set(current);
  }
  
  public void log(LogEvent event){
    PrintStream out = System.out;
    synchronized (out){
      out.println(format(event));
      if (event.getStackTrace() != null){
        out.print(event.getStackTrace());
      }
    }
  }
  
  protected String format(LogEvent event){
    StringBuffer line = new StringBuffer().append(event.getLevel()).append(' ');
    if (event.getGlobalCode() != null){
      line.append('[').append(event.getGlobalCode()).append("] ");
    }
    return line.append(event.getText()).toString();
  }
}
