/*
 * Tests that the FBRS and FACS message catalogs put their prefixed codes and parameters into
 * message text, and that log() writes to standard output. The second test captures System.out in a
 * buffer and checks the lines that two log calls leave in it.
 */
package MITI.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import MITI.messages.FileAccessServiceProvider.FACS;
import MITI.messages.FileBrowseServiceProvider.FBRS;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class CatalogsTest{
  @Test
  public void messagesCarryCodeAndParameter(){
    // getMessage puts "[code] " before the filled-in text, while toString gives the text alone.
    assertEquals("[FBRS_5] Path not found: /x", FBRS.PATH_NOT_FOUND.getMessage("/x"));
    assertEquals("Home path: /h", FACS.HOME_PATH.toString("/h"));
    assertEquals("[FACS_3] Cannot detect home directory.", FACS.CANT_DETECT_HOME_DIR.getMessage());
  }
  
  @Test
  public void logReachesLoggerWithLevelCodeAndCause(){
    PrintStream saved = System.out;
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    System.setOut(new PrintStream(buffer, true));
    try{
      FBRS.USING_LOCAL_ACCESS.log();
      FACS.CANT_CREATE_TEMP_FILE.log(new IllegalStateException("disk full"));
    }finally{
      System.setOut(saved);
    }
    // \R matches any line break, so the split works with both Unix and Windows line endings.
    String[] lines = buffer.toString().split("\\R");
    assertEquals("INFO [FBRS_2] " + FBRS.USING_LOCAL_ACCESS.toString(), lines[0]);
    assertEquals("ERROR [FACS_8] Can not create temporary file.", lines[1]);
    assertTrue(lines[2].contains("IllegalStateException: disk full"));
    // The exception is created in this test, so the first frame of its stack trace names this
    // class.
    assertTrue(lines[3].trim().startsWith("at MITI.messages.CatalogsTest"));
  }
}
