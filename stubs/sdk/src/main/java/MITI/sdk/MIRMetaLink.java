/*
 * Stand-in for the metadata SDK: a kind of link between objects. CONTAINS links a container to
 * the objects it contains; the others are reference links.
 */
package MITI.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class MIRMetaLink{
  private static final Map links = new LinkedHashMap();
  
  public static final MIRMetaLink CONTAINS = new MIRMetaLink("Contains", "");
  public static final MIRMetaLink KEY_COLUMNS = new MIRMetaLink("KeyColumns", "Columns");
  
  private String name;
  private String role;
  
  private MIRMetaLink(String name, String role){
    this.name = name;
    this.role = role;
    links.put(name, this);
  }
  
  /**
   * The meta link of that name, or null.
   */
  public static MIRMetaLink get(String name){
    return (MIRMetaLink)links.get(name);
  }
  
  public String getName(){
    return name;
  }
  
  public String getRole(){
    return role;
  }
  
  /**
   * This stand-in has no qualified links.
   */
  public MIRMetaLink getQualifiedLink(){
    return null;
  }
}
