package MITI.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An iterator over nothing, for an owner that has no elements to list.
 */
public class MIRNullIterator implements Iterator{
  public MIRNullIterator(Object owner){
  }
  
  public boolean hasNext(){
    return false;
  }
  
  public Object next(){
    throw new NoSuchElementException();
  }
}
