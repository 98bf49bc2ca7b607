/*
 * Stand-in for the metadata SDK: a directory of a repository.
 */
package MITI.sdk;

import java.util.Collections;
import java.util.Iterator;

public class MIRDirectory extends MIRRepositoryObject{
  
  public MIRDirectory(){
    super(DIRECTORY);
  }
  
  public Iterator getPropertyElementTypeScopeIterator(){
    // The models of this stand-in carry no user-defined properties.
    return Collections.EMPTY_LIST.iterator();
  }
}
