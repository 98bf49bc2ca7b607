/*
 * Runs the JDBC import bridge against an H2 in-memory database that createDatabase fills once for
 * the class, then checks the model it returns, the log lines it writes to System.out, and the
 * MIRException it throws on bad options. options builds the option list, find walks the model tree
 * by path, runLogged captures printed output and assertFails checks a failure.
 */
package MITI.bridges.jdbc.Import;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.messages.MIRJdbc.MBI_JDBC;
import MITI.sdk.MIRMetaLink;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;

import org.junit.BeforeClass;
import org.junit.Test;

public class MIRJdbcImportTest {
    /**
     * DB_CLOSE_DELAY=-1 keeps H2's in-memory database shop, and its content, until the JVM exits,
     * so each import's own connection sees the tables created here.
     */
    static final String URL = "jdbc:h2:mem:shop;DB_CLOSE_DELAY=-1";
    static Connection keepAlive;

    @BeforeClass
    public static void createDatabase() throws Exception {
        keepAlive = DriverManager.getConnection(URL);
        // Gives every option something to find: a table in PUBLIC with three columns and a key,
        // one in SALES with a two-column key, a view, a synonym, a function alias, and a second
        // alias in a schema named information_schema.
        keepAlive.createStatement().execute("create schema SALES;"
            + "create table CUSTOMER(ID int primary key, NAME varchar(40) not null, CREDIT decimal(10,2));"
            + "create table SALES.ORDERS(CUSTOMER_ID int, LINE int, AMOUNT decimal(8,2), primary key(CUSTOMER_ID, LINE));"
            + "create view RICH as select ID, NAME from CUSTOMER where CREDIT > 1000;"
            + "create synonym CLIENT for CUSTOMER;"
            + "create alias ABSOLUTE for 'java.lang.Math.abs(int)';"
            + "create schema \"information_schema\"; create alias \"information_schema\".ABSOLUTE for 'java.lang.Math.abs(int)'");
    }

    /**
     * DriverClass org.h2.Driver always comes first, then the id/value pairs in order; an
     * odd-length array throws ArrayIndexOutOfBoundsException. The driver-parameters test adds a
     * second DriverClass and relies on the later one being used.
     */
    static ArrayList options(String[] idValues) {
        ArrayList options = new ArrayList();
        options.add(new MIRBridgeLib.Option(MBI_JDBC.BP_DRIVER_CLASS.getId(), "org.h2.Driver"));
        for (int i = 0; i < idValues.length; i += 2)
            options.add(new MIRBridgeLib.Option(idValues[i], idValues[i + 1]));
        return options;
    }

    /**
     * Depth-first search that returns the first object whose getPath(false) equals path, such as
     * "SHOP/PUBLIC/CUSTOMER" for model, schema and table, or null.
     */
    static MIRObject find(MIRObject object, String path) {
        if (object.getPath(false).equals(path))
            return object;
        for (Iterator it = object.getChildren().iterator(); it.hasNext();) {
            MIRObject found = find((MIRObject)it.next(), path);
            if (found != null)
                return found;
        }
        return null;
    }

    @Test
    public void importsTablesColumnsAndKeysOnly() throws Exception {
        MIRModel model = new MIRJdbcImport().run(options(new String[] { "URL", URL }));
        // The model is named SHOP after the database shop in the URL.
        assertEquals("SHOP", model.getName());
        MIRObject customer = find(model, "SHOP/PUBLIC/CUSTOMER");
        assertEquals(SQLImport.KIND_TABLE, customer.getAttributeValue(SQLImport.ATTR_KIND));
        // Three columns plus the primary key.
        assertEquals(4, customer.getChildren().size());
        MIRObject credit = find(model, "SHOP/PUBLIC/CUSTOMER/CREDIT");
        assertEquals("DECIMAL 10 2 true", credit.getAttributeValue("DataType") + " " + credit.getAttributeValue("Length") + " "
            + credit.getAttributeValue("Scale") + " " + credit.getAttributeValue("Nullable"));
        assertEquals("false", find(model, "SHOP/PUBLIC/CUSTOMER/NAME").getAttributeValue("Nullable"));
        // Index 3 follows the three columns of ORDERS, so it is the key.
        MIRObject key = (MIRObject)find(model, "SHOP/SALES/ORDERS").getChildren().get(3);
        assertEquals(MIRObject.KEY, key.getElementType());
        Iterator keyColumns = key.getLinkIterator(MIRMetaLink.KEY_COLUMNS);
        // Key columns come in the order of the primary key declaration.
        assertEquals("CUSTOMER_ID", ((MIRObject)keyColumns.next()).getName());
        assertEquals("LINE", ((MIRObject)keyColumns.next()).getName());
        // Without options, views, synonyms, aliases and H2's INFORMATION_SCHEMA are all left out.
        assertNull(find(model, "SHOP/PUBLIC/RICH"));
        assertNull(find(model, "SHOP/PUBLIC/CLIENT"));
        assertNull(find(model, "SHOP/PUBLIC/ABSOLUTE"));
        assertNull(find(model, "SHOP/INFORMATION_SCHEMA"));
    }

    @Test
    public void optionsAddViewsSystemTablesProceduresAndSynonyms() throws Exception {
        // The view query has two '?', so it gets the view's schema and name, the last two of
        // catalog, schema and name.
        MIRModel model = new MIRJdbcImport().run(options(new String[] { "URL", URL,
            "ImportViews", MBI_JDBC.BP_IMPORT_VIEWS_ENUM_IMPORT_VIEWS.getId(),
            "ViewDefinitionExtractingSQL", "select VIEW_DEFINITION from INFORMATION_SCHEMA.VIEWS where TABLE_SCHEMA = ? and TABLE_NAME = ?",
            "ImportSystemTables", "true", "ImportStoredProcedures", "true", "ImportSynonyms", "true" }));
        MIRObject view = find(model, "SHOP/PUBLIC/RICH");
        assertEquals(SQLImport.KIND_VIEW, view.getAttributeValue(SQLImport.ATTR_KIND));
        // The definition comes back with quoted, qualified names, hence the quoted FROM clause.
        assertTrue(view.getAttributeValue(SQLImport.ATTR_DEFINITION), view.getAttributeValue(SQLImport.ATTR_DEFINITION).contains("FROM \"PUBLIC\".\"CUSTOMER\""));
        assertEquals(SQLImport.KIND_SYNONYM, find(model, "SHOP/PUBLIC/CLIENT").getAttributeValue(SQLImport.ATTR_KIND));
        assertEquals(SQLImport.KIND_PROCEDURE, find(model, "SHOP/PUBLIC/ABSOLUTE").getAttributeValue(SQLImport.ATTR_KIND));
        // Turning on system tables brings in H2's INFORMATION_SCHEMA.
        assertEquals(SQLImport.KIND_SYSTEM_TABLE, find(model, "SHOP/INFORMATION_SCHEMA/TABLES").getAttributeValue(SQLImport.ATTR_KIND));
    }

    /**
     * Replaces System.out while the bridge runs and restores it in finally, even when run throws;
     * the log lines are read from what was printed.
     */
    static String runLogged(ArrayList options) throws Exception {
        PrintStream saved = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            new MIRJdbcImport().run(options);
        } finally {
            System.setOut(saved);
        }
        return log.toString();
    }

    @Test
    public void skippedSystemProceduresAreNotCounted() throws Exception {
        // Three classifiers: CUSTOMER, SALES.ORDERS and the ABSOLUTE function in PUBLIC; the
        // ABSOLUTE alias in information_schema is not counted.
        String log = runLogged(options(new String[] { "URL", URL, "ImportStoredProcedures", "true" }));
        assertTrue(log, log.contains("[MBI_JDBC_5] Imported 3 classifiers into model SHOP"));
    }

    @Test
    public void schemaConstraintLimitsTheImport() throws Exception {
        MIRModel model = new MIRJdbcImport().run(options(new String[] { "URL", URL, "UseSchemaConstraint", "true", "Schema", "SALES" }));
        // Only schema SALES is left, holding ORDERS.
        assertEquals(1, model.getChildren().size());
        assertNotNull(find(model, "SHOP/SALES/ORDERS"));
    }

    @Test
    public void driverSpecificParametersReachTheDriverAndConnectionCloses() throws Exception {
        // The list "a=1;b=x=y;broken" splits at ';' and each entry at its first '=', so b gets
        // "x=y" and broken, without '=', is skipped with a warning.
        String log = runLogged(options(new String[] { "DriverClass", RecordingDriver.class.getName(), "URL", "jdbc:record:shop",
            "User", "sa", "DriverSpecificParameters", "a=1;b=x=y;broken" }));
        assertEquals("1", RecordingDriver.lastProperties.getProperty("a"));
        assertEquals("x=y", RecordingDriver.lastProperties.getProperty("b"));
        assertEquals("sa", RecordingDriver.lastProperties.getProperty("user"));
        // a, b and user; the count of 3 shows no password property is added when no Password is
        // given.
        assertEquals(3, RecordingDriver.lastProperties.size());
        assertTrue(log, log.contains("WARNING [MBI_JDBC_3] Driver specific parameter without '=' is skipped: broken"));
        // The bridge closes its connection before run returns.
        assertTrue(RecordingDriver.lastConnection.isClosed());
    }

    @Test
    public void driverUrlAndConnectionFailuresAreReported() throws Exception {
        // An unknown driver class, a missing mandatory URL, and a URL H2 rejects, whose
        // SQLException becomes the MIRException's cause.
        assertFails(options(new String[] { "DriverClass", "no.such.Driver", "URL", URL }), "[MBI_JDBC_2] Cannot load the JDBC driver class: no.such.Driver", null);
        assertFails(options(new String[0]), "Missing value of the mandatory bridge parameter 'URL' (URL).", null);
        assertFails(options(new String[] { "URL", "jdbc:h2:mem:other;NO_SUCH_SETTING=1" }), null, SQLException.class);
    }

    /**
     * fail() throws AssertionError, which the MIRException catch does not take, so a run that
     * succeeds fails the test; a null message or cause skips that check.
     */
    static void assertFails(ArrayList options, String message, Class cause) {
        try {
            new MIRJdbcImport().run(options);
            fail();
        } catch (MIRException e) {
            if (message != null)
                assertEquals(message, e.getMessage());
            if (cause != null)
                assertTrue(String.valueOf(e.getCause()), cause.isInstance(e.getCause()));
        }
    }
}
