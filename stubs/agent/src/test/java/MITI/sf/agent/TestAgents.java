package MITI.sf.agent;

import MITI.util.XmlUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.Properties;

/**
 * Writes agent setup files and starts agents in-process on a free loopback port.
 */
public class TestAgents{
  public static File writeSetup(File folder, File home, int port, File[] browsePaths) throws Exception{
    StringBuffer paths = new StringBuffer();
    for (int i = 0; i < browsePaths.length; i++){
      paths.append("<BrowsePath>").append(browsePaths[i]).append("</BrowsePath>");
    }
    File setup = new File(folder, "setup.xml");
    Files.writeString(setup.toPath(), "<Setup xmlns='" + XmlUtil.NS_SETUP.getUri() + "'><Directory><Home>" + home + "</Home>" + paths
      + "</Directory><Server><Web><Connection host='127.0.0.1' port='" + port + "'/></Web></Server></Setup>");
    return setup;
  }
  
  public static MimbAgentServer start(File home, File[] browsePaths, Properties parameters) throws Exception{
    MimbAgentServer server = new MimbAgentServer(writeSetup(home, home, 0, browsePaths), parameters);
    server.start();
    return server;
  }
}
