/*
 * Stand-in for the agent's run logs: each log is a list of lines (level and text) under a handle,
 * read from the start by GetLogLines and GetMimbExecutionStatus, a batch at a time.
 */
package MITI.sf.agent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RunLogs{
  private static class Log{
    List lines = new ArrayList();
    int read = 0;
  }
  
  private Map logs = new HashMap();
  private int lastHandle = 0;
  
  public synchronized String create(){
    String handle = "log" + (++lastHandle);
    logs.put(handle, new Log());
    return handle;
  }
  
  /**
   * Adds a line; a deleted log takes no more lines.
   */
  public synchronized void append(String handle, String level, String text){
    Log log = (Log)logs.get(handle);
    if (log != null){
      log.lines.add(new String[]{level, text});
      notifyAll();
    }
  }
  
  /**
   * The next lines not yet read, at most maxLines of them (all with a negative maxLines), or null
   * for a log that does not exist.
   */
  public synchronized List read(String handle, int maxLines){
    Log log = (Log)logs.get(handle);
    if (log == null){
      return null;
    }
    int end = maxLines >= 0 ? Math.min(log.lines.size(), log.read + maxLines) : log.lines.size();
    List lines = new ArrayList(log.lines.subList(log.read, end));
    log.read = end;
    return lines;
  }
  
  public synchronized boolean hasMoreLines(String handle){
    Log log = (Log)logs.get(handle);
    return log != null && log.read < log.lines.size();
  }
  
  public synchronized boolean delete(String handle){
    return logs.remove(handle) != null;
  }
  
  /**
   * Waits until a line is added to any log, or millis pass.
   */
  public synchronized void waitForLines(long millis) throws InterruptedException{
    if (millis > 0){
      wait(millis);
    }
  }
}
