package MITI.sf.client.axis;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import MITI.sf.client.axis.gen.LogStub;

import java.net.ConnectException;
import java.net.ServerSocket;
import java.rmi.RemoteException;

import org.junit.Test;

public class MimbClientPortsTest
{
    @Test
    public void portsBuildAndVersionCheckReachesNetwork()
        throws Exception
    {
        ServerSocket socket = new ServerSocket(0);
        String url = "http://127.0.0.1:" + socket.getLocalPort() + "/MIMBWebServices";
        socket.close();
        
        MimbClient client = new MimbClient(url, false);
        assertTrue(client.getLog() instanceof LogStub);
        assertTrue(client.getConfiguration() != null && client.getFileaccess() != null && client.getFilebrowse() != null
                   && client.getMimb() != null && client.getLicense() != null);
        
        try
        {
            new MimbClient(url);
            fail("the version check reached a closed port");
        }
        catch (RemoteException ex)
        {
            assertTrue(String.valueOf(ex.getCause()), ex.getCause() instanceof ConnectException);
        }
    }
}
