package MITI.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * DOM helpers for the SOAP 1.1 messages the services exchange.
 */
public class XmlUtil{
  /**
   * A namespace URI with the prefix its elements are written with.
   */
  public static class NsName{
    private String prefix;
    private String uri;
    
    public NsName(String prefix, String uri){
      this.prefix = prefix;
      this.uri = uri;
    }
    
    public String getPrefix(){
      return prefix;
    }
    
    public String getUri(){
      return uri;
    }
  }
  
  public static final String NS_SOAP_ENVELOPE = "http://schemas.xmlsoap.org/soap/envelope/";
  public static final NsName NS_SOAP = new NsName("soapenv", NS_SOAP_ENVELOPE);
  public static final NsName NS_CONFIG = new NsName("cfg", "http://metaintegration.com/integration/config/5");
  public static final NsName NS_SETUP = new NsName("setup", "http://metaintegration.com/MIMB/setup/5");
  public static final NsName NS_FILEBROWSE = new NsName("fb", "http://metaintegration.com/integration/filebrowse/5");
  
  public static Document newDocument() throws ParserConfigurationException{
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setNamespaceAware(true);
    return factory.newDocumentBuilder().newDocument();
  }
  
  public static Document parse(InputStream in) throws ParserConfigurationException, SAXException, IOException{
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setNamespaceAware(true);
    return factory.newDocumentBuilder().parse(in);
  }
  
  public static void writeDocument(Document document, OutputStream out) throws TransformerException{
    TransformerFactory.newInstance().newTransformer().transform(new DOMSource(document), new StreamResult(out));
  }
  
  /**
   * Returns the first child element of parent, or null when it has none.
   */
  public static Element getFirstElement(Element parent){
    for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()){
      if (child.getNodeType() == Node.ELEMENT_NODE){
        return (Element)child;
      }
    }
    return null;
  }
  
  /**
   * Returns the first child element of parent with that local name, in any namespace.
   */
  public static Element getFirstElement(Element parent, String localName){
    for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()){
      if (child.getNodeType() == Node.ELEMENT_NODE && localName.equals(localNameOf(child))){
        return (Element)child;
      }
    }
    return null;
  }
  
  private static String localNameOf(Node node){
    return node.getLocalName() != null ? node.getLocalName() : node.getNodeName();
  }
  
  /**
   * The text of a node, trimmed; null for a null node.
   */
  public static String getElementValue(Node node){
    if (node == null){
      return null;
    }
    String value = node.getTextContent();
    return value == null ? null : value.trim();
  }
  
  /**
   * Returns the attribute of the operation element in a SOAP body, or null when it is not set.
   */
  public static String getSoapBodyMessageAttributeValue(Element body, String attributeName){
    Element operation = getFirstElement(body);
    if (operation == null || !operation.hasAttribute(attributeName)){
      return null;
    }
    return operation.getAttribute(attributeName);
  }
  
  /**
   * Appends an element of namespace ns to parent, with the attributes given as name, value
   * pairs (attrNameValuePairs may be null), and returns it.
   */
  public static Element addChildElement(Element parent, NsName ns, String localName, String[] attrNameValuePairs){
    Element child = parent.getOwnerDocument().createElementNS(ns.getUri(), ns.getPrefix() + ":" + localName);
    for (int i = 0; attrNameValuePairs != null && i + 1 < attrNameValuePairs.length; i += 2){
      child.setAttribute(attrNameValuePairs[i], attrNameValuePairs[i + 1]);
    }
    parent.appendChild(child);
    return child;
  }
  
  /**
   * Formats a time as an xsd:dateTime in UTC.
   */
  public static String formatXmlTime(long time){
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    format.setTimeZone(TimeZone.getTimeZone("UTC"));
    return format.format(new Date(time));
  }
  
  /**
   * Builds a SOAP 1.1 envelope whose body holds one element of namespace ns, with the attributes
   * given as name, value pairs.
   */
  public static Document generateSoapMessageWithBody(NsName ns, String localName, String[] attrNameValuePairs) throws ParserConfigurationException{
    Document document = newDocument();
    Element envelope = document.createElementNS(NS_SOAP_ENVELOPE, NS_SOAP.getPrefix() + ":Envelope");
    document.appendChild(envelope);
    Element body = addChildElement(envelope, NS_SOAP, "Body", null);
    addChildElement(body, ns, localName, attrNameValuePairs);
    return document;
  }
  
  /**
   * Returns the SOAP body of a message, or null when it has none.
   */
  public static Element getSoapBody(Document message){
    Element envelope = message.getDocumentElement();
    return envelope == null ? null : getFirstElement(envelope, "Body");
  }
  
  /**
   * Returns the first element in the SOAP body of a message, or null.
   */
  public static Element getFirstMessageElement(Document message){
    Element body = getSoapBody(message);
    return body == null ? null : getFirstElement(body);
  }
}
