/*
 * Stand-in for the bridge host API: the export bridge that writes a model to a MIR file.
 */
package MITI.bridges.mirfile;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRBridgeParameter;
import MITI.sdk.MIRModel;
import MITI.util.log.MIRLogger;

import java.util.ArrayList;

public class MIRFileExport{
  public static final MIRBridgeParameter FILE = new FileParameter("The MIR file to write the model to.", "WRITE");
  
  public void run(MIRModel model, ArrayList bridgeOptions) throws MIRException{
    MIRBridgeLib.writeMirFile(model, MIRBridgeLib.getOptionValue(bridgeOptions, FILE, true), MIRLogger.getLogger());
  }
}
