/*
 * Stand-in for the metadata SDK: a version of a repository object.
 */
package MITI.sdk;

public class MIRVersion extends MIRRepositoryObject{
  private MIRObject defaultOfProduct = null;
  
  public MIRVersion(){
    super(VERSION);
  }
  
  /**
   * The product this version is the default version of, or null.
   */
  public MIRObject getDefaultOfProduct(){
    return defaultOfProduct;
  }
}
