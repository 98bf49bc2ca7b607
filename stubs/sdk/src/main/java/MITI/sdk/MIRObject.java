/*
 * Stand-in for the metadata SDK: an object of a model or repository tree. It has an id, a name,
 * an element type code, a parent (the object that contains it), reference links to other objects
 * by meta link, and named attribute values.
 */
package MITI.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MIRObject{
  // Element type codes
  public static final short MODEL = 2;
  public static final short PACKAGE = 21;
  public static final short DIRECTORY = 28;
  public static final short VERSION = 31;
  public static final short MODEL_FORMAT = 36;
  public static final short MAPPING_FORMAT = 37;
  public static final short KEY = 40;
  public static final short CLASSIFIER = 75;
  public static final short FEATURE = 77;
  
  private static long lastId = 0;
  
  private long id;
  private String name = "";
  private short elementType;
  private MIRObject parent = null;
  private List children = new ArrayList();
  private Map links = new LinkedHashMap();
  private Map attributes = new LinkedHashMap();
  
  protected MIRObject(short elementType){
    this.elementType = elementType;
    this.id = nextId();
  }
  
  private static synchronized long nextId(){
    return ++lastId;
  }
  
  /**
   * Keeps ids given to new objects above maxId, once objects with ids up to it were read.
   */
  public static synchronized void reserveIds(long maxId){
    lastId = Math.max(lastId, maxId);
  }
  
  /**
   * A new object of the class the element type code stands for.
   */
  public static MIRObject create(short elementType){
    switch (elementType){
      case MODEL: return new MIRModel();
      case DIRECTORY: return new MIRDirectory();
      case VERSION: return new MIRVersion();
      case MODEL_FORMAT: return new MIRModelFormat();
      case MAPPING_FORMAT: return new MIRMappingFormat();
      case CLASSIFIER: return new MIRClassifier();
      case FEATURE: return new MIRFeature();
      default: return new MIRModelObject(elementType);
    }
  }
  
  public long getID(){
    return id;
  }
  
  public void setID(long id){
    this.id = id;
  }
  
  public String getName(){
    return name;
  }
  
  public void setName(String name){
    this.name = name == null ? "" : name;
  }
  
  /**
   * The name, or for an object without one its class and id.
   */
  public String getDisplayName(){
    return name.length() > 0 ? name : getClass().getSimpleName() + " " + id;
  }
  
  public short getElementType(){
    return elementType;
  }
  
  public boolean isInstanceOf(short elementType){
    return this.elementType == elementType;
  }
  
  public MIRObject getParent(){
    return parent;
  }
  
  public MIRObject getRootObject(){
    MIRObject root = this;
    while (root.getParent() != null){
      root = root.getParent();
    }
    return root;
  }
  
  /**
   * Makes this object the container of child.
   */
  public void addChild(MIRObject child){
    child.parent = this;
    children.add(child);
  }
  
  public List getChildren(){
    return Collections.unmodifiableList(children);
  }
  
  public void addLink(MIRMetaLink link, MIRObject target){
    List targets = (List)links.get(link);
    if (targets == null){
      targets = new ArrayList();
      links.put(link, targets);
    }
    targets.add(target);
  }
  
  /**
   * The meta links this object has reference links of.
   */
  public Iterator getLinkedMetaLinks(){
    return links.keySet().iterator();
  }
  
  /**
   * The objects linked by link: the contained objects for MIRMetaLink.CONTAINS.
   */
  public Iterator getLinkIterator(MIRMetaLink link){
    if (link == MIRMetaLink.CONTAINS){
      return getChildren().iterator();
    }
    List targets = (List)links.get(link);
    return targets == null ? Collections.EMPTY_LIST.iterator() : Collections.unmodifiableList(targets).iterator();
  }
  
  public void setAttributeValue(String name, String value){
    attributes.put(name, value);
  }
  
  public String getAttributeValue(String name){
    return (String)attributes.get(name);
  }
  
  public Iterator getAttributeNames(){
    return attributes.keySet().iterator();
  }
  
  /**
   * The value of an attribute as text, "" when it is not set. The "Name" attribute is the name.
   */
  public Object getAttribute(MIRMetaAttribute attribute, int index, boolean translate){
    if (MIRMetaAttribute.NAME.equals(attribute.getName())){
      return name;
    }
    String value = getAttributeValue(attribute.getName());
    return value == null ? "" : value;
  }
  
  /**
   * The names from below the nearest container that is an instance of stopAt (from the root when
   * there is none) down to this object, separated by '/'; absolute puts a '/' in front.
   */
  public String getPath(Class stopAt, boolean absolute){
    StringBuffer path = new StringBuffer(getName());
    for (MIRObject container = parent; container != null && (stopAt == null || !stopAt.isInstance(container)); container = container.getParent()){
      path.insert(0, '/').insert(0, container.getName());
    }
    return absolute ? "/" + path : path.toString();
  }
  
  public String getPath(boolean absolute){
    return getPath(null, absolute);
  }
  
  public String toString(){
    return getClass().getSimpleName() + "[" + id + ", " + name + "]";
  }
}
