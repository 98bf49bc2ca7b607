/*
 * Stand-in for the metadata SDK: finds the objects of a model or directory tree by id.
 */
package MITI.sdk.util;

import MITI.sdk.MIRDirectory;
import MITI.sdk.MIRModelFormat;
import MITI.sdk.MIRObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MIRCache{
  private Map objects = new HashMap();
  
  /**
   * Indexes object and every object it contains by id.
   */
  public void getIDs(MIRObject object){
    objects.put(new Long(object.getID()), object);
    for (Iterator it = object.getChildren().iterator(); it.hasNext();){
      getIDs((MIRObject)it.next());
    }
  }
  
  /**
   * Indexes a model format and the tree of the object kept in it.
   */
  public void addToCache(MIRModelFormat format, MIRObject object, short elementType){
    objects.put(new Long(format.getID()), format);
    getIDs(object);
  }
  
  public void addDirectory(MIRDirectory directory){
    getIDs(directory);
  }
  
  /**
   * The object of that id, or null.
   */
  public MIRObject getObjectById(long id){
    return (MIRObject)objects.get(new Long(id));
  }
}
