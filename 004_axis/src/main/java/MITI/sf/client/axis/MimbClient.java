/*
 * Connects to a MIMB agent's web services, either at a given base URL or at a local agent that it
 * starts, and keeps one stub per service. Every constructor ends in init, which builds the stubs
 * from the base URL and can check the client version against the agent. All local-agent clients in
 * one JVM share one static MimbAgentMonitor, counted under SYNC_OBJECT. The first such client
 * starts the agent and each one counts itself. deinit uncounts the client and stops the agent when
 * the count reaches zero, so each local client must call deinit once when done.
 */
package MITI.sf.client.axis;

import MITI.sf.client.MimbAgentMonitor;
import MITI.sf.client.axis.gen.Configuration;
import MITI.sf.client.axis.gen.CurrentMajorVersionType;
import MITI.sf.client.axis.gen.CurrentMinorVersionType;
import MITI.sf.client.axis.gen.FileAccess;
import MITI.sf.client.axis.gen.FileBrowse;
import MITI.sf.client.axis.gen.GetVersionRequest;
import MITI.sf.client.axis.gen.License;
import MITI.sf.client.axis.gen.Log;
import MITI.sf.client.axis.gen.MIMB;
import MITI.sf.client.axis.gen.MimbAgent;
import MITI.sf.client.axis.gen.MimbAgentLocator;

import java.io.IOException;
import java.io.PrintStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.rpc.ServiceException;

import org.xml.sax.SAXException;

public class MimbClient
{
    private String _mimbUrl = null;
    private MimbAgent _mimbAgent = null;
    /**
     * Shared by every local-agent instance and null while no local agent runs; it is replaced only
     * under SYNC_OBJECT.
     */
    private static MimbAgentMonitor _mimbAgentMonitor = null;
    private static final Object SYNC_OBJECT = new Object();
    /**
     * True only for instances counted in _countLocalMimbAgents, so deinit changes the count only
     * for those.
     */
    private boolean _isLocalMimb = false;
    /**
     * Number of live local-agent clients; the agent is stopped when deinit brings this back to
     * zero.
     */
    private static int _countLocalMimbAgents = 0;
    private Configuration _configuration = null;
    private FileAccess _fileAccess = null;
    private FileBrowse _fileBrowse = null;
    private Log _log = null;
    private MIMB _mimb = null;
    private License _license = null;
    
    /**
     * Connects to an agent already running at mimbUrl and checks the version; no local agent is
     * started, so deinit does nothing for this instance.
     */
    public MimbClient(String mimbUrl)
        throws ServiceException, RemoteException, MalformedURLException
    {
        _mimbUrl = mimbUrl;
        init(true);
    }
    
    /**
     * As above, but false for doCheckVersion skips the getVersion call.
     */
    public MimbClient(String mimbUrl, boolean doCheckVersion)
        throws ServiceException, RemoteException, MalformedURLException
    {
        _mimbUrl = mimbUrl;
        init(doCheckVersion);
    }
    
    /**
     * Starts or joins the local agent found through binPath, then connects to the URL the monitor
     * reports; log is handed only to the agent start.
     */
    public MimbClient(String binPath, PrintStream log)
        throws IOException, ServiceException, ParserConfigurationException, SAXException
    {
        synchronized (SYNC_OBJECT)
        {
            if (_mimbAgentMonitor == null)
            {
                // Creating, starting and waiting all happen under the lock, so a concurrent caller
                // never gets a monitor whose agent has not been waited for. An agent that fails to
                // start is stopped and the monitor cleared, so the next caller starts a fresh one.
                _mimbAgentMonitor = new MimbAgentMonitor();
                try
                {
                    _mimbAgentMonitor.startLocalMimbAgent(binPath, log);
                    _mimbAgentMonitor.waitForMimbAgentStart();
                }
                catch (Exception ex)
                {
                    _mimbAgentMonitor.stopLocalMimbAgent();
                    _mimbAgentMonitor = null;
                    throw ex;
                }
            }
            // Counted even when joining an agent that is already running, so the agent lives until
            // every counted instance has called deinit.
            _countLocalMimbAgents++;
            _isLocalMimb = true;
        }
        
        // Once counted, a failure gives no instance to deinit, so this one is uncounted here.
        try
        {
            _mimbUrl = _mimbAgentMonitor.getLocalMimbAgentUrl();
            
            init(true);
        }
        catch (Exception ex)
        {
            deinit();
            throw ex;
        }
    }
    
    public void deinit()
        throws IOException
    {
        if (_isLocalMimb)
        {
            synchronized (SYNC_OBJECT)
            {
                // Guards against uncounting below zero or touching a monitor that is already gone.
                if (_countLocalMimbAgents == 0 || _mimbAgentMonitor == null)
                    throw new IllegalStateException("MimbAgent was not started.");
                
                _countLocalMimbAgents--;
                
                if (_countLocalMimbAgents == 0)
                {
                    _mimbAgentMonitor.stopLocalMimbAgent();
                    _mimbAgentMonitor = null;
                }
            }
        }
    }
    
    private void init(boolean doCheckVersion)
        throws ServiceException, RemoteException, MalformedURLException
    {
        _mimbAgent = new MimbAgentLocator();
        // Each stub gets its own endpoint under the base URL, e.g. base B gives B/configuration,
        // B/fileaccess and so on; a malformed base throws before any later stub is built.
        _configuration = _mimbAgent.getconfiguration(new URL(_mimbUrl + "/configuration"));
        _fileAccess = _mimbAgent.getfileaccess(new URL(_mimbUrl + "/fileaccess"));
        _fileBrowse = _mimbAgent.getfilebrowse(new URL(_mimbUrl + "/filebrowse"));
        _log = _mimbAgent.getlog(new URL(_mimbUrl + "/log"));
        _mimb = _mimbAgent.getmimb(new URL(_mimbUrl + "/mimb"));
        _license = _mimbAgent.getlicense(new URL(_mimbUrl + "/license"));
        
        // Make sure current client and MIMB versions match
        GetVersionRequest version = new GetVersionRequest();
        version.setMajor(CurrentMajorVersionType.value1);
        version.setMinor(CurrentMinorVersionType.value1);
        
        if (doCheckVersion)
            _license.getVersion(version);
    }
    
    public Configuration getConfiguration()
        throws ServiceException
    {
        return _configuration;
    }
    
    public FileAccess getFileaccess()
        throws ServiceException
    {
        return _fileAccess;
    }
    
    public FileBrowse getFilebrowse()
        throws ServiceException
    {
        return _fileBrowse;
    }
    
    public Log getLog()
        throws ServiceException
    {
        return _log;
    }
    
    public MIMB getMimb()
        throws ServiceException
    {
        return _mimb;
    }
    
    public License getLicense()
        throws ServiceException
    {
        return _license;
    }
    
    public String getMimbUrl()
    {
        return _mimbUrl;
    }
}
