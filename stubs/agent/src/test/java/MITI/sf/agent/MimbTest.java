/*
 * An H2 database with two tables, a view and a PAUSE alias over Thread.sleep is built once; then
 * the agent runs the JDBC import bridge into the MIR file export. The tests check the log text and
 * the names of the exported schema's children. They also check that an unknown driver fails the
 * run, that a one-second limit stops a run stalled by PAUSE, and that log lines are read in
 * batches until the log is deleted.
 */
package MITI.sf.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.sdk.MIRObject;
import MITI.sf.client.axis.MimbClient;
import MITI.sf.client.axis.MimbUtil;
import MITI.sf.client.axis.gen.BridgeParameterType;
import MITI.sf.client.axis.gen.BridgeRunConfigurationType;
import MITI.sf.client.axis.gen.GetLogLinesRequest;
import MITI.sf.client.axis.gen.GetMimbExecutionStatusRequest;
import MITI.sf.client.axis.gen.DeleteLogFileRequest;
import MITI.sf.client.axis.gen.LogType;
import MITI.sf.client.axis.gen.MimbAgentFault;
import MITI.sf.client.axis.gen.RunMimbType;
import MITI.sf.client.axis.gen.StartMimbRequest;
import MITI.sf.client.axis.gen.StartMimbResponse;
import MITI.sf.client.axis.gen.ValidationLevelType;
import MITI.util.log.MIRLogger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.sql.DriverManager;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class MimbTest{
  static File dir;
  static String url;
  static MimbAgentServer agent;
  static MimbClient client;
  
  @BeforeClass
  public static void start() throws Exception{
    dir = Files.createTempDirectory("mimb").toFile();
    url = "jdbc:h2:" + new File(dir, "shop").getPath();
    DriverManager.getConnection(url).createStatement().execute("create table CUSTOMER(ID int primary key, NAME varchar(40));"
      + "create table ORDERS(ID int primary key, AMOUNT decimal(8,2)); create view BIG as select * from ORDERS where AMOUNT > 100;"
      + "create alias PAUSE for 'java.lang.Thread.sleep(long)'");
    agent = TestAgents.start(dir, new File[0], new Properties());
    client = new MimbClient(agent.getUrl());
  }
  
  @AfterClass
  public static void stop(){
    agent.stop();
  }
  
  static BridgeParameterType parameter(String id, String value){
    BridgeParameterType parameter = new BridgeParameterType();
    parameter.setId(id);
    parameter.set_value(value);
    return parameter;
  }
  
  static BridgeParameterType[] jdbc(String driver, String viewSql){
    return new BridgeParameterType[]{parameter("DriverClass", driver), parameter("URL", url), parameter("ImportViews", "IMPORT_VIEWS"),
      parameter("ViewDefinitionExtractingSQL", viewSql)};
  }
  
  static boolean execute(BridgeParameterType[] importParameters, BridgeParameterType output, ByteArrayOutputStream log, int maxSeconds) throws Exception{
    return MimbUtil.executeMimb(client, ValidationLevelType.DEBUG, "MIRJdbcImport", importParameters, "MIRFileExport", new BridgeParameterType[]{output},
      new MimbUtil.PrintStreamLog(new PrintStream(log, true)), 100, maxSeconds, null);
  }
  
  @Test
  public void databaseIsExportedToMirFile() throws Exception{
    BridgeParameterType output = parameter("File", new File(dir, "shop.mir").getPath());
    String handle = MimbUtil.createTempFile(client, output);
    ByteArrayOutputStream log = new ByteArrayOutputStream();
    assertTrue(log.toString(), execute(jdbc("org.h2.Driver", ""), output, log, 60));
    assertTrue(log.toString(), log.toString().startsWith("<INFO>Running the import bridge Database (JDBC) import (MIRJdbcImport).\n<INFO>[MBI_JDBC_4] Connected to H2"));
    assertTrue(log.toString(), log.toString().endsWith("<INFO>The bridges completed successfully.\n"));
    
    File back = new File(dir, "back.mir");
    MimbUtil.downloadFile(client, back.getPath(), handle);
    MIRObject schema = (MIRObject)MIRBridgeLib.readMirFile(back.getPath(), MIRLogger.getLogger()).getChildren().get(0);
    assertEquals("CUSTOMER ORDERS BIG", names(schema));
  }
  
  static String names(MIRObject parent){
    StringBuffer names = new StringBuffer();
    for (int i = 0; i < parent.getChildren().size(); i++){
      names.append(((MIRObject)parent.getChildren().get(i)).getName()).append(' ');
    }
    return names.toString().trim();
  }
  
  @Test
  public void bridgeErrorFailsTheRun() throws Exception{
    ByteArrayOutputStream log = new ByteArrayOutputStream();
    BridgeParameterType output = parameter("File", new File(dir, "none.mir").getPath());
    MimbUtil.createTempFile(client, output);
    assertFalse(execute(jdbc("no.such.Driver", ""), output, log, 60));
    assertTrue(log.toString(), log.toString().contains("<ERROR>The bridges failed: [MBI_JDBC_2] Cannot load the JDBC driver class: no.such.Driver\n"));
  }
  
  @Test
  public void runLongerThanMaximumIsStopped() throws Exception{
    ByteArrayOutputStream log = new ByteArrayOutputStream();
    BridgeParameterType output = parameter("File", new File(dir, "slow.mir").getPath());
    MimbUtil.createTempFile(client, output);
    long t0 = System.currentTimeMillis();
    assertFalse(execute(jdbc("org.h2.Driver", "select PAUSE(20000)"), output, log, 1));
    assertTrue(System.currentTimeMillis() - t0 < 10000);
    assertTrue(log.toString(), log.toString().contains("<INFO>Running the import bridge"));
    assertFalse(new File(output.get_value()).length() > 0);
  }
  
  @Test
  public void logLinesAreReadInBatchesUntilDeleted() throws Exception{
    BridgeParameterType output = parameter("File", new File(dir, "log.mir").getPath());
    MimbUtil.createTempFile(client, output);
    RunMimbType run = new RunMimbType();
    run.set_import(new BridgeRunConfigurationType(jdbc("org.h2.Driver", ""), "MIRJdbcImport", Boolean.FALSE));
    run.setExport(new BridgeRunConfigurationType(new BridgeParameterType[]{output}, "MIRFileExport", Boolean.FALSE));
    StartMimbResponse started = client.getMimb().startMimb(new StartMimbRequest(run), null);
    while (!client.getMimb().getMimbExecutionStatus(new GetMimbExecutionStatusRequest(started.getMimbProcessId(), 1000, 0), null).isIsSuccessful()){
      Thread.sleep(100);
    }
    String handle = started.getLogFileHandle();
    LogType first = client.getLog().getLogLines(new GetLogLinesRequest(handle, 2));
    assertEquals(2, first.getMessage().length);
    assertTrue(first.isHasMoreLines());
    assertEquals("Running the import bridge Database (JDBC) import (MIRJdbcImport).", first.getMessage()[0].get_value());
    LogType rest = client.getLog().getLogLines(new GetLogLinesRequest(handle, -1));
    assertFalse(rest.isHasMoreLines());
    assertEquals("The bridges completed successfully.", rest.getMessage()[rest.getMessage().length - 1].get_value());
    
    client.getLog().deleteLogFile(new DeleteLogFileRequest(handle));
    try{
      client.getLog().getLogLines(new GetLogLinesRequest(handle, 0));
      fail();
    }catch(MimbAgentFault ex){
      assertEquals("No log file of handle " + handle + ".", ex.getMessage1());
    }
  }
}
