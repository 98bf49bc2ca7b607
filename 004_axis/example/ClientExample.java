import MITI.sf.client.axis.MimbClient;
import MITI.sf.client.axis.MimbUtil;
import MITI.sf.client.axis.gen.BridgeParameterType;
import MITI.sf.client.axis.gen.ValidationLevelType;

/**
 * Example of the client library: uploads an H2 database file to the agent, imports it with the
 * JDBC bridge and exports the model to a MIR file, printing the run's log, then downloads the MIR
 * file. Usage: ClientExample agentUrl database.mv.db result.mir
 */
public class ClientExample
{
    public static void main(String[] args)
        throws Exception
    {
        MimbClient client = new MimbClient(args[0]);
        
        // The upload leaves the database's path on the agent in the parameter.
        BridgeParameterType database = parameter("URL", args[1]);
        MimbUtil.uploadFile(client, database);
        database.set_value("jdbc:h2:" + database.get_value().replaceFirst("\\.mv\\.db$", ""));
        
        BridgeParameterType result = parameter("File", args[2]);
        String resultHandle = MimbUtil.createTempFile(client, result);
        
        boolean ok = MimbUtil.executeMimb(client, ValidationLevelType.DEBUG,
                                          "MIRJdbcImport", new BridgeParameterType[] { parameter("DriverClass", "org.h2.Driver"), database },
                                          "MIRFileExport", new BridgeParameterType[] { result },
                                          new MimbUtil.PrintStreamLog(System.out), 100, 60, null);
        if (ok)
            MimbUtil.downloadFile(client, args[2], resultHandle);
        System.out.println(ok ? "Wrote " + args[2] : "The run failed.");
    }
    
    private static BridgeParameterType parameter(String id, String value)
    {
        BridgeParameterType parameter = new BridgeParameterType();
        parameter.setId(id);
        parameter.set_value(value);
        return parameter;
    }
}
