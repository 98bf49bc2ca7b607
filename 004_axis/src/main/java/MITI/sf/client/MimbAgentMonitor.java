package MITI.sf.client;

import MITI.util.XmlUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Starts and stops a local agent: the start script START_SCRIPT found in a bin folder, whose
 * setup file SETUP_FILE (a SetupType document) sits beside it and gives the agent's host and port
 * (Server/Web/Connection).
 */
public class MimbAgentMonitor
{
    public static final String START_SCRIPT = "mimbagent.sh";
    public static final String SETUP_FILE = "setup.xml";
    
    /**
     * How long waitForMimbAgentStart waits for the agent to answer.
     */
    public static final long START_TIMEOUT_MILLIS = 60 * 1000L;
    
    private Process _process = null;
    private String _binPath = null;
    
    /**
     * Runs the start script and copies everything the agent prints to log.
     */
    public void startLocalMimbAgent(String binPath, final PrintStream log)
        throws IOException
    {
        _binPath = binPath;
        File script = new File(binPath, START_SCRIPT);
        if (!script.isFile())
            throw new IOException("Cannot find the agent's start script: " + script.getAbsolutePath());
        
        ProcessBuilder builder = new ProcessBuilder("sh", script.getAbsolutePath());
        builder.directory(new File(binPath));
        builder.redirectErrorStream(true);
        _process = builder.start();
        
        final InputStream out = _process.getInputStream();
        Thread copier = new Thread("MimbAgent output")
        {
            public void run()
            {
                byte[] buf = new byte[4096];
                try
                {
                    int read;
                    while ((read = out.read(buf)) != -1)
                        if (log != null)
                            log.write(buf, 0, read);
                }
                catch (IOException ex)
                {
                    // the agent has ended
                }
            }
        };
        copier.setDaemon(true);
        copier.start();
    }
    
    /**
     * Returns once the agent's license service answers, which the agent starts last. Fails when the agent ends first or does not
     * answer within START_TIMEOUT_MILLIS.
     */
    public void waitForMimbAgentStart()
        throws IOException, ParserConfigurationException, SAXException
    {
        URL url = new URL(getLocalMimbAgentUrl() + "/license");
        long deadline = System.currentTimeMillis() + START_TIMEOUT_MILLIS;
        while (true)
        {
            if (!_process.isAlive())
                throw new IOException("The agent ended with exit code " + _process.exitValue() + " before it started.");
            try
            {
                HttpURLConnection connection = (HttpURLConnection)url.openConnection();
                connection.setConnectTimeout(1000);
                int status = connection.getResponseCode();
                connection.disconnect();
                if (status == HttpURLConnection.HTTP_OK)
                    return;
            }
            catch (IOException ex)
            {
                // not listening yet
            }
            if (System.currentTimeMillis() > deadline)
                throw new IOException("The agent did not answer at " + url + " in time.");
            try
            {
                Thread.sleep(200);
            }
            catch (InterruptedException ex)
            {
                throw new IOException("Interrupted while waiting for the agent.", ex);
            }
        }
    }
    
    /**
     * The base URL of the agent, http://host:port/MIMBWebServices, from its setup file.
     */
    public String getLocalMimbAgentUrl()
        throws IOException, ParserConfigurationException, SAXException
    {
        File setupFile = new File(_binPath, SETUP_FILE);
        InputStream in = new FileInputStream(setupFile);
        Document setup;
        try
        {
            setup = XmlUtil.parse(in);
        }
        finally
        {
            in.close();
        }
        NodeList connections = setup.getElementsByTagNameNS(XmlUtil.NS_SETUP.getUri(), "Connection");
        if (connections.getLength() == 0)
            throw new IOException("No Server/Web/Connection in " + setupFile.getAbsolutePath());
        Element connection = (Element)connections.item(0);
        return "http://" + connection.getAttribute("host") + ":" + connection.getAttribute("port") + "/MIMBWebServices";
    }
    
    public void stopLocalMimbAgent()
    {
        if (_process == null)
            return;
        _process.destroy();
        try
        {
            _process.waitFor();
        }
        catch (InterruptedException ex)
        {
            Thread.currentThread().interrupt();
        }
        _process = null;
    }
}
