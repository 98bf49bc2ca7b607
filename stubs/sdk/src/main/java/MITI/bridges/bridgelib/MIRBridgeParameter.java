/*
 * Stand-in for the bridge host API: a parameter a bridge declares, as the host lists it to
 * clients and MIRBridgeLib reads its option. Types: STRING, PASSWORD, BOOLEAN, NUMERIC,
 * ENUMERATED, FILE, DIRECTORY; the open mode of a FILE or DIRECTORY is READ or WRITE.
 */
package MITI.bridges.bridgelib;

import MITI.util.text.MessageLiteral;

public interface MIRBridgeParameter{
  String getId();
  String getDisplayName();
  String getDescription();
  String getType();
  boolean isMandatory();
  String getDefaultValue();
  
  /**
   * The values an ENUMERATED parameter takes (id and text), or null.
   */
  MessageLiteral[] getPossibleValues();
  
  String getOpenMode();
}
