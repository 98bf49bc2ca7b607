/*
 * Sends a SOAP request document by HTTP POST and returns the parsed reply document. A SOAP fault
 * found first in the reply body is thrown as ServiceFaultException with its trimmed faultstring.
 * The request body is written and its stream closed before the response code is read.
 */
package MITI.sf.common;

import MITI.util.XmlUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

/**
 * Calls a service: posts a SOAP 1.1 document to its URL and parses the answer. A SOAP fault in the
 * answer is thrown as ServiceFaultException with the fault's text.
 */
public class ServiceConsumer{
  public Document callService(String url, Document request, String soapAction) throws ServiceFaultException, IOException, TransformerException, ParserConfigurationException, SAXException{
    HttpURLConnection connection = (HttpURLConnection)new URL(url).openConnection();
    connection.setDoOutput(true);
    connection.setRequestMethod("POST");
    connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
    // A null action is sent as the quoted empty string "", the SOAP 1.1 form for an empty
    // SOAPAction.
    connection.setRequestProperty("SOAPAction", soapAction == null ? "\"\"" : soapAction);
    OutputStream out = connection.getOutputStream();
    try{
      XmlUtil.writeDocument(request, out);
    }finally{
      out.close();
    }
    // Servers send SOAP faults with status 500, so a status of 400 or above reads the error stream
    // to keep the fault parseable; a null stream means there is no body to parse.
    InputStream in = connection.getResponseCode() >= 400 ? connection.getErrorStream() : connection.getInputStream();
    if (in == null){
      throw new IOException(url + ": HTTP " + connection.getResponseCode());
    }
    Document response;
    try{
      response = XmlUtil.parse(in);
    }finally{
      in.close();
    }
    Element first = XmlUtil.getFirstMessageElement(response);
    if (first != null && "Fault".equals(first.getLocalName()) && XmlUtil.NS_SOAP_ENVELOPE.equals(first.getNamespaceURI())){
      // A fault without a faultstring element gives an exception with a null message.
      throw new ServiceFaultException(XmlUtil.getElementValue(XmlUtil.getFirstElement(first, "faultstring")));
    }
    return response;
  }
}
