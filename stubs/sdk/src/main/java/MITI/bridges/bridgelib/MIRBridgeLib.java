/*
 * Stand-in for the bridge host API: reads a bridge's options, and reads and writes models in
 * this stand-in's MIR file, a plain XML file:
 *   <MIRFile><Object id="" type="" name=""><Attribute name="" value=""/><Link meta="" target=""/>
 *   <Object .../></Object></MIRFile>
 * where nested Objects are the contained ones and a Link's target is the id of another object.
 */
package MITI.bridges.bridgelib;

import MITI.MIRException;
import MITI.sdk.MIRMetaLink;
import MITI.sdk.MIRObject;
import MITI.util.XmlUtil;
import MITI.util.log.LogEvent;
import MITI.util.log.MIRLogger;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class MIRBridgeLib{
  public static final String TAG_FILE = "MIRFile";
  public static final String TAG_OBJECT = "Object";
  public static final String TAG_ATTRIBUTE = "Attribute";
  public static final String TAG_LINK = "Link";
  
  /**
   * The value a host gives one parameter of a bridge.
   */
  public static class Option{
    private String id;
    private String value;
    
    public Option(String id, String value){
      this.id = id;
      this.value = value;
    }
    
    public String getId(){
      return id;
    }
    
    public String getValue(){
      return value;
    }
  }
  
  /**
   * The value of the parameter's option, or its default when the options have none (or an empty
   * one). A mandatory parameter without a value is refused with a MIRException naming it.
   */
  public static String getOptionValue(ArrayList options, MIRBridgeParameter parameter, boolean mandatory) throws MIRException{
    String value = null;
    for (int i = 0; options != null && i < options.size(); i++){
      Option option = (Option)options.get(i);
      if (parameter.getId().equals(option.getId()) && option.getValue() != null && option.getValue().length() > 0){
        value = option.getValue();
      }
    }
    if (value == null){
      value = parameter.getDefaultValue();
    }
    if (mandatory && (value == null || value.length() == 0)){
      throw new MIRException("Missing value of the mandatory bridge parameter '" + parameter.getDisplayName() + "' (" + parameter.getId() + ").");
    }
    return value;
  }
  
  public static boolean getBooleanOptionValue(ArrayList options, MIRBridgeParameter parameter) throws MIRException{
    return Boolean.parseBoolean(getOptionValue(options, parameter, false));
  }
  
  public static MIRObject readMirFile(String path, MIRLogger logger) throws MIRException{
    try{
      Document document;
      InputStream in = new FileInputStream(path);
      try{
        document = XmlUtil.parse(in);
      }finally{
        in.close();
      }
      Element top = XmlUtil.getFirstElement(document.getDocumentElement(), TAG_OBJECT);
      if (!TAG_FILE.equals(document.getDocumentElement().getNodeName()) || top == null){
        throw new MIRException("Not a MIR file: " + path);
      }
      Map objects = new HashMap();
      List links = new ArrayList();
      MIRObject root = readObject(top, objects, links);
      for (int i = 0; i < links.size(); i += 3){
        MIRObject target = (MIRObject)objects.get(links.get(i + 2));
        if (target == null){
          throw new MIRException("Unknown link target " + links.get(i + 2) + " in " + path);
        }
        ((MIRObject)links.get(i)).addLink((MIRMetaLink)links.get(i + 1), target);
      }
      logger.log(new LogEvent("Read " + objects.size() + " objects from " + path, "INFO", null, null));
      return root;
    }catch(MIRException ex){
      throw ex;
    }catch(Exception ex){
      throw new MIRException("Cannot read MIR file " + path + ": " + ex.getMessage(), ex);
    }
  }
  
  private static MIRObject readObject(Element element, Map objects, List links) throws MIRException{
    MIRObject object = MIRObject.create(Short.parseShort(element.getAttribute("type")));
    long id = Long.parseLong(element.getAttribute("id"));
    object.setID(id);
    MIRObject.reserveIds(id);
    object.setName(element.getAttribute("name"));
    objects.put(element.getAttribute("id"), object);
    for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()){
      if (node.getNodeType() != Node.ELEMENT_NODE){
        continue;
      }
      Element child = (Element)node;
      if (TAG_OBJECT.equals(child.getNodeName())){
        object.addChild(readObject(child, objects, links));
      }else if (TAG_ATTRIBUTE.equals(child.getNodeName())){
        object.setAttributeValue(child.getAttribute("name"), child.getAttribute("value"));
      }else if (TAG_LINK.equals(child.getNodeName())){
        MIRMetaLink link = MIRMetaLink.get(child.getAttribute("meta"));
        if (link == null){
          throw new MIRException("Unknown meta link " + child.getAttribute("meta"));
        }
        links.add(object);
        links.add(link);
        links.add(child.getAttribute("target"));
      }
    }
    return object;
  }
  
  public static void writeMirFile(MIRObject root, String path, MIRLogger logger) throws MIRException{
    try{
      Document document = XmlUtil.newDocument();
      Element top = document.createElement(TAG_FILE);
      document.appendChild(top);
      int count = writeObject(top, root);
      OutputStream out = new FileOutputStream(path);
      try{
        XmlUtil.writeDocument(document, out);
      }finally{
        out.close();
      }
      logger.log(new LogEvent("Wrote " + count + " objects to " + path, "INFO", null, null));
    }catch(Exception ex){
      throw new MIRException("Cannot write MIR file " + path + ": " + ex.getMessage(), ex);
    }
  }
  
  private static int writeObject(Element parent, MIRObject object){
    Element element = parent.getOwnerDocument().createElement(TAG_OBJECT);
    element.setAttribute("id", Long.toString(object.getID()));
    element.setAttribute("type", Short.toString(object.getElementType()));
    element.setAttribute("name", object.getName());
    parent.appendChild(element);
    for (Iterator it = object.getAttributeNames(); it.hasNext();){
      String name = (String)it.next();
      Element attribute = parent.getOwnerDocument().createElement(TAG_ATTRIBUTE);
      attribute.setAttribute("name", name);
      attribute.setAttribute("value", object.getAttributeValue(name));
      element.appendChild(attribute);
    }
    for (Iterator it = object.getLinkedMetaLinks(); it.hasNext();){
      MIRMetaLink link = (MIRMetaLink)it.next();
      for (Iterator targets = object.getLinkIterator(link); targets.hasNext();){
        Element linkElement = parent.getOwnerDocument().createElement(TAG_LINK);
        linkElement.setAttribute("meta", link.getName());
        linkElement.setAttribute("target", Long.toString(((MIRObject)targets.next()).getID()));
        element.appendChild(linkElement);
      }
    }
    int count = 1;
    for (Iterator it = object.getChildren().iterator(); it.hasNext();){
      count += writeObject(element, (MIRObject)it.next());
    }
    return count;
  }
}
