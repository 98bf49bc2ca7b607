/*
 * Stand-in for the metadata SDK: an object of a repository (directory, version, format...).
 */
package MITI.sdk;

public class MIRRepositoryObject extends MIRElement{
  protected MIRRepositoryObject(short elementType){
    super(elementType);
  }
}
