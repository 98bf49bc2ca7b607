/*
 * Stand-in for the metadata SDK: a kind of attribute, known by its name.
 */
package MITI.sdk;

import java.util.HashMap;
import java.util.Map;

public class MIRMetaAttribute{
  public static final String NAME = "Name";
  
  private static final Map attributes = new HashMap();
  
  private String name;
  
  private MIRMetaAttribute(String name){
    this.name = name;
  }
  
  public static synchronized MIRMetaAttribute get(String name){
    MIRMetaAttribute attribute = (MIRMetaAttribute)attributes.get(name);
    if (attribute == null){
      attribute = new MIRMetaAttribute(name);
      attributes.put(name, attribute);
    }
    return attribute;
  }
  
  public String getName(){
    return name;
  }
  
  /**
   * The class values are translated with; this stand-in's values are plain text.
   */
  public Class getWrapperType(){
    return null;
  }
}
