/*
 * Stand-in for the bridge host API: the base of import bridges. The host hands run the bridge's
 * options (MIRBridgeLib.Option) and takes the model it returns.
 */
package MITI.bridges.javabridge;

import MITI.MIRException;
import MITI.sdk.MIRModel;

import java.util.ArrayList;

public abstract class JavaImportBridge{
  public abstract MIRModel run(ArrayList bridgeOptions) throws MIRException;
}
