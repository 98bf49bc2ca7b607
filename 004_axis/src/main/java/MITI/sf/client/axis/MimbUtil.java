/*
 * Static helpers that drive a MimbClient through whole workflows: getting an OEM license token by
 * challenge and response, moving files and directory trees between the local disk and the agent's
 * temporary storage, and running an import/export bridge pair while polling its status and log.
 * Uploads first create a remote temporary file or directory. They then rewrite the
 * BridgeParameterType so its value holds the server path and its client text holds the local one,
 * and stream the content in Base64 chunks of BUF_SIZE bytes. Downloads read a remote handle in
 * BUF_SIZE slices by offset and rebuild trees, checking that each name stays under the
 * destination. executeMimb starts the run, passes every status reply's log to a Log callback, and
 * deletes the remote log file after waiting.
 */
package MITI.sf.client.axis;

import MITI.client.oem.OemTokenChallenge;
import MITI.messages.SfClient.SFCL;
import MITI.sf.client.Base64;
import MITI.sf.client.axis.gen.AppendTemporaryFileType;
import MITI.sf.client.axis.gen.BridgeParameterType;
import MITI.sf.client.axis.gen.BridgeRunConfigurationType;
import MITI.sf.client.axis.gen.DataEncodingType;
import MITI.sf.client.axis.gen.DeleteLogFileRequest;
import MITI.sf.client.axis.gen.FileItemType;
import MITI.sf.client.axis.gen.GenerateTemporaryDirectoryRequest;
import MITI.sf.client.axis.gen.GenerateTemporaryDirectoryResponse;
import MITI.sf.client.axis.gen.GenerateTemporaryFileRequest;
import MITI.sf.client.axis.gen.GenerateTemporaryFileResponse;
import MITI.sf.client.axis.gen.GetMimbExecutionStatusRequest;
import MITI.sf.client.axis.gen.GetMimbExecutionStatusResponse;
import MITI.sf.client.axis.gen.GetOemLicenseTokenChallengeRequest;
import MITI.sf.client.axis.gen.GetOemLicenseTokenRequest;
import MITI.sf.client.axis.gen.GetTemporaryFileContentRequest;
import MITI.sf.client.axis.gen.GetTemporaryFileContentType;
import MITI.sf.client.axis.gen.ListTemporaryFilesRequest;
import MITI.sf.client.axis.gen.LogType;
import MITI.sf.client.axis.gen.MessageLevel;
import MITI.sf.client.axis.gen.MessageType;
import MITI.sf.client.axis.gen.MimbErrorResponse;
import MITI.sf.client.axis.gen.OEMLicenseToken;
import MITI.sf.client.axis.gen.RunMimbType;
import MITI.sf.client.axis.gen.StartMimbRequest;
import MITI.sf.client.axis.gen.StartMimbResponse;
import MITI.sf.client.axis.gen.StopMimbExecutionRequest;
import MITI.sf.client.axis.gen.ValidationLevelType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.rmi.RemoteException;

import javax.xml.rpc.ServiceException;

public class MimbUtil
{
    /**
     * 10240 bytes: the largest chunk read per upload request and the length asked for in each
     * download request.
     */
    public static final int BUF_SIZE = 10 * 1024;
    
    /**
     * Two round trips to the license service: fetch a challenge for oemToken, compute the answer
     * locally with OemTokenChallenge, then trade token and answer for a temporary license token.
     * The result pairs the partner token with that temporary one, in the form executeMimb takes.
     */
    public static OEMLicenseToken getOemLicenseToken(MimbClient mimbClient, String oemToken)
        throws RemoteException, ServiceException, IOException
    {
        String response = OemTokenChallenge.generateOemTokenChallengeResponse(oemToken,
                                                                    mimbClient.getLicense().getOemLicenseTokenChallenge(
                                                                                                                        new GetOemLicenseTokenChallengeRequest(
                                                                                                                                                               oemToken)).getChallenge());
        
        String tempLicenseToken = mimbClient.getLicense().getOemLicenseToken(
                                                                             new GetOemLicenseTokenRequest(oemToken, response)).getTemporaryLicenseToken();
        
        OEMLicenseToken ret = new OEMLicenseToken();
        ret.setOemPartnerToken(oemToken);
        ret.setTemporaryLicenseToken(tempLicenseToken);
        return ret;
    }
    
    /**
     * Only the base name of filePath is sent, so local directories never reach the server; e.g. a
     * path ending in data/model.xml asks for a file named model.xml within
     * temporaryDirectoryHandle.
     */
    public static final GenerateTemporaryFileResponse createTempFile(
                                                                     MimbClient mimbClient,
                                                                     String temporaryDirectoryHandle,
                                                                     String filePath)
        throws RemoteException, ServiceException
    {
        String fileName = (new File(filePath)).getName();
        return mimbClient.getFileaccess().generateTemporaryFile(new GenerateTemporaryFileRequest(fileName, temporaryDirectoryHandle));
    }
    
    public static final String createTempFile(MimbClient mimbClient, BridgeParameterType parameter)
        throws RemoteException, ServiceException
    {
        GenerateTemporaryFileResponse ret = createTempFile(mimbClient, null, parameter.get_value());
        // The local path must be saved before set_value overwrites it, because uploadFile reads it
        // back from the client text.
        parameter.setClientSpecifiedText(parameter.get_value());
        parameter.set_value(ret.getFilePath());
        // The caller gets the handle for later appends, while the parameter now carries the
        // server-side path for the bridge run.
        return ret.getFileHandle();
    }
    
    public static final String createTempDir(MimbClient mimbClient, BridgeParameterType parameter)
        throws RemoteException, ServiceException
    {
        // The first request field is the parent directory handle, as in uploadFiles; null gives no
        // parent, and the name is the last element of the local path.
        GenerateTemporaryDirectoryResponse ret = mimbClient.getFileaccess().generateTemporaryDirectory(
                                                                                                       new GenerateTemporaryDirectoryRequest(
                                                                                                                                             null,
                                                                                                                                             (new File(
                                                                                                                                                       parameter.get_value())).getName()));
        parameter.setClientSpecifiedText(parameter.get_value());
        parameter.set_value(ret.getFilePath());
        return ret.getFileHandle();
    }
    
    /**
     * Appends the local file to an existing remote file one chunk per request, in file order. A
     * 25000-byte file takes at least three requests, and an empty file sends none, which leaves
     * the remote file as created.
     */
    public static final void uploadFile(MimbClient mimbClient, String sourceFilePath, String remoteFileHandle)
        throws RemoteException, ServiceException, IOException
    {
        InputStream in = new FileInputStream(sourceFilePath);
        try
        {
            byte[] fileBuf = new byte[BUF_SIZE];
            int read = -1;
            
            while ((read = in.read(fileBuf)) != -1)
            {
                // Encodes only the bytes just read, since the last read may fill only part of
                // fileBuf.
                String base64Data = Base64.encodeBytes(fileBuf, 0, read);
                AppendTemporaryFileType request = new AppendTemporaryFileType();
                request.setFileHandle(remoteFileHandle);
                request.setDataEncoding(DataEncodingType.BASE64);
                request.set_value(base64Data);
                mimbClient.getFileaccess().appendTemporaryFile(request);
            }
        }
        finally
        {
            in.close();
        }
    }
    
    public static final String uploadFile(MimbClient mimbClient, BridgeParameterType parameter)
        throws RemoteException, ServiceException, IOException
    {
        // createTempFile moves the local path into the client text, and the next line uploads from
        // there.
        String ret = createTempFile(mimbClient, parameter);
        uploadFile(mimbClient, parameter.getClientSpecifiedText(), ret);
        return ret;
    }
    
    public static final String uploadDirectory(MimbClient mimbClient, BridgeParameterType parameter)
        throws RemoteException, ServiceException, IOException
    {
        // This runs before the checks below, so when they throw, a remote directory has already
        // been made.
        String tempDirHandle = createTempDir(mimbClient, parameter);
        
        String sourcePath = parameter.getClientSpecifiedText();
        File sourceFile = new File(sourcePath);
        
        if (!sourceFile.exists())
            throw new IOException(SFCL.SOURCE_PATH_DOESNT_EXIST.getMessage(sourceFile.getAbsolutePath()));
        
        if (!sourceFile.isDirectory())
            throw new IOException(SFCL.SOURCE_PATH_ISNT_DIR.getMessage(sourceFile.getAbsolutePath()));
        
        // Copies the whole local tree under the new directory handle.
        uploadFiles(mimbClient, sourceFile, tempDirHandle);
        
        return tempDirHandle;
    }
    
    /**
     * Mirrors parentDir depth first: each subdirectory becomes a remote directory under
     * parentDirHandle and is filled through its own handle before the next entry; each plain file
     * is created by name and streamed with uploadFile.
     */
    public static final void uploadFiles(
                                         MimbClient mimbClient,
                                         File parentDir,
                                         String parentDirHandle)
        throws RemoteException, ServiceException, IOException
    {
        // listFiles returns null for a path that is not a directory, which is why uploadDirectory
        // checks isDirectory before the first call.
        File[] files = parentDir.listFiles();
        for (int i = 0; i < files.length; i++)
        {
            File file = files[i];
            if (file.isDirectory())
            {
                GenerateTemporaryDirectoryRequest request = new GenerateTemporaryDirectoryRequest(
                                                                                                  parentDirHandle,
                                                                                                  file.getName());
                GenerateTemporaryDirectoryResponse response = mimbClient.getFileaccess().generateTemporaryDirectory(
                                                                                                                    request);
                uploadFiles(mimbClient, file, response.getFileHandle());
            }
            else
            {
                GenerateTemporaryFileResponse response = createTempFile(mimbClient, parentDirHandle, file.getName());
                uploadFile(mimbClient, file.getAbsolutePath(), response.getFileHandle());
            }
        }
    }
    
    /**
     * Pulls the remote file in slices of up to BUF_SIZE bytes, advancing the offset by the byte
     * count each reply reports until one signals end of file. E.g. replies of 10240, 10240 and
     * 4000 bytes use offsets 0, 10240 and 20480 and produce a 24480-byte file. The destination is
     * overwritten, and its parent directory must already exist.
     */
    public static final void downloadFile(MimbClient mimbClient, String destFilePath, String remoteFileHandle)
        throws RemoteException, ServiceException, IOException
    {
        OutputStream out = new FileOutputStream(destFilePath);
        try
        {
            int offset = 0;
            boolean eof = false;
            
            while (!eof)
            {
                GetTemporaryFileContentType response = mimbClient.getFileaccess().getTemporaryFileContent(
                                                                                                          new GetTemporaryFileContentRequest(
                                                                                                                                             remoteFileHandle,
                                                                                                                                             offset,
                                                                                                                                             BUF_SIZE,
                                                                                                                                             DataEncodingType.BASE64));
                
                DataEncodingType dataEncoding = response.getDataEncoding();
                int read = response.getBytesRead();
                eof = response.isIsEndOfFile();
                // The offset follows the byte count the server reports, not the length of the
                // decoded data.
                offset += read;
                
                if (read > 0)
                {
                    String fileData = response.get_value();
                    
                    byte[] fileBuf = null;
                    // A reply with no encoding is treated as Base64, the encoding this request
                    // asked for.
                    if (dataEncoding == null || DataEncodingType.BASE64.equals(dataEncoding))
                    {
                        fileBuf = Base64.decode(fileData);
                    }
                    else if (DataEncodingType.TEXT.equals(dataEncoding))
                    {
                        // TEXT data is turned into bytes with the platform default charset.
                        fileBuf = fileData.getBytes();
                    }
                    else
                    {
                        throw new ServiceException(SFCL.UNSUPPORTED_ENCODING.getMessage(dataEncoding.toString()));
                    }
                    
                    out.write(fileBuf);
                }
            }
        }
        finally
        {
            // Runs even when a request or decode throws, leaving whatever was already written as a
            // partial file.
            out.flush();
            out.close();
        }
    }
    
    /**
     * Lists the remote directory once; each directory item carries its own contents, so the whole
     * tree is written without further listing calls. destDirPath itself is not created here.
     */
    public static final void downloadDirectory(
                                               MimbClient mimbClient,
                                               String destDirPath,
                                               String remoteDirHandle)
        throws RemoteException, ServiceException, IOException
    {
        FileItemType[] items = mimbClient.getFileaccess().listTemporaryFiles(new ListTemporaryFilesRequest(remoteDirHandle)).getFileItem();
        downloadFiles(mimbClient, new File(destDirPath), items);
    }
    
    private static final void downloadFiles(MimbClient mimbClient, File parentDir, FileItemType[] files)
        throws RemoteException, ServiceException, IOException
    {
        // A listing with no items has nothing to write.
        if (files == null)
            return;
        
        for (int i = 0; i < files.length; i++)
        {
            FileItemType child = files[i];
            String name = child.getName();
            String fileHandle = child.getFileHandle();
            
            if (child.isIsDirectory())
            {
                // The directory and any missing parents are created before its children are
                // written into it.
                File dir = resolveChildFile(parentDir, name);
                dir.mkdirs();
                
                downloadFiles(mimbClient, dir, child.getDirectoryContent().getFileItem());
            }
            else
            {
                downloadFile(mimbClient, resolveChildFile(parentDir, name).getAbsolutePath(), fileHandle);
            }
        }
    }
    
    /**
     * Rejects any name whose canonical path falls outside parentDir, so a remote name of ../x,
     * which resolves beside parentDir, throws instead of being written.
     */
    private static File resolveChildFile(File parentDir, String name)
        throws IOException
    {
        File file = new File(parentDir, name);
        String parentPath = parentDir.getCanonicalPath();
        // The trailing separator makes a parent of /d/a reject a sibling such as /d/ab, which a
        // bare prefix test would accept.
        if (!parentPath.endsWith(File.separator))
            parentPath = parentPath + File.separator;
        if (name == null || !file.getCanonicalPath().startsWith(parentPath))
            throw new IOException("Invalid file name: " + name);
        return file;
    }
    
    /**
     * Fills one side of a run: the bridge to use, its parameters, and whether its log is disabled.
     */
    private static final void initBridgeConfig(
                                               BridgeRunConfigurationType bridge,
                                               String id,
                                               boolean disableLogging,
                                               BridgeParameterType[] parameters)
    {
        bridge.setBridgeIdentifier(id);
        bridge.setDisableLog(new Boolean(disableLogging));
        bridge.setBridgeParameter(parameters);
    }
    
    /**
     * Receives the log of each status reply while waitForMimbProcessCompletion polls.
     */
    public static abstract class Log
    {
        public abstract void printMimbLog(LogType log);
    };
    
    public static class PrintStreamLog extends Log
    {
        private PrintStream _log;
        
        public PrintStreamLog(PrintStream log)
        {
            _log = log;
        }
        
        /**
         * Prints each message on its own line as its level in angle brackets followed by the text;
         * a log with no messages prints nothing.
         */
        public void printMimbLog(LogType log)
        {
            MessageType[] messages = log.getMessage();
            for (int i = 0; messages != null && i < messages.length; i++)
            {
                MessageType message = messages[i];
                MessageLevel level = message.getType();
                String text = message.get_value();
                _log.print("<");
                _log.print(level.toString());
                _log.print(">");
                _log.println(text);
            }
        }
    }
    
    /**
     * Runs the import bridge into the export bridge with logging on for both, waits through
     * waitForMimbProcessCompletion, then deletes the run's remote log file. Returns true only if
     * the agent reported success; a timed-out run gives false.
     */
    public static final boolean executeMimb(
                                            MimbClient mimbClient,
                                            ValidationLevelType level,
                                            String _import,
                                            BridgeParameterType[] importParameters,
                                            String _export,
                                            BridgeParameterType[] exportParameters,
                                            Log log,
                                            int maxLogLines,
                                            int maxWaitTimeForExecutionCompletionSeconds,
                                            OEMLicenseToken token)
        throws MimbErrorResponse, RemoteException, ServiceException
    {
        RunMimbType mimbConfig = new RunMimbType();
        BridgeRunConfigurationType importBridge = new BridgeRunConfigurationType();
        BridgeRunConfigurationType exportBridge = new BridgeRunConfigurationType();
        
        initBridgeConfig(importBridge, _import, false, importParameters);
        mimbConfig.set_import(importBridge);
        
        initBridgeConfig(exportBridge, _export, false, exportParameters);
        mimbConfig.setExport(exportBridge);
        
        StartMimbResponse startMimbResponse = mimbClient.getMimb().startMimb(
                                                                             new StartMimbRequest(mimbConfig), token);
        
        String mimbProcessId = startMimbResponse.getMimbProcessId();
        String logFileHandle = startMimbResponse.getLogFileHandle();
        
        boolean isSuccessful = waitForMimbProcessCompletion(
                                                            mimbClient,
                                                            mimbProcessId,
                                                            log,
                                                            maxLogLines,
                                                            maxWaitTimeForExecutionCompletionSeconds, token);
        
        // Deletion follows the wait whether the run succeeded, failed or timed out, but is skipped
        // if the wait throws.
        mimbClient.getLog().deleteLogFile(new DeleteLogFileRequest(logFileHandle));
        
        return isSuccessful;
    }
    
    /**
     * Polls the status of mimbProcessId, sending 1000 as the wait value and maxLogLines with each
     * request, and passes every reply's log to log. Returns the reported success once the process
     * has stopped and no log lines remain. A positive time limit stops the remote process when
     * exceeded; zero or less waits without limit.
     */
    public static final boolean waitForMimbProcessCompletion(
                                                             MimbClient mimbClient,
                                                             String mimbProcessId,
                                                             Log log,
                                                             int maxLogLines,
                                                             int maxWaitTimeForExecutionCompletionSeconds,
                                                             OEMLicenseToken token)
        throws MimbErrorResponse, RemoteException, ServiceException
    {
        boolean ret = false;
        
        int waitTime = 1000;
        
        long t0 = System.currentTimeMillis();
        long t1 = t0;
        boolean mimbRunning = true;
        
        while (mimbRunning)
        {
            GetMimbExecutionStatusRequest request = new GetMimbExecutionStatusRequest(
                                                                                      mimbProcessId,
                                                                                      new Integer(waitTime),
                                                                                      new Integer(maxLogLines));
            GetMimbExecutionStatusResponse statusResponse = mimbClient.getMimb().getMimbExecutionStatus(
                                                                                                        request, token);
            
            mimbRunning = statusResponse.isIsRunning();
            boolean hasMoreLines = statusResponse.getLog().isHasMoreLines();
            boolean success = statusResponse.isIsSuccessful();
            
            log.printMimbLog(statusResponse.getLog());
            
            if (!mimbRunning && !hasMoreLines)
            {
                ret = success;
                break;
            }
            
            // Keep polling while the log still has lines, even after the process has stopped
            mimbRunning = true;
            
            if (maxWaitTimeForExecutionCompletionSeconds > 0)
            {
                t1 = System.currentTimeMillis();
                long executionTime = t1 - t0;
                // The limit is in seconds, and 1000L keeps the product in long arithmetic, e.g.
                // 3600 gives 3600000 ms; the check also runs while leftover log lines are drained
                // after the process ends.
                if (executionTime > maxWaitTimeForExecutionCompletionSeconds * 1000L)
                {
                    // ret is still false at this point, so a timed-out run counts as failed.
                    mimbClient.getMimb().stopMimbExecution(new StopMimbExecutionRequest(mimbProcessId));
                    break;
                }
            }
        }
        
        return ret;
    }
}
