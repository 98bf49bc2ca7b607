/*
 * A test JDBC driver, registered with DriverManager when the class initializes, that answers
 * jdbc:record:NAME with a connection to H2's in-memory NAME and keeps the properties and
 * connection of the latest call in static fields for tests to inspect.
 */
package MITI.bridges.jdbc.Import;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * A JDBC driver for URLs jdbc:record:NAME that keeps the properties it is given and the
 * connection it opens, to the H2 in-memory database NAME.
 */
public class RecordingDriver implements Driver {
    static Properties lastProperties = null;
    static Connection lastConnection = null;

    static {
        try {
            DriverManager.registerDriver(new RecordingDriver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public Connection connect(String url, Properties info) throws SQLException {
        // Null lets DriverManager try other drivers for foreign URLs.
        if (!acceptsURL(url))
            return null;
        // A copy, so later changes by the caller do not show in the record.
        lastProperties = (Properties)info.clone();
        // jdbc:record:shop opens jdbc:h2:mem:shop; the properties are not passed on to H2.
        lastConnection = DriverManager.getConnection("jdbc:h2:mem:" + url.substring("jdbc:record:".length()));
        return lastConnection;
    }

    public boolean acceptsURL(String url) {
        return url.startsWith("jdbc:record:");
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    public int getMajorVersion() {
        return 1;
    }

    public int getMinorVersion() {
        return 0;
    }

    public boolean jdbcCompliant() {
        return false;
    }

    public Logger getParentLogger() {
        return Logger.getGlobal();
    }
}
