/*
 * Tests start one shared agent over a temporary directory whose browse paths are one real folder
 * and one that does not exist, capturing standard output while it starts so the warning for the
 * missing path can be checked. The tests cover browsing only under the configured paths, local
 * mode listing the file system roots, refusal of an unknown operation and of an OEM token, and
 * clients started from a bin folder sharing one agent process that stops once the last client
 * calls deinit.
 */
package MITI.sf.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import MITI.sf.client.axis.MimbClient;
import MITI.sf.client.axis.MimbUtil;
import MITI.sf.client.axis.gen.FileBrowseType;
import MITI.sf.client.axis.gen.GetDirectoryContentRequest;
import MITI.sf.client.axis.gen.MimbAgentFault;
import MITI.sf.common.ServiceConsumer;
import MITI.sf.common.ServiceFaultException;
import MITI.util.XmlUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class AgentTest{
  static File dir;
  static File browse;
  static MimbAgentServer agent;
  static String startLog;
  
  static File[] browsePaths(){
    return new File[]{browse, new File(dir, "missing")};
  }
  
  static MimbAgentServer startAgent(Properties parameters) throws Exception{
    return TestAgents.start(dir, browsePaths(), parameters);
  }
  
  @BeforeClass
  public static void start() throws Exception{
    dir = Files.createTempDirectory("agent").toFile();
    browse = new File(dir, "browse");
    new File(browse, "sub").mkdirs();
    Files.writeString(new File(browse, "a.txt").toPath(), "abc");
    PrintStream saved = System.out;
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    System.setOut(new PrintStream(buffer, true));
    try{
      agent = startAgent(new Properties());
    }finally{
      System.setOut(saved);
    }
    startLog = buffer.toString();
  }
  
  @AfterClass
  public static void stop(){
    agent.stop();
  }
  
  @Test
  public void browsesOnlyUnderBrowsePaths() throws Exception{
    MimbClient client = new MimbClient(agent.getUrl());
    assertTrue(startLog, startLog.contains("WARNING [FBRS_4] Wrong directory path in the configuration: " + new File(dir, "missing")));
    FileBrowseType[] roots = client.getFilebrowse().getDirectoryContent(new GetDirectoryContentRequest(null)).getFileBrowseItem();
    assertEquals(1, roots.length);
    assertEquals(browse.getPath(), roots[0].getFilePath());
    
    FileBrowseType[] items = client.getFilebrowse().getDirectoryContent(new GetDirectoryContentRequest(browse.getPath())).getFileBrowseItem();
    assertEquals(2, items.length);
    FileBrowseType file = items[0].getName().equals("a.txt") ? items[0] : items[1];
    assertEquals(new File(browse, "a.txt").getPath(), file.getFilePath());
    assertEquals(3, file.getLength());
    assertEquals(new File(browse, "a.txt").lastModified(), file.getLastModified().getTimeInMillis());
    assertTrue(!file.isIsDirectory() && !file.isIsHidden() && file.isCanRead() && file.isCanWrite());
    
    assertFault(client, "a/../b", "[FBRS_3] Wrong file path: a/../b");
    assertFault(client, dir.getPath(), "[FBRS_5] Path not found: " + dir.getPath());
  }
  
  private static void assertFault(MimbClient client, String path, String message) throws Exception{
    try{
      client.getFilebrowse().getDirectoryContent(new GetDirectoryContentRequest(path));
      fail(path);
    }catch(MimbAgentFault ex){
      assertEquals(message, ex.getMessage1());
    }
  }
  
  @Test
  public void localModeListsFileSystemRoots() throws Exception{
    Properties parameters = new Properties();
    parameters.setProperty("miti.mode.local", "TRUE");
    MimbAgentServer local = startAgent(parameters);
    try{
      FileBrowseType[] roots = new MimbClient(local.getUrl()).getFilebrowse().getDirectoryContent(new GetDirectoryContentRequest(null)).getFileBrowseItem();
      assertEquals(File.listRoots().length, roots.length);
      assertEquals(File.listRoots()[0].getPath(), roots[0].getFilePath());
    }finally{
      local.stop();
    }
  }
  
  @Test
  public void unknownOperationIsRefused() throws Exception{
    assertRefused("filebrowse", XmlUtil.NS_FILEBROWSE, "RemoveDirectoryRequest", null, "[SFCM_1] Unknown service operation: RemoveDirectoryRequest");
  }
  
  private static void assertRefused(String service, XmlUtil.NsName ns, String operation, String[] attributes, String message) throws Exception{
    try{
      new ServiceConsumer().callService(agent.getUrl() + "/" + service, XmlUtil.generateSoapMessageWithBody(ns, operation, attributes), null);
      fail(operation);
    }catch(ServiceFaultException ex){
      assertEquals(message, ex.getMessage());
    }
  }
  
  @Test
  public void oemLicenseTokenIsAlwaysRefused() throws Exception{
    try{
      MimbUtil.getOemLicenseToken(new MimbClient(agent.getUrl()), "partner");
      fail();
    }catch(MimbAgentFault ex){
      assertEquals(LicenseServiceProvider.OEM_TOKEN_REFUSED, ex.getMessage1());
    }
  }
  
  @Test
  public void binPathClientsShareOneLocalAgent() throws Exception{
    File bin = new File(dir, "bin");
    bin.mkdir();
    Files.createSymbolicLink(new File(bin, "mimbagent.sh").toPath(), new File("bin/mimbagent.sh").getAbsoluteFile().toPath());
    ServerSocket socket = new ServerSocket(0);
    TestAgents.writeSetup(bin, dir, socket.getLocalPort(), browsePaths());
    socket.close();
    
    ByteArrayOutputStream log = new ByteArrayOutputStream();
    MimbClient first = new MimbClient(bin.getPath(), new PrintStream(log, true));
    MimbClient second = new MimbClient(bin.getPath(), new PrintStream(log, true));
    assertEquals(first.getMimbUrl(), second.getMimbUrl());
    for (int i = 0; i < 50 && !log.toString().contains("MimbAgent started at " + first.getMimbUrl()); i++){
      Thread.sleep(100);
    }
    assertTrue(log.toString(), log.toString().contains("MimbAgent started at " + first.getMimbUrl()));
    first.deinit();
    new MimbClient(first.getMimbUrl());
    second.deinit();
    try{
      new MimbClient(first.getMimbUrl());
      fail("the agent still runs");
    }catch(java.rmi.RemoteException ex){
      // stopped
    }
    try{
      second.deinit();
      fail();
    }catch(IllegalStateException ex){
      assertEquals("MimbAgent was not started.", ex.getMessage());
    }
    
    // A client whose agent does not start leaves no monitor behind, and one that fails on an agent
    // that has died is not counted, so the agent is started again once the others are gone.
    try{
      new MimbClient(new File(dir, "nobin").getPath(), null);
      fail();
    }catch(IOException ex){
      assertTrue(ex.getMessage(), ex.getMessage().startsWith("Cannot find the agent's start script"));
    }
    MimbClient third = new MimbClient(bin.getPath(), null);
    ProcessHandle.current().children().forEach(agentProcess -> agentProcess.destroy());
    ProcessHandle.current().children().forEach(agentProcess -> agentProcess.onExit().join());
    try{
      new MimbClient(bin.getPath(), null);
      fail("the agent was killed");
    }catch(java.rmi.RemoteException ex){
      // refused
    }
    third.deinit();
    new MimbClient(bin.getPath(), null).deinit();
  }
}
