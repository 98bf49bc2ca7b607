/*
 * Stand-in for the bridge host API: the import bridge that reads a model from a MIR file.
 */
package MITI.bridges.mirfile;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRBridgeParameter;
import MITI.bridges.javabridge.JavaImportBridge;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.util.log.MIRLogger;

import java.util.ArrayList;

public class MIRFileImport extends JavaImportBridge{
  public static final MIRBridgeParameter FILE = new FileParameter("The MIR file to read the model from.", "READ");
  
  public MIRModel run(ArrayList bridgeOptions) throws MIRException{
    String path = MIRBridgeLib.getOptionValue(bridgeOptions, FILE, true);
    MIRObject root = MIRBridgeLib.readMirFile(path, MIRLogger.getLogger());
    if (!(root instanceof MIRModel)){
      throw new MIRException("The MIR file " + path + " holds no model.");
    }
    return (MIRModel)root;
  }
}
