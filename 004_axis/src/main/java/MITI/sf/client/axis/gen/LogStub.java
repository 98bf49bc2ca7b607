/*
 * Client-side Axis stub that turns three Java method calls into document/literal SOAP 1.1 requests
 * and hands back the decoded response objects. A static block builds one OperationDesc per
 * operation into _operations. Each constructor picks or creates a Service and then fills four
 * parallel instance Vectors with, for every schema type the client knows, its XML type name, Java
 * class and serializer/deserializer factory classes. createCall copies the stub's cached settings
 * onto a fresh Call and registers those mappings when firstCall() reports the first use; each
 * operation method then selects its descriptor, invokes, and unwraps faults. Static Class fields
 * cache reflective lookups for every instance.
 */
package MITI.sf.client.axis.gen;

import java.net.URL;
import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.Vector;

import javax.xml.namespace.QName;
import javax.xml.rpc.Service;
import javax.xml.rpc.encoding.SerializerFactory;

import org.apache.axis.AxisFault;
import org.apache.axis.NoEndPointException;
import org.apache.axis.client.Call;
import org.apache.axis.client.Stub;
import org.apache.axis.constants.Style;
import org.apache.axis.constants.Use;
import org.apache.axis.description.FaultDesc;
import org.apache.axis.description.OperationDesc;
import org.apache.axis.description.ParameterDesc;
import org.apache.axis.encoding.DeserializerFactory;
import org.apache.axis.soap.SOAPConstants;
import org.apache.axis.utils.JavaUtils;

/**
 * Session flags, credentials, endpoint, timeout, port name and properties come from the inherited
 * Stub fields, and createCall reads them for every request. Each instance owns its four mapping
 * Vectors, while the descriptors and the Class cache are static and shared by all instances.
 */
public class LogStub
  extends Stub
  implements Log
{
  /**
   * Java class of each mapping. This Vector is index-aligned with cachedSerQNames,
   * cachedSerFactories and cachedDeserFactories: entry i of all four describes one mapping. Every
   * addition must therefore push to all four in the same order, or createCall would pair a class
   * with another type's name or factories.
   */
  private Vector cachedSerClasses = new Vector();
  /**
   * XML type name per mapping. createCall reads entry i here together with entry i of the class
   * Vector, so a name is only ever registered with the class added beside it.
   */
  private Vector cachedSerQNames = new Vector();
  /**
   * Serializer factory per mapping. The bindings methods store Class objects here, and createCall
   * tells a Class entry apart from a factory instance before registering.
   */
  private Vector cachedSerFactories = new Vector();
  /**
   * Deserializer factory per mapping, paired by index with cachedSerFactories. createCall casts
   * entry i here to the same kind it found at entry i of the serializer Vector, so both entries of
   * a pair must be of the same kind.
   */
  private Vector cachedDeserFactories = new Vector();
  /**
   * Operation descriptors indexed by position: 0 is CreateLogFile, 1 is DeleteLogFile, 2 is
   * GetLogLines. The array is static, so it is built once per class load and shared by all stubs;
   * each operation method passes its fixed index to setOperation.
   */
  static OperationDesc[] _operations;
  
  /**
   * The array is allocated before it is filled, because _initOperationDesc1 writes into slots 0 to
   * 2 directly and would hit a null array otherwise. The static Class fields declared further down
   * have no initializers, so the values _initOperationDesc1 caches in them survive the rest of
   * class initialization.
   */
  static
  {
    _operations = new OperationDesc[3];
    _initOperationDesc1();
  }
  
  /**
   * Builds the three operation descriptors from one template: a single IN body parameter typed by
   * the request element's anonymous type, a return type plus return element, document style with
   * literal use, and one declared fault. The Java classes are looked up through the static cache,
   * so this also fills createLogFileRequestClass, createLogFileResponseClass and the other request
   * fields before any stub instance exists.
   */
  private static void _initOperationDesc1()
  {
    OperationDesc oper = new OperationDesc();
    oper.setName("CreateLogFile");
    // ParameterDesc arguments are element name, mode 1 (ParameterDesc.IN, sent with the request
    // only), XML type, Java class, then false and false so the value goes in the body, not in a
    // SOAP header. The type name '>CreateLogFileRequest' is the Axis form for the anonymous type
    // declared inside the CreateLogFileRequest element.
    oper.addParameter(new ParameterDesc(new QName("http://metaintegration.com/integration/log/5", "CreateLogFileRequest"), (byte)1, new QName("http://metaintegration.com/integration/log/5", ">CreateLogFileRequest"), createLogFileRequestClass == null ? (createLogFileRequestClass = loadClass("MITI.sf.client.axis.gen.CreateLogFileRequest")) : createLogFileRequestClass, false, false));
    // The return type names the anonymous type of the response element, while setReturnQName below
    // names the element the response body carries.
    oper.setReturnType(new QName("http://metaintegration.com/integration/log/5", ">CreateLogFileResponse"));
    oper.setReturnClass(createLogFileResponseClass == null ? (createLogFileResponseClass = loadClass("MITI.sf.client.axis.gen.CreateLogFileResponse")) : createLogFileResponseClass);
    oper.setReturnQName(new QName("http://metaintegration.com/integration/log/5", "CreateLogFileResponse"));
    // DOCUMENT style with LITERAL use writes the request object as the body element itself, with
    // no RPC wrapper element and no SOAP encoding; the operation methods match this by clearing
    // the encoding style on each Call.
    oper.setStyle(Style.DOCUMENT);
    oper.setUse(Use.LITERAL);
    // Declares the fault the server may send: the detail element MimbAgentException maps to the
    // Java class MimbAgentFault, and the final true marks its detail as a complex type. With this
    // description a server fault can surface as a MimbAgentFault in AxisFault.detail, which the
    // operation methods rethrow.
    oper.addFault(new FaultDesc(new QName("http://metaintegration.com/integration/common/5", "MimbAgentException"), "MITI.sf.client.axis.gen.MimbAgentFault", new QName("http://metaintegration.com/integration/common/5", "MimbAgentFault"), true));
    // Slot 0 must stay aligned with the index createLogFile passes to setOperation.
    _operations[0] = oper;
    
    // DeleteLogFile follows the same template, changing only the request and response classes and
    // element names.
    oper = new OperationDesc();
    oper.setName("DeleteLogFile");
    oper.addParameter(new ParameterDesc(new QName("http://metaintegration.com/integration/log/5", "DeleteLogFileRequest"), (byte)1, new QName("http://metaintegration.com/integration/log/5", ">DeleteLogFileRequest"), deleteLogFileRequestClass == null ? (deleteLogFileRequestClass = loadClass("MITI.sf.client.axis.gen.DeleteLogFileRequest")) : deleteLogFileRequestClass, false, false));
    oper.setReturnType(new QName("http://metaintegration.com/integration/log/5", ">DeleteLogFileResponse"));
    oper.setReturnClass(deleteLogFileResponseClass == null ? (deleteLogFileResponseClass = loadClass("MITI.sf.client.axis.gen.DeleteLogFileResponse")) : deleteLogFileResponseClass);
    oper.setReturnQName(new QName("http://metaintegration.com/integration/log/5", "DeleteLogFileResponse"));
    oper.setStyle(Style.DOCUMENT);
    oper.setUse(Use.LITERAL);
    oper.addFault(new FaultDesc(new QName("http://metaintegration.com/integration/common/5", "MimbAgentException"), "MITI.sf.client.axis.gen.MimbAgentFault", new QName("http://metaintegration.com/integration/common/5", "MimbAgentFault"), true));
    // Slot 1 is read by deleteLogFile.
    _operations[1] = oper;
    
    oper = new OperationDesc();
    oper.setName("GetLogLines");
    oper.addParameter(new ParameterDesc(new QName("http://metaintegration.com/integration/log/5", "GetLogLinesRequest"), (byte)1, new QName("http://metaintegration.com/integration/log/5", ">GetLogLinesRequest"), getLogLinesRequestClass == null ? (getLogLinesRequestClass = loadClass("MITI.sf.client.axis.gen.GetLogLinesRequest")) : getLogLinesRequestClass, false, false));
    // Unlike the other two operations, GetLogLines returns the named type LogType, from a
    // different namespace than its request, instead of the anonymous type of its response element;
    // the response element itself is still GetLogLinesResponse.
    oper.setReturnType(new QName("http://metaintegration.com/integration/common/5", "LogType"));
    oper.setReturnClass(logTypeClass == null ? (logTypeClass = loadClass("MITI.sf.client.axis.gen.LogType")) : logTypeClass);
    oper.setReturnQName(new QName("http://metaintegration.com/integration/log/5", "GetLogLinesResponse"));
    oper.setStyle(Style.DOCUMENT);
    oper.setUse(Use.LITERAL);
    oper.addFault(new FaultDesc(new QName("http://metaintegration.com/integration/common/5", "MimbAgentException"), "MITI.sf.client.axis.gen.MimbAgentFault", new QName("http://metaintegration.com/integration/common/5", "MimbAgentFault"), true));
    // Slot 2 is read by getLogLines.
    _operations[2] = oper;
  }
  
  /**
   * Starts from a new Axis Service. No endpoint is assigned on this path, so each operation method
   * throws NoEndPointException until cachedEndpoint is set.
   */
  public LogStub()
    throws AxisFault
  {
    this(null);
  }
  
  /**
   * All type bindings are built by the one-argument constructor first, and the endpoint is stored
   * afterwards; the bindings read only static state, so the order between them does not matter. A
   * null endpointURL leaves the stub in the same state as the one-argument constructor, so
   * operations then fail with NoEndPointException.
   */
  public LogStub(URL endpointURL, Service service)
    throws AxisFault
  {
    this(service);
    this.cachedEndpoint = endpointURL;
  }
  
  /**
   * Chooses the Service, then registers every type binding. A null argument gets a new
   * org.apache.axis.client.Service; a non-null one is cast to that class on the next statement, so
   * any other javax.xml.rpc.Service implementation makes construction fail with
   * ClassCastException.
   */
  public LogStub(Service service)
    throws AxisFault
  {
    if (service == null) {
      this.service = new org.apache.axis.client.Service();
    } else {
      this.service = service;
    }
    ((org.apache.axis.client.Service)this.service).setTypeMappingVersion("1.2");
    Class<?> beansf;
    Class<?> df;
    Class<?> ef;
    Class<?> def;
    Class<?> afc
            , dfc
            , sf
            , dfs
            , slsf
            , dfsl;
    
    // Each ternary loads a factory class once and stores it in its static field; later instances
    // and both bindings methods find it non-null and skip Class.forName. A missing Axis factory
    // class surfaces here as NoClassDefFoundError, before any binding has been added.
    beansf = beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = loadClass("org.apache.axis.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass;
    df = beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = loadClass("org.apache.axis.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass;
    ef = enumSerializerFactoryClass == null ? (enumSerializerFactoryClass = loadClass("org.apache.axis.encoding.ser.EnumSerializerFactory")) : enumSerializerFactoryClass;
    def = enumDeserializerFactoryClass == null ? (enumDeserializerFactoryClass = loadClass("org.apache.axis.encoding.ser.EnumDeserializerFactory")) : enumDeserializerFactoryClass;
    afc = arraySerializerFactoryClass == null ? (arraySerializerFactoryClass = loadClass("org.apache.axis.encoding.ser.ArraySerializerFactory")) : arraySerializerFactoryClass;
    dfc = arrayDeserializerFactoryClass == null ? (arrayDeserializerFactoryClass = loadClass("org.apache.axis.encoding.ser.ArrayDeserializerFactory")) : arrayDeserializerFactoryClass;
    sf = simpleSerializerFactoryClass == null ? (simpleSerializerFactoryClass = loadClass("org.apache.axis.encoding.ser.SimpleSerializerFactory")) : simpleSerializerFactoryClass;
    dfs = simpleDeserializerFactoryClass == null ? (simpleDeserializerFactoryClass = loadClass("org.apache.axis.encoding.ser.SimpleDeserializerFactory")) : simpleDeserializerFactoryClass;
    slsf = simpleListSerializerFactoryClass == null ? (simpleListSerializerFactoryClass = loadClass("org.apache.axis.encoding.ser.SimpleListSerializerFactory")) : simpleListSerializerFactoryClass;
    dfsl = simpleListDeserializerFactoryClass == null ? (simpleListDeserializerFactoryClass = loadClass("org.apache.axis.encoding.ser.SimpleListDeserializerFactory")) : simpleListDeserializerFactoryClass;
    
    // Both batches append to the same four Vectors in this order, so addBindings1's entries follow
    // addBindings0's; that order only sets the order in which createCall registers them.
    addBindings0();
    addBindings1();
  }
  
  /**
   * Appends one mapping per schema type in a fixed four-step pattern: name, class, serializer
   * factory, deserializer factory. Three factory pairs appear: bean factories for structured
   * classes, enum factories for enumeration classes, and simple factories for classes carried as a
   * single text value, such as String.
   */
  private void addBindings0()
  {
    Class<?> cls, beansf, beandf;
    Class<?> ef, def, afc, dfc, ss, ds;
    Class<?> slsf, dfsl;
    QName qName;
    
    // Resolves the factory classes through the same static cache the constructor has just filled,
    // so on a normal construction these are plain field reads.
    beansf = beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = loadClass("org.apache.axis.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass;
    beandf = beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = loadClass("org.apache.axis.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass;
    ef = enumSerializerFactoryClass == null ? (enumSerializerFactoryClass = loadClass("org.apache.axis.encoding.ser.EnumSerializerFactory")) : enumSerializerFactoryClass;
    def = enumDeserializerFactoryClass == null ? (enumDeserializerFactoryClass = loadClass("org.apache.axis.encoding.ser.EnumDeserializerFactory")) : enumDeserializerFactoryClass;
    afc = arraySerializerFactoryClass == null ? (arraySerializerFactoryClass = loadClass("org.apache.axis.encoding.ser.ArraySerializerFactory")) : arraySerializerFactoryClass;
    dfc = arrayDeserializerFactoryClass == null ? (arrayDeserializerFactoryClass = loadClass("org.apache.axis.encoding.ser.ArrayDeserializerFactory")) : arrayDeserializerFactoryClass;
    ss = simpleSerializerFactoryClass == null ? (simpleSerializerFactoryClass = loadClass("org.apache.axis.encoding.ser.SimpleSerializerFactory")) : simpleSerializerFactoryClass;
    ds = simpleDeserializerFactoryClass == null ? (simpleDeserializerFactoryClass = loadClass("org.apache.axis.encoding.ser.SimpleDeserializerFactory")) : simpleDeserializerFactoryClass;
    slsf = simpleListSerializerFactoryClass == null ? (simpleListSerializerFactoryClass = loadClass("org.apache.axis.encoding.ser.SimpleListSerializerFactory")) : simpleListSerializerFactoryClass;
    dfsl = simpleListDeserializerFactoryClass == null ? (simpleListDeserializerFactoryClass = loadClass("org.apache.axis.encoding.ser.SimpleListDeserializerFactory")) : simpleListDeserializerFactoryClass;


    // First entry, at index 0 in all four Vectors. '>FileItemType>DirectoryContent' names the
    // anonymous type of the DirectoryContent element nested in FileItemType, and the Java class
    // flattens that path into FileItemTypeDirectoryContent.
    qName = new QName("http://metaintegration.com/integration/common/5", ">FileItemType>DirectoryContent");
    this.cachedSerQNames.add(qName);
    cls = fileItemTypeDirectoryContentClass == null ? (fileItemTypeDirectoryContentClass = loadClass("MITI.sf.client.axis.gen.FileItemTypeDirectoryContent")) : fileItemTypeDirectoryContentClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    // The fault's nested StackTraceLines element gets its own bean mapping, so both the fault
    // class registered below and its nested element can be read from a fault detail.
    qName = new QName("http://metaintegration.com/integration/common/5", ">MimbAgentFault>StackTraceLines");
    this.cachedSerQNames.add(qName);
    cls = mimbAgentFaultStackTraceLinesClass == null ? (mimbAgentFaultStackTraceLinesClass = loadClass("MITI.sf.client.axis.gen.MimbAgentFaultStackTraceLines")) : mimbAgentFaultStackTraceLinesClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    // Anonymous type of the top-level OEMLicenseToken element, read and written as a bean through
    // its properties.
    qName = new QName("http://metaintegration.com/integration/common/5", ">OEMLicenseToken");
    this.cachedSerQNames.add(qName);
    cls = oemLicenseTokenClass == null ? (oemLicenseTokenClass = loadClass("MITI.sf.client.axis.gen.OEMLicenseToken")) : oemLicenseTokenClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    // A name with no leading '>' is a named schema type, mapped directly to a class of the same
    // name.
    qName = new QName("http://metaintegration.com/integration/common/5", "FileBrowseType");
    this.cachedSerQNames.add(qName);
    cls = fileBrowseTypeClass == null ? (fileBrowseTypeClass = loadClass("MITI.sf.client.axis.gen.FileBrowseType")) : fileBrowseTypeClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    // FileHandleType maps to java.lang.String with the simple factories, so a handle travels as
    // element text and arrives as a plain String, not as a wrapper class.
    qName = new QName("http://metaintegration.com/integration/common/5", "FileHandleType");
    this.cachedSerQNames.add(qName);
    cls = stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(ss);
    this.cachedDeserFactories.add(ds);


    // FileItemType and its nested DirectoryContent are both beans; the nested one was registered
    // first, at index 0.
    qName = new QName("http://metaintegration.com/integration/common/5", "FileItemType");
    this.cachedSerQNames.add(qName);
    cls = fileItemTypeClass == null ? (fileItemTypeClass = loadClass("MITI.sf.client.axis.gen.FileItemType")) : fileItemTypeClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    // LogType is the return class of _operations[2], so this mapping is the one used to rebuild a
    // GetLogLines response into a LogType object.
    qName = new QName("http://metaintegration.com/integration/common/5", "LogType");
    this.cachedSerQNames.add(qName);
    cls = logTypeClass == null ? (logTypeClass = loadClass("MITI.sf.client.axis.gen.LogType")) : logTypeClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    // MessageLevel takes the enum factory pair, which read and write the class through its
    // enumeration value rather than through bean properties.
    qName = new QName("http://metaintegration.com/integration/common/5", "MessageLevel");
    this.cachedSerQNames.add(qName);
    cls = messageLevelClass == null ? (messageLevelClass = loadClass("MITI.sf.client.axis.gen.MessageLevel")) : messageLevelClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(ef);
    this.cachedDeserFactories.add(def);


    // MessageType uses the simple factories although it is not String; the simple pair handles any
    // class carried as a single text value.
    qName = new QName("http://metaintegration.com/integration/common/5", "MessageType");
    this.cachedSerQNames.add(qName);
    cls = messageTypeClass == null ? (messageTypeClass = loadClass("MITI.sf.client.axis.gen.MessageType")) : messageTypeClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(ss);
    this.cachedDeserFactories.add(ds);


    // Registered as a bean, matching the fault class named in each FaultDesc built by
    // _initOperationDesc1.
    qName = new QName("http://metaintegration.com/integration/common/5", "MimbAgentFault");
    this.cachedSerQNames.add(qName);
    cls = mimbAgentFaultClass == null ? (mimbAgentFaultClass = loadClass("MITI.sf.client.axis.gen.MimbAgentFault")) : mimbAgentFaultClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    // From here on the list also covers types from other namespaces that none of the three
    // operations use; the stub registers them all the same, so every Call it builds knows them.
    qName = new QName("http://metaintegration.com/integration/config/5", ">GetConfigurationDirectoryRequest");
    this.cachedSerQNames.add(qName);
    cls = getConfigurationDirectoryRequestClass == null ? (getConfigurationDirectoryRequestClass = loadClass("MITI.sf.client.axis.gen.GetConfigurationDirectoryRequest")) : getConfigurationDirectoryRequestClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/integration/config/5", ">GetConfigurationDirectoryResponse");
    this.cachedSerQNames.add(qName);
    cls = getConfigurationDirectoryResponseClass == null ? (getConfigurationDirectoryResponseClass = loadClass("MITI.sf.client.axis.gen.GetConfigurationDirectoryResponse")) : getConfigurationDirectoryResponseClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/integration/config/5", ">GetConfigurationOptionsRequest");
    this.cachedSerQNames.add(qName);
    cls = getConfigurationOptionsRequestClass == null ? (getConfigurationOptionsRequestClass = loadClass("MITI.sf.client.axis.gen.GetConfigurationOptionsRequest")) : getConfigurationOptionsRequestClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/integration/config/5", ">GetUserPreferencesRequest");
    this.cachedSerQNames.add(qName);
    cls = getUserPreferencesRequestClass == null ? (getUserPreferencesRequestClass = loadClass("MITI.sf.client.axis.gen.GetUserPreferencesRequest")) : getUserPreferencesRequestClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/integration/config/5", ">SaveUserPreferencesRequest");
    this.cachedSerQNames.add(qName);
    cls = saveUserPreferencesRequestClass == null ? (saveUserPreferencesRequestClass = loadClass("MITI.sf.client.axis.gen.SaveUserPreferencesRequest")) : saveUserPreferencesRequestClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/integration/config/5", ">SaveUserPreferencesResponse");
    this.cachedSerQNames.add(qName);
    cls = saveUserPreferencesResponseClass == null ? (saveUserPreferencesResponseClass = loadClass("MITI.sf.client.axis.gen.SaveUserPreferencesResponse")) : saveUserPreferencesResponseClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    // The temporary-file group maps request and response wrappers as beans, apart from the simple
    // and enum entries at its end.
    qName = new QName("http://metaintegration.com/integration/fileaccess/5", ">AppendTemporaryFileResponse");
    this.cachedSerQNames.add(qName);
    cls = appendTemporaryFileResponseClass == null ? (appendTemporaryFileResponseClass = loadClass("MITI.sf.client.axis.gen.AppendTemporaryFileResponse")) : appendTemporaryFileResponseClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/integration/fileaccess/5", ">DeleteTemporaryDirectoryRequest");
    this.cachedSerQNames.add(qName);
    cls = deleteTemporaryDirectoryRequestClass == null ? (deleteTemporaryDirectoryRequestClass = loadClass("MITI.sf.client.axis.gen.DeleteTemporaryDirectoryRequest")) : deleteTemporaryDirectoryRequestClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/integration/fileaccess/5", ">DeleteTemporaryDirectoryResponse");
    this.cachedSerQNames.add(qName);
    cls = deleteTemporaryDirectoryResponseClass == null ? (deleteTemporaryDirectoryResponseClass = loadClass("MITI.sf.client.axis.gen.DeleteTemporaryDirectoryResponse")) : deleteTemporaryDirectoryResponseClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/integration/fileaccess/5", ">DeleteTemporaryFileRequest");
    this.cachedSerQNames.add(qName);
    cls = deleteTemporaryFileRequestClass == null ? (deleteTemporaryFileRequestClass = loadClass("MITI.sf.client.axis.gen.DeleteTemporaryFileRequest")) : deleteTemporaryFileRequestClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/integration/fileaccess/5", ">DeleteTemporaryFileResponse");
    this.cachedSerQNames.add(qName);
    cls = deleteTemporaryFileResponseClass == null ? (deleteTemporaryFileResponseClass = loadClass("MITI.sf.client.axis.gen.DeleteTemporaryFileResponse")) : deleteTemporaryFileResponseClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/integration/fileaccess/5", ">GenerateTemporaryDirectoryRequest");
    this.cachedSerQNames.add(qName);
    cls = generateTemporaryDirectoryRequestClass == null ? (generateTemporaryDirectoryRequestClass = loadClass("MITI.sf.client.axis.gen.GenerateTemporaryDirectoryRequest")) : generateTemporaryDirectoryRequestClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/integration/fileaccess/5", ">GenerateTemporaryDirectoryResponse");
    this.cachedSerQNames.add(qName);
    cls = generateTemporaryDirectoryResponseClass == null ? (generateTemporaryDirectoryResponseClass = loadClass("MITI.sf.client.axis.gen.GenerateTemporaryDirectoryResponse")) : generateTemporaryDirectoryResponseClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/integration/fileaccess/5", ">GenerateTemporaryFileRequest");
    this.cachedSerQNames.add(qName);
    cls = generateTemporaryFileRequestClass == null ? (generateTemporaryFileRequestClass = loadClass("MITI.sf.client.axis.gen.GenerateTemporaryFileRequest")) : generateTemporaryFileRequestClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/integration/fileaccess/5", ">GenerateTemporaryFileResponse");
    this.cachedSerQNames.add(qName);
    cls = generateTemporaryFileResponseClass == null ? (generateTemporaryFileResponseClass = loadClass("MITI.sf.client.axis.gen.GenerateTemporaryFileResponse")) : generateTemporaryFileResponseClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/integration/fileaccess/5", ">GetTemporaryFileContentRequest");
    this.cachedSerQNames.add(qName);
    cls = getTemporaryFileContentRequestClass == null ? (getTemporaryFileContentRequestClass = loadClass("MITI.sf.client.axis.gen.GetTemporaryFileContentRequest")) : getTemporaryFileContentRequestClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/integration/fileaccess/5", ">ListTemporaryFilesRequest");
    this.cachedSerQNames.add(qName);
    cls = listTemporaryFilesRequestClass == null ? (listTemporaryFilesRequestClass = loadClass("MITI.sf.client.axis.gen.ListTemporaryFilesRequest")) : listTemporaryFilesRequestClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/integration/fileaccess/5", ">ListTemporaryFilesResponse");
    this.cachedSerQNames.add(qName);
    cls = listTemporaryFilesResponseClass == null ? (listTemporaryFilesResponseClass = loadClass("MITI.sf.client.axis.gen.ListTemporaryFilesResponse")) : listTemporaryFilesResponseClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    // AppendTemporaryFileType and GetTemporaryFileContentType below take the simple factories, so
    // each is sent as one text value.
    qName = new QName("http://metaintegration.com/integration/fileaccess/5", "AppendTemporaryFileType");
    this.cachedSerQNames.add(qName);
    cls = appendTemporaryFileTypeClass == null ? (appendTemporaryFileTypeClass = loadClass("MITI.sf.client.axis.gen.AppendTemporaryFileType")) : appendTemporaryFileTypeClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(ss);
    this.cachedDeserFactories.add(ds);


    // DataEncodingType is an enumeration class and takes the enum factory pair.
    qName = new QName("http://metaintegration.com/integration/fileaccess/5", "DataEncodingType");
    this.cachedSerQNames.add(qName);
    cls = dataEncodingTypeClass == null ? (dataEncodingTypeClass = loadClass("MITI.sf.client.axis.gen.DataEncodingType")) : dataEncodingTypeClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(ef);
    this.cachedDeserFactories.add(def);


    qName = new QName("http://metaintegration.com/integration/fileaccess/5", "GetTemporaryFileContentType");
    this.cachedSerQNames.add(qName);
    cls = getTemporaryFileContentTypeClass == null ? (getTemporaryFileContentTypeClass = loadClass("MITI.sf.client.axis.gen.GetTemporaryFileContentType")) : getTemporaryFileContentTypeClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(ss);
    this.cachedDeserFactories.add(ds);


    // Directory-browsing request and response, both anonymous element types handled as beans.
    qName = new QName("http://metaintegration.com/integration/filebrowse/5", ">GetDirectoryContentRequest");
    this.cachedSerQNames.add(qName);
    cls = getDirectoryContentRequestClass == null ? (getDirectoryContentRequestClass = loadClass("MITI.sf.client.axis.gen.GetDirectoryContentRequest")) : getDirectoryContentRequestClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/integration/filebrowse/5", ">GetDirectoryContentResponse");
    this.cachedSerQNames.add(qName);
    cls = getDirectoryContentResponseClass == null ? (getDirectoryContentResponseClass = loadClass("MITI.sf.client.axis.gen.GetDirectoryContentResponse")) : getDirectoryContentResponseClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    // The license group pairs each request with its response, all beans, and ends with two version
    // enumerations.
    qName = new QName("http://metaintegration.com/integration/license/5", ">GetOemLicenseTokenChallengeRequest");
    this.cachedSerQNames.add(qName);
    cls = getOemLicenseTokenChallengeRequestClass == null ? (getOemLicenseTokenChallengeRequestClass = loadClass("MITI.sf.client.axis.gen.GetOemLicenseTokenChallengeRequest")) : getOemLicenseTokenChallengeRequestClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/integration/license/5", ">GetOemLicenseTokenChallengeResponse");
    this.cachedSerQNames.add(qName);
    cls = getOemLicenseTokenChallengeResponseClass == null ? (getOemLicenseTokenChallengeResponseClass = loadClass("MITI.sf.client.axis.gen.GetOemLicenseTokenChallengeResponse")) : getOemLicenseTokenChallengeResponseClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/integration/license/5", ">GetOemLicenseTokenRequest");
    this.cachedSerQNames.add(qName);
    cls = getOemLicenseTokenRequestClass == null ? (getOemLicenseTokenRequestClass = loadClass("MITI.sf.client.axis.gen.GetOemLicenseTokenRequest")) : getOemLicenseTokenRequestClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/integration/license/5", ">GetOemLicenseTokenResponse");
    this.cachedSerQNames.add(qName);
    cls = getOemLicenseTokenResponseClass == null ? (getOemLicenseTokenResponseClass = loadClass("MITI.sf.client.axis.gen.GetOemLicenseTokenResponse")) : getOemLicenseTokenResponseClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/integration/license/5", ">GetVersionRequest");
    this.cachedSerQNames.add(qName);
    cls = getVersionRequestClass == null ? (getVersionRequestClass = loadClass("MITI.sf.client.axis.gen.GetVersionRequest")) : getVersionRequestClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/integration/license/5", ">GetVersionResponse");
    this.cachedSerQNames.add(qName);
    cls = getVersionResponseClass == null ? (getVersionResponseClass = loadClass("MITI.sf.client.axis.gen.GetVersionResponse")) : getVersionResponseClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/integration/license/5", ">VerifyOemLicenseTokenRequest");
    this.cachedSerQNames.add(qName);
    cls = verifyOemLicenseTokenRequestClass == null ? (verifyOemLicenseTokenRequestClass = loadClass("MITI.sf.client.axis.gen.VerifyOemLicenseTokenRequest")) : verifyOemLicenseTokenRequestClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/integration/license/5", ">VerifyOemLicenseTokenResponse");
    this.cachedSerQNames.add(qName);
    cls = verifyOemLicenseTokenResponseClass == null ? (verifyOemLicenseTokenResponseClass = loadClass("MITI.sf.client.axis.gen.VerifyOemLicenseTokenResponse")) : verifyOemLicenseTokenResponseClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    // CurrentMajorVersionType and CurrentMinorVersionType are enumerations, written as one value
    // out of a fixed set.
    qName = new QName("http://metaintegration.com/integration/license/5", "CurrentMajorVersionType");
    this.cachedSerQNames.add(qName);
    cls = currentMajorVersionTypeClass == null ? (currentMajorVersionTypeClass = loadClass("MITI.sf.client.axis.gen.CurrentMajorVersionType")) : currentMajorVersionTypeClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(ef);
    this.cachedDeserFactories.add(def);


    qName = new QName("http://metaintegration.com/integration/license/5", "CurrentMinorVersionType");
    this.cachedSerQNames.add(qName);
    cls = currentMinorVersionTypeClass == null ? (currentMinorVersionTypeClass = loadClass("MITI.sf.client.axis.gen.CurrentMinorVersionType")) : currentMinorVersionTypeClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(ef);
    this.cachedDeserFactories.add(def);


    // These five mappings cover the request classes of all three operations in _operations and the
    // responses of the first two; the GetLogLines response is the LogType mapping above. They
    // reuse the static fields _initOperationDesc1 already filled, so no class is loaded a second
    // time.
    qName = new QName("http://metaintegration.com/integration/log/5", ">CreateLogFileRequest");
    this.cachedSerQNames.add(qName);
    cls = createLogFileRequestClass == null ? (createLogFileRequestClass = loadClass("MITI.sf.client.axis.gen.CreateLogFileRequest")) : createLogFileRequestClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/integration/log/5", ">CreateLogFileResponse");
    this.cachedSerQNames.add(qName);
    cls = createLogFileResponseClass == null ? (createLogFileResponseClass = loadClass("MITI.sf.client.axis.gen.CreateLogFileResponse")) : createLogFileResponseClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/integration/log/5", ">DeleteLogFileRequest");
    this.cachedSerQNames.add(qName);
    cls = deleteLogFileRequestClass == null ? (deleteLogFileRequestClass = loadClass("MITI.sf.client.axis.gen.DeleteLogFileRequest")) : deleteLogFileRequestClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/integration/log/5", ">DeleteLogFileResponse");
    this.cachedSerQNames.add(qName);
    cls = deleteLogFileResponseClass == null ? (deleteLogFileResponseClass = loadClass("MITI.sf.client.axis.gen.DeleteLogFileResponse")) : deleteLogFileResponseClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/integration/log/5", ">GetLogLinesRequest");
    this.cachedSerQNames.add(qName);
    cls = getLogLinesRequestClass == null ? (getLogLinesRequestClass = loadClass("MITI.sf.client.axis.gen.GetLogLinesRequest")) : getLogLinesRequestClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    // Execution-control messages, all beans except the state enumeration that closes the group.
    qName = new QName("http://metaintegration.com/integration/mimb/5", ">GetMimbExecutionStatusRequest");
    this.cachedSerQNames.add(qName);
    cls = getMimbExecutionStatusRequestClass == null ? (getMimbExecutionStatusRequestClass = loadClass("MITI.sf.client.axis.gen.GetMimbExecutionStatusRequest")) : getMimbExecutionStatusRequestClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/integration/mimb/5", ">GetMimbExecutionStatusResponse");
    this.cachedSerQNames.add(qName);
    cls = getMimbExecutionStatusResponseClass == null ? (getMimbExecutionStatusResponseClass = loadClass("MITI.sf.client.axis.gen.GetMimbExecutionStatusResponse")) : getMimbExecutionStatusResponseClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/integration/mimb/5", ">StartMimbExtendedRequest");
    this.cachedSerQNames.add(qName);
    cls = startMimbExtendedRequestClass == null ? (startMimbExtendedRequestClass = loadClass("MITI.sf.client.axis.gen.StartMimbExtendedRequest")) : startMimbExtendedRequestClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/integration/mimb/5", ">StartMimbRequest");
    this.cachedSerQNames.add(qName);
    cls = startMimbRequestClass == null ? (startMimbRequestClass = loadClass("MITI.sf.client.axis.gen.StartMimbRequest")) : startMimbRequestClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/integration/mimb/5", ">StartMimbResponse");
    this.cachedSerQNames.add(qName);
    cls = startMimbResponseClass == null ? (startMimbResponseClass = loadClass("MITI.sf.client.axis.gen.StartMimbResponse")) : startMimbResponseClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/integration/mimb/5", ">StopMimbExecutionRequest");
    this.cachedSerQNames.add(qName);
    cls = stopMimbExecutionRequestClass == null ? (stopMimbExecutionRequestClass = loadClass("MITI.sf.client.axis.gen.StopMimbExecutionRequest")) : stopMimbExecutionRequestClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/integration/mimb/5", ">StopMimbExecutionResponse");
    this.cachedSerQNames.add(qName);
    cls = stopMimbExecutionResponseClass == null ? (stopMimbExecutionResponseClass = loadClass("MITI.sf.client.axis.gen.StopMimbExecutionResponse")) : stopMimbExecutionResponseClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    // Enumeration of execution states, paired with the enum factories.
    qName = new QName("http://metaintegration.com/integration/mimb/5", "MimbExecutionState");
    this.cachedSerQNames.add(qName);
    cls = mimbExecutionStateClass == null ? (mimbExecutionStateClass = loadClass("MITI.sf.client.axis.gen.MimbExecutionState")) : mimbExecutionStateClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(ef);
    this.cachedDeserFactories.add(def);


    // Deeply nested anonymous type: the count of leading '>' equals the number of element names in
    // the path, here 6 (GetBridgeSpecsResponse, ModelBridge, Methodology, MetadataCoverage,
    // BusinessIntelligenceProcess, Design), and the Java class joins the same six names.
    qName = new QName("http://metaintegration.com/MIMB/Integration/5", ">>>>>>GetBridgeSpecsResponse>ModelBridge>Methodology>MetadataCoverage>BusinessIntelligenceProcess>Design");
    this.cachedSerQNames.add(qName);
    cls = getBridgeSpecsResponseModelBridgeMethodologyMetadataCoverageBusinessIntelligenceProcessDesignClass == null ? (getBridgeSpecsResponseModelBridgeMethodologyMetadataCoverageBusinessIntelligenceProcessDesignClass = loadClass("MITI.sf.client.axis.gen.GetBridgeSpecsResponseModelBridgeMethodologyMetadataCoverageBusinessIntelligenceProcessDesign")) : getBridgeSpecsResponseModelBridgeMethodologyMetadataCoverageBusinessIntelligenceProcessDesignClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/MIMB/Integration/5", ">>>>>>GetBridgeSpecsResponse>ModelBridge>Methodology>MetadataCoverage>BusinessIntelligenceProcess>Report");
    this.cachedSerQNames.add(qName);
    cls = getBridgeSpecsResponseModelBridgeMethodologyMetadataCoverageBusinessIntelligenceProcessReportClass == null ? (getBridgeSpecsResponseModelBridgeMethodologyMetadataCoverageBusinessIntelligenceProcessReportClass = loadClass("MITI.sf.client.axis.gen.GetBridgeSpecsResponseModelBridgeMethodologyMetadataCoverageBusinessIntelligenceProcessReport")) : getBridgeSpecsResponseModelBridgeMethodologyMetadataCoverageBusinessIntelligenceProcessReportClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    // Parents are listed after their children. Vector order has no effect on lookup, because each
    // mapping is registered under its own class and type name.
    qName = new QName("http://metaintegration.com/MIMB/Integration/5", ">>>>>GetBridgeSpecsResponse>ModelBridge>Methodology>MetadataCoverage>BusinessIntelligenceProcess");
    this.cachedSerQNames.add(qName);
    cls = getBridgeSpecsResponseModelBridgeMethodologyMetadataCoverageBusinessIntelligenceProcessClass == null ? (getBridgeSpecsResponseModelBridgeMethodologyMetadataCoverageBusinessIntelligenceProcessClass = loadClass("MITI.sf.client.axis.gen.GetBridgeSpecsResponseModelBridgeMethodologyMetadataCoverageBusinessIntelligenceProcess")) : getBridgeSpecsResponseModelBridgeMethodologyMetadataCoverageBusinessIntelligenceProcessClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/MIMB/Integration/5", ">>>>>GetBridgeSpecsResponse>ModelBridge>Methodology>MetadataCoverage>DataIntegrationProcess");
    this.cachedSerQNames.add(qName);
    cls = getBridgeSpecsResponseModelBridgeMethodologyMetadataCoverageDataIntegrationProcessClass == null ? (getBridgeSpecsResponseModelBridgeMethodologyMetadataCoverageDataIntegrationProcessClass = loadClass("MITI.sf.client.axis.gen.GetBridgeSpecsResponseModelBridgeMethodologyMetadataCoverageDataIntegrationProcess")) : getBridgeSpecsResponseModelBridgeMethodologyMetadataCoverageDataIntegrationProcessClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/MIMB/Integration/5", ">>>>>GetBridgeSpecsResponse>ModelBridge>Methodology>MetadataCoverage>DataStore");
    this.cachedSerQNames.add(qName);
    cls = getBridgeSpecsResponseModelBridgeMethodologyMetadataCoverageDataStoreClass == null ? (getBridgeSpecsResponseModelBridgeMethodologyMetadataCoverageDataStoreClass = loadClass("MITI.sf.client.axis.gen.GetBridgeSpecsResponseModelBridgeMethodologyMetadataCoverageDataStore")) : getBridgeSpecsResponseModelBridgeMethodologyMetadataCoverageDataStoreClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/MIMB/Integration/5", ">>>>GetBridgeSpecsResponse>ModelBridge>Methodology>MetadataCoverage");
    this.cachedSerQNames.add(qName);
    cls = getBridgeSpecsResponseModelBridgeMethodologyMetadataCoverageClass == null ? (getBridgeSpecsResponseModelBridgeMethodologyMetadataCoverageClass = loadClass("MITI.sf.client.axis.gen.GetBridgeSpecsResponseModelBridgeMethodologyMetadataCoverage")) : getBridgeSpecsResponseModelBridgeMethodologyMetadataCoverageClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    // PossibleValue uses the simple factories although it is nested three levels deep, so nesting
    // depth does not decide which factory pair an entry takes.
    qName = new QName("http://metaintegration.com/MIMB/Integration/5", ">>>GetBridgeInformationResponse>BridgeParameter>PossibleValue");
    this.cachedSerQNames.add(qName);
    cls = getBridgeInformationResponseBridgeParameterPossibleValueClass == null ? (getBridgeInformationResponseBridgeParameterPossibleValueClass = loadClass("MITI.sf.client.axis.gen.GetBridgeInformationResponseBridgeParameterPossibleValue")) : getBridgeInformationResponseBridgeParameterPossibleValueClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(ss);
    this.cachedDeserFactories.add(ds);


    qName = new QName("http://metaintegration.com/MIMB/Integration/5", ">>>GetBridgeSpecsResponse>ModelBridge>Bridge");
    this.cachedSerQNames.add(qName);
    cls = getBridgeSpecsResponseModelBridgeBridgeClass == null ? (getBridgeSpecsResponseModelBridgeBridgeClass = loadClass("MITI.sf.client.axis.gen.GetBridgeSpecsResponseModelBridgeBridge")) : getBridgeSpecsResponseModelBridgeBridgeClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/MIMB/Integration/5", ">>>GetBridgeSpecsResponse>ModelBridge>Methodology");
    this.cachedSerQNames.add(qName);
    cls = getBridgeSpecsResponseModelBridgeMethodologyClass == null ? (getBridgeSpecsResponseModelBridgeMethodologyClass = loadClass("MITI.sf.client.axis.gen.GetBridgeSpecsResponseModelBridgeMethodology")) : getBridgeSpecsResponseModelBridgeMethodologyClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/MIMB/Integration/5", ">>>GetBridgeSpecsResponse>ModelBridge>Tool");
    this.cachedSerQNames.add(qName);
    cls = getBridgeSpecsResponseModelBridgeToolClass == null ? (getBridgeSpecsResponseModelBridgeToolClass = loadClass("MITI.sf.client.axis.gen.GetBridgeSpecsResponseModelBridgeTool")) : getBridgeSpecsResponseModelBridgeToolClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/MIMB/Integration/5", ">>>GetBridgeSpecsResponse>ModelBridge>ToolInterface");
    this.cachedSerQNames.add(qName);
    cls = getBridgeSpecsResponseModelBridgeToolInterfaceClass == null ? (getBridgeSpecsResponseModelBridgeToolInterfaceClass = loadClass("MITI.sf.client.axis.gen.GetBridgeSpecsResponseModelBridgeToolInterface")) : getBridgeSpecsResponseModelBridgeToolInterfaceClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/MIMB/Integration/5", ">>>GetBridgeSpecsResponse>ModelBridge>Vendor");
    this.cachedSerQNames.add(qName);
    cls = getBridgeSpecsResponseModelBridgeVendorClass == null ? (getBridgeSpecsResponseModelBridgeVendorClass = loadClass("MITI.sf.client.axis.gen.GetBridgeSpecsResponseModelBridgeVendor")) : getBridgeSpecsResponseModelBridgeVendorClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    // Two leading '>' for the two-name path GetBridgeInformationResponse, BridgeParameter.
    qName = new QName("http://metaintegration.com/MIMB/Integration/5", ">>GetBridgeInformationResponse>BridgeParameter");
    this.cachedSerQNames.add(qName);
    cls = getBridgeInformationResponseBridgeParameterClass == null ? (getBridgeInformationResponseBridgeParameterClass = loadClass("MITI.sf.client.axis.gen.GetBridgeInformationResponseBridgeParameter")) : getBridgeInformationResponseBridgeParameterClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/MIMB/Integration/5", ">>GetBridgeSpecsResponse>ModelBridge");
    this.cachedSerQNames.add(qName);
    cls = getBridgeSpecsResponseModelBridgeClass == null ? (getBridgeSpecsResponseModelBridgeClass = loadClass("MITI.sf.client.axis.gen.GetBridgeSpecsResponseModelBridge")) : getBridgeSpecsResponseModelBridgeClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    // DisplayName inside BridgeType is a bean of its own, registered separately from BridgeType
    // further down.
    qName = new QName("http://metaintegration.com/MIMB/Integration/5", ">BridgeType>DisplayName");
    this.cachedSerQNames.add(qName);
    cls = bridgeTypeDisplayNameClass == null ? (bridgeTypeDisplayNameClass = loadClass("MITI.sf.client.axis.gen.BridgeTypeDisplayName")) : bridgeTypeDisplayNameClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    // Top-level request and response wrappers of the bridge operations, each the anonymous type of
    // its element and read and written as a bean.
    qName = new QName("http://metaintegration.com/MIMB/Integration/5", ">GetBridgeInformationRequest");
    this.cachedSerQNames.add(qName);
    cls = getBridgeInformationRequestClass == null ? (getBridgeInformationRequestClass = loadClass("MITI.sf.client.axis.gen.GetBridgeInformationRequest")) : getBridgeInformationRequestClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/MIMB/Integration/5", ">GetBridgeInformationResponse");
    this.cachedSerQNames.add(qName);
    cls = getBridgeInformationResponseClass == null ? (getBridgeInformationResponseClass = loadClass("MITI.sf.client.axis.gen.GetBridgeInformationResponse")) : getBridgeInformationResponseClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/MIMB/Integration/5", ">GetBridgeListResponse");
    this.cachedSerQNames.add(qName);
    cls = getBridgeListResponseClass == null ? (getBridgeListResponseClass = loadClass("MITI.sf.client.axis.gen.GetBridgeListResponse")) : getBridgeListResponseClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/MIMB/Integration/5", ">GetBridgeSpecsResponse");
    this.cachedSerQNames.add(qName);
    cls = getBridgeSpecsResponseClass == null ? (getBridgeSpecsResponseClass = loadClass("MITI.sf.client.axis.gen.GetBridgeSpecsResponse")) : getBridgeSpecsResponseClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/MIMB/Integration/5", ">GetMetamodelMappingRequest");
    this.cachedSerQNames.add(qName);
    cls = getMetamodelMappingRequestClass == null ? (getMetamodelMappingRequestClass = loadClass("MITI.sf.client.axis.gen.GetMetamodelMappingRequest")) : getMetamodelMappingRequestClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/MIMB/Integration/5", ">GetMetamodelMappingResponse");
    this.cachedSerQNames.add(qName);
    cls = getMetamodelMappingResponseClass == null ? (getMetamodelMappingResponseClass = loadClass("MITI.sf.client.axis.gen.GetMetamodelMappingResponse")) : getMetamodelMappingResponseClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/MIMB/Integration/5", ">MimbErrorResponse");
    this.cachedSerQNames.add(qName);
    cls = mimbErrorResponseClass == null ? (mimbErrorResponseClass = loadClass("MITI.sf.client.axis.gen.MimbErrorResponse")) : mimbErrorResponseClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/MIMB/Integration/5", ">RunMimbResponse");
    this.cachedSerQNames.add(qName);
    cls = runMimbResponseClass == null ? (runMimbResponseClass = loadClass("MITI.sf.client.axis.gen.RunMimbResponse")) : runMimbResponseClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/MIMB/Integration/5", ">SaveBridgeParametersResponse");
    this.cachedSerQNames.add(qName);
    cls = saveBridgeParametersResponseClass == null ? (saveBridgeParametersResponseClass = loadClass("MITI.sf.client.axis.gen.SaveBridgeParametersResponse")) : saveBridgeParametersResponseClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    // Named types of this namespace. The enumerations among them are DirectionType,
    // MappingTypeType, OpenModeType, TypeType and ValidationLevelType, the two BridgeParameter
    // entries are simple, and the rest are beans.
    qName = new QName("http://metaintegration.com/MIMB/Integration/5", "BridgeConfigurationType");
    this.cachedSerQNames.add(qName);
    cls = bridgeConfigurationTypeClass == null ? (bridgeConfigurationTypeClass = loadClass("MITI.sf.client.axis.gen.BridgeConfigurationType")) : bridgeConfigurationTypeClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/MIMB/Integration/5", "BridgeIdentifierType");
    this.cachedSerQNames.add(qName);
    cls = bridgeIdentifierTypeClass == null ? (bridgeIdentifierTypeClass = loadClass("MITI.sf.client.axis.gen.BridgeIdentifierType")) : bridgeIdentifierTypeClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/MIMB/Integration/5", "BridgeListType");
    this.cachedSerQNames.add(qName);
    cls = bridgeListTypeClass == null ? (bridgeListTypeClass = loadClass("MITI.sf.client.axis.gen.BridgeListType")) : bridgeListTypeClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    // BridgeParameterType and BridgeParameterValue use the simple factories, so each is a single
    // text value on the wire.
    qName = new QName("http://metaintegration.com/MIMB/Integration/5", "BridgeParameterType");
    this.cachedSerQNames.add(qName);
    cls = bridgeParameterTypeClass == null ? (bridgeParameterTypeClass = loadClass("MITI.sf.client.axis.gen.BridgeParameterType")) : bridgeParameterTypeClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(ss);
    this.cachedDeserFactories.add(ds);


    qName = new QName("http://metaintegration.com/MIMB/Integration/5", "BridgeParameterValue");
    this.cachedSerQNames.add(qName);
    cls = bridgeParameterValueClass == null ? (bridgeParameterValueClass = loadClass("MITI.sf.client.axis.gen.BridgeParameterValue")) : bridgeParameterValueClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(ss);
    this.cachedDeserFactories.add(ds);


    qName = new QName("http://metaintegration.com/MIMB/Integration/5", "BridgeRunConfigurationType");
    this.cachedSerQNames.add(qName);
    cls = bridgeRunConfigurationTypeClass == null ? (bridgeRunConfigurationTypeClass = loadClass("MITI.sf.client.axis.gen.BridgeRunConfigurationType")) : bridgeRunConfigurationTypeClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/MIMB/Integration/5", "BridgeSpecificationType");
    this.cachedSerQNames.add(qName);
    cls = bridgeSpecificationTypeClass == null ? (bridgeSpecificationTypeClass = loadClass("MITI.sf.client.axis.gen.BridgeSpecificationType")) : bridgeSpecificationTypeClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/MIMB/Integration/5", "BridgeType");
    this.cachedSerQNames.add(qName);
    cls = bridgeTypeClass == null ? (bridgeTypeClass = loadClass("MITI.sf.client.axis.gen.BridgeType")) : bridgeTypeClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/MIMB/Integration/5", "DirectionType");
    this.cachedSerQNames.add(qName);
    cls = directionTypeClass == null ? (directionTypeClass = loadClass("MITI.sf.client.axis.gen.DirectionType")) : directionTypeClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(ef);
    this.cachedDeserFactories.add(def);


    qName = new QName("http://metaintegration.com/MIMB/Integration/5", "ElementMappingType");
    this.cachedSerQNames.add(qName);
    cls = elementMappingTypeClass == null ? (elementMappingTypeClass = loadClass("MITI.sf.client.axis.gen.ElementMappingType")) : elementMappingTypeClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/MIMB/Integration/5", "MappingSpecificationClass");
    this.cachedSerQNames.add(qName);
    cls = mappingSpecificationClassClass == null ? (mappingSpecificationClassClass = loadClass("MITI.sf.client.axis.gen.MappingSpecificationClass")) : mappingSpecificationClassClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/MIMB/Integration/5", "MappingTypeType");
    this.cachedSerQNames.add(qName);
    cls = mappingTypeTypeClass == null ? (mappingTypeTypeClass = loadClass("MITI.sf.client.axis.gen.MappingTypeType")) : mappingTypeTypeClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(ef);
    this.cachedDeserFactories.add(def);


    qName = new QName("http://metaintegration.com/MIMB/Integration/5", "OpenModeType");
    this.cachedSerQNames.add(qName);
    cls = openModeTypeClass == null ? (openModeTypeClass = loadClass("MITI.sf.client.axis.gen.OpenModeType")) : openModeTypeClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(ef);
    this.cachedDeserFactories.add(def);


    qName = new QName("http://metaintegration.com/MIMB/Integration/5", "RunMimbType");
    this.cachedSerQNames.add(qName);
    cls = runMimbTypeClass == null ? (runMimbTypeClass = loadClass("MITI.sf.client.axis.gen.RunMimbType")) : runMimbTypeClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/MIMB/Integration/5", "SaveBridgeParametersRequestType");
    this.cachedSerQNames.add(qName);
    cls = saveBridgeParametersRequestTypeClass == null ? (saveBridgeParametersRequestTypeClass = loadClass("MITI.sf.client.axis.gen.SaveBridgeParametersRequestType")) : saveBridgeParametersRequestTypeClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/MIMB/Integration/5", "TypeType");
    this.cachedSerQNames.add(qName);
    cls = typeTypeClass == null ? (typeTypeClass = loadClass("MITI.sf.client.axis.gen.TypeType")) : typeTypeClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(ef);
    this.cachedDeserFactories.add(def);


    qName = new QName("http://metaintegration.com/MIMB/Integration/5", "ValidationLevelType");
    this.cachedSerQNames.add(qName);
    cls = validationLevelTypeClass == null ? (validationLevelTypeClass = loadClass("MITI.sf.client.axis.gen.ValidationLevelType")) : validationLevelTypeClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(ef);
    this.cachedDeserFactories.add(def);


    // A lowercase 'type' element nested in LastUsedSubsetting is an enumeration; its class name
    // capitalizes the last segment to form MimbHistoryPreferencesLastUsedSubsettingType.
    qName = new QName("http://metaintegration.com/MIMB/IntegrationEx/5", ">>>MimbHistoryPreferences>LastUsedSubsetting>type");
    this.cachedSerQNames.add(qName);
    cls = mimbHistoryPreferencesLastUsedSubsettingTypeClass == null ? (mimbHistoryPreferencesLastUsedSubsettingTypeClass = loadClass("MITI.sf.client.axis.gen.MimbHistoryPreferencesLastUsedSubsettingType")) : mimbHistoryPreferencesLastUsedSubsettingTypeClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(ef);
    this.cachedDeserFactories.add(def);


    qName = new QName("http://metaintegration.com/MIMB/IntegrationEx/5", ">>>RunMimbExtendedRequest>Subset>MIRDesignPackage");
    this.cachedSerQNames.add(qName);
    cls = runMimbExtendedRequestSubsetMIRDesignPackageClass == null ? (runMimbExtendedRequestSubsetMIRDesignPackageClass = loadClass("MITI.sf.client.axis.gen.RunMimbExtendedRequestSubsetMIRDesignPackage")) : runMimbExtendedRequestSubsetMIRDesignPackageClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    // Same pattern: the lowercase 'type' element inside Subset becomes the enumeration class
    // RunMimbExtendedRequestSubsetType.
    qName = new QName("http://metaintegration.com/MIMB/IntegrationEx/5", ">>>RunMimbExtendedRequest>Subset>type");
    this.cachedSerQNames.add(qName);
    cls = runMimbExtendedRequestSubsetTypeClass == null ? (runMimbExtendedRequestSubsetTypeClass = loadClass("MITI.sf.client.axis.gen.RunMimbExtendedRequestSubsetType")) : runMimbExtendedRequestSubsetTypeClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(ef);
    this.cachedDeserFactories.add(def);
  }
  
  /**
   * Second batch, appended after everything addBindings0 added, so its first entry takes the next
   * index after addBindings0's last. It resolves the factory classes again because the locals
   * belong to each method.
   */
  private void addBindings1()
  {
    QName qName;
    Class<?> cls, beansf, beandf;
    Class<?> ef, def, afc, dfc, ss, ds, slsf, dfsl;
    
    // The same cached lookups as in addBindings0; by this point the fields are filled, so none of
    // these calls reaches Class.forName.
    beansf = beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = loadClass("org.apache.axis.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass;
    beandf = beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = loadClass("org.apache.axis.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass;
    ef = enumSerializerFactoryClass == null ? (enumSerializerFactoryClass = loadClass("org.apache.axis.encoding.ser.EnumSerializerFactory")) : enumSerializerFactoryClass;
    def = enumDeserializerFactoryClass == null ? (enumDeserializerFactoryClass = loadClass("org.apache.axis.encoding.ser.EnumDeserializerFactory")) : enumDeserializerFactoryClass;
    afc = arraySerializerFactoryClass == null ? (arraySerializerFactoryClass = loadClass("org.apache.axis.encoding.ser.ArraySerializerFactory")) : arraySerializerFactoryClass;
    dfc = arrayDeserializerFactoryClass == null ? (arrayDeserializerFactoryClass = loadClass("org.apache.axis.encoding.ser.ArrayDeserializerFactory")) : arrayDeserializerFactoryClass;
    ss = simpleSerializerFactoryClass == null ? (simpleSerializerFactoryClass = loadClass("org.apache.axis.encoding.ser.SimpleSerializerFactory")) : simpleSerializerFactoryClass;
    ds = simpleDeserializerFactoryClass == null ? (simpleDeserializerFactoryClass = loadClass("org.apache.axis.encoding.ser.SimpleDeserializerFactory")) : simpleDeserializerFactoryClass;
    slsf = simpleListSerializerFactoryClass == null ? (simpleListSerializerFactoryClass = loadClass("org.apache.axis.encoding.ser.SimpleListSerializerFactory")) : simpleListSerializerFactoryClass;
    dfsl = simpleListDeserializerFactoryClass == null ? (simpleListDeserializerFactoryClass = loadClass("org.apache.axis.encoding.ser.SimpleListDeserializerFactory")) : simpleListDeserializerFactoryClass;


    // Two leading '>' for the two-name path MimbBridgeHistoryPreferences, BridgeParameter.
    qName = new QName("http://metaintegration.com/MIMB/IntegrationEx/5", ">>MimbBridgeHistoryPreferences>BridgeParameter");
    this.cachedSerQNames.add(qName);
    cls = mimbBridgeHistoryPreferencesBridgeParameterClass == null ? (mimbBridgeHistoryPreferencesBridgeParameterClass = loadClass("MITI.sf.client.axis.gen.MimbBridgeHistoryPreferencesBridgeParameter")) : mimbBridgeHistoryPreferencesBridgeParameterClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/MIMB/IntegrationEx/5", ">>MimbHistoryPreferences>LastUsedImportBridge");
    this.cachedSerQNames.add(qName);
    cls = mimbHistoryPreferencesLastUsedImportBridgeClass == null ? (mimbHistoryPreferencesLastUsedImportBridgeClass = loadClass("MITI.sf.client.axis.gen.MimbHistoryPreferencesLastUsedImportBridge")) : mimbHistoryPreferencesLastUsedImportBridgeClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/MIMB/IntegrationEx/5", ">>MimbHistoryPreferences>LastUsedSubsetting");
    this.cachedSerQNames.add(qName);
    cls = mimbHistoryPreferencesLastUsedSubsettingClass == null ? (mimbHistoryPreferencesLastUsedSubsettingClass = loadClass("MITI.sf.client.axis.gen.MimbHistoryPreferencesLastUsedSubsetting")) : mimbHistoryPreferencesLastUsedSubsettingClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    // The nested Subset element's bean, whose own children were registered at the end of
    // addBindings0.
    qName = new QName("http://metaintegration.com/MIMB/IntegrationEx/5", ">>RunMimbExtendedRequest>Subset");
    this.cachedSerQNames.add(qName);
    cls = runMimbExtendedRequestSubsetClass == null ? (runMimbExtendedRequestSubsetClass = loadClass("MITI.sf.client.axis.gen.RunMimbExtendedRequestSubset")) : runMimbExtendedRequestSubsetClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/MIMB/IntegrationEx/5", ">MimbBridgeHistoryPreferences");
    this.cachedSerQNames.add(qName);
    cls = mimbBridgeHistoryPreferencesClass == null ? (mimbBridgeHistoryPreferencesClass = loadClass("MITI.sf.client.axis.gen.MimbBridgeHistoryPreferences")) : mimbBridgeHistoryPreferencesClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/MIMB/IntegrationEx/5", ">MimbHistoryPreferences");
    this.cachedSerQNames.add(qName);
    cls = mimbHistoryPreferencesClass == null ? (mimbHistoryPreferencesClass = loadClass("MITI.sf.client.axis.gen.MimbHistoryPreferences")) : mimbHistoryPreferencesClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    // The enclosing request of that Subset, registered after its parts like the other nested
    // groups.
    qName = new QName("http://metaintegration.com/MIMB/IntegrationEx/5", ">RunMimbExtendedRequest");
    this.cachedSerQNames.add(qName);
    cls = runMimbExtendedRequestClass == null ? (runMimbExtendedRequestClass = loadClass("MITI.sf.client.axis.gen.RunMimbExtendedRequest")) : runMimbExtendedRequestClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/MIMB/IntegrationEx/5", "LastUsedBridgeType");
    this.cachedSerQNames.add(qName);
    cls = lastUsedBridgeTypeClass == null ? (lastUsedBridgeTypeClass = loadClass("MITI.sf.client.axis.gen.LastUsedBridgeType")) : lastUsedBridgeTypeClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/MIMB/IntegrationEx/5", "MIMBTransformationType");
    this.cachedSerQNames.add(qName);
    cls = mimbTransformationTypeClass == null ? (mimbTransformationTypeClass = loadClass("MITI.sf.client.axis.gen.MIMBTransformationType")) : mimbTransformationTypeClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    // The only entry in addBindings1 that does not use the bean factories:
    // MIMBTransformationTypeType is an enumeration.
    qName = new QName("http://metaintegration.com/MIMB/IntegrationEx/5", "MIMBTransformationTypeType");
    this.cachedSerQNames.add(qName);
    cls = mimbTransformationTypeTypeClass == null ? (mimbTransformationTypeTypeClass = loadClass("MITI.sf.client.axis.gen.MIMBTransformationTypeType")) : mimbTransformationTypeTypeClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(ef);
    this.cachedDeserFactories.add(def);


    // The MIR-prefixed types that follow are all beans.
    qName = new QName("http://metaintegration.com/MIMB/IntegrationEx/5", "MIRClass");
    this.cachedSerQNames.add(qName);
    cls = mirClassClass == null ? (mirClassClass = loadClass("MITI.sf.client.axis.gen.MIRClass")) : mirClassClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/MIMB/IntegrationEx/5", "MIRCubeType");
    this.cachedSerQNames.add(qName);
    cls = mirCubeTypeClass == null ? (mirCubeTypeClass = loadClass("MITI.sf.client.axis.gen.MIRCubeType")) : mirCubeTypeClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/MIMB/IntegrationEx/5", "MIRDesignPackageType");
    this.cachedSerQNames.add(qName);
    cls = mirDesignPackageTypeClass == null ? (mirDesignPackageTypeClass = loadClass("MITI.sf.client.axis.gen.MIRDesignPackageType")) : mirDesignPackageTypeClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/MIMB/IntegrationEx/5", "MIRDiagramType");
    this.cachedSerQNames.add(qName);
    cls = mirDiagramTypeClass == null ? (mirDiagramTypeClass = loadClass("MITI.sf.client.axis.gen.MIRDiagramType")) : mirDiagramTypeClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/MIMB/IntegrationEx/5", "MIRDimensionType");
    this.cachedSerQNames.add(qName);
    cls = mirDimensionTypeClass == null ? (mirDimensionTypeClass = loadClass("MITI.sf.client.axis.gen.MIRDimensionType")) : mirDimensionTypeClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/MIMB/IntegrationEx/5", "MIRObjectType");
    this.cachedSerQNames.add(qName);
    cls = mirObjectTypeClass == null ? (mirObjectTypeClass = loadClass("MITI.sf.client.axis.gen.MIRObjectType")) : mirObjectTypeClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/MIMB/IntegrationEx/5", "MIRSQLViewEntityType");
    this.cachedSerQNames.add(qName);
    cls = mirSQLViewEntityTypeClass == null ? (mirSQLViewEntityTypeClass = loadClass("MITI.sf.client.axis.gen.MIRSQLViewEntityType")) : mirSQLViewEntityTypeClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    // Three-name path with three leading '>': Server, Web, Connection.
    qName = new QName("http://metaintegration.com/MIMB/setup/5", ">>>Server>Web>Connection");
    this.cachedSerQNames.add(qName);
    cls = serverWebConnectionClass == null ? (serverWebConnectionClass = loadClass("MITI.sf.client.axis.gen.ServerWebConnection")) : serverWebConnectionClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/MIMB/setup/5", ">>Server>Web");
    this.cachedSerQNames.add(qName);
    cls = serverWebClass == null ? (serverWebClass = loadClass("MITI.sf.client.axis.gen.ServerWeb")) : serverWebClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    // SetupType's nested Java and Repository children each have their own nested element,
    // registered here before the parents.
    qName = new QName("http://metaintegration.com/MIMB/setup/5", ">>SetupType>Java>RunTime");
    this.cachedSerQNames.add(qName);
    cls = setupTypeJavaRunTimeClass == null ? (setupTypeJavaRunTimeClass = loadClass("MITI.sf.client.axis.gen.SetupTypeJavaRunTime")) : setupTypeJavaRunTimeClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/MIMB/setup/5", ">>SetupType>Repository>Database");
    this.cachedSerQNames.add(qName);
    cls = setupTypeRepositoryDatabaseClass == null ? (setupTypeRepositoryDatabaseClass = loadClass("MITI.sf.client.axis.gen.SetupTypeRepositoryDatabase")) : setupTypeRepositoryDatabaseClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/MIMB/setup/5", ">Server");
    this.cachedSerQNames.add(qName);
    cls = serverClass == null ? (serverClass = loadClass("MITI.sf.client.axis.gen.Server")) : serverClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/MIMB/setup/5", ">SetupType>Client");
    this.cachedSerQNames.add(qName);
    cls = setupTypeClientClass == null ? (setupTypeClientClass = loadClass("MITI.sf.client.axis.gen.SetupTypeClient")) : setupTypeClientClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/MIMB/setup/5", ">SetupType>Directory");
    this.cachedSerQNames.add(qName);
    cls = setupTypeDirectoryClass == null ? (setupTypeDirectoryClass = loadClass("MITI.sf.client.axis.gen.SetupTypeDirectory")) : setupTypeDirectoryClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/MIMB/setup/5", ">SetupType>Java");
    this.cachedSerQNames.add(qName);
    cls = setupTypeJavaClass == null ? (setupTypeJavaClass = loadClass("MITI.sf.client.axis.gen.SetupTypeJava")) : setupTypeJavaClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/MIMB/setup/5", ">SetupType>License");
    this.cachedSerQNames.add(qName);
    cls = setupTypeLicenseClass == null ? (setupTypeLicenseClass = loadClass("MITI.sf.client.axis.gen.SetupTypeLicense")) : setupTypeLicenseClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/MIMB/setup/5", ">SetupType>Log");
    this.cachedSerQNames.add(qName);
    cls = setupTypeLogClass == null ? (setupTypeLogClass = loadClass("MITI.sf.client.axis.gen.SetupTypeLog")) : setupTypeLogClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/MIMB/setup/5", ">SetupType>ModelBridge");
    this.cachedSerQNames.add(qName);
    cls = setupTypeModelBridgeClass == null ? (setupTypeModelBridgeClass = loadClass("MITI.sf.client.axis.gen.SetupTypeModelBridge")) : setupTypeModelBridgeClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/MIMB/setup/5", ">SetupType>Repository");
    this.cachedSerQNames.add(qName);
    cls = setupTypeRepositoryClass == null ? (setupTypeRepositoryClass = loadClass("MITI.sf.client.axis.gen.SetupTypeRepository")) : setupTypeRepositoryClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/MIMB/setup/5", ">SetupType>Tomcat");
    this.cachedSerQNames.add(qName);
    cls = setupTypeTomcatClass == null ? (setupTypeTomcatClass = loadClass("MITI.sf.client.axis.gen.SetupTypeTomcat")) : setupTypeTomcatClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/MIMB/setup/5", "SetupType");
    this.cachedSerQNames.add(qName);
    cls = setupTypeClass == null ? (setupTypeClass = loadClass("MITI.sf.client.axis.gen.SetupType")) : setupTypeClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    // Last group appended. The Vectors end after the next entry, and createCall iterates up to
    // their size.
    qName = new QName("http://metaintegration.com/MIMB/userpreferences/5", ">RemoteModelBridgeServer");
    this.cachedSerQNames.add(qName);
    cls = remoteModelBridgeServerClass == null ? (remoteModelBridgeServerClass = loadClass("MITI.sf.client.axis.gen.RemoteModelBridgeServer")) : remoteModelBridgeServerClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);


    qName = new QName("http://metaintegration.com/MIMB/userpreferences/5", "UserPreferencesType");
    this.cachedSerQNames.add(qName);
    cls = userPreferencesTypeClass == null ? (userPreferencesTypeClass = loadClass("MITI.sf.client.axis.gen.UserPreferencesType")) : userPreferencesTypeClass;
    this.cachedSerClasses.add(cls);
    this.cachedSerFactories.add(beansf);
    this.cachedDeserFactories.add(beandf);
  }
  
  /**
   * Builds the Call for one request. The base Stub creates it, this method copies every cached
   * setting that is present, then, under the stub's monitor, registers the type mappings when
   * firstCall() reports the first use. Any failure, an Error included, is wrapped in an AxisFault
   * whose cause is the original, so callers only see a RemoteException.
   */
  protected Call createCall()
    throws RemoteException
  {
    try
    {
      // _createCall from the base Stub builds the Call from this.service, so the type mapping
      // version set in the constructor applies to it.
      Call _call = super._createCall();
      // maintainSessionSet separates "never configured" from "configured false", so the Call keeps
      // its own default unless session handling was set on the stub.
      if (this.maintainSessionSet) {
        _call.setMaintainSession(this.maintainSession);
      }
      // Each null check leaves the Call's default in place when the stub has nothing cached; with
      // no username set, for example, no credentials are attached.
      if (this.cachedUsername != null) {
        _call.setUsername(this.cachedUsername);
      }
      if (this.cachedPassword != null) {
        _call.setPassword(this.cachedPassword);
      }
      // The endpoint reaches the request only here. The operation methods refuse to run when it is
      // null, so on their path it is always set by this point.
      if (this.cachedEndpoint != null) {
        _call.setTargetEndpointAddress(this.cachedEndpoint);
      }
      if (this.cachedTimeout != null) {
        // Applied only when a timeout was cached; otherwise the Call's own timeout holds.
        _call.setTimeout(this.cachedTimeout);
      }
      if (this.cachedPortName != null) {
        _call.setPortName(this.cachedPortName);
      }
      // Copies every cached property onto the Call. Keys are cast to String, so a non-String key
      // raises ClassCastException, which the catch below turns into an AxisFault.
      Enumeration<?> keys = this.cachedProperties.keys();
      while (keys.hasMoreElements())
      {
        String key = (String)keys.nextElement();
        _call.setProperty(key, this.cachedProperties.get(key));
      }
      // Synchronizing on the stub keeps two threads from both seeing the first call; the second
      // thread waits until registration has finished and then sees firstCall() report false.
      synchronized (this)
      {
        if (firstCall())
        {
          // Clears the encoding style before registering, so the mappings go into the type mapping
          // for no encoding, matching the literal descriptors.
          _call.setEncodingStyle(null);
          // Walks all four Vectors with the same index i; i = 0, for example, registers
          // FileItemTypeDirectoryContent under '>FileItemType>DirectoryContent' with the bean
          // factories. The bound is the size of cachedSerFactories, so the other three Vectors
          // must be at least as long.
          for (int i = 0; i < this.cachedSerFactories.size(); i++)
          {
            Class<?> cls = (Class<?>)this.cachedSerClasses.get(i);
            QName qName = (QName)this.cachedSerQNames.get(i);
            Object x = this.cachedSerFactories.get(i);
            // Entries stored as Class go to the registerTypeMapping overload that builds factories
            // from their classes; every entry the bindings methods add is a Class, so this is the
            // branch those entries reach.
            if ((x instanceof Class))
            {
              Class<?> sf = (Class<?>)this.cachedSerFactories.get(i);
              Class<?> df = (Class<?>)this.cachedDeserFactories.get(i);
              // The false argument means an existing mapping for this class and name is not
              // replaced.
              _call.registerTypeMapping(cls, qName, sf, df, false);
            }
            else if ((x instanceof SerializerFactory))
            {
              org.apache.axis.encoding.SerializerFactory sf = (org.apache.axis.encoding.SerializerFactory)this.cachedSerFactories.get(i);
              DeserializerFactory df = (DeserializerFactory)this.cachedDeserFactories.get(i);
              _call.registerTypeMapping(cls, qName, sf, df, false);
            }
          }
        }
      }
      // This Call carries a single request; each operation method calls createCall again for the
      // next one.
      return _call;
    }
    catch (Throwable _t)
    {
      // Wraps whatever was thrown, keeping it as the cause for diagnosis.
      throw new AxisFault("Failure trying to get the Call object", _t);
    }
  }

  /**
   * Sends one CreateLogFile request and returns the decoded response. The endpoint check comes
   * first so no Call is built without a target; the Call is then configured from _operations[0],
   * the SOAP 1.1 envelope options and the inherited headers and attachments, and invoked with the
   * request as its only body argument. Faults are unwrapped so callers get the server's
   * MimbAgentFault or the underlying RemoteException where Axis supplied one.
   */
  public CreateLogFileResponse createLogFile(CreateLogFileRequest parameters)
          throws RemoteException, MimbAgentFault {
    if (this.cachedEndpoint == null) {
      throw new NoEndPointException();
    }
    Call _call = createCall();
    _call.setOperation(_operations[0]);
    // SOAPAction is switched on but set to the empty string, so the request carries an empty
    // SOAPAction header rather than none.
    _call.setUseSOAPAction(true);
    _call.setSOAPActionURI("");

    // Repeated after createCall, which clears the encoding style only on the first call; clearing
    // it here keeps every request literal.
    _call.setEncodingStyle(null);
    // No xsi:type attributes and no multi-reference values: with literal use the body follows the
    // schema elements as written, so objects are serialized inline.
    _call.setProperty(Call.SEND_TYPE_ATTR, Boolean.FALSE);
    _call.setProperty("sendMultiRefs", Boolean.FALSE);
    _call.setSOAPVersion(SOAPConstants.SOAP11_CONSTANTS);
    // The operation name has an empty namespace; with DOCUMENT style the body element comes from
    // the parameter's element name set in _initOperationDesc1.
    _call.setOperationName(new QName("", "CreateLogFile"));

    // Inherited Stub hooks: headers and attachments set on the stub are added to this Call before
    // sending, and extractAttachments below collects those returned.
    setRequestHeaders(_call);
    setAttachments(_call);

    try {
      // invoke takes the arguments in parameter order; the single element matches the one
      // ParameterDesc of _operations[0].
      Object _resp = _call.invoke(new Object[]{parameters});

      // A RemoteException can come back as the return value instead of being thrown, and is
      // rethrown here. If it is an AxisFault, the catch below receives it, since AxisFault extends
      // RemoteException, and unwraps its detail.
      if ((_resp instanceof RemoteException)) {
        throw ((RemoteException) _resp);
      } else {
        // Attachments are read only on success; the fault paths skip this step.
        extractAttachments(_call);
        try {
          // The direct cast is tried first, and a null response passes it and is returned as null.
          // If the value is of another type, the ClassCastException is caught and
          // JavaUtils.convert attempts a conversion to CreateLogFileResponse.
          return (CreateLogFileResponse) _resp;
        } catch (Exception _exception) {
          // createLogFileResponseClass was filled by _initOperationDesc1 during class
          // initialization, so the ternary normally just reads the field.
          return (CreateLogFileResponse) JavaUtils.convert(_resp, createLogFileResponseClass == null ? (createLogFileResponseClass = loadClass("MITI.sf.client.axis.gen.CreateLogFileResponse")) : createLogFileResponseClass);
        }
      }
    } catch (AxisFault axisFaultException) {
      // A fault with no detail is rethrown unchanged. When a detail exists, the detail object
      // itself is thrown, first if it is any RemoteException, then if it is a MimbAgentFault;
      // either way the caller gets that same object, so catching MimbAgentFault still works. A
      // detail of any other type falls through to the original AxisFault.
      if (axisFaultException.detail != null) {
        if ((axisFaultException.detail instanceof RemoteException)) {
          throw ((RemoteException) axisFaultException.detail);
        }
        if ((axisFaultException.detail instanceof MimbAgentFault)) {
          throw ((MimbAgentFault) axisFaultException.detail);
        }
      }
      throw axisFaultException;
    }
  }
  
  /**
   * The three operation methods follow the same sequence step for step, differing only in
   * descriptor index, operation name and return class.
   */
  public DeleteLogFileResponse deleteLogFile(DeleteLogFileRequest parameters)
    throws RemoteException, MimbAgentFault
  {
    if (this.cachedEndpoint == null) {
      throw new NoEndPointException();
    }
    Call _call = createCall();
    // Index 1 must stay aligned with the DeleteLogFile slot built in _initOperationDesc1; any
    // other index would send this operation name with another operation's parameter, return and
    // fault description.
    _call.setOperation(_operations[1]);
    _call.setUseSOAPAction(true);
    _call.setSOAPActionURI("");
    
    _call.setEncodingStyle(null);
    _call.setProperty(Call.SEND_TYPE_ATTR, Boolean.FALSE);
    _call.setProperty("sendMultiRefs", Boolean.FALSE);
    _call.setSOAPVersion(SOAPConstants.SOAP11_CONSTANTS);
    _call.setOperationName(new QName("", "DeleteLogFile"));
    
    setRequestHeaders(_call);
    setAttachments(_call);
    try
    {
      // The request object is the sole body argument; its class was registered as a bean in
      // addBindings0.
      Object _resp = _call.invoke(new Object[] { parameters });
      if ((_resp instanceof RemoteException)) {
        throw ((RemoteException)_resp);
      }
      extractAttachments(_call);
      try
      {
        // Reached only when invoke returned normally and not as a RemoteException.
        return (DeleteLogFileResponse)_resp;
      }
      catch (Exception _exception)
      {
        // convert runs only when the cast fails. DeleteLogFileResponse resolves through the static
        // cache that _initOperationDesc1 already filled.
        return (DeleteLogFileResponse)JavaUtils.convert(_resp, deleteLogFileResponseClass == null ? (deleteLogFileResponseClass = loadClass("MITI.sf.client.axis.gen.DeleteLogFileResponse")) : deleteLogFileResponseClass);
      }
    }
    catch (AxisFault axisFaultException)
    {
      if (axisFaultException.detail != null)
      {
        // The throws clause lists both RemoteException and MimbAgentFault, so either detail
        // propagates without wrapping.
        if ((axisFaultException.detail instanceof RemoteException)) {
          throw ((RemoteException)axisFaultException.detail);
        }
        if ((axisFaultException.detail instanceof MimbAgentFault)) {
          throw ((MimbAgentFault)axisFaultException.detail);
        }
      }
      throw axisFaultException;
    }
  }
  
  /**
   * Returns the LogType decoded from the GetLogLinesResponse element; unlike the other two
   * operations, the result is the named LogType class rather than a response wrapper.
   */
  public LogType getLogLines(GetLogLinesRequest parameters)
    throws RemoteException, MimbAgentFault
  {
    if (this.cachedEndpoint == null) {
      throw new NoEndPointException();
    }
    Call _call = createCall();
    // Index 2 selects the GetLogLines descriptor, whose return class is LogType.
    _call.setOperation(_operations[2]);
    _call.setUseSOAPAction(true);
    _call.setSOAPActionURI("");
    
    _call.setEncodingStyle(null);
    _call.setProperty(Call.SEND_TYPE_ATTR, Boolean.FALSE);
    _call.setProperty("sendMultiRefs", Boolean.FALSE);
    _call.setSOAPVersion(SOAPConstants.SOAP11_CONSTANTS);
    _call.setOperationName(new QName("", "GetLogLines"));
    
    setRequestHeaders(_call);
    setAttachments(_call);
    try
    {
      // The request is passed to invoke as is, inside a one-element array.
      Object _resp = _call.invoke(new Object[] { parameters });
      if ((_resp instanceof RemoteException)) {
        throw ((RemoteException)_resp);
      }
      extractAttachments(_call);
      try
      {
        return (LogType)_resp;
      }
      catch (Exception _exception)
      {
        // logTypeClass is shared by the LogType binding in addBindings0, by _operations[2] and by
        // this conversion, so all three use the same Class object.
        return (LogType)JavaUtils.convert(_resp, logTypeClass == null ? (logTypeClass = loadClass("MITI.sf.client.axis.gen.LogType")) : logTypeClass);
      }
    }
    catch (AxisFault axisFaultException)
    {
      if (axisFaultException.detail != null)
      {
        if ((axisFaultException.detail instanceof RemoteException)) {
          throw ((RemoteException)axisFaultException.detail);
        }
        if ((axisFaultException.detail instanceof MimbAgentFault)) {
          throw ((MimbAgentFault)axisFaultException.detail);
        }
      }
      // AxisFault is itself a RemoteException, so rethrowing it satisfies the throws clause
      // without wrapping.
      throw axisFaultException;
    }
  }
  
  /**
   * Lazily filled Class cache shared by all instances: null means not yet looked up, and each use
   * site stores the result of loadClass on first need. These declarations come after the static
   * block that fills some of them; adding "= null" here would run after that block and reset those
   * fields, which would then be loaded again on their next use.
   */
  static Class createLogFileRequestClass;
  static Class createLogFileResponseClass;
  static Class deleteLogFileRequestClass;
  static Class deleteLogFileResponseClass;
  static Class getLogLinesRequestClass;
  static Class logTypeClass;
  /**
   * Axis serializer and deserializer factory classes, filled by the constructor and read again by
   * both bindings methods.
   */
  static Class beanSerializerFactoryClass;
  static Class beanDeserializerFactoryClass;
  static Class enumSerializerFactoryClass;
  static Class enumDeserializerFactoryClass;
  static Class arraySerializerFactoryClass;
  static Class arrayDeserializerFactoryClass;
  static Class simpleSerializerFactoryClass;
  static Class simpleDeserializerFactoryClass;
  static Class simpleListSerializerFactoryClass;
  static Class simpleListDeserializerFactoryClass;
  /**
   * One field per mapped Java class; a field used in several places, such as logTypeClass, holds
   * one Class object for all of them.
   */
  static Class fileItemTypeDirectoryContentClass;
  static Class mimbAgentFaultStackTraceLinesClass;
  static Class oemLicenseTokenClass;
  static Class fileBrowseTypeClass;
  /**
   * java.lang.String, resolved by name like the classes of this package and used for the
   * FileHandleType mapping.
   */
  static Class stringClass;
  static Class fileItemTypeClass;
  static Class messageLevelClass;
  static Class messageTypeClass;
  static Class mimbAgentFaultClass;
  static Class getConfigurationDirectoryRequestClass;
  static Class getConfigurationDirectoryResponseClass;
  static Class getConfigurationOptionsRequestClass;
  static Class getUserPreferencesRequestClass;
  static Class saveUserPreferencesRequestClass;
  static Class saveUserPreferencesResponseClass;
  static Class appendTemporaryFileResponseClass;
  static Class deleteTemporaryDirectoryRequestClass;
  static Class deleteTemporaryDirectoryResponseClass;
  static Class deleteTemporaryFileRequestClass;
  static Class deleteTemporaryFileResponseClass;
  static Class generateTemporaryDirectoryRequestClass;
  static Class generateTemporaryDirectoryResponseClass;
  static Class generateTemporaryFileRequestClass;
  static Class generateTemporaryFileResponseClass;
  static Class getTemporaryFileContentRequestClass;
  static Class listTemporaryFilesRequestClass;
  static Class listTemporaryFilesResponseClass;
  static Class appendTemporaryFileTypeClass;
  static Class dataEncodingTypeClass;
  static Class getTemporaryFileContentTypeClass;
  static Class getDirectoryContentRequestClass;
  static Class getDirectoryContentResponseClass;
  static Class getOemLicenseTokenChallengeRequestClass;
  static Class getOemLicenseTokenChallengeResponseClass;
  static Class getOemLicenseTokenRequestClass;
  static Class getOemLicenseTokenResponseClass;
  static Class getVersionRequestClass;
  static Class getVersionResponseClass;
  static Class verifyOemLicenseTokenRequestClass;
  static Class verifyOemLicenseTokenResponseClass;
  static Class currentMajorVersionTypeClass;
  static Class currentMinorVersionTypeClass;
  static Class getMimbExecutionStatusRequestClass;
  static Class getMimbExecutionStatusResponseClass;
  static Class startMimbExtendedRequestClass;
  static Class startMimbRequestClass;
  static Class startMimbResponseClass;
  static Class stopMimbExecutionRequestClass;
  static Class stopMimbExecutionResponseClass;
  static Class mimbExecutionStateClass;
  /**
   * Each long name repeats the flattened nesting path of the anonymous type it maps.
   */
  static Class getBridgeSpecsResponseModelBridgeMethodologyMetadataCoverageBusinessIntelligenceProcessDesignClass;
  static Class getBridgeSpecsResponseModelBridgeMethodologyMetadataCoverageBusinessIntelligenceProcessReportClass;
  static Class getBridgeSpecsResponseModelBridgeMethodologyMetadataCoverageBusinessIntelligenceProcessClass;
  static Class getBridgeSpecsResponseModelBridgeMethodologyMetadataCoverageDataIntegrationProcessClass;
  static Class getBridgeSpecsResponseModelBridgeMethodologyMetadataCoverageDataStoreClass;
  static Class getBridgeSpecsResponseModelBridgeMethodologyMetadataCoverageClass;
  static Class getBridgeInformationResponseBridgeParameterPossibleValueClass;
  static Class getBridgeSpecsResponseModelBridgeBridgeClass;
  static Class getBridgeSpecsResponseModelBridgeMethodologyClass;
  static Class getBridgeSpecsResponseModelBridgeToolClass;
  static Class getBridgeSpecsResponseModelBridgeToolInterfaceClass;
  static Class getBridgeSpecsResponseModelBridgeVendorClass;
  static Class getBridgeInformationResponseBridgeParameterClass;
  static Class getBridgeSpecsResponseModelBridgeClass;
  static Class bridgeTypeDisplayNameClass;
  static Class getBridgeInformationRequestClass;
  static Class getBridgeInformationResponseClass;
  static Class getBridgeListResponseClass;
  static Class getBridgeSpecsResponseClass;
  static Class getMetamodelMappingRequestClass;
  static Class getMetamodelMappingResponseClass;
  static Class mimbErrorResponseClass;
  static Class runMimbResponseClass;
  static Class saveBridgeParametersResponseClass;
  static Class bridgeConfigurationTypeClass;
  static Class bridgeIdentifierTypeClass;
  static Class bridgeListTypeClass;
  static Class bridgeParameterTypeClass;
  static Class bridgeParameterValueClass;
  static Class bridgeRunConfigurationTypeClass;
  static Class bridgeSpecificationTypeClass;
  static Class bridgeTypeClass;
  static Class directionTypeClass;
  static Class elementMappingTypeClass;
  static Class mappingSpecificationClassClass;
  static Class mappingTypeTypeClass;
  static Class openModeTypeClass;
  static Class runMimbTypeClass;
  static Class saveBridgeParametersRequestTypeClass;
  static Class typeTypeClass;
  static Class validationLevelTypeClass;
  static Class mimbHistoryPreferencesLastUsedSubsettingTypeClass;
  static Class runMimbExtendedRequestSubsetMIRDesignPackageClass;
  static Class runMimbExtendedRequestSubsetTypeClass;
  static Class mimbBridgeHistoryPreferencesBridgeParameterClass;
  static Class mimbHistoryPreferencesLastUsedImportBridgeClass;
  static Class mimbHistoryPreferencesLastUsedSubsettingClass;
  static Class runMimbExtendedRequestSubsetClass;
  static Class mimbBridgeHistoryPreferencesClass;
  static Class mimbHistoryPreferencesClass;
  static Class runMimbExtendedRequestClass;
  static Class lastUsedBridgeTypeClass;
  static Class mimbTransformationTypeClass;
  static Class mimbTransformationTypeTypeClass;
  static Class mirClassClass;
  static Class mirCubeTypeClass;
  static Class mirDesignPackageTypeClass;
  static Class mirDiagramTypeClass;
  static Class mirDimensionTypeClass;
  static Class mirObjectTypeClass;
  static Class mirSQLViewEntityTypeClass;
  static Class serverWebConnectionClass;
  static Class serverWebClass;
  static Class setupTypeJavaRunTimeClass;
  static Class setupTypeRepositoryDatabaseClass;
  static Class serverClass;
  static Class setupTypeClientClass;
  static Class setupTypeDirectoryClass;
  static Class setupTypeJavaClass;
  static Class setupTypeLicenseClass;
  static Class setupTypeLogClass;
  static Class setupTypeModelBridgeClass;
  static Class setupTypeRepositoryClass;
  static Class setupTypeTomcatClass;
  static Class setupTypeClass;
  static Class remoteModelBridgeServerClass;
  static Class userPreferencesTypeClass;

  // Resolves a class by name; a missing class is reported as NoClassDefFoundError.
  static Class loadClass(String name) {
    try {
      // One-argument Class.forName uses the class loader that defined LogStub and initializes the
      // class, so every mapped class must be visible to that loader.
      return Class.forName(name);
    } catch (ClassNotFoundException ex) {
      // NoClassDefFoundError has no constructor taking a cause, so initCause attaches the
      // ClassNotFoundException; initCause returns Throwable, hence the cast before throwing. The
      // caching ternaries therefore either get a Class or abort with an Error, never a null.
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
    }
  }
}
