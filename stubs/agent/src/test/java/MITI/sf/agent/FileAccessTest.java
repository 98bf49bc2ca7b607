/*
 * Tests share one agent that has no browse paths and one client. Each test file holds random bytes
 * seeded by its size, so the same size always gives the same content. Uploads and downloads of
 * files and directories must return identical bytes. Appends with a missing body, a wrong handle
 * or a wrong parent handle are refused with fault messages, and TEXT and BASE64 appends add up in
 * order in the downloaded file.
 */
package MITI.sf.agent;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import MITI.sf.client.axis.MimbClient;
import MITI.sf.client.axis.MimbUtil;
import MITI.sf.client.axis.gen.AppendTemporaryFileType;
import MITI.sf.client.axis.gen.BridgeParameterType;
import MITI.sf.client.axis.gen.DataEncodingType;
import MITI.sf.client.axis.gen.GenerateTemporaryDirectoryRequest;
import MITI.sf.client.axis.gen.MimbAgentFault;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Properties;
import java.util.Random;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class FileAccessTest{
  static File dir;
  static MimbAgentServer agent;
  static MimbClient client;
  
  @BeforeClass
  public static void start() throws Exception{
    dir = Files.createTempDirectory("fileaccess").toFile();
    agent = TestAgents.start(dir, new File[0], new Properties());
    client = new MimbClient(agent.getUrl());
  }
  
  @AfterClass
  public static void stop(){
    agent.stop();
  }
  
  static byte[] write(File file, int size) throws IOException{
    byte[] data = new byte[size];
    new Random(size).nextBytes(data);
    file.getParentFile().mkdirs();
    Files.write(file.toPath(), data);
    return data;
  }
  
  static BridgeParameterType parameter(File file){
    BridgeParameterType parameter = new BridgeParameterType();
    parameter.set_value(file.getPath());
    return parameter;
  }
  
  @Test
  public void uploadedFileDownloadsBackTheSame() throws Exception{
    File source = new File(dir, "up/model.bin");
    byte[] data = write(source, 25000);
    BridgeParameterType parameter = parameter(source);
    String handle = MimbUtil.uploadFile(client, parameter);
    assertEquals(source.getPath(), parameter.getClientSpecifiedText());
    assertTrue(parameter.get_value().startsWith(new File(dir, "temp").getPath()) && parameter.get_value().endsWith("model.bin"));
    assertArrayEquals(data, Files.readAllBytes(new File(parameter.get_value()).toPath()));
    
    File back = new File(dir, "back.bin");
    MimbUtil.downloadFile(client, back.getPath(), handle);
    assertArrayEquals(data, Files.readAllBytes(back.toPath()));
  }
  
  @Test
  public void uploadedDirectoryDownloadsBackTheSame() throws Exception{
    File source = new File(dir, "tree");
    byte[] top = write(new File(source, "a.txt"), 10);
    byte[] nested = write(new File(source, "sub/b.bin"), 12000);
    String handle = MimbUtil.uploadDirectory(client, parameter(source));
    
    File back = new File(dir, "tree.back");
    back.mkdir();
    MimbUtil.downloadDirectory(client, back.getPath(), handle);
    assertArrayEquals(top, Files.readAllBytes(new File(back, "a.txt").toPath()));
    assertArrayEquals(nested, Files.readAllBytes(new File(back, "sub/b.bin").toPath()));
    assertEquals(2, back.list().length);
  }
  
  @Test
  public void uploadOfMissingDirectoryFailsAfterRemoteOne() throws Exception{
    File source = new File(dir, "missing");
    BridgeParameterType parameter = parameter(source);
    try{
      MimbUtil.uploadDirectory(client, parameter);
      fail();
    }catch(IOException ex){
      assertEquals("[SFCL_1] Source path does not exist: " + source.getPath(), ex.getMessage());
    }
    assertTrue(new File(parameter.get_value()).isDirectory());
  }
  
  @Test
  public void wrongHandlesDataAndEncodingsAreRefused() throws Exception{
    String handle = MimbUtil.createTempFile(client, parameter(new File(dir, "x.txt")));
    assertRefused(append(handle, null, DataEncodingType.TEXT), "[FACS_12] Missing file data.");
    assertRefused(append("tmp0/none.txt", "abc", DataEncodingType.TEXT), "[FACS_11] Wrong file handle: tmp0/none.txt");
    assertRefused(append("../" + dir.getName() + "/up/model.bin", "abc", null), "[FACS_11] Wrong file handle: ../" + dir.getName() + "/up/model.bin");
    assertRefused(append(dir.getPath() + "/up/model.bin", "abc", null), "[FACS_11] Wrong file handle: " + dir.getPath() + "/up/model.bin");
    try{
      client.getFileaccess().generateTemporaryDirectory(new GenerateTemporaryDirectoryRequest(handle, "d"));
      fail();
    }catch(MimbAgentFault ex){
      assertEquals("[FACS_7] Wrong parent directory handle: " + handle, ex.getMessage1());
    }
    
    client.getFileaccess().appendTemporaryFile(append(handle, "text ", DataEncodingType.TEXT));
    client.getFileaccess().appendTemporaryFile(append(handle, "YmFzZTY0", DataEncodingType.BASE64));
    File back = new File(dir, "x.back");
    MimbUtil.downloadFile(client, back.getPath(), handle);
    assertEquals("text base64", Files.readString(back.toPath()));
  }
  
  static AppendTemporaryFileType append(String handle, String data, DataEncodingType encoding){
    AppendTemporaryFileType request = new AppendTemporaryFileType();
    request.setFileHandle(handle);
    request.setDataEncoding(encoding);
    request.set_value(data);
    return request;
  }
  
  static void assertRefused(AppendTemporaryFileType request, String message) throws Exception{
    try{
      client.getFileaccess().appendTemporaryFile(request);
      fail(message);
    }catch(MimbAgentFault ex){
      assertEquals(message, ex.getMessage1());
    }
  }
}
